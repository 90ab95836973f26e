/*
 * Binds each match to a win-draw-lose row that has a plain section and a let-point section of
 * three option boxes each, and turns the selection into bet code and odds vectors. getView builds
 * the holder once per recycled view. On each bind it fills option texts, hides sections that
 * isShowData reports closed, and shows a message for a missing one. It also connects the boxes to
 * a new OrdersSelectionManager given the inherited selectedList. formatCode and buildOddsMatrix
 * sort the selection into a group with RecommendUtil.classifyAgainstSelection and choose a
 * WinDrawLoseCodeBuilder call by that group. maxCount is set to 8 in the constructor.
 */
package app.lottery.adapter3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrevel.activity.lottery.code.jingcai.WinDrawLoseCodeBuilder;
import com.velrevel.activity.lottery.football.OrdersSelectionManager;
import com.velrevel.componet.JdMyCheckBox;
import com.velrevel.componet.ViewHolders.DetailItemHolder;
import com.velrevel.model.JdJCAgainstDataBean;

import com.briderel.util.DensityUtil;
import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

import java.util.List;
import java.util.Vector;

/**
 * 足球胜平负投注列表Adapter
 */
public class SpfJcAdapter extends SelectedAgainstListAdapter {
    protected final int maxItems = 10;
    int spacing = 0;
    /**
     * Each holder built for a new row view is added here; recycled rows are not added again.
     */
    private Vector<DetailItemHolder> holders = new Vector<>();
    /**
     * All code and odds building in this adapter goes through this builder, not the inherited
     * codeBuilder.
     */
    WinDrawLoseCodeBuilder codeBuilder3;

    /**
     * Creates the win-draw-lose builder and sets the dan limit to 8 after the parent constructor
     * runs.
     */
    public SpfJcAdapter(Context context, List<JdJCAgainstDataBean> dataList,
            boolean isOldVersion, String lotNo,boolean isHdMode) {
        super(context, dataList, isOldVersion, lotNo,isHdMode);
        codeBuilder3 = new WinDrawLoseCodeBuilder(context);
        spacing = DensityUtil.dpToPx(1.0f, context);
        maxCount = 8;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return againstList == null ? 0 : againstList.size();
    }

    @Override
    public Object getItem(int position) {
        // No bounds or null check; position must be below getCount().
        return againstList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        DetailItemHolder holder;
        if (convertView == null) {

            holder = new DetailItemHolder();
            // Boxes 0 to 2 are filled from the plain odds and 3 to 5 from the let-point odds,
            // matching the index stored by setPosition.
            holder.optionBoxes = new JdMyCheckBox[6];
            convertView = inflater
                    .inflate(ResourceHelper.getInstance(context)
                            .getLayoutResId("recommend_buy_jc_older_spf_listview_item"),
                            null);
            holder.labelText = (TextView) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("home_team_name"));
            holder.valueText = (TextView) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("game_vs"));
            holder.unitText = (TextView) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("guest_team_name"));
            holder.buyButton = (Button) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("jc_older_dan_btn"));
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
            holder.heroImage = (ImageView) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("middleLine"));
            // checkBoxIds from the parent adapter must hold at least six ids in box order; each
            // box gets a fixed lot code string, its index and a two-colour background array.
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
            // The let point is concatenated into box 3's title, so a let point of 1 reads 让胜(1).
            holder.optionBoxes[3]
                    .setCheckTitle("让胜(" + againstInfo.getLetVs_letPoint() + ")");
            holder.optionBoxes[3].setCheckText(againstInfo.getLetVs_v3());
            holder.optionBoxes[4].setCheckText(againstInfo.getLetVs_v1());
            holder.optionBoxes[5].setCheckText(againstInfo.getLetVs_v0());
            bindTeamNames(holder, againstInfo);
            updateDanVisibility(holder, againstInfo);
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
            holder.heroImage.setVisibility(isLetShow ? View.VISIBLE
                    : View.GONE);
            // The middle line ends up visible only when both sections are.
            holder.heroImage
                    .setVisibility((isHadShow && isLetShow) ? View.VISIBLE
                            : View.GONE);
            // If the plain section is closed, its message is used even when the let section is
            // closed too; when both are open the text is left as it was, but the summary is hidden
            // just below.
            if (!isHadShow) {
                holder.summaryText.setText("暂未开盘胜平负玩法");
            }
            else {
                if (!isLetShow) {
                    holder.summaryText.setText("暂未开盘让球胜平负玩法");
                }
            }
            holder.summaryText
                    .setVisibility((isHadShow && isLetShow) ? View.GONE
                            : View.VISIBLE);
            // One listener serves both the arrow image and the buy button for this match.
            ItemClickListener listener = new ItemClickListener(holder,
                    againstInfo);
            updateDanColor(againstInfo, holder);
            // A new manager per bind, linked to the shared selectedList and selectionListener.
            OrdersSelectionManager manager = new OrdersSelectionManager(
                    againstInfo, lotno, selectedList, selectionListener, true);
            bindCheckBoxes(holder, againstInfo, manager);
            holder.arrowImage.setOnClickListener(listener);
            holder.buyButton.setOnClickListener(listener);
        }
        return convertView;
    }

    @Override
    public List<JdJCAgainstDataBean> getSelectedList() {
        return selectedList;
    }

    /**
     * Groups 0, 1 and 2 map to encodeMixed, encodeCompound with lot string "3010", and
     * encodeCompound with "3006"; any other group gives an empty string.
     */
    @Override
    public String formatCode(String rq, List<JdJCAgainstDataBean> selected) {
        int group = RecommendUtil.classifyAgainstSelection(selected);
        if (group == 0) {
            return codeBuilder3.encodeMixed(rq, selected);
        }
        else if (group == 1) {
            return codeBuilder3.encodeCompound("3010", rq, selected);
        }
        else if (group == 2) {
            return codeBuilder3.encodeCompound("3006", rq, selected);
        }
        return "";
    }

    /**
     * Group 0 uses the map-based max odds; every other group, including those formatCode answers
     * with an empty string, uses buildOddsVectors.
     */
    @Override
    public List<double[]> buildOddsMatrix(List<JdJCAgainstDataBean> selected) {
        int group = RecommendUtil.classifyAgainstSelection(selected);
        if (group == 0) {
            return codeBuilder3.buildMaxOddsWithMap(selected);
        }
        return codeBuilder3.buildOddsVectors(selected);
    }

    /**
     * Always uses the map-based min odds, whatever group the selection falls into.
     */
    @Override
    public List<double[]> buildOddsSecond(List<JdJCAgainstDataBean> selected) {
        return codeBuilder3.buildMinOddsWithMap(selected);
    }

}
