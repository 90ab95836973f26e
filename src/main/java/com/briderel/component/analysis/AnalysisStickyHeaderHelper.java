/*
 * Pins a header view above a RecyclerView and keeps it showing the section that the first visible
 * row belongs to. The caller sets the section-header view type with setSectionKey and calls
 * updateStickyHeader whenever the list moves. That method walks back from the first visible
 * position to the nearest header row, reads the matching Section from the wrapped adapter and
 * binds its title, filter button and arrow. When the next row is also a header, the pinned view is
 * shifted up so the incoming header pushes it out. Clicks on the bound views either toggle
 * expansion through the state listener or report a filter action.
 */
package com.briderel.component.analysis;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nibbana.classroom.R;
import com.briderel.adapter.BaseRecyclerAdapter;
import com.briderel.adapter.HeaderFooterAdapter;
import com.briderel.adapter.SectionedListAdapter;

public class AnalysisStickyHeaderHelper {

    @BindView(R.id.groupTitle)
    TextView groupTitle;

    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    @BindView(R.id.arrowTip)
    ImageView arrowTip;

    @BindView(R.id.screenBtn)
    RelativeLayout screenBtn;

    /**
     * Layout position of the first attached child, recomputed on every update.
     */
    int stickyPosition;

    /**
     * Follows the bound section's expanded flag until a click toggles it.
     */
    private boolean expanded;
    /**
     * View type, with the wrapper offset removed, that marks section-header rows; it stays 0 until
     * setSectionKey is called.
     */
    private int sectionKey;
    private HeaderFooterAdapter adapter;
    private BaseRecyclerAdapter sectionAdapter;
    private SectionedListAdapter.SectionStateListener stateListener;
    private SectionedListAdapter.Section currentSection;
    private BaseRecyclerAdapter.OnSelectListener filterListener;

    private RecyclerView.LayoutManager layoutManager;
    private View headerView;

    /**
     * The layout manager is read only here, so one set on the RecyclerView later is not seen; the
     * adapter must already be a HeaderFooterAdapter for the cast to succeed.
     */
    public AnalysisStickyHeaderHelper(RecyclerView mRecyclerView, View stickHeaderView) {
        this.headerView = stickHeaderView;
        layoutManager = mRecyclerView.getLayoutManager();
        adapter = (HeaderFooterAdapter) mRecyclerView.getAdapter();
        ButterKnife.bind(this, headerView);
    }

    /**
     * 根据第一个显示的item的position找到对应的组Header，绘制到顶部
     */
    public void updateStickyHeader(RecyclerView mRecyclerView) {

        // With no items there is no first child to read, so the method returns early.
        if (layoutManager == null || layoutManager.getItemCount() <= 0) return;

        // The adapter may have been swapped since the last call, and the position lookups below
        // depend on the current wrapper and wrapped adapter.
        syncAdapter(mRecyclerView);

        View firstView = layoutManager.getChildAt(0);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) firstView.getLayoutParams();
        stickyPosition = layoutParams.getViewLayoutPosition();
        int headerPos = findHeaderPosition(stickyPosition);

