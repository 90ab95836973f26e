/*
 * Binds each match in againstList to a mixed-play betting row of six option boxes, and turns the
 * user's picks into bet code and odds vectors. getView builds a holder once per recycled view. On
 * every bind it fills the option texts, decides from isShowData which play sections show, and
 * switches between a detail-button layout and the normal option layout. It then hooks the boxes to
 * a fresh OrdersSelectionManager given the inherited selectedList. formatCode and the two odds
 * builders pass that selection to the MixCodeBuilder set in the constructor, while getDanLimit
 * recomputes maxCount from the selected keys each time it is called.
 */
package app.lottery.adapter3;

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

import com.velrevel.activity.lottery.code.jingcai.MixCodeBuilder;
import com.velrevel.activity.lottery.code.jingcai.WinDrawLoseCodeBuilder;
import com.velrevel.activity.lottery.football.OrdersSelectionManager;
import com.velrevel.componet.JdMyCheckBox;
import com.velrevel.componet.ViewHolders.DetailItemHolder;
import com.velrevel.model.JdJCAgainstDataBean;

import com.briderel.util.DensityUtil;
import app.util2.ResourceHelper;

import java.util.List;
import java.util.Vector;

/**
 * 足球混合投注列表Adapter
 */
public class MixedJcAdapter extends SelectedAgainstListAdapter {
    WinDrawLoseCodeBuilder codeBuilder3;
    protected final int maxItems = 10;
    /**
     * Half a dp in pixels, used as the summary text's top margin when the plain section shows but
     * the let section does not.
     */
    int spacing = 0;
    /**
     * Fifteen dp in pixels, applied above and below containerLayout only in the detail-button
     * layout.
     */
    private int detailMargin = 0;
    /**
     * Each holder built for a new row view is added here; recycled rows reuse their tagged holder
     * and are not added again.
     */
    private Vector<DetailItemHolder> holders = new Vector<>();
    /**
     * Copy of the isHd flag; getView passes it to isSfcOnly to choose which detail-only check
     * applies.
     */
    private boolean isHdMode;


    /**
     * Replaces the inherited codeBuilder with a MixCodeBuilder, so formatCode and both odds
     * builders work on mixed-play codes; the dp sizes are converted once here.
     */
    public MixedJcAdapter(Context context, List<JdJCAgainstDataBean> dataList,
            boolean isOldVersion, String lotNo, boolean isHd) {
        super(context, dataList, isOldVersion, lotNo, isHd);
        codeBuilder = new MixCodeBuilder(context);
        spacing = DensityUtil.dpToPx(0.5f, context);
        detailMargin = DensityUtil.dpToPx(15f, this.context);
        isHdMode = isHd;
    }

    @Override
    public int getCount()
    {
        // A null list counts as zero rows, so the list shows nothing instead of failing.
        return againstList == null ? 0 : againstList.size();
    }

