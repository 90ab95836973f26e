/*
 * Shows a match lineup as an expandable list with three groups: starters, substitutes and injured
 * players. Each group's rows hold two players side by side, home players first and then guest
 * players, with a team-name header on the first row of each side. A single placeholder row appears
 * when both sides are empty. The constructor copies the six player lists out of the lineup bean
 * once. getChildrenCount and getChildView both derive row positions from those lists through
 * countRows, so the two must keep the same home-then-guest order.
 */
package app.football.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.score.LineupBean;
import com.briderel.model.score.LineupListBean;

import java.util.List;

public class LineupExpandableAdapter extends BaseExpandableListAdapter{

    /**
     * The order of this array fixes group positions 0, 1 and 2, which the switch statements in
     * getChildrenCount and getChildView rely on.
     */
    private final String[] groupTitles = {"首发球员", "替补球员", "伤病球员"};
    protected List<List<LineupBean>> childLists;
    private Context context;
    private LayoutInflater inflater;
    private LineupBean lineupBean;
    private List<LineupListBean> startingHome, alternateHome, invalidHome;
    private List<LineupListBean> startingGuest, alternateGuest, invalidGuest;
    private String homeName;
    private String guestName;
    

    public LineupExpandableAdapter(Context context,LineupBean lineupBean, String homeName, String guestName){ 
		// Any exception during setup, such as a null lineup bean or a missing home or guest
		// lineup, is only printed. Lists not yet assigned stay null, and those groups then render
		// as the empty placeholder row.
		try{
			this.context = context;
			this.lineupBean = lineupBean;
			this.homeName = homeName;
			this.guestName = guestName;
			inflater =  LayoutInflater.from(context);
			loadLineups();
		}catch(Exception e){
			e.printStackTrace();
		}
    }
    
	/**
	 * Home lists are read before guest lists, so if getGuestLineup fails the home lists are
	 * already set and the guest lists stay null.
	 */
	private void loadLineups(){
        this.startingHome = lineupBean.getHomeLineup().getStarting();
        this.alternateHome = lineupBean.getHomeLineup().getAlternate();
        this.invalidHome = lineupBean.getHomeLineup().getInvaliding();
        this.startingGuest = lineupBean.getGuestLineup().getStarting();
        this.alternateGuest = lineupBean.getGuestLineup().getAlternate();
        this.invalidGuest = lineupBean.getGuestLineup().getInvaliding();
	}
    
    
    //获取显示指定组中的指定子选项的数据
    public Object getChild(int groupPosition ,int childPosition){
        // getChildView reads child data straight from the player lists, so no child object is
        // exposed here.
        return null;
    }

    //获取指定组中的指定子选项Id
    public long getChildId(int groupPosition ,int childPosition){
        return childPosition;
    }

    //获取指定组中的子选项的个数
    public int getChildrenCount(int groupPosition){
        // Each side contributes ceil(size/2) rows. For example, 11 home starters and 11 guest
        // starters give 6 + 6 = 12 rows. A group with no players on either side still reports 1
        // row, so the empty-text row can be shown.
        int count = 1;

        switch (groupPosition){
            case 0:
                count = countRows(startingHome) + countRows(startingGuest);
                if (count == 0)
                    return 1;
                break;
            case 1:
                count = countRows(alternateHome) + countRows(alternateGuest);
                if (count == 0)
                    return 1;
                break;
            case 2:
                count = countRows(invalidHome) + countRows(invalidGuest);
                if (count == 0)
                    return 1;
                break;
        }
        return count;
    }

    /**
     * Rounds half the list size up, since each row holds two players: 11 players gives 11/2 = 5
     * plus 1 for the odd remainder, so 6 rows. A null list counts as 0 and an empty list as 0.
     */
    protected int countRows(List<LineupListBean> list) {
        int count;
        if (list == null)
            count = 0;
        else {
            if (list.size() % 2 == 0)
                count = list.size() / 2;
            else
                count = list.size() / 2 + 1;
        }
        return count;
    }

    //获取指定组中的数据
    public Object getGroup(int groupPosition){
        return groupTitles[groupPosition];
    }

    //获取组的个数
    public int getGroupCount(){
        return groupTitles.length;
    }

    //获取指定组的id，且该组id必须唯一
    public long getGroupId(int groupPosition){
        return groupPosition;
    }

    //获取显示指定组的视图对象
    public View getGroupView(final int groupPosition,boolean isExpanded,View convertView, ViewGroup parent){
        // Views are looked up once per inflated group row and reused through the view tag on later
        // binds.
        LineupGroupHolder holder = null;

        if(convertView == null) {
            convertView = inflater.inflate(R.layout.jc_zq_explain_title_item, null);
            holder = new LineupGroupHolder();

            holder.titleText = (TextView) convertView.findViewById(R.id.zq_explain_title_txt);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.zq_explain_title_img);
            holder.titleLayout = (RelativeLayout) convertView.findViewById(R.id.common_group_item_bg);
            convertView.setTag(holder);
        }else {
            holder = (LineupGroupHolder)convertView.getTag();
        }

