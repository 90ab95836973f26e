/*
 * Binds match data grouped into lists to an expandable list: each group header summarises its
 * first match's day and the match count, and each child row shows teams, icons, score or start
 * time, an embedded play view and three tap targets. Data comes from setGroups, and lotNo and
 * selectMessage should be set before rows are drawn because every child passes them to its play
 * view. Favorites are kept as one comma-separated string in the "addInfo" group of the
 * PreferenceStore. Each child bind re-reads that string to sync the bean's flag and star icon, and
 * a toggle rewrites it and pushes it to the hosting InstantQuessActivity.
 */
package football;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.gold.gunqiu.InstantQuessActivity;
import com.briderel.activity.gold.gunqiu.InstantQuessAllPlayActivity;
import com.briderel.activity.lottery.jc.analysis.ZqAnalysisActivity;
import com.briderel.component.AgainstListItems;
import com.briderel.component.ShapeTextView;
import com.briderel.component.gunqiu.InstantQuessCustomView;
import com.briderel.constants.AppConfig;
import com.briderel.model.gunqiu.InstantQuessBean;
import com.briderel.model.gunqiu.OddsBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.squareup.picasso.Picasso;

import app.toast.ToastUtil;
import storage.PreferenceStore;

import java.util.List;

public class InstantQuessAdapter extends BaseExpandableListAdapter {

    /**
     * Outer list is one entry per header, inner list the matches under it; getGroupCount returns 0
     * when it is null.
     */
    private List<List<InstantQuessBean>> groups;
    private LayoutInflater inflater;
    Context context;
    protected PreferenceStore preferenceStore;

    public InstantQuessAdapter(Context context, PreferenceStore preferenceStore) {
        this.context = context;
        this.preferenceStore = preferenceStore;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null inner list counts as zero children.
        List<InstantQuessBean> items = groups.get(groupPosition);
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups == null ? null : groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups == null ? null : groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable as a whole; taps are handled by listeners on the row's own
        // sub-layouts.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        List<InstantQuessBean> group = groups.get(groupPosition);
        AgainstListItems.GroupHolder holder = null;
        if (convertView == null) {
            holder = new AgainstListItems.GroupHolder();
            convertView = inflater.inflate(R.layout.buy_instant_quess_group_item_layout, null);
            holder.titleIcon = (ImageView) convertView.findViewById(R.id.buy_jczq_title_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.buy_jc_textview);
            holder.divider = convertView.findViewById(R.id.buy_jc_item_divider);
            convertView.setTag(holder);
        } else {
            holder = (AgainstListItems.GroupHolder) convertView.getTag();
        }
        // An empty group has no first match to take the day and week from, so the header text is
        // left as it is.
        if (group.size() == 0) return convertView;

        // The title is built from the first match: formatted day, two spaces, week, two spaces,
        // match count, then a resource string, so a group of 3 matches yields "<date>  <week>  3"
        // followed by that string.
        StringBuffer titleString = new StringBuffer();
        String dateString = LotteryHelper.formatDate8(group.get(0).getDay());
        titleString.append(dateString);
        titleString.append("  ");
        titleString.append(group.get(0).getWeek());
        titleString.append("  ");
        titleString.append(group.size());
        titleString.append(context.getString(com.briderel.R.string.jc_main_btn_text));
        holder.titleView.setText(titleString.toString());
        // The arrow icon is chosen from the expanded state every time the header is drawn.
        if (isExpanded) {
            holder.titleIcon.setImageResource(com.briderel.R.drawable.buy_jczq_title_up);
        } else {
            holder.titleIcon.setImageResource(com.briderel.R.drawable.buy_jczq_title_down);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.instant_quess_list_item_layout, null);
            holder.allPlayLayout = (LinearLayout) convertView.findViewById(R.id.instantQuessAllPlay);
            holder.playInfoView = (InstantQuessCustomView) convertView.findViewById(R.id.playInfoCustomView);
            holder.matchInfoView = (TextView) convertView.findViewById(R.id.matchInfo);
            holder.homeIcon = (ImageView) convertView.findViewById(R.id.homeTeamIcon);
            holder.homeName = (TextView) convertView.findViewById(R.id.homeTeamName);
            holder.guestIcon = (ImageView) convertView.findViewById(R.id.guestTeamIcon);
            holder.guestName = (TextView) convertView.findViewById(R.id.guestTeamName);
            holder.homeScore = (TextView) convertView.findViewById(R.id.homoeTeamScore);
            holder.guestScore = (TextView) convertView.findViewById(R.id.guestTeamScore);
            holder.matchScoreView = (ShapeTextView) convertView.findViewById(R.id.matchScore);
            holder.startTimeView = (TextView) convertView.findViewById(R.id.startTime);

            holder.notStartedLayout = (RelativeLayout) convertView.findViewById(R.id.notStartedLayout);
            holder.currentScoreLayout = (RelativeLayout) convertView.findViewById(R.id.currentScoreLayout);
            holder.bottomDivider = (ImageView) convertView.findViewById(R.id.bottomDivide);
            holder.statePromptView = (TextView) convertView.findViewById(R.id.statePromtString);
            holder.favoriteLayout = (LinearLayout) convertView.findViewById(R.id.guanZhuLayout);
            holder.analysisLayout = (LinearLayout) convertView.findViewById(R.id.analysisLayout);
            holder.favoriteIcon = (ImageView) convertView.findViewById(R.id.guanZhuBtn);
            holder.noOddsView = (TextView) convertView.findViewById(R.id.noOddsBeanText);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
            // A recycled row's play view is reset to its default state before rebinding, so
            // content from the previous match does not linger.
            holder.playInfoView.setDefaultView();
        }

