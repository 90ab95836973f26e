/*
 * Child rows for a two-option basketball play labelled 大 and 小, with odds from getG and getL and
 * the base point shown in detailText. Each bind restores the row from the match object and builds
 * new row and checkbox listeners plus a TeamSelector over the shared selectedTeams. This adapter
 * is that selector's SelectionCallback, so count changes reach the activity through
 * notifyActivity.
 */
package app.lottery.adapter4;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrevel.activity.lottery.lq.TeamSelector;
import com.velrevel.componet.JdMyCheckBox;
import com.velrevel.componet.ViewHolders;
import com.velrevel.componet.ViewHolders.MatchItemHolder;
import com.velrevel.model.JdLqTeamsInfo;

import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

import java.util.List;

//篮球大小分adapter
public class LqTotalPointsAdapter extends BaseLqTeamsAdapter implements TeamSelector.SelectionCallback {

    public LqTotalPointsAdapter(Context context, List<List<JdLqTeamsInfo>> teams, String playFlag) {
        super(context, teams, playFlag);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        MatchItemHolder holder = null;
        List<JdLqTeamsInfo> teams = teamGroups.get(groupPosition);
        JdLqTeamsInfo teamsInfo = teams.get(childPosition);
        // New views get a holder with two checkboxes bound to the first two checkBoxIds; the
        // positions 0 and 1 set below index selectedStateMap and pick the case in
        // onCheckBoxSelected.
        if (convertView == null) {
            holder = new ViewHolders.MatchItemHolder();
            holder.checkBoxes = new JdMyCheckBox[2];
            convertView = LayoutInflater.from(context).inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_buy_jclq_sf_listview_item"), null);

            bindViews(holder, convertView);

            holder.detailText = (TextView) convertView
                    .findViewById(ResourceHelper.getInstance(context).getIdResId("rangFenLayout"));

            for (int i = 0; i < holder.checkBoxes.length; i++) {
                holder.checkBoxes[i] = (JdMyCheckBox) convertView
                        .findViewById(checkBoxIds[i]);
                //给选中后字体设置颜色
                holder.checkBoxes[i].setTextPaintColorArray(new int[]{
                        context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("text_orange")), Color.WHITE});

                holder.checkBoxes[i].setHorizontal(true);
                holder.checkBoxes[i].setPosition(i);
                holder.checkBoxes[i].setBgArray(new int[]{context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("white")), context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("jclq_btn_bg"))});

            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolders.MatchItemHolder ) convertView.getTag();
        }

        // Listeners and texts are reset on every bind because the view may have shown another
        // match.
        holder.leftLayout.setOnClickListener(new GameRowClickListener(teamsInfo, holder));
        bindAnalysisLayout(holder,teamsInfo);

        holder.detailText.setVisibility(View.VISIBLE);
        holder.titleText.setText(teamsInfo.getTeamId());
        holder.subtitleText.setText(teamsInfo.getLeague());
        holder.hintText.setText(RecommendUtil
                .extractTimeSegment(teamsInfo.getEndTime()) + "截止");
        holder.priceText.setText(teamsInfo.getHomeTeam() + "(主)");
        holder.countText.setText(teamsInfo.getGuestTeam() + "(客)");

        // The same odds string serves as the label and as the PeiLv value that
        // BetCheckBoxClickListener requires to be non-empty.
        holder.checkBoxes[0].setCheckTitle("大（" + teamsInfo.getG() + "）");
        holder.checkBoxes[1].setCheckTitle("小（" + teamsInfo.getL() + "）");

        holder.checkBoxes[0].setPeiLv(teamsInfo.getG());
        holder.checkBoxes[1].setPeiLv(teamsInfo.getL());

        holder.detailText.setText(teamsInfo.getBasePoint());
        // A new TeamSelector per bind carries the current match and the shared selectedTeams list,
        // with this adapter as callback.
        bindCheckBoxes(holder, teamsInfo, new TeamSelector(teamsInfo, playFlag, selectedTeams, this, false));

        return convertView;

    }

    @Override
    public void onSelectionChanged() {
        // Forwards the current selected match count to JdBasketBallActivity.
        super.notifyActivity(getSelectedCount());
    }

    @Override
    public int getSelectionLimit() {
        return 8;
    }

    @Override
    public void onCheckBoxSelected(JdMyCheckBox itemCheckBox,
                                   JdLqTeamsInfo lqTeamsInfo) {
        // Maps box position to the index passed to onCheckBoxChangedAt: 0 becomes 4 and 1 becomes
        // 5, other positions do nothing; the base implementation of that hook is empty.
        int whichTeam = itemCheckBox.getPosition();
        switch (whichTeam) {
            case 0:
                onCheckBoxChangedAt(itemCheckBox, lqTeamsInfo, 4);
                break;
            case 1:
                onCheckBoxChangedAt(itemCheckBox, lqTeamsInfo, 5);
                break;

            default:
                break;
        }
    }

}