    @Override
    public Object getItem(int position)
    {
        // No bounds or null check; position must be below getCount().
        return againstList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * Rows are recycled: a null convertView is inflated and gets a new tagged holder, otherwise
     * the tagged holder is reused, so each view property below is set on every bind to clear the
     * previous match's state.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {

        DetailItemHolder holder;
        if (convertView == null) {

            holder = new DetailItemHolder();
            // Box index matters: the bind step fills 0 to 2 from the plain odds and 3 to 5 from
            // the let-point odds, and setPosition stores that same index on each box.
            holder.optionBoxes = new JdMyCheckBox[6];
            convertView = inflater.inflate(ResourceHelper.getInstance(context)
                    .getLayoutResId("recommend_buy_jc_older_hunhe_listview_item"),
                    null);
            holder.labelText = (TextView) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("home_team_name"));
            holder.unitText = (TextView) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("guest_team_name"));
            holder.detailButton = (Button) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("detailBtn"));
            holder.discountText = (TextView) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("showAllPaly"));
            holder.arrowImage = (ImageView) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("jc_older_delete_icon"));
            holder.dividerView = convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("buy_jc_line"));
            holder.bodyLayout = (LinearLayout) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("linearLayout1"));
            holder.footerLayout = (LinearLayout) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("linearLayout2"));
            holder.summaryText = (TextView) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("jczq_nodata"));
            holder.headerLayout = (LinearLayout) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("playSelectedLayout"));
            holder.containerLayout = (RelativeLayout) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("playLayout"));
            holder.buyButton = (Button) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("jc_older_dan_btn"));
            // checkBoxIds comes from the parent adapter and must hold at least six ids in box
            // order; each box gets a fixed lot code string, its index and a two-colour background
            // array resolved once here.
            for (int i = 0; i < holder.optionBoxes.length; i++) {
                holder.optionBoxes[i] = (JdMyCheckBox) convertView
                        .findViewById(checkBoxIds[i]);
                holder.optionBoxes[i].setLotno("3010");
                holder.optionBoxes[i].setPosition(i);
                holder.optionBoxes[i]
                        .setBgArray(new int[] {
                                context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("white")),
                                context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("jclq_btn_bg")) });
            }
            holders.add(holder);
            convertView.setTag(holder);
        }
        else {
            holder = (DetailItemHolder) convertView.getTag();
        }
        // A position at or past the list size returns the view without binding it.
        if (againstList != null && againstList.size() > position) {
            JdJCAgainstDataBean againstInfo = againstList.get(position);
            holder.optionBoxes[0].setCheckText(againstInfo.getV3());
            holder.optionBoxes[1].setCheckText(againstInfo.getV1());
            holder.optionBoxes[2].setCheckText(againstInfo.getV0());
            // The let point is concatenated into box 3's title, so a let point of -1 gives the
            // title 让胜(-1).
            holder.optionBoxes[3]
                    .setCheckTitle("让胜(" + againstInfo.getLetVs_letPoint() + ")");
            holder.optionBoxes[3].setCheckText(againstInfo.getLetVs_v3());
            holder.optionBoxes[4].setCheckText(againstInfo.getLetVs_v1());
            holder.optionBoxes[5].setCheckText(againstInfo.getLetVs_v0());
            bindTeamNames(holder, againstInfo);
            boolean isHadShow = false;
            boolean isLetShow = false;
            // readOnly picks the first argument given to isShowData, 4 or 0; a second argument of
            // 0 drives bodyLayout and 1 drives footerLayout.
            if (readOnly) {
                isHadShow = againstInfo.isShowData(4, 0) ? true : false;
                isLetShow = againstInfo.isShowData(4, 1) ? true : false;
            }
            else {
                isHadShow = againstInfo.isShowData(0, 0) ? true : false;
                isLetShow = againstInfo.isShowData(0, 1) ? true : false;
            }
            holder.bodyLayout.setVisibility(isHadShow ? View.VISIBLE
                    : View.GONE);
            holder.footerLayout.setVisibility(isLetShow ? View.VISIBLE
                    : View.GONE);
            // The top margin on this params object is set to 0 or to spacing later, in the
            // non-detail branch.
            LinearLayout.LayoutParams summaryParams = (LinearLayout.LayoutParams) holder.summaryText
                    .getLayoutParams();
            // Both branches set background and text colour, so a recycled row never keeps the
            // other state; selected shows white text on the button colour.
            if (againstInfo.isSelectedBqc()) {
                holder.discountText
                        .setBackgroundResource(ResourceHelper
                                .getInstance(context)
                                .getColorResId(
                                        "jclq_btn_bg"));
                holder.discountText.setTextColor(Color.WHITE);
            }
            else {
                holder.discountText.setBackgroundResource(ResourceHelper
                        .getInstance(context).getColorResId("white"));
                holder.discountText.setTextColor(context.getResources()
                        .getColor(ResourceHelper.getInstance(context)
                                .getColorResId("jc_item_show_detail_text_color")));
            }
            holder.summaryText.setLayoutParams(summaryParams);
            // The summary line shows whenever at least one section is hidden, and is gone only
            // when both are shown.
            holder.summaryText
                    .setVisibility((isHadShow && isLetShow) ? View.GONE
                            : View.VISIBLE);
            // One listener per bind serves the buy button, arrow image and discount text, and in
            // the detail-only layout the detail button too.
            ItemClickListener listener = new ItemClickListener(holder,
                    againstInfo);
            // The detail-only layout hides the option header, shows the detail button and gives
            // the container vertical margins.
            if (isSfcOnly(isHdMode, againstInfo)) {// 判断是否是只有胜分差玩法
                holder.detailButton.setVisibility(View.VISIBLE);
                holder.detailButton.setOnClickListener(listener);
                holder.headerLayout.setVisibility(View.GONE);
                LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams) holder.containerLayout
                        .getLayoutParams();
                // A null or empty button text from the bean falls back to the string resource.
                if (TextUtils.isEmpty(againstInfo.getDetailBtnText())) {
                    holder.detailButton.setText(context.getResources()
                            .getString(
                                    ResourceHelper.getInstance(context).getStringResId(
                                            "recommend_buy_jczq_sfc_select_text")));
                }
                else
                {
                    holder.detailButton.setText(againstInfo.getDetailBtnText());
                }
                containerParams.setMargins(0, detailMargin, 0, detailMargin);
            }
            else {
                // The normal layout undoes the detail-only settings: button hidden, header shown,
                // container margins back to zero.
                holder.detailButton.setVisibility(View.GONE);
                holder.headerLayout.setVisibility(View.VISIBLE);
                ((LinearLayout.LayoutParams) holder.containerLayout.getLayoutParams())
                        .setMargins(0, 0, 0, 0);
                // Margin starts at 0 and becomes spacing only when the plain section shows and the
                // let section does not; if the plain section is hidden, its message is used even
                // when the let section is hidden too.
                summaryParams.topMargin = 0;
                if (!isHadShow) {
                    holder.summaryText.setText("暂未开盘胜平负玩法");
                }
                else {
                    if (!isLetShow) {
                        holder.summaryText.setText("暂未开盘让球胜平负玩法");
                        summaryParams.topMargin = spacing;
                    }
                }
            }
            // A new manager is made on every bind. It ties this match to the shared selectedList
            // and selectionListener.
            OrdersSelectionManager manager = new OrdersSelectionManager(
                    againstInfo, lotno, selectedList, selectionListener, true);
            bindCheckBoxes(holder, againstInfo, manager);
            updateDanVisibility(holder, againstInfo);
            updateDanColor(againstInfo, holder);
            holder.buyButton.setOnClickListener(listener);
            holder.arrowImage.setOnClickListener(listener);
            holder.discountText.setOnClickListener(listener);
        }
        return convertView;
    }

    /**
     * Returns the inherited selectedList itself, the same list passed to every
     * OrdersSelectionManager built in getView.
     */
    @Override
    public List<JdJCAgainstDataBean> getSelectedList() {
        return selectedList;
    }


    /**
     * Passes rq through unchanged to the mixed-play builder.
     */
    @Override
    public String formatCode(String rq, List<JdJCAgainstDataBean> selected) {
        return codeBuilder.encodeMix(rq, selected);
    }

    /**
     * Max odds come from buildMaxOddsVectors, while buildOddsSecond below uses the plain
     * buildOddsVectors.
     */
    @Override
    public List<double[]> buildOddsMatrix(List<JdJCAgainstDataBean> selected) {
        return codeBuilder.buildMaxOddsVectors(selected);
    }

    @Override
    public List<double[]> buildOddsSecond(List<JdJCAgainstDataBean> selected) {
        return codeBuilder.buildOddsVectors(selected);
    }

    /**
     * The parameter shadows the field of the same name; getView passes the field, so HD mode uses
     * the HD-specific check.
     */
    private boolean isSfcOnly(boolean isHdMode,JdJCAgainstDataBean againstInfo) {
        if (isHdMode) {
            return againstInfo.isHDOnlyHasSfcPlay();
        }
        else {
            return againstInfo.isOnlyHasSfcPlay();
        }
    }

    /**
     * Recomputes maxCount on each call before returning it, so the limit follows the current
     * selection rather than an earlier value.
     */
    @Override
    public int getDanLimit() {
        bindBetActivity();
        return maxCount;
    }
    
    /**
     * Ranges are checked in order and the first hit wins: a key in 6 to 14 or 23 to 53 gives 4,
     * else one in 15 to 22 gives 6, else 8. For example keys {2, 18} give 6, and keys {18, 30}
     * give 4 because 23 to 53 is tested before 15 to 22.
     */
    public void bindBetActivity() {
        // 按已选选项所在的键区间确定上限
        if (hasSelectedInRange(6, 14)) {
            maxCount = 4;
        }
        else if (hasSelectedInRange(23, 53)) {
            maxCount = 4;
        }
        else if (hasSelectedInRange(15, 22)) {
            maxCount = 6;
        }
        else {
            maxCount = 8;
        }
    }
    /**
     * Scans the selectedStateMap keys of every match in againstList with inclusive bounds; once a
     * key matches, the result stays true. An empty list gives false, so bindBetActivity falls
     * through to 8.
     */
    private boolean hasSelectedInRange(int start, int end) {
        boolean found = false;
        for (JdJCAgainstDataBean bean : againstList) {
            for (Integer key : bean.selectedStateMap.keySet()) {
                if (key >= start && key <= end) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }
}
