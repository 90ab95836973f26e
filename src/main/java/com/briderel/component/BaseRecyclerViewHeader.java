/*
 * Abstract base for list header views, built like the footer: the constructor stores the context,
 * calls the subclass's inflater() to set itemView, then initView sets vertical orientation and
 * binds fields against itemView. It also holds a tab click listener for the subclass to notify,
 * plus tab id and click action state. setData fills the header.
 */
package com.briderel.component;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.briderel.component.analysis.BaseAnalysisLayout;

public abstract class BaseRecyclerViewHeader<T> extends LinearLayout {
    protected View itemView;
    protected Context mContext;
    protected BaseAnalysisLayout.OnTabClickListener tabClickListener;
    protected int currentTabId;
    protected String clickAction;
    public BaseRecyclerViewHeader(Context context) {
        super(context);
        mContext = context;
        // inflater runs inside this constructor, before the subclass's field initializers; a
        // subclass field with an initializer would overwrite a value assigned in inflater.
        inflater();
        initView();
    }

    /**
     * 初始化 inflate view
     */
    protected abstract void inflater();
    /**
     * 设置基础信息并初始化view
     */
    protected void initView(){
        this.setOrientation(LinearLayout.VERTICAL);
        // itemView must already be set by inflater, or binding has no view to search.
        ButterKnife.bind(this, itemView);
    }
    /**
     * 设置tab点击事件监听
     */
    public void setTabClickListener(BaseAnalysisLayout.OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }
    /**
     * 设置数据
     */
    public abstract void setData(T data);

    /**
     * 返回view
     */
    public View getItemView() {
        return itemView;
    }
}