        if (headerPos >= 0) {
            //当前组位置
            int currentSectionKey = computeSectionKey(stickyPosition + 1);
            // The row just below the first visible one is itself a header, so it may be sliding
            // into the pinned view's space.
            if (currentSectionKey == sectionKey) {
                // If that row is not attached, the pinned view keeps its current offset and
                // visibility.
                View nexView = layoutManager.findViewByPosition(stickyPosition + 1);
                if (nexView != null) {
                    if (nexView.getTop() <= headerView.getHeight()) {
                        headerView.setVisibility(View.VISIBLE);
                        // Example: a header 60 high with the next header's top at 20 gives
                        // setY(-40), so the pinned bottom meets the incoming header's top.
                        headerView.setY(-(headerView.getHeight() - nexView.getTop()));
                    } else {
                        headerView.setVisibility(View.VISIBLE);
                        headerView.setY(0);
                    }
                }
            } else {
                headerView.setVisibility(View.VISIBLE);
                headerView.setY(0);
            }

            //从sectionAdapter获取当前组
            currentSection = (SectionedListAdapter.Section) sectionAdapter.getItem(headerPos - adapter.getHeaderCount());
            bindSection(currentSection);


        } else {
            // No header row exists at or above the first visible row, so nothing is pinned.
            headerView.setVisibility(View.GONE);
        }
    }

    public void setStateListener(SectionedListAdapter.SectionStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setFilterListener(BaseRecyclerAdapter.OnSelectListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * Scans backwards from pos towards 0 and returns the first position whose key equals
     * sectionKey, or -1 if none does or pos is out of range.
     */
    private int findHeaderPosition(int pos) {
        if (pos > adapter.getItemCount() || pos < 0) return -1;
        while (pos >= 0) {
            int key = computeSectionKey(pos);
            if (matchesSectionKey(key)) {
                System.out.println(key);
                return pos;
            }
            --pos;
        }
        return -1;
    }

    public void setSectionKey(int sectionKey) {
        this.sectionKey = sectionKey;
    }


    private boolean matchesSectionKey(int key) {
        return sectionKey == key;
    }

    /**
     * Reassigns only when the RecyclerView's adapter or its wrapped adapter has changed; on first
     * use sectionAdapter is filled from the wrapper.
     */
    private void syncAdapter(RecyclerView mRecyclerView) {
        RecyclerView.Adapter wrapper = mRecyclerView.getAdapter();
        if (!(adapter != wrapper || sectionAdapter != adapter.getWrappedAdapter())) {
            return;
        }
        adapter = (HeaderFooterAdapter) wrapper;
        sectionAdapter = (BaseRecyclerAdapter) adapter.getWrappedAdapter();
    }

    /**
     * Example with 1 header and 10 items: positions 0 and 10 return the raw view type, and
     * positions 1 to 9 have the wrapper's type offset removed so they compare against sectionKey.
     */
    private int computeSectionKey(int pos) {
        int headerCount = adapter.getHeaderCount();
        int itemCount = adapter.getItemCount();
        if (pos < headerCount || pos > itemCount - headerCount)
            return adapter.getItemViewType(pos);
        return adapter.getItemViewType(pos) - adapter.getItemTypeOffset();
    }

    /*region 相应点击事件*/
    @OnClick({R.id.rl_content, R.id.screenBtn, R.id.arrowTip})
    protected void onClick(View v) {
        // The row and the arrow both flip the expanded state and report it. The filter button
        // needs currentSection to have been bound by an earlier update or bindSection call.
        switch (v.getId()) {
            case R.id.rl_content:
            case R.id.arrowTip:
                expanded = !expanded;
                if (stateListener != null) {
                    stateListener.onSectionStateChanged(currentSection, expanded);
                }
                refreshArrow();
                break;
            case R.id.screenBtn:
                if (filterListener != null)
                    filterListener.onSelect("action_section_filter", currentSection.getId(), currentSection.position);
                break;
            default:
                break;
        }
    }

    /**
     * The filter button is shown only for sticky sections, and the section's own expanded flag is
     * adopted so the arrow matches the list.
     */
    public void bindSection(SectionedListAdapter.Section section) {
        currentSection = section;
        groupTitle.setText(currentSection.getTitle());
        if (currentSection.sticky) {
            screenBtn.setVisibility(View.VISIBLE);
        } else {
            screenBtn.setVisibility(View.GONE);
        }
        expanded = currentSection.expanded;
        refreshArrow();
    }

    /**
     * Shows the up icon while expanded and the down icon otherwise.
     */
    private void refreshArrow() {
        if (expanded) {
            arrowTip.setImageResource(com.briderel.R.drawable.buy_jczq_title_up);
        } else {
            arrowTip.setImageResource(com.briderel.R.drawable.buy_jczq_title_down);
        }
    }
    /*endregion*/

}
