/*
 * Shows an expandable help list of play rules, in which each group string is a title row with
 * exactly one child: the children entry at the same index. Unlike BuyLotteryAdapter, it keeps no
 * inflater field and calls LayoutInflater.from(context) whenever a row is first created, and its
 * group rows carry no arrow. Rows are recycled through the two holders, and ids are plain
 * positions.
 */
package com.briderel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.nibbana.classroom.R;

import java.util.List;

public class PlayQmcAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> groups;
    /**
     * Runs parallel to groups and must have at least as many entries, or expanding a group past
     * its end throws.
     */
    List<String> children;

    public PlayQmcAdapter(Context context, List<String> groups,
                          List<String> childs) {
        this.context = context;
        this.groups = groups;
        this.children = childs;
    }

    /**
     * Returns null, so child text is reachable only through the children list.
     */
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public int getChildrenCount(int groupPosition) {
        // One child per group, so childPosition is always 0 in getChildView.
        return 1;
    }

    public Object getGroup(int groupPosition) {
        // Returns the title string itself.
        return groups.get(groupPosition);
    }

    public int getGroupCount() {
        return groups.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder = null;
        if (convertView == null) {
            holder = new GroupHolder();
            // Inflated with a null parent, so the root's XML layout parameters are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.setting_play_qmc_list_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.textHelpCenterPlayQMCTitle);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        for (int i = 0; i < groups.size(); i++) {
            holder.title.setText(groups.get(groupPosition));
        }
        return convertView;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder = null;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.setting_help_center_list_ex_item, null);
            holder.content = (TextView) convertView.findViewById(R.id.textSettingHelpCenterListExItemContent);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        for (int i = 0; i < children.size(); i++) {
            // Looked up by groupPosition; for example, expanding group 1 shows children.get(1).
            holder.content.setText(children.get(groupPosition));
        }

        return convertView;
    }

    /**
     * Positional ids stay stable only while the lists keep their order.
     */
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Children report themselves as not selectable.
     */
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    class ChildHolder {
        TextView content;
    }

    class GroupHolder {
        TextView title;
    }
}
