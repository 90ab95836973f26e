/*
 * Binds expandable-list rows for the let-point win/lose play. Each match shows two boxes with
 * guest and home let-point odds, plus the let point itself. getChildView fills the row and hands
 * the inherited bindCheckBoxes a TeamSelector that shares selectedTeams and uses this adapter as
 * callback. Box positions 0 and 1 become play keys 2 and 3 for onCheckBoxChangedAt. Selections are
 * capped at 8, and each change reports the selected count to the activity.
 */
package app.lottery.adapter4;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrevel.activity.lottery.lq.TeamSelector;
import com.velrevel.componet.JdMyCheckBox;
import com.velrevel.model.JdLqTeamsInfo;

import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

import java.util.List;

public class WinLoseListAdapter extends BaseLqTeamsAdapter implements TeamSelector.SelectionCallback {

    public WinLoseListAdapter(Context context, List<List<JdLqTeamsInfo>> items, String lotteryId) {
        super(context, items, lotteryId);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        JdLqTeamsInfo teamInfo = this.teamGroups.get(groupPosition).get(childPosition);
        com.velrevel.componet.ViewHolders.MatchItemHolder holder;
        if (convertView == null) {
            holder = new com.velrevel.componet.ViewHolders.MatchItemHolder();
            // Only the first two inherited checkBoxIds are used, one per box, and each box's index
            // doubles as its position.
            holder.checkBoxes = new JdMyCheckBox[2];
            convertView = this.inflater.inflate(ResourceHelper.getInstance(this.context).getLayoutResId("recommend_buy_jclq_sf_listview_item"), null);
            bindViews(holder, convertView);
            holder.detailText = (TextView) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("rangFenLayout"));
            for (int i = 0; i < holder.checkBoxes.length; i++) {
                holder.checkBoxes[i] = (JdMyCheckBox) convertView.findViewById(this.checkBoxIds[i]);
                holder.checkBoxes[i].setTextPaintColorArray(new int[]{this.context.getResources().getColor(ResourceHelper.getInstance(this.context).getColorResId("text_orange")), -1});
                holder.checkBoxes[i].setHorizontal(true);
                holder.checkBoxes[i].setPosition(i);
                holder.checkBoxes[i].setBgArray(new int[]{this.context.getResources().getColor(ResourceHelper.getInstance(this.context).getColorResId("white")), this.context.getResources().getColor(ResourceHelper.getInstance(this.context).getColorResId("jclq_btn_bg"))});
            }
            convertView.setTag(holder);
        } else {
            holder = (com.velrevel.componet.ViewHolders.MatchItemHolder) convertView.getTag();
        }
        // Rebuilt per bind so a recycled row acts on its current match.
        holder.leftLayout.setOnClickListener(new GameRowClickListener(teamInfo, holder));
        bindAnalysisLayout(holder, teamInfo);
        // Set visible on every bind, so a recycled row never keeps the let-point view hidden.
        holder.detailText.setVisibility(View.VISIBLE);
        holder.titleText.setText(teamInfo.getTeamId());
        holder.subtitleText.setText(teamInfo.getLeague());
        holder.hintText.setText(RecommendUtil.extractTimeSegment(teamInfo.getEndTime()) + "截止");
        holder.priceText.setText(teamInfo.getHomeTeam() + "(主)");
        holder.countText.setText(teamInfo.getGuestTeam() + "(客)");
        // Box 1 is home win and box 0 is guest win, both with let-point odds, which also go into
        // setPeiLv.
        holder.checkBoxes[1].setCheckTitle("主胜（" + teamInfo.getLetVs_v3() + "）");
        holder.checkBoxes[0].setCheckTitle("客胜（" + teamInfo.getLetVs_v0() + "）");
        holder.checkBoxes[1].setPeiLv(teamInfo.getLetVs_v3());
        holder.checkBoxes[0].setPeiLv(teamInfo.getLetVs_v0());
        holder.detailText.setText("主\n" + teamInfo.getLetPoint());
        // The TeamSelector is rebuilt per bind for the current match, with false as its last flag.
        bindCheckBoxes(holder, teamInfo, new TeamSelector(teamInfo, this.playFlag, this.selectedTeams, this, false));
        return convertView;
    }

    @Override
    public void onSelectionChanged() {
        notifyActivity(getSelectedCount());
    }

    @Override
    public int getSelectionLimit() {
        // A fixed cap of 8, whatever the play flag.
        return 8;
    }

    @Override
    public void onCheckBoxSelected(JdMyCheckBox checkBox, JdLqTeamsInfo team) {
        // Position 0 maps to key 2 and position 1 to key 3; other positions are ignored.
        switch (checkBox.getPosition()) {
            case 0:
                onCheckBoxChangedAt(checkBox, team, 2);
                return;
            case 1:
                onCheckBoxChangedAt(checkBox, team, 3);
                return;
            default:
                return;
        }
    }
}
