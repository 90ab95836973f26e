/*
 * Abstract LinearLayout base for the analysis panels. During construction it inflates the layout
 * id supplied by the subclass into itself and binds annotated fields with ButterKnife. Subclasses
 * supply content through setData and header views through setHeaderData.
 */
package com.briderel.component.analysis;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import java.util.List;

public abstract class BaseAnalysisLayout<T> extends LinearLayout {

    /**
     * Callback for tab taps; the tab is reported as a string type value.
     */
    public interface OnTabClickListener{
        public void onTabClicked(String type);
    }

    /**
     * Called from the constructor through initView, before the subclass's own field initializers
     * run, so it must return a value that does not depend on subclass instance fields.
     */
    protected abstract int getResContentLayout() ;
    public abstract void setData(T t);//更新数据
    public abstract void setHeaderData(List<View> mHeaders);
    protected Context mContext;
    private View contentView;//xml文件
    protected String clickAction;

    public BaseAnalysisLayout(@NonNull Context context) {
        this(context,null);
    }

    public BaseAnalysisLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BaseAnalysisLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    protected void initView() {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a non-null root, inflate attaches the inflated children to this layout and returns
        // this layout, so contentView and this refer to the same view.
        contentView = mInflater.inflate(getResContentLayout(), this);

        ButterKnife.bind(this,contentView);
    }
}
