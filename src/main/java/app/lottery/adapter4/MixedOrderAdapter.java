/*
 * Fills each row of an order list of basketball matches with six odds boxes in three play rows, a
 * detail button and a delete icon. getView inflates a row once and sets up its boxes. On every
 * bind it sets titles and odds, builds a TeamSelector over the shared selectedItems, and hands it
 * to the inherited bindPlayCheckBoxes. Whether a match offers only the sfc play decides the
 * layout: the detail button with wide margins, or the per-play rows with narrow margins. Editable
 * and read-only lists judge that differently. One OrderItemClickListener per bind serves the
 * delete icon, the footer and, when shown, the detail button.
 */
package app.lottery.adapter4;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrevel.activity.lottery.lq.TeamSelector;
import com.velrevel.componet.JdMyCheckBox;
import com.velrevel.model.JdLqTeamsInfo;

import com.briderel.util.DensityUtil;
import app.util2.ResourceHelper;

public class MixedOrderAdapter extends LqOrderListAdapter {

    private int largeMargin = 0;
    private int smallMargin = 0;
    /**
     * Resource ids of the six option boxes. Index i here becomes box i in the holder and its
     * position, so this order fixes which odds each box shows.
     */
    private int[] checkBoxIds;

    public MixedOrderAdapter(Context activity, String lotteryId, boolean editable, boolean showAnalysis) {
        super(activity, lotteryId, editable, showAnalysis);

        // Resolved once per adapter rather than once per row.
        this.checkBoxIds = new int[]{
                ResourceHelper.getInstance(activity).getIdResId("jclq_check01"),
                ResourceHelper.getInstance(activity).getIdResId("jclq_check02"),
                ResourceHelper.getInstance(activity).getIdResId("jclq_check03"),
                ResourceHelper.getInstance(activity).getIdResId("jclq_check04"),
                ResourceHelper.getInstance(activity).getIdResId("jclq_check05"),
                ResourceHelper.getInstance(activity).getIdResId("jclq_check06")
        };

        // The margins are converted from dp to pixels once, here, and applied later to the bottom
        // layout: large when a row shows the detail button, small otherwise.
        largeMargin = DensityUtil.dpToPx(15.0F, activity);
        smallMargin = DensityUtil.dpToPx(5.0F, activity);
        this.editable = editable;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        com.velrevel.componet.ViewHolders.MatchItemHolder holder;
        // A new row gets its holder filled once and recycled rows reuse the tagged holder. That is
        // why per-item state below is reset on every bind.
        if (convertView == null) {
            holder = new com.velrevel.componet.ViewHolders.MatchItemHolder();
            convertView = this.inflater.inflate(ResourceHelper.getInstance(this.context).getLayoutResId("recommend_buy_jclq_hunhe_order_listview_item"), null);
            holder.iconImage = (ImageView) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("lqOlderDeleteIcon"));
            holder.priceText = (TextView) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("homeTeamName"));
            holder.countText = (TextView) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("guestTeamName"));
            holder.actionButton = (Button) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("showDetailButton"));
            holder.infoText = (TextView) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("jclq_paly_nosfdata"));
            holder.noteText = (TextView) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("jclq_paly_norfdata"));
            holder.dateText = (TextView) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("jclq_paly_nodxdata"));
            holder.footerText = (TextView) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("showAllPaly"));
            holder.rowLayoutD = (LinearLayout) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("playSelectedLayout"));
            holder.bottomLayout = (RelativeLayout) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("playLayout"));
            holder.statusText = (TextView) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("rfsfTextView"));
            holder.tagText = (TextView) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("dxfTextView"));
            holder.rowLayoutA = (LinearLayout) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("jclq_play_layout1"));
            holder.rowLayoutB = (LinearLayout) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("jclq_play_layout2"));
            holder.rowLayoutC = (LinearLayout) convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("jclq_play_layout3"));
            holder.checkBoxes = new JdMyCheckBox[6];
            // Each box gets a text color pair (orange and -1, which is opaque white as an Android
            // color int) and a background pair (white and the button color). setPosition(index)
            // stores the index that getPosition returns during click handling.
            for (int index = 0; index < holder.checkBoxes.length; index++) {
                holder.checkBoxes[index] = (JdMyCheckBox) convertView.findViewById(this.checkBoxIds[index]);
                holder.checkBoxes[index].setTextPaintColorArray(new int[]{this.context.getResources().getColor(ResourceHelper.getInstance(this.context).getColorResId("text_orange")), -1});
                holder.checkBoxes[index].setHorizontal(true);
                holder.checkBoxes[index].setPosition(index);
                holder.checkBoxes[index].setBgArray(new int[]{this.context.getResources().getColor(ResourceHelper.getInstance(this.context).getColorResId("white")), this.context.getResources().getColor(ResourceHelper.getInstance(this.context).getColorResId("jclq_btn_bg"))});
            }
            convertView.setTag(holder);
        } else {
            holder = (com.velrevel.componet.ViewHolders.MatchItemHolder) convertView.getTag();
        }

        JdLqTeamsInfo item = this.items.get(position);
        // Boxes 0 and 1 carry the plain guest and home win odds, 2 and 3 the let-point versions,
        // and 4 and 5 the 大 and 小 odds from getG and getL. Each value goes into both the title and
        // setPeiLv; an empty value makes SelectionClickListener refuse a tap on that box.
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
        holder.priceText.setText(item.getHomeTeam() + "(主)");
        holder.countText.setText(item.getGuestTeam() + "(客)");

        // A new TeamSelector per bind, built from lotteryId with true as its last flag, works on
        // the adapter's selectedItems list, which every row shares.
        TeamSelector selector = new TeamSelector(this.items.get(position), this.lotteryId, this.selectedItems, this.selectionListener, true);
        bindPlayCheckBoxes(holder, this.items.get(position), selector);
        // One listener instance serves the footer, the delete icon and, in the sfc-only case, the
        // detail button.
        OrderItemClickListener click = new OrderItemClickListener(holder, this.items.get(position));
        holder.footerText.setOnClickListener(click);
        // Both layout params objects are changed below and set back at the end so the new margins
        // take effect.
        LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) holder.bottomLayout.getLayoutParams();
        // Visibility is reset to the default before the branch, because a recycled row may still
        // hold a previous match's hidden rows.
        holder.infoText.setVisibility(View.GONE);
        LinearLayout.LayoutParams lpb = (LinearLayout.LayoutParams) holder.rowLayoutB.getLayoutParams();
        lpb.setMargins(0, 1, 0, 1);
        holder.rowLayoutA.setVisibility(View.VISIBLE);
        holder.rowLayoutB.setVisibility(View.VISIBLE);
        holder.rowLayoutC.setVisibility(View.VISIBLE);
        // Example: an editable list tests isHDOnlyHasSfcPlay and a read-only one tests
        // isOnlyHasSfcPlay. When true, the button replaces the selected-play strip and the bottom
        // layout gets the 15 dp margin on all sides.
        if (isOnlySfcPlay(this.editable, item)) {
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.actionButton.setOnClickListener(click);
            holder.rowLayoutD.setVisibility(View.GONE);
            // Falls back to the string resource when the match has no button text.
            if (TextUtils.isEmpty(item.getDetailBtnText())) {
                holder.actionButton.setText(this.context.getResources().getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_new_buy_jclq_sfc_select_text")));
            } else {
                holder.actionButton.setText(item.getDetailBtnText());
            }
            bottomParams.setMargins(this.largeMargin, this.largeMargin, this.largeMargin, this.largeMargin);
        } else {
            // isShowData is queried with mode 9 for editable lists and 4 otherwise, using indexes
            // 0, 1 and 2 for rows A, B and C. A row without data is hidden and its placeholder
            // shown: A with infoText, B with noteText, C with dateText. Example: a read-only list
            // where isShowData(4, 1) is false hides row B and shows noteText.
            int mode = this.editable ? 9 : 4;
            boolean rfsfData = item.isShowData(mode, 0);
            boolean dxfData = item.isShowData(mode, 1);
            boolean sfcData = item.isShowData(mode, 2);
            if (rfsfData) {
                holder.rowLayoutA.setVisibility(View.VISIBLE);
                holder.infoText.setVisibility(View.GONE);
            } else {
                holder.rowLayoutA.setVisibility(View.GONE);
                holder.infoText.setVisibility(View.VISIBLE);
            }

            if (dxfData) {
                holder.rowLayoutB.setVisibility(View.VISIBLE);
                holder.noteText.setVisibility(View.GONE);
            } else {
                holder.rowLayoutB.setVisibility(View.GONE);
                holder.noteText.setVisibility(View.VISIBLE);
            }

            if (sfcData) {
                holder.rowLayoutC.setVisibility(View.VISIBLE);
                holder.dateText.setVisibility(View.GONE);
            } else {
                holder.rowLayoutC.setVisibility(View.GONE);
                holder.dateText.setVisibility(View.VISIBLE);
            }
            holder.actionButton.setVisibility(View.GONE);
            holder.rowLayoutD.setVisibility(View.VISIBLE);
            // The per-play layout uses the smaller 5 dp margin on all sides.
            bottomParams.setMargins(this.smallMargin, this.smallMargin, this.smallMargin, this.smallMargin);
        }
        // The footer's look follows isSelectedSfc. When selected it gets the button background and
        // white text; when not, a white background and the detail text color.
        if (item.isSelectedSfc()) {
            holder.footerText.setBackgroundResource(ResourceHelper.getInstance(this.context).getColorResId("jclq_btn_bg"));
            holder.footerText.setTextColor(Color.WHITE);
        } else {
            holder.footerText.setBackgroundResource(ResourceHelper.getInstance(this.context).getColorResId("white"));
            holder.footerText.setTextColor(this.context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("jc_item_show_detail_text_color")));
        }
        // Setting the params back makes the view lay out again with the margins chosen above.
        holder.bottomLayout.setLayoutParams(bottomParams);
        holder.rowLayoutB.setLayoutParams(lpb);
        holder.iconImage.setOnClickListener(click);

        return convertView;
    }

    /**
     * Editable lists decide with the HD variant of the check, and read-only lists use the plain
     * one.
     */
    private boolean isOnlySfcPlay(boolean editable, JdLqTeamsInfo item) {
        if (editable) {
            return item.isHDOnlyHasSfcPlay();
        }
        return item.isOnlyHasSfcPlay();
    }
}
