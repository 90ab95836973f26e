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
 * tab is the one selected there, and only the current tab's page (a view of the host's, set by id) is shown
 * (registered in robolectric.properties).
 */
@Implements(TabHost.class)
public class TabBarShadow extends ShadowTabHost {

    @RealObject
    private TabHost realTabHost;

    private final java.util.List<TabHost.TabSpec> specs = new java.util.ArrayList<>();

    @Implementation
    @Override
    protected void addTab(TabHost.TabSpec spec) {
        super.addTab(spec);
        specs.add(spec);
        View indicator = ((ShadowTabSpec) Shadow.extract(spec)).getIndicatorAsView();
        realTabHost.removeView(indicator);
        // the place TabWidget gives an indicator that comes without one
        indicator.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        getTabWidget().addView(indicator);
        getTabWidget().setCurrentTab(getCurrentTab());
        showCurrentPage();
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
        showCurrentPage();
    }

    private void showCurrentPage() {
        for (int i = 0; i < specs.size(); i++) {
            int id = ((ShadowTabSpec) Shadow.extract(specs.get(i))).getContentViewId();
            View page = id == 0 ? null : realTabHost.findViewById(id);
            if (page != null) {
                page.setVisibility(i == getCurrentTab() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
