package apptest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

/**
 * The tab host as Android builds it: each tab's indicator goes into the TabWidget (Robolectric's own shadow adds it
 * to the TabHost itself), the TabWidget is the host's own (Robolectric's looks in the whole activity) and the current
 * tab is the one selected there (registered in robolectric.properties).
 */
@Implements(TabHost.class)
public class TabBarShadow extends ShadowTabHost {

    @RealObject
    private TabHost realTabHost;

    @Implementation
    @Override
    protected void addTab(TabHost.TabSpec spec) {
        super.addTab(spec);
        View indicator = ((ShadowTabSpec) Shadow.extract(spec)).getIndicatorAsView();
        realTabHost.removeView(indicator);
        // the place TabWidget gives an indicator that comes without one
        indicator.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        getTabWidget().addView(indicator);
        getTabWidget().setCurrentTab(getCurrentTab());
    }

    @Implementation
    @Override
    protected TabWidget getTabWidget() {
        return realTabHost.findViewById(android.R.id.tabs);
    }

    @Implementation
    @Override
    protected void setCurrentTab(int index) {
        super.setCurrentTab(index);
        getTabWidget().setCurrentTab(index);
    }
}
