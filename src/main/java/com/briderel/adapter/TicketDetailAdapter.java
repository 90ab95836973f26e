/*
 * Drives an expandable list of optimization detail entries, where each detail is one group with
 * exactly one child. The group header shows the lot name and multiple, and its icon follows the
 * expanded state; the child shows the team name, parsed as HTML, and the play text. Both views
 * read straight from details by group index, so getGroup and getChild play no part in binding.
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.JCPrizeOptimizationDetailBean;

import java.util.List;

/**
 * 竞彩优化 明细信息  自定义Adapter
 */
public class TicketDetailAdapter extends BaseExpandableListAdapter {

    protected LayoutInflater inflater;

    private List<JCPrizeOptimizationDetailBean> details;

    public TicketDetailAdapter(Context context, List<JCPrizeOptimizationDetailBean> details) {
        this.inflater = LayoutInflater.from(context);
        this.details = details;
    }

    public int getGroupCount() {
        return details.size();
    }

    /**
     * Every group has one child, which renders the same detail as its group.
     */
    public int getChildrenCount(int i) {
        return 1;
    }

    /**
     * Item lookups through the adapter yield null and id 0, with hasStableIds false; rows are
     * bound from details by index instead.
     */
    public Object getGroup(int i) {
        return null;
    }

    public Object getChild(int i, int i1) {
        return null;
    }

    public long getGroupId(int i) {
        return 0;
    }

    public long getChildId(int i, int i1) {
        return 0;
    }

    public boolean hasStableIds() {
        return false;
    }

    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        com.briderel.component.AgainstListItems.GroupHolder groupHolder;
        if (view == null) {
            groupHolder = new com.briderel.component.AgainstListItems.GroupHolder();
            view = inflater.inflate(R.layout.prize_jczq_item_layout, null);
            groupHolder.iconImage = (ImageView) view.findViewById(R.id.buy_jczq_title_icon);
            groupHolder.titleText = (TextView) view.findViewById(R.id.buy_jc_textview);
            groupHolder.dividerView = view.findViewById(R.id.buy_jc_item_divider);
            view.setTag(groupHolder);
        } else {
            groupHolder = (com.briderel.component.AgainstListItems.GroupHolder) view.getTag();
        }
        StringBuffer sb = new StringBuffer();
        // The title takes the form (lotName/multiple注); e.g. lot A with multiple 3 gives (A/3注).
        sb.append("(").append(details.get(i).getLotName()).append("/").append(details.get(i).getMultiple()).append("注").append(")");
        groupHolder.titleText.setText(sb.toString());
        // b is the expanded flag: expanded groups get the down icon, collapsed ones the up icon.
        if (b) {
            groupHolder.iconImage.setImageResource(com.briderel.R.drawable.buy_jczq_title_down);
        } else {
            groupHolder.iconImage.setImageResource(com.briderel.R.drawable.buy_jczq_title_up);
        }
        return view;
    }

    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        ChildHolder childHolder;
        if (view == null) {
            childHolder = new ChildHolder();
            view = inflater.inflate(R.layout.jczq_prize_opt_detail_listitem, null);
            childHolder.teamName = (TextView) view.findViewById(R.id.teamName);
            childHolder.play = (TextView) view.findViewById(R.id.play);
            view.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) view.getTag();
        }

        // Html.fromHtml turns markup in the team name into styled text; the child index is ignored
        // because each group has one child.
        childHolder.teamName.setText(Html.fromHtml(details.get(i).getTeamName()));
        childHolder.play.setText(details.get(i).getStringOff());
        return view;
    }

    /**
     * Children report not selectable, so the list does not treat them as selectable items.
     */
    public boolean isChildSelectable(int i, int i1) {

        return false;
    }

    public class ChildHolder {
        TextView teamName;
        TextView play;
    }
}
