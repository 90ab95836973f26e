/*
 * Shows an expandable list in which each group string is a title row with an up or down arrow.
 * Each group has exactly one child, a text block taken from the children list at the group's
 * index. The two lists run in parallel, so children must hold at least as many entries as groups,
 * or expanding a group throws. Group and child rows are recycled through their holders, ids are
 * plain positions, and children cannot be selected.
 */
package com.briderel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;

import java.util.List;

public class BuyLotteryAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;

    private List<String> groups;
    List<String> children;


    public BuyLotteryAdapter(Context context, List<String> groups,
                             List<String> childs){
        this.context =context;
        this.groups = groups;
        this.children = childs;
        inflater = LayoutInflater.from(this.context);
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

    /**
     * Fixed at one child per group, which is why getChildView ignores childPosition.
     */
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public int getGroupCount() {
        return groups.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder  holder = null;
        if(convertView == null){
            holder = new GroupHolder();

            // Inflated with a null parent, so the root's layout parameters from the XML are not
            // applied.
            convertView = inflater.inflate(R.layout.setting_help_center_list_item, null);

            holder.layout = (RelativeLayout)convertView.findViewById(R.id.settingHelpCenterListItemLayout);
            holder.title = (TextView) convertView.findViewById(R.id.textSettingHelpCenterListItemTitle);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.downImage);


            convertView.setTag(holder);

        }else{
            holder = (GroupHolder)convertView.getTag();
        }

        holder.title.setText(groups.get(groupPosition));
        // The arrow is set on every bind so that a recycled row matches the current state: up when
        // expanded, down when collapsed.
        if(isExpanded){
            holder.arrowImage.setImageResource(com.briderel.R.drawable.comm_arrow_up1);
        }else{
            holder.arrowImage.setImageResource(com.briderel.R.drawable.comm_arrow_down1);
        }

        return convertView;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder = null;
        if(convertView == null){
            holder = new ChildHolder();

            convertView = inflater.inflate(R.layout.setting_help_center_list_ex_item,null);

            holder.content = (TextView) convertView.findViewById(R.id.textSettingHelpCenterListExItemContent);
            convertView.setTag(holder);

        }else{
            holder = (ChildHolder)convertView.getTag();
        }

        // Indexed by groupPosition, not childPosition, because each group's only child is the
        // entry at the group's own index; for example, group 2 expands to children.get(2).
        holder.content.setText(children.get(groupPosition));
        return convertView;
    }

    /**
     * Ids are positions, so they stay stable only while the lists are not reordered.
     */
    public boolean hasStableIds() {
        return true;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    class ChildHolder{
        TextView content;
    }

    class GroupHolder{
        RelativeLayout layout;
        TextView title;
        ImageView arrowImage;
    }
}
