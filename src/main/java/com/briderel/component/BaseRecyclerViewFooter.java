/*
 * Abstract base for list footer views. The constructor stores the context and calls the subclass's
 * inflater(), which must set itemView, then initView sets vertical orientation and binds annotated
 * fields against itemView. setData fills the footer with data.
 */
package com.briderel.component;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public abstract class BaseRecyclerViewFooter<T> extends LinearLayout {
    protected View itemView;
    protected Context mContext;
    public BaseRecyclerViewFooter(Context context) {
        super(context);
        mContext = context;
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
        // itemView must be non-null here, so inflater() has to assign it first.
        ButterKnife.bind(this, itemView);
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
