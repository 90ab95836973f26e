/*
 * Binds the child rows of a grouped basketball match list. Each row offers six odds checkboxes and
 * a footer text, and some matches get a single detail button in place of the option rows.
 * getChildView builds or recycles the row, fills titles and odds from the team info, and passes a
 * fresh TeamSelector to bindCheckBoxes. That selector shares the inherited selectedTeams list and
 * uses this adapter as its callback. It calls back into onCheckBoxSelected, getSelectionLimit and
 * onSelectionChanged, which remap box positions to selection indices, cap the picks and report the
 * selected count upward.
 */
package app.lottery.adapter4;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrevel.activity.lottery.lq.TeamSelector;
import com.velrevel.componet.BasketBuyPopup;
import com.velrevel.componet.JdMyCheckBox;
import com.velrevel.componet.ViewHolders;
import com.velrevel.model.JdLqTeamsInfo;

import com.briderel.util.DensityUtil;
import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

import java.util.List;

public class LqMixedExpandAdapter extends BaseLqTeamsAdapter implements TeamSelector.SelectionCallback {
    /**
     * Chooses which of the item's two checks decides the single-button layout (see isSfcOnly), and
     * whether 9 or 4 is passed to isShowData for the three option rows.
     */
    private boolean hdOnly;
    private int marginMedium = 0;
    private int marginTiny = 0;
    private int rowHeight = 0;

    /**
     * Converts the dp sizes to pixels once, so each bind reuses them; marginMedium becomes the top
     * and bottom margin of bottomLayout in the single-button case.
     */
    public LqMixedExpandAdapter(Context ctx, List<List<JdLqTeamsInfo>> data, String playId, boolean isHdOnly) {
        super(ctx, data, playId);
        this.marginMedium = DensityUtil.dpToPx(16.0F, ctx);
        this.marginTiny = DensityUtil.dpToPx(5.0F, ctx);
        this.rowHeight = DensityUtil.dpToPx(40.0F, ctx);
        this.hdOnly = isHdOnly;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        JdLqTeamsInfo item = this.teamGroups.get(groupPosition).get(childPosition);
        ViewHolders.MatchItemHolder holder = null;
        // Inflation and view lookups happen only for a new row; a recycled row reuses the holder
        // kept in its tag, so the code after the if/else must set every property an earlier bind
        // may have changed.
        if (convertView == null) {
            convertView = this.inflater.inflate(ResourceHelper.getInstance(this.context).getLayoutResId("recommend_buy_jclq_hunhe_listview_item"), null);
            holder = new ViewHolders.MatchItemHolder();
            // Six boxes, indices 0 to 5, each taking the checkBoxIds entry at its own index in the
            // loop below.
            holder.checkBoxes = new JdMyCheckBox[6];

            bindViews(holder, convertView);

            holder.actionButton = (Button) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("showDetailButton"));

            holder.infoText = (TextView) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("jclq_paly_nosfdata"));