        holder.titleText.setText(groupTitles[groupPosition]);
        // Background and arrow are set on every bind, so a recycled group view never keeps another
        // group's expanded or collapsed arrow.
        holder.titleLayout.setBackgroundResource(com.briderel.R.drawable.jcfx_item_title_bg);

        if (isExpanded)
            holder.arrowImage.setImageResource(com.briderel.R.drawable.buy_jczq_title_up);
        else
            holder.arrowImage.setImageResource(com.briderel.R.drawable.buy_jczq_title_down);

        return convertView;
    }

    //组和子选项是否持有稳定的id
    public boolean hasStableIds(){
        return true;
    }

    // 子选项是否可以被选中
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    //获取一个视图对象，显示指定组中的指定子选项的数据
    public View getChildView(final int groupPosition,final int childPosition, boolean isLastChild, View convertView,ViewGroup parent){
        // Child rows are recycled through the view tag in the same way as group rows, so every
        // view state that can change must be set again on each bind.
        LineupChildHolder holder =null;
        View item = null;

        if (convertView == null) {
            holder = new LineupChildHolder();
            item = inflater.inflate(R.layout.foot_ball_lineup_item, null);

            holder.emptyText = (TextView)item.findViewById(R.id.noListDataText);
            holder.topLine = (ImageView)item.findViewById(R.id.topLine);
            holder.contentLayout = (LinearLayout)item.findViewById(R.id.contentLayout);
            holder.onePositionText = (TextView) item.findViewById(R.id.onePersonPosition);
            holder.oneNameText = (TextView) item.findViewById(R.id.onePersonName);
            holder.twoPositionText = (TextView) item.findViewById(R.id.twoPersonPosition);
            holder.twoNameText = (TextView) item.findViewById(R.id.twoPersonName);
            holder.topLayout = (LinearLayout)item.findViewById(R.id.topLayout);
            holder.teamNameText = (TextView) item.findViewById(R.id.teamName);
            holder.bottomLine = (ImageView)item.findViewById(R.id.bottomLine);

            item.setTag(holder);
        }else {
            holder = (LineupChildHolder)convertView.getTag();
            item = convertView;
        }

        // Both player slots are cleared first because bindPlayers only writes the slots that have
        // a player. Without this, a recycled row could keep old names, for example in the empty
        // second slot of an odd-length side.
        holder.onePositionText.setText("");
        holder.oneNameText.setText("");
        holder.twoPositionText.setText("");
        holder.twoNameText.setText("");
        // For each group, header visibility is set from the home/guest pair, and then the two
        // player slots are filled from the same pair. Any other group position leaves the row as
        // just cleared.
        switch (groupPosition){
            case 0:
                bindSectionHeader(childPosition,holder,startingHome,startingGuest);
                bindStartingChild(groupPosition,childPosition,item,isLastChild,holder);
                break;
            case 1:
                bindSectionHeader(childPosition,holder,alternateHome,alternateGuest);
                bindAlternateChild(groupPosition, childPosition, item, isLastChild,holder);
                break;
            case 2:
                bindSectionHeader(childPosition,holder,invalidHome,invalidGuest);
                bindInvalidChild(groupPosition, childPosition, item, isLastChild,holder);
                break;
        }
        return item;
    }


    private void bindStartingChild(int groupPosition,int childPosition,View item,boolean isLastChild,LineupChildHolder holder){

        // Child positions below the home row count map to home rows; the rest are shifted down by
        // that count into guest rows. For example, with 6 home rows, child 7 shows guest row 1,
        // which is players 2 and 3.
        if (startingHome != null) {
            if (childPosition < countRows(startingHome)) {
                bindPlayers(startingHome, childPosition,holder);
            } else {
                // When the home list is non-null, the guest list may still be null for a child
                // past the home rows (the empty-group row); bindPlayers then leaves the row
                // blank.
                bindPlayers(startingGuest, childPosition - countRows(startingHome),holder);
            }
        } else if (startingGuest != null){
            // With no home list, the child position indexes guest rows directly; with neither
            // list, only the cleared slots remain.
            bindPlayers(startingGuest, childPosition,holder);
        }

    }

    private void bindAlternateChild(int groupPosition,int childPosition,View item,boolean isLastChild,LineupChildHolder holder){
    	
        // Uses the same home-then-guest position mapping as the starters, applied to substitutes.
        if (alternateHome != null) {
            if (childPosition < countRows(alternateHome)) {
                bindPlayers(alternateHome, childPosition,holder);
            } else
                bindPlayers(alternateGuest, childPosition - countRows(alternateHome),holder);
        }
        else if (alternateGuest != null) {
            bindPlayers(alternateGuest, childPosition,holder);
        }
    }

    private void bindInvalidChild(int groupPosition,int childPosition,View item,boolean isLastChild,LineupChildHolder holder){
    	
        // Uses the same home-then-guest position mapping, applied to injured players.
        if (invalidHome != null) {
            if (childPosition < countRows(invalidHome)) {
                bindPlayers(invalidHome, childPosition,holder);
            } else
                bindPlayers(invalidGuest, childPosition - countRows(invalidHome),holder);
        }
        else if (invalidGuest != null) {
            bindPlayers(invalidGuest, childPosition,holder);
        }
    }

    /**
     * Row n shows players 2n and 2n+1. The second slot is filled only when that index exists, so
     * the last row of an odd-length list shows one player. Callers must pass a position below
     * countRows of that list, or get() throws.
     */
    private void bindPlayers(List<LineupListBean> lineupBeanList,int childPosition,LineupChildHolder holder){
		if(lineupBeanList != null && lineupBeanList.size() != 0) {
			holder.onePositionText.setText(lineupBeanList.get(childPosition * 2).getPosition());
			holder.oneNameText.setText(lineupBeanList.get(childPosition * 2).getName());
			if (childPosition * 2 + 1 < lineupBeanList.size()) {
				holder.twoPositionText.setText(lineupBeanList.get(childPosition * 2 + 1).getPosition());
				holder.twoNameText.setText(lineupBeanList.get(childPosition * 2 + 1).getName());
			}
		}
    }


    private void bindSectionHeader(int childPosition, LineupChildHolder holder,List<LineupListBean> playersA,List<LineupListBean> playersB){

    	// Every header and content view is made visible first, so a recycled row that previously
    	// showed the empty text or a hidden header starts from a known state.
    	holder.emptyText.setVisibility(View.GONE);
    	holder.contentLayout.setVisibility(View.VISIBLE);
    	holder.topLayout.setVisibility(View.VISIBLE);
    	holder.topLine.setVisibility(View.VISIBLE);
    	holder.bottomLine.setVisibility(View.VISIBLE);
        if(playersA != null && playersA.size()!=0){
            // When home players exist, row 0 gets the home name and row countRows(home) gets the
            // guest name. With 11 home starters, the guest header lands on row 6; all other rows
            // hide the header.
            if (childPosition == 0 || childPosition == countRows(playersA)) {
            	holder.topLayout.setVisibility(View.VISIBLE);
                holder.topLine.setVisibility(View.VISIBLE);
                if (childPosition == 0)
                	holder.teamNameText.setText(homeName);
                else 
                	holder.teamNameText.setText(guestName);
                holder.teamNameText.setVisibility(View.VISIBLE);
            } else {
            	holder.topLine.setVisibility(View.GONE);
            	holder.topLayout.setVisibility(View.GONE);
            	holder.teamNameText.setVisibility(View.GONE);
            }
        }else if(playersB != null && playersB.size()!=0){
            // The home list is null or empty here, so guest rows start at position 0 and only that
            // row carries the guest header.
            if (childPosition == 0) {
            	holder.teamNameText.setText(guestName);
                holder.topLayout.setVisibility(View.VISIBLE);
                holder.topLine.setVisibility(View.VISIBLE);
                holder.teamNameText.setVisibility(View.VISIBLE);
            } else {
            	holder.topLine.setVisibility(View.GONE);
            	holder.topLayout.setVisibility(View.GONE);
            	holder.teamNameText.setVisibility(View.GONE);
            }
        }else{

        	// bottomLine is hidden here and made visible again by the reset above when the view is
        	// recycled.
        	holder.contentLayout.setVisibility(View.GONE);
            holder.topLayout.setVisibility(View.GONE);
            holder.emptyText.setVisibility(View.VISIBLE);
        	holder.bottomLine.setVisibility(View.GONE);
        	holder.topLine.setVisibility(View.GONE);
        }


    }


    /**
     * Holds a group row's title, expand arrow and background layout for reuse through the view
     * tag.
     */
    class LineupGroupHolder{
        TextView titleText;
        ImageView arrowImage;
        RelativeLayout titleLayout;
    }

    /**
     * Caches every view of a child row, including the header, divider lines and empty text, so
     * getChildView can rebind a recycled row without repeated lookups.
     */
    class LineupChildHolder{
        TextView teamNameText;
        TextView onePositionText;
        TextView oneNameText;
        TextView twoPositionText;
        TextView twoNameText;
        ImageView topLine;
        ImageView bottomLine;
        LinearLayout topLayout;
        LinearLayout contentLayout;
        TextView emptyText;
    }

}
