/*
 * Abstract base for analysis panels that show a RecyclerView list with optional header and footer.
 * initView sets up the list with a linear layout manager, asks the subclass for header and footer
 * views, and gives them full-width, wrap-content params. A subclass then sets mCurrentAdapter and
 * calls setAdapter, which wraps it in a HeaderFooterAdapter. mRecyclerView is filled by the
 * ButterKnife binding for analysis_list and must be bound before initView uses it.
 */
package com.briderel.component;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.nibbana.classroom.R;
import com.briderel.adapter.BaseRecyclerAdapter;
import com.briderel.adapter.HeaderFooterAdapter;
import com.briderel.component.analysis.BaseAnalysisLayout;

public abstract class BaseAnalysisListLayout<T> extends BaseAnalysisLayout<T> {
    @BindView(R.id.analysis_list)
    protected RecyclerView mRecyclerView;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected OnTabClickListener tabClickListener;
    protected View mHeaderView;
    protected View mFooterView;
    public HeaderFooterAdapter mHeaderFooterAdapter;
    protected BaseRecyclerAdapter mCurrentAdapter;

    public BaseAnalysisListLayout(@NonNull Context context) {
        super(context);
    }

    public BaseAnalysisListLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAnalysisListLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // Lets the RecyclerView skip re-measuring itself when only the adapter's contents change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(true);

        // Header and footer are built here, before setAdapter, so they exist when the wrapper
        // adapter is made.
        initHeaderView();
        initFooterView();

        setRecycleViewLayout();
        // One LinearLayout params object, full width and wrap-content height, is shared by header
        // and footer.
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (mHeaderView != null) {
            mHeaderView.setLayoutParams(headerParams);
        }
        if (mFooterView != null) {
            mFooterView.setLayoutParams(headerParams);
        }
    }



    /**
     * 统一设置tab点击
     */
    public void setTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    /**
     * 初始化头和尾布局
     */
    protected abstract void initHeaderView();
    protected abstract void initFooterView();

    /**
     * 统一设置Adapter
     */
    protected void setAdapter() {
        // The subclass must assign mCurrentAdapter before calling setAdapter, otherwise this
        // throws.
        if (mCurrentAdapter == null) {
            throw new RuntimeException("mCurrentAdapter can not be null");
        }

        // Each call makes a new wrapper; the header is added before the footer, and null views are
        // skipped.
        mHeaderFooterAdapter = new HeaderFooterAdapter(mCurrentAdapter);
        if (mHeaderView != null){
            mHeaderFooterAdapter.addHeaderView(mHeaderView);
        }
        if (mFooterView != null){
            mHeaderFooterAdapter.addFooterView(mFooterView);
        }
        mRecyclerView.setAdapter(mHeaderFooterAdapter);
    }

    protected void setRecycleViewLayout() {
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * Scrolls the list back to its first item.
     */
    public void getScroll(){
        mRecyclerView.scrollToPosition(0);
    }

    //判断列表是否已滚动
    public boolean isHaveMove(){
      // Each call installs a new LayoutScrollListener, replacing any earlier one.
      mRecyclerView.setOnScrollChangeListener(new LayoutScrollListener(this));

        // The list counts as scrolled when the first attached child's top is above the list's top
        // edge; an empty list returns false.
        if(mRecyclerView.getChildAt(0) != null && mRecyclerView.getChildAt(0).getTop()<0){
            return true;
        }else{
            return false;
        }
    }
}
