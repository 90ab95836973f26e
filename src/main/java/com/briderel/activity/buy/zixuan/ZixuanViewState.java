/*
 * Holds the view pieces and picked-number data of one number-picking screen so they can be passed
 * around as one object. The constructor sets the root view, ball rows, AddView and input box;
 * codes, groups, the ViewPager and the two flags are set afterwards by callers. Several fields are
 * public, so they can be read or changed without the accessors.
 */
package com.briderel.activity.buy.zixuan;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.briderel.component.pojo.BallRowHolder;

import java.util.ArrayList;
import java.util.List;

public class ZixuanViewState {

    private View rootView;

    private BallRowHolder[] rowInfos;

    /**
     * Null until setCodes or a direct assignment gives it a value.
     */
    public List<String> codes;

    /**
     * Starts as an empty list, so getGroups returns null only after setGroups(null).
     */
    public List<List> groups = new ArrayList<List>();

    public AddView addView;

    /**
     * Stays null until setViewPager is called.
     */
    private ViewPager viewPager = null;

    /**
     * Both flags start true and change only when a caller writes them.
     */
    public boolean showHint = true;

    public boolean editable = true;

    protected EditText inputBox;

    public ZixuanViewState(View rootView, BallRowHolder[] rowInfos, AddView addView, EditText inputBox) {
        this.rootView = rootView;
        this.rowInfos = rowInfos;
        this.addView = addView;
        this.inputBox = inputBox;
    }

    public List<String> getCodes() {
        return codes;
    }

    public void setCodes(List<String> codes) {
        this.codes = codes;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public AddView getAddView() {
        return addView;
    }

    public void setAddView(AddView addView) {
        this.addView = addView;
    }

    public List<List> getGroups() {
        return groups;
    }

    public void setGroups(List<List> groups) {
        this.groups = groups;
    }

    public View getRootView() {
        return rootView;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public BallRowHolder[] getRowInfos() {
        return rowInfos;
    }

    public void setRowInfos(BallRowHolder[] rowInfos) {
        this.rowInfos = rowInfos;
    }


}