            holder.noteText = (TextView) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("jclq_paly_norfdata"));

            holder.dateText = (TextView) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("jclq_paly_nodxdata"));

            holder.rowLayoutA = (LinearLayout) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("jclq_play_layout1"));

            holder.rowLayoutB = (LinearLayout) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("jclq_play_layout2"));

            holder.rowLayoutC = (LinearLayout) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("jclq_play_layout3"));

            holder.statusText = (TextView) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("rfsfTextView"));

            holder.tagText = (TextView) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("dxfTextView"));

            holder.footerText = (TextView) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("showAllPaly"));

            holder.rowLayoutD = (LinearLayout) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("playSelectedLayout"));

            holder.bottomLayout = (RelativeLayout) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("playLayout"));

            int i = 0;
            while (i < holder.checkBoxes.length) {
                holder.checkBoxes[i] = (JdMyCheckBox) convertView.findViewById(this.checkBoxIds[i]);
                // Two text colours: the orange resource and -1, which as an ARGB int is opaque
                // white.
                holder.checkBoxes[i].setTextPaintColorArray(new int[]{this.context.getResources().getColor(ResourceHelper.getInstance(this.context).getColorResId("text_orange")), -1});
                holder.checkBoxes[i].setHorizontal(true);
                // The position stored here is the value onCheckBoxSelected later switches on to
                // choose the selection index.
                holder.checkBoxes[i].setPosition(i);
                holder.checkBoxes[i].setBgArray(new int[]{this.context.getResources().getColor(ResourceHelper.getInstance(this.context).getColorResId("white")), this.context.getResources().getColor(ResourceHelper.getInstance(this.context).getColorResId("jclq_btn_bg"))});
                i++;
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolders.MatchItemHolder) convertView.getTag();
        }
        // The footer fills the row height. The params object is
        // modified here and reassigned near the end of the method so the change takes effect.
        RelativeLayout.LayoutParams lp_detial_big = (RelativeLayout.LayoutParams) holder.footerText.getLayoutParams();
        lp_detial_big.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        // Boxes 0 and 1 carry the plain win odds, 2 and 3 the let-point odds, and 4 and 5 the G
        // and L odds; each title embeds the same value that setPeiLv stores on the box.
        holder.checkBoxes[0].setCheckTitle("客胜 (" + item.getV0() + ")");
        holder.checkBoxes[1].setCheckTitle("主胜 (" + item.getV3() + ")");
        holder.checkBoxes[2].setCheckTitle("客胜 (" + item.getLetVs_v0() + ")");
        holder.checkBoxes[3].setCheckTitle("主胜 (" + item.getLetVs_v3() + ")");
        holder.checkBoxes[4].setCheckTitle("大 (" + item.getG() + ")");
        holder.checkBoxes[5].setCheckTitle("小 (" + item.getL() + ")");
        holder.checkBoxes[0].setPeiLv(item.getV0());
        holder.checkBoxes[1].setPeiLv(item.getV3());
        holder.checkBoxes[2].setPeiLv(item.getLetVs_v0());
        holder.checkBoxes[3].setPeiLv(item.getLetVs_v3());
        holder.checkBoxes[4].setPeiLv(item.getG());
        holder.checkBoxes[5].setPeiLv(item.getL());
        holder.statusText.setText("主\n" + item.getLetPoint());
        holder.tagText.setText(item.getBasePoint());
        // A new listener on each bind, so the click acts on this row's current item rather than
        // the item a recycled view showed before.
        holder.leftLayout.setOnClickListener(new BaseLqTeamsAdapter.GameRowClickListener(item, holder));
        bindAnalysisLayout(holder, item);
        holder.titleText.setText(item.getTeamId());
        holder.subtitleText.setText(item.getLeague());
        holder.hintText.setText(RecommendUtil.extractTimeSegment(item.getEndTime()) + "截止");
        holder.priceText.setText(item.getHomeTeam() + "(主)");
        holder.countText.setText(item.getGuestTeam() + "(客)");
        BasketBuyPopup.fillHeOdds(item);
        // A new selector on each bind ties this item to the shared selectedTeams list; its last
        // argument is false here, while the order list adapter passes true.
        TeamSelector selector = new TeamSelector(item, this.playFlag, this.selectedTeams, this, false);
        bindCheckBoxes(holder, item, selector);
        // Hidden by default; only the branch below where the first option row is not shown makes
        // it visible again.
        holder.infoText.setVisibility(View.GONE);
        LinearLayout.LayoutParams lp_mid =
                (LinearLayout.LayoutParams) holder.rowLayoutB.getLayoutParams();
        // Gives the middle row a one-pixel margin above and below.
        lp_mid.setMargins(0, 1, 0, 1);
        MixedChildClickListener tapListener = new MixedChildClickListener(holder, item);
        holder.footerText.setOnClickListener(tapListener);
        LinearLayout.LayoutParams lp_layout =
                (LinearLayout.LayoutParams) holder.bottomLayout.getLayoutParams();
        // All three option rows are reset to visible first, because a recycled row may still carry
        // GONE from an earlier item; the single-button branch leaves them that way.
        holder.rowLayoutA.setVisibility(View.VISIBLE);
        holder.rowLayoutB.setVisibility(View.VISIBLE);
        holder.rowLayoutC.setVisibility(View.VISIBLE);
        // When isSfcOnly holds, the row shows the detail button, wired to the same listener as the
        // footer, and hides rowLayoutD.
        if (isSfcOnly(this.hdOnly, item)) {
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.actionButton.setOnClickListener(tapListener);
            holder.rowLayoutD.setVisibility(View.GONE);
            // TextUtils.isEmpty covers both null and empty, so either falls back to the string
            // resource rather than a blank button.
            if (TextUtils.isEmpty(item.getDetailBtnText())) {
                holder.actionButton.setText(this.context.getResources().getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_new_buy_jclq_sfc_select_text")));
            } else {
                holder.actionButton.setText(item.getDetailBtnText());
            }
            // The button layout gets extra vertical margins in this case only; the other branch
            // clears them, so a recycled row does not keep these margins.
            lp_layout.setMargins(0, this.marginMedium, 0, this.marginMedium);
        } else {
            // Each option row is kept only if isShowData allows it for this type and the row index
            // 0, 1 or 2; a hidden row is replaced by its own placeholder text. For example,
            // showSecond false leaves rowLayoutB GONE and noteText VISIBLE.
            int dataShowType = this.hdOnly ? 9 : 4;
            boolean showFirst = item.isShowData(dataShowType, 0);
            boolean showSecond = item.isShowData(dataShowType, 1);
            boolean showThird = item.isShowData(dataShowType, 2);
            if (showFirst) {
                holder.rowLayoutA.setVisibility(View.VISIBLE);
                holder.infoText.setVisibility(View.GONE);
            } else {
                holder.rowLayoutA.setVisibility(View.GONE);
                holder.infoText.setVisibility(View.VISIBLE);
            }
            if (showSecond) {
                holder.rowLayoutB.setVisibility(View.VISIBLE);
                holder.noteText.setVisibility(View.GONE);
            } else {
                holder.rowLayoutB.setVisibility(View.GONE);
                holder.noteText.setVisibility(View.VISIBLE);
            }

            if (showThird) {
                holder.rowLayoutC.setVisibility(View.VISIBLE);
                holder.dateText.setVisibility(View.GONE);
            } else {
                holder.rowLayoutC.setVisibility(View.GONE);
                holder.dateText.setVisibility(View.VISIBLE);
            }

            holder.actionButton.setVisibility(View.GONE);
            holder.rowLayoutD.setVisibility(View.VISIBLE);
            lp_layout.setMargins(0, 0, 0, 0);
        }

        // Both branches set the background and the text colour, so a recycled footer never keeps
        // the other state.
        if (item.isSelectedSfc()) {
            holder.footerText.setBackgroundResource(ResourceHelper.getInstance(this.context).getColorResId("jclq_btn_bg"));
            holder.footerText.setTextColor(Color.WHITE);
        } else {
            holder.footerText.setBackgroundResource(ResourceHelper.getInstance(this.context).getColorResId("white"));
            holder.footerText.setTextColor(this.context.getResources().getColor(ResourceHelper.getInstance(this.context).getColorResId("jc_item_show_detail_text_color")));
        }
        holder.footerText.setLayoutParams(lp_detial_big);
        holder.bottomLayout.setLayoutParams(lp_layout);
        holder.rowLayoutB.setLayoutParams(lp_mid);
        return convertView;
    }

    /**
     * With isHdOnly true only isHDOnlyHasSfcPlay decides; otherwise only isOnlyHasSfcPlay does.
     */
    private boolean isSfcOnly(boolean isHdOnly, JdLqTeamsInfo item) {
        return isHdOnly ? item.isHDOnlyHasSfcPlay() : item.isOnlyHasSfcPlay();
    }

    /**
     * Called by the selector after a change; forwards the inherited selected count to
     * notifyActivity.
     */
    @Override
    public void onSelectionChanged() {
        notifyActivity(getSelectedCount());
    }

    /**
     * Returns 8 only when playFlag is 3005 and no selected team has any selection key from 6 to
     * 17; otherwise it returns 4. For example, under 3005 a team holding key 13 gives 4, while
     * keys 0 to 5 alone keep the limit at 8.
     */
    @Override
    public int getSelectionLimit() {
        return "3005".equals(this.playFlag) && !hasSelectedInRange(6, 17) ? 8 : 4;
    }

    /**
     * Both ends are inclusive and only map keys are scanned, so a key whose value is false still
     * counts; an empty selectedTeams list gives false.
     */
    private boolean hasSelectedInRange(int start, int end) {
        for (JdLqTeamsInfo team : this.selectedTeams) {
            for (Integer idx : team.selectedStateMap.keySet()) {
                if ((idx.intValue() >= start) && (idx.intValue() <= end)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onCheckBoxSelected(JdMyCheckBox box, JdLqTeamsInfo item) {
        // Positions 0 to 5 map to themselves, 6 to 11 map to 12 to 17, and 12 to 17 map to 6 to
        // 11, so position 8 becomes index 14. Any other position does nothing; getChildView here
        // assigns only positions 0 to 5.
        switch (box.getPosition()) {
            case 0:
                onCheckBoxChangedAt(box, item, 0);
                break;
            case 1:
                onCheckBoxChangedAt(box, item, 1);
                break;
            case 2:
                onCheckBoxChangedAt(box, item, 2);
                break;
            case 3:
                onCheckBoxChangedAt(box, item, 3);
                break;
            case 4:
                onCheckBoxChangedAt(box, item, 4);
                break;
            case 5:
                onCheckBoxChangedAt(box, item, 5);
                break;
            case 6:
                onCheckBoxChangedAt(box, item, 12);
                break;
            case 7:
                onCheckBoxChangedAt(box, item, 13);
                break;
            case 8:
                onCheckBoxChangedAt(box, item, 14);
                break;
            case 9:
                onCheckBoxChangedAt(box, item, 15);
                break;
            case 10:
                onCheckBoxChangedAt(box, item, 16);
                break;
            case 11:
                onCheckBoxChangedAt(box, item, 17);
                break;
            case 12:
                onCheckBoxChangedAt(box, item, 6);
                break;
            case 13:
                onCheckBoxChangedAt(box, item, 7);
                break;
            case 14:
                onCheckBoxChangedAt(box, item, 8);
                break;
            case 15:
                onCheckBoxChangedAt(box, item, 9);
                break;
            case 16:
                onCheckBoxChangedAt(box, item, 10);
                break;
            case 17:
                onCheckBoxChangedAt(box, item, 11);
        }
    }

    /**
     * Created on each bind with that bind's holder and item, and set on the footer and, in the
     * single-button case, on the detail button.
     */
    public class MixedChildClickListener implements View.OnClickListener {
        private ViewHolders.MatchItemHolder holder;
        private JdLqTeamsInfo info;

        public MixedChildClickListener(ViewHolders.MatchItemHolder holder, JdLqTeamsInfo currentInfo) {
            this.holder = holder;
            this.info = currentInfo;
        }

        @Override
        public void onClick(View v) {
            v.getId();
        }
    }
}