        // Every binding step sits in one try block; an exception is printed and the row is
        // returned with whatever was bound before the failure.
        try {
            InstantQuessBean currentBean = groups.get(groupPosition).get(childPosition);
            // The info line reads team id, a space, then league name.
            String matchInfo = currentBean.getTeamId() + " " + currentBean.getLeague();
            holder.matchInfoView.setText(matchInfo);
            loadTeamIcon(currentBean.getHomeIcon(), holder.homeIcon);
            loadTeamIcon(currentBean.getGuestIcon(), holder.guestIcon);
            setTextOrDash(currentBean.getHomeTeam(), holder.homeName);
            setTextOrDash(currentBean.getGuestTeam(), holder.guestName);
            updateScoreState(currentBean, holder);
            OddsBean oddsbean = currentBean.getOdds();
            // The play view receives the adapter-wide select message and lot number, plus its own
            // group and child positions and odds index 0, before initView draws it.
            holder.playInfoView.setSelectMessage(selectMessage);
            holder.playInfoView.setLotNo(lotNo);
            holder.playInfoView.setGroupPosition(groupPosition);
            holder.playInfoView.setChildPosition(childPosition);
            holder.playInfoView.setOddsBeanPosition(0);
            // Lot numbers 3020, 3021 and 3022 use the four-argument initView with the flag true;
            // any other value, null included, uses the three-argument form.
            if ("3020".equals(lotNo) || "3021".equals(lotNo) || "3022".equals(lotNo)) {
                holder.playInfoView.initView(context, currentBean, oddsbean, true);
            } else {
                holder.playInfoView.initView(currentBean, oddsbean, context);
            }


            bindAllPlayClick(holder.allPlayLayout, currentBean);
            bindFavoriteClick(groupPosition, childPosition, holder, currentBean);
            bindAnalysisClick(holder.analysisLayout, currentBean);
            // Favorite state is refreshed after the click listener is bound, so the star reflects
            // the stored string and not a value left on the bean by an earlier tap.
            updateFavoriteState(holder, currentBean);
            updateDividerVisibility(holder, groupPosition, childPosition);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Day and team id are concatenated without a separator; day "D" and team id "17" give "D17",
     * the same value isFavorite compares against.
     */
    private String getFavoriteKey(InstantQuessBean bean) {
        return bean.getDay() + bean.getTeamId();
    }

    private void updateFavoriteState(ChildViewHolder holder, InstantQuessBean currentBean) {
        if (isFavorite("", getFavoriteKey(currentBean))) {
            currentBean.setGuanZhu(true);
            holder.favoriteIcon.setBackgroundResource(com.briderel.R.drawable.instant_quess_guanzhu_clcik);
        } else {
            currentBean.setGuanZhu(false);
            holder.favoriteIcon.setBackgroundResource(com.briderel.R.drawable.instant_quess_guanzhu_noraml);
        }
    }

    /**
     * Returns true only when the tag exists in "addInfo" and one comma-separated entry equals
     * matchItem exactly; a stored "D17,D18" matches "D18" but not "D1".
     */
    private boolean isFavorite(String tag, String matchItem) {
        if (preferenceStore.getAll2("addInfo").containsKey(tag)) {
            String items = preferenceStore.getString2("addInfo", tag, "");
            String[] itemsArray = items.split(",");
            for (int k = 0; k < itemsArray.length; k++) {
                if (itemsArray[k].equals(matchItem)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The new key goes after any existing entries, so a stored "D17" plus "D18" becomes "D17,D18".
     */
    private void addFavorite(String tag, String matchItem) {
        String items = matchItem;
        if (preferenceStore.getAll2("addInfo").containsKey(tag)) {
            String existItems = preferenceStore.getString2("addInfo", tag, "");
            if (!TextUtils.isEmpty(existItems)) {
                items = existItems + "," + items;
            }
        }
        // The full string is stored and then handed to the activity's league filter; the cast that
        // follows requires the adapter's context to be an InstantQuessActivity.
        preferenceStore.putString("addInfo", tag, items);
        ((InstantQuessActivity) context).applyLeagueFilter(items);
    }

    /**
     * Rebuilds the list without every entry equal to matchItem: "D17,D18,D19" minus "D18" gives
     * "D17,D19," and the trailing comma is cut. Nothing is done when the tag is absent.
     */
    private void removeFavorite(String tag, String matchItem) {
        if (preferenceStore.getAll2("addInfo").containsKey(tag)) {
            String existItems = preferenceStore.getString2("addInfo", tag, "");
            String[] existItemsArray = existItems.split(",");
            String reservedItems = "";
            for (int i = 0; i < existItemsArray.length; i++) {
                if (!existItemsArray[i].equals(matchItem)) {
                    reservedItems += existItemsArray[i] + ",";
                }
            }
            // When every entry matched, the key is removed from the store rather than written
            // back.
            if (reservedItems.equals("")) {
                preferenceStore.remove("addInfo", tag);
            } else {
                reservedItems = reservedItems.substring(0, reservedItems.length() - 1);
                preferenceStore.putString("addInfo", tag, reservedItems);
            }
            ((InstantQuessActivity) context).applyLeagueFilter(reservedItems);
        }
    }

    private void bindFavoriteClick(final int groupPosition, final int childPosition, final ChildViewHolder holder, final InstantQuessBean currentBean) {
        holder.favoriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    // The bean's flag is flipped first and decides whether this tap adds or
                    // removes.
                    boolean flag = !currentBean.isGuanZhu();
                    currentBean.setGuanZhu(flag);
                    if (currentBean.isGuanZhu()) {
                        // The count is the number of comma-separated entries in the stored string;
                        // at 40 or more a toast is shown and nothing is stored.
                        int guanZhuNum = preferenceStore.getString2("addInfo", "", "").split(",").length;
                        if (guanZhuNum >= 40) {
                            ToastUtil.showToast(context, "\u6700\u591a\u5173\u6ce840\u573a\u6bd4\u8d5b");
                        } else {
                            String key = getFavoriteKey(currentBean);
                            String tag = "";
                            addFavorite(tag, key);
                            ToastUtil.showToast(context, "");
                            holder.favoriteIcon.setBackgroundResource(com.briderel.R.drawable.zq_star_click);
                            StatisticsHelper.trackEventIfValid(context, "Gq_shoucang");
                        }
                    } else {
                        String key = getFavoriteKey(currentBean);
                        String tag = "";
                        removeFavorite(tag, key);
                        ToastUtil.showToast(context, "");
                        holder.favoriteIcon.setBackgroundResource(com.briderel.R.drawable.zq_star_normal);
                    }
                    // The redraw runs updateFavoriteState for each visible row, which resets the
                    // bean flag from storage, so a tap refused by the limit ends up shown as not
                    // favorited.
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void bindAnalysisClick(LinearLayout analysisLayout, final InstantQuessBean currentBean) {
        try {
            // Both extras use the same day-plus-team-id key as the favorites.
            final String eventId = currentBean.getDay() + currentBean.getTeamId();
            final String mfKey = currentBean.getDay() + currentBean.getTeamId();
            analysisLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(context, ZqAnalysisActivity.class);
                    intent.putExtra("event", eventId);
                    intent.putExtra("", "");
                    intent.putExtra("mfKey", mfKey);
                    intent.putExtra("lottId", AppConfig.typeSix);
                    context.startActivity(intent);
                    StatisticsHelper.trackEventIfValid(context, "");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void updateDividerVisibility(ChildViewHolder holder, int groupPosition, int childPosition) {
        try {
            int size = groups.get(groupPosition).size();
            // Only the last child of a group shows the bottom divider; with 4 children that is
            // position 3.
            if (size - 1 == childPosition) {
                holder.bottomDivider.setVisibility(View.VISIBLE);
            } else {
                holder.bottomDivider.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateScoreState(InstantQuessBean currentBean, ChildViewHolder holder) {
        try {
            // State 0 shows the start-time layout; 2 and 4 show the score with an empty time
            // badge; 5 clears both scores; any other state shows the score and the match duration.
            int matchState = currentBean.getState();
            if (matchState == 0) {
                showNotStarted(currentBean, holder);
            } else if (matchState == 2) {
                showScore(currentBean, holder);
                setMatchTime(holder, "");
                // Set after setMatchTime, which paints the badge with the time color, so the
                // transparent fill wins for these states.
                holder.matchScoreView.setSolidColor(context.getResources().getColor(com.briderel.R.color.transparent));
            } else if (matchState == 4) {
                showScore(currentBean, holder);
                setMatchTime(holder, "");
                holder.matchScoreView.setSolidColor(context.getResources().getColor(com.briderel.R.color.transparent));
            } else if (matchState == 5) {
                holder.homeScore.setText("");
                holder.guestScore.setText("");
                setMatchTime(holder, "");
                holder.matchScoreView.setSolidColor(context.getResources().getColor(com.briderel.R.color.transparent));
                holder.notStartedLayout.setVisibility(View.GONE);
                holder.currentScoreLayout.setVisibility(View.VISIBLE);
            } else {
                showScore(currentBean, holder);
                setMatchTime(holder, currentBean.getDuration());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showNotStarted(InstantQuessBean currentBean, ChildViewHolder holder) {
        // A missing start date shows the placeholder from placeholderIfEmpty.
        String matchTime = placeholderIfEmpty(currentBean.getMatchDate());
        holder.startTimeView.setText(matchTime);
        holder.notStartedLayout.setVisibility(View.VISIBLE);
        holder.currentScoreLayout.setVisibility(View.GONE);
        holder.statePromptView.setVisibility(View.VISIBLE);
    }


    private void showScore(InstantQuessBean currentBean, ChildViewHolder holder) {
        try {
            holder.notStartedLayout.setVisibility(View.GONE);
            holder.currentScoreLayout.setVisibility(View.VISIBLE);
            String scoreString = currentBean.getScore();

            // An empty score clears both texts; a score containing a colon is split, so "2:1"
            // gives home "2" and guest "1"; a score without a colon leaves both texts unchanged.
            if (TextUtils.isEmpty(scoreString)) {
                holder.homeScore.setText("");
                holder.guestScore.setText("");
            } else {
                if (scoreString.contains(":")) {
                    String homeScore = scoreString.split(":")[0];
                    String guestScore = scoreString.split(":")[1];
                    holder.homeScore.setText(placeholderIfEmpty(homeScore));
                    holder.guestScore.setText(placeholderIfEmpty(guestScore));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setMatchTime(ChildViewHolder holder, String time) {
        try {
            int timeTextBgColor = context.getResources().getColor(com.briderel.R.color.instant_quess_time_text_bg_color);
            holder.matchScoreView.setSolidColor(timeTextBgColor);
            // Empty text or text with CJK characters is shown as given; other text gets an
            // apostrophe unless it contains "+", so "67" becomes "67'" while "45+2" stays "45+2".
            if (TextUtils.isEmpty(time) || LotteryHelper.containsCjkChars(time)) {
                holder.matchScoreView.setText(time);
            } else {
                if (TextUtils.isEmpty(time) || !time.contains("+")) {
                    time = time + "'";
                    holder.matchScoreView.setText(time);
                } else {
                    holder.matchScoreView.setText(time);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used for team names, start times and score halves, so blank values show a fixed placeholder
     * instead of nothing.
     */
    private String placeholderIfEmpty(String input) {
        return TextUtils.isEmpty(input) ? "\u2014\u2014" : input;
    }

    private void setTextOrDash(String value, TextView textView) {
        String newString = placeholderIfEmpty(value);
        textView.setText(newString);
    }

    private void loadTeamIcon(String url, ImageView icon) {
        // Remote icons show the default team icon while loading and on error; an empty url loads
        // that default directly, so a recycled ImageView does not keep another team's icon.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(context).load(url).placeholder(com.briderel.R.drawable.live_team_deafult_icon).error(com.briderel.R.drawable.live_team_deafult_icon).into(icon);
        } else {
            Picasso.with(context).load(com.briderel.R.drawable.live_team_deafult_icon).into(icon);
        }
    }

    private void bindAllPlayClick(LinearLayout allPlayLayout, final InstantQuessBean currentBean) {
        try {
            allPlayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent();
                    intent.setClass(context, InstantQuessAllPlayActivity.class);
                    // The whole bean travels in the intent, which requires it to be Serializable
                    // or Parcelable.
                    intent.putExtra("InstantQuessBean", currentBean);
                    context.startActivity(intent);
                    // The tracked value is the same day-plus-team-id key used for favorites.
                    StatisticsHelper.trackEventWithValue(context, "Gq_more", currentBean.getDay() + currentBean.getTeamId());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<List<InstantQuessBean>> getGroups() {
        return groups;
    }

    public void setGroups(List<List<InstantQuessBean>> groups) {
        this.groups = groups;
    }

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    /**
     * Read by getChildView to choose the initView form; null selects the three-argument form.
     */
    private String lotNo;

    public String getSelectMessage() {
        return selectMessage;
    }

    public void setSelectMessage(String selectMessage) {
        this.selectMessage = selectMessage;
    }

    /**
     * Passed unchanged to each row's play view.
     */
    private String selectMessage;

    class ChildViewHolder {
        LinearLayout allPlayLayout;
        InstantQuessCustomView playInfoView;
        TextView matchInfoView;
        ImageView homeIcon;
        TextView homeName;
        ImageView guestIcon;
        TextView guestName;
        TextView homeScore;
        TextView guestScore;
        ShapeTextView matchScoreView;
        TextView startTimeView;
        RelativeLayout notStartedLayout;
        RelativeLayout currentScoreLayout;
        ImageView bottomDivider;
        TextView statePromptView;
        LinearLayout favoriteLayout;
        LinearLayout analysisLayout;
        ImageView favoriteIcon;
        TextView noOddsView;
    }
}
