/*
 * Binds basketball match rows in an expandable list where each row shows teams, league and closing
 * time, plus a button that opens a BasketBuyPopup in place of inline option boxes. getChildView
 * fills a recycled row and attaches a DetailClickListener. The popup gets a TeamSelector that
 * reports back through this adapter as its SelectionCallback. onSelectionChanged forwards the
 * selected count to the activity, getSelectionLimit caps picks by play flag, and
 * onCheckBoxSelected turns a popup box position into the play key for the inherited
 * onCheckBoxChangedAt. The shared selectedTeams list is read by the popup, the selector and the
 * limit check.
 */
package app.lottery.adapter4;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.velrevel.activity.lottery.lq.JdBasketBallActivity;
import com.velrevel.activity.lottery.lq.TeamSelector;
import com.velrevel.componet.BasketBuyPopup;
import com.velrevel.componet.JdMyCheckBox;
import com.velrevel.componet.ViewHolders.MatchItemHolder;
import com.velrevel.model.JdLqTeamsInfo;

import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

import java.util.List;

public class BasketDetailAdapter extends BaseLqTeamsAdapter implements TeamSelector.SelectionCallback {

    public BasketDetailAdapter(Context context, List<List<JdLqTeamsInfo>> items, String lotteryId) {
        super(context, items, lotteryId);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        JdLqTeamsInfo teamInfo = this.teamGroups.get(groupPosition).get(childPosition);
        MatchItemHolder holder;
        // Views are inflated and looked up only for a new row. The holder stored as the tag lets
        // recycled rows skip the findViewById calls.
        if (convertView == null) {
            holder = new MatchItemHolder();
            convertView = LayoutInflater.from(this.context).inflate(ResourceHelper.getInstance(this.context).getLayoutResId("recommend_buy_jclq_sf_listview_item"), null);
            bindViews(holder, convertView);
            holder.actionButton = (Button) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("showDetailButton"));
            holder.rowLayoutD = (LinearLayout) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("playSelectedLayout"));
            convertView.setTag(holder);
        } else {
            holder = (MatchItemHolder) convertView.getTag();
        }
        // Hidden on every bind, not just on inflate, so a recycled row never shows the
        // selected-play strip here.
        holder.rowLayoutD.setVisibility(View.GONE);
        // Listeners are rebuilt on each bind so a recycled row acts on its current match, not the
        // one it showed before.
        holder.leftLayout.setOnClickListener(new GameRowClickListener(teamInfo, holder));
        bindAnalysisLayout(holder, teamInfo);
        holder.titleText.setText(teamInfo.getTeamId());
        holder.subtitleText.setText(teamInfo.getLeague());
        holder.hintText.setText(RecommendUtil.extractTimeSegment(teamInfo.getEndTime()) + "截止");
        holder.priceText.setText(teamInfo.getHomeTeam() + "(主)");
        holder.countText.setText(teamInfo.getGuestTeam() + "(客)");
        holder.actionButton.setVisibility(View.VISIBLE);
        // A null or empty button text from the match falls back to the shared string resource.
        if (TextUtils.isEmpty(teamInfo.getDetailBtnText())) {
            holder.actionButton.setText(this.context.getResources().getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_buy_jc_click_select_text")));
        } else {
            holder.actionButton.setText(teamInfo.getDetailBtnText());
        }
        holder.actionButton.setOnClickListener(new DetailClickListener(holder, teamInfo));
        return convertView;
    }

    @Override
    public void onSelectionChanged() {
        notifyActivity(getSelectedCount());
    }

    @Override
    public int getSelectionLimit() {
        // With play flag "3005" the cap is 8 until any selected team holds a key from 6 to 17;
        // otherwise it is 4. The keys onCheckBoxSelected passes (6 to 17) all lie inside that
        // range.
        if ("3005".equals(this.playFlag) && !hasSelectedPlayInRange(6, 17)) {
            return 8;
        }
        return 4;
    }

    /**
     * Returns true when any selected team has a selectedStateMap key in start..end, both ends
     * inclusive; an empty selection gives false. Example: keys {3, 12} with range 6..17 gives true
     * because 12 qualifies.
     */
    private boolean hasSelectedPlayInRange(int start, int end) {
        boolean contains = false;
        for (JdLqTeamsInfo team : this.selectedTeams) {
            for (Integer position : team.selectedStateMap.keySet()) {
                if (position.intValue() >= start && position.intValue() <= end) {
                    contains = true;
                    break;
                }
            }
        }
        return contains;
    }

    @Override
    public void onCheckBoxSelected(JdMyCheckBox checkBox, JdLqTeamsInfo team) {
        // Popup positions 0 to 5 map to keys 12 to 17, and positions 6 to 11 keep their own
        // number; any other position is ignored. Example: position 2 becomes key 14.
        switch (checkBox.getPosition()) {
            case 0:
                onCheckBoxChangedAt(checkBox, team, 12);
                return;
            case 1:
                onCheckBoxChangedAt(checkBox, team, 13);
                return;
            case 2:
                onCheckBoxChangedAt(checkBox, team, 14);
                return;
            case 3:
                onCheckBoxChangedAt(checkBox, team, 15);
                return;
            case 4:
                onCheckBoxChangedAt(checkBox, team, 16);
                return;
            case 5:
                onCheckBoxChangedAt(checkBox, team, 17);
                return;
            case 6:
                onCheckBoxChangedAt(checkBox, team, 6);
                return;
            case 7:
                onCheckBoxChangedAt(checkBox, team, 7);
                return;
            case 8:
                onCheckBoxChangedAt(checkBox, team, 8);
                return;
            case 9:
                onCheckBoxChangedAt(checkBox, team, 9);
                return;
            case 10:
                onCheckBoxChangedAt(checkBox, team, 10);
                return;
            case 11:
                onCheckBoxChangedAt(checkBox, team, 11);
                return;
            default:
                return;
        }
    }

    /**
     * Holds the row's holder and match, captured at bind time, and passes both to the popup.
     */
    public class DetailClickListener implements View.OnClickListener {
        private MatchItemHolder holder;
        private JdLqTeamsInfo info;

        public DetailClickListener(MatchItemHolder holder, JdLqTeamsInfo teamInfo) {
            this.holder = holder;
            this.info = teamInfo;
        }

        @Override
        public void onClick(View v) {
            // The context is cast to JdBasketBallActivity for its buyMainLayout, so the adapter
            // must be built with that activity. Each click creates a fresh TeamSelector with this
            // adapter as callback, which shares selectedTeams with the popup.
            if (v.getId() == ResourceHelper.getInstance(BasketDetailAdapter.this.context).getIdResId("showDetailButton") && BasketDetailAdapter.this.context != null) {
                BasketBuyPopup.getInstance(BasketDetailAdapter.this.context, this.info, new TeamSelector(this.info, BasketDetailAdapter.this.playFlag, BasketDetailAdapter.this.selectedTeams, BasketDetailAdapter.this, false), this.holder, BasketDetailAdapter.this.selectedTeams, false).show(((JdBasketBallActivity) BasketDetailAdapter.this.context).buyMainLayout, BasketDetailAdapter.this.playFlag);
            }
        }
    }
}
