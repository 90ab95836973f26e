/*
 * Provides the base adapter for a sectioned list whose group headers can be expanded or collapsed.
 * getItemViewType returns a layout id that subclasses supply. createViewHolder inflates a header
 * row and wraps it in SectionViewHolder, and bindViewHolder casts the item at a position to
 * Section and hands it to that holder. The holder copies the section's title, sticky flag and
 * expanded state into its views. It flips expanded on arrow taps and reports the new state to a
 * SectionStateListener, and it forwards filter-button taps as the sectionFilterAction event.
 */
package com.briderel.adapter.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevel.R;
import com.briderel.adapter.SectionedListAdapter;
import com.briderel.component.BaseViewHolder;

/**
 * 类描述：可折叠RecyclerView适配器
 **/

public abstract class BaseAnalysisExpandableRecyclerViewAdapter extends SectionedListAdapter {
    // 可折叠的group的标题栏布局表
        public static final int layoutResId = R.layout.recommend_jc_analysis_recommended;

    //group中筛选按钮的点击事件
    public static final String sectionFilterAction = "action_section_filter";


    public BaseAnalysisExpandableRecyclerViewAdapter(Context context) {
        super(context);
    }

    /**
     * Because the layout id is returned as the view type, two rows share a view type exactly when
     * they use the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return getLayoutId(position);
    }

    /**
     * Layout id of the row at position; it is also the row's view type.
     */
    public abstract int getLayoutId(int position);

    public BaseViewHolder createViewHolder(ViewGroup parent) {
        return SectionViewHolder.create(context, LayoutInflater.from(context).inflate(R.layout.recommend_jc_analysis_recommended, parent, false));
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        // The cast assumes the item at this position is a Section; any other item type throws
        // ClassCastException here.
        Section section = (Section) items.get(position);
        ((SectionViewHolder) holder).bindSection(section);
    }


    //section的头部界面
    public static class SectionViewHolder extends BaseViewHolder {

        @BindView(com.nibbana.classroom.R.id.groupTitle)
        TextView groupTitle;
        @BindView(com.nibbana.classroom.R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(com.nibbana.classroom.R.id.arrowTip)
        ImageView arrowTip;
        @BindView(com.nibbana.classroom.R.id.screenBtn)
        RelativeLayout screenBtn;

        private Section section;
        /**
         * Starts true, but bindSection overwrites it with the section's own flag, so between binds
         * it holds only the local toggle.
         */
        boolean expanded = true;
        private boolean selected = false;


        private SectionStateListener stateListener;


        @Override
        public void bind(Object object) {
            bindSection((Section) object);
        }

        public static SectionViewHolder create(Context context, View itemView) {
            return new SectionViewHolder(context, itemView);
        }

        public SectionViewHolder(Context context, View itemView) {
            super(context, itemView);
            itemView.findViewById(com.nibbana.classroom.R.id.layout_analysisView).setVisibility(View.GONE);   // a head shows its row only, not the 心水推荐 body
            itemView.setOnClickListener(new SectionClickListener(this));
        }

        public void setSectionListener(SectionStateListener listener) {
            stateListener = listener;
        }

        @OnClick({com.nibbana.classroom.R.id.arrowTip, com.nibbana.classroom.R.id.screenBtn})
        protected void onClick(View view) {

            switch (view.getId()) {
                case com.nibbana.classroom.R.id.rl_content:
                case com.nibbana.classroom.R.id.arrowTip:
                    //点击箭头或者标题栏可以展开折叠
                    expanded = !expanded;
                    // The listener is told before the arrow image changes and receives the already
                    // flipped value, so true means the section is now expanded.
                    notifyStateChanged();
                    updateArrow();
                    break;
                case com.nibbana.classroom.R.id.screenBtn:

                    //分类筛选

                    if (clickListener != null) {
                        // The holder's own state is left untouched here; only the click listener
                        // receives the action, the section id and the position.
                        clickListener.onSelect(sectionFilterAction, section.getId(), section.position);
                    }
                    break;
                default:
                    break;
            }

        }

        public void notifyStateChanged() {
            if (stateListener != null) {
                stateListener.onSectionStateChanged(section, expanded);
            }
        }

        public void bindSection(Section section) {
            this.section = section;
            groupTitle.setText(section.getTitle());
            // Only sticky sections show the filter button; the others hide it with GONE so that it
            // takes no layout space.
            if (section.sticky) {
                screenBtn.setVisibility(View.VISIBLE);
            } else {
                screenBtn.setVisibility(View.GONE);
            }
            expanded = section.expanded;
            updateArrow();
        }

        /**
         * An up arrow means expanded and a down arrow means collapsed. It runs after every bind
         * and every toggle, so the image follows expanded.
         */
        final void updateArrow() {
            if (expanded) {
                arrowTip.setImageResource(com.briderel.R.drawable.buy_jczq_title_up);
            } else {
                arrowTip.setImageResource(com.briderel.R.drawable.buy_jczq_title_down);
            }

        }
    }

}
