/*
 * Binds a list of prize-detail beans to rows built from one inflated layout, in which each row
 * shows exactly one of three sections: a header, a normal row or a footer. getCount adds one row
 * for the header, so position 0 is the header and position n shows prizes[n-1], with the final
 * position drawn in the footer section. getView picks the section by position and fills the prize
 * cells, passing level codes through translatePrizeLevel for display. It then calls
 * applyLevelVisibility, which for some lottery codes blanks repeated labels and toggles dividers
 * so several levels read as one grouped block.
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.NoticePrizeDetailBean;
import com.briderel.util.LotteryTypeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 中奖通知明细展示适配器
 *
 */

public class NoticePrizeAdapter extends BaseAdapter {

    /**
     * Used only to get a LayoutInflater when a new row view has to be inflated.
     */
    private Context context;
    /**
     * Starts empty, so getCount returns 1 and only the header row is shown until setPrizes is
     * called.
     */
    private List<NoticePrizeDetailBean> prizes = new ArrayList<NoticePrizeDetailBean>();
    /**
     * Scratch reference reassigned on every getView call; no state in it outlives a single bind.
     */
    private ViewHolder holder = null;
    /**
     * Maps level codes to display labels; it stays empty until the first translatePrizeLevel call
     * fills it.
     */
    private HashMap<String, String> prizeNames = new HashMap<String, String>();
    /**
     * Selects the special-lottery and grouped-divider behaviour in getView and
     * applyLevelVisibility.
     */
    private String lotteryCode;
    /**
     * When true, the win-bets column and its divider are hidden in every section.
     */
    private boolean compactMode;

    /**
     * lotteryCode and compactMode are fixed here, and no setter changes them later.
     */
    public NoticePrizeAdapter(Context context, String lotteryCode, boolean compactMode) {
        super();
        this.context = context;
        this.lotteryCode = lotteryCode;
        this.compactMode = compactMode;
    }

    /**
     * Stores the given list by reference and does not notify observers, so a caller must call
     * notifyDataSetChanged itself.
     */
    public void setPrizes(List<NoticePrizeDetailBean> prizes) {
        this.prizes = prizes;
    }

    public List<NoticePrizeDetailBean> getPrizes() {
        return prizes;
    }

    /**
     * Adds one for the header row; for example, 3 prizes give 4 rows, with positions 1 and 2 as
     * normal rows and position 3 as the footer showing prizes[2].
     */
    public int getCount() {
        return prizes.size() + 1;
    }

    /**
     * Indexes prizes directly, without the minus-one offset that getView applies.
     */
    public Object getItem(int position) {
        return prizes.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses the holder cached in the view's tag when convertView is recycled, and otherwise
     * inflates the layout and looks up every cell once.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.notice_info_list_item, null);
            holder.topLayout = (LinearLayout) convertView.findViewById(R.id.noticeInfoListItemTopLayout);
            holder.topDivider = (LinearLayout) convertView.findViewById(R.id.topVerticalDivideFirst);
            holder.topWinBets = (TextView) convertView.findViewById(R.id.textTopWinBets);
            holder.horizontalDivideFirst = (LinearLayout) convertView.findViewById(R.id.horizontalDivideFirst);

            holder.normalLayout = (LinearLayout) convertView.findViewById(R.id.noticeInfoListItemNormalLayout);
            holder.normalDivider = (LinearLayout) convertView.findViewById(R.id.normalVerticalDivideFirst);
            holder.normalPrizeLevel = (TextView) convertView.findViewById(R.id.textNormalPrizeLevel);
            holder.normalWinBets = (TextView) convertView.findViewById(R.id.textNormalWinBets);
            holder.normalEachMoney = (TextView) convertView.findViewById(R.id.textNormalEachMoney);
            holder.horizontalDivideSecond = (LinearLayout) convertView.findViewById(R.id.horizontalDivideSecond);

            holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.noticeInfoListItemBottomLayout);
            holder.bottomDivider = (LinearLayout) convertView.findViewById(R.id.bottomVerticalDivideFirst);
            holder.bottomPrizeLevel = (TextView) convertView.findViewById(R.id.textBottomPrizeLevel);
            holder.bottomWinBets = (TextView) convertView.findViewById(R.id.textBottomWinBets);
            holder.bottomEachMoney = (TextView) convertView.findViewById(R.id.textBottomEachMoney);
            holder.bottomDivideView = (ImageView) convertView.findViewById(R.id.bottomDivideView);

            holder.topLine = convertView.findViewById(R.id.top_line);
            holder.bottomLine = convertView.findViewById(R.id.bottom_line);
            holder.bottomSecondDivideView = (ImageView) convertView.findViewById(R.id.bottomSecondDivideView);
            // Stores the holder on the view so later recycled binds skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The header row shows only column titles and binds no prize data, so with an empty list
        // it is the only row shown.
        if (position == 0) {
            holder.topLine.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.GONE);
            holder.topLayout.setVisibility(View.VISIBLE);
            holder.normalLayout.setVisibility(View.GONE);
            holder.bottomLayout.setVisibility(View.GONE);
            holder.horizontalDivideFirst.setVisibility(View.VISIBLE);
            holder.horizontalDivideSecond.setVisibility(View.GONE);
            // compactMode never changes after construction, so these views never need to be made
            // visible again on a recycled row.
            if (compactMode) {
                holder.topDivider.setVisibility(View.GONE);
                holder.topWinBets.setVisibility(View.GONE);
            }
        } else if (position == getCount() - 1) {
            holder.topLine.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.topLayout.setVisibility(View.GONE);
            holder.normalLayout.setVisibility(View.GONE);
            holder.bottomLayout.setVisibility(View.VISIBLE);
            holder.horizontalDivideFirst.setVisibility(View.GONE);
            holder.horizontalDivideSecond.setVisibility(View.GONE);

            if (compactMode) {
                holder.bottomDivider.setVisibility(View.GONE);
                holder.bottomWinBets.setVisibility(View.GONE);
            }
            // The footer holds the last prize, at index getCount() - 2, which is also position -
            // 1.
            holder.bottomPrizeLevel.setText(translatePrizeLevel(prizes.get(position - 1).getPrizeLevel()));
            holder.bottomWinBets.setText(prizes.get(position - 1).getPrizeNum()); // 每注中奖
            holder.bottomEachMoney.setText(prizes.get(position - 1).getPizeAmt()); // 每注奖金
            // Special lotteries get the grouping pass on the footer's own level cell; other
            // lotteries pass the normal-row cell instead, which is hidden while the footer is
            // shown.
            if (LotteryTypeUtil.isSpecialLottery(lotteryCode)) {
                applyLevelVisibility(prizes.get(position - 1).getPrizeLevel(), holder.bottomPrizeLevel, holder.horizontalDivideSecond, holder.bottomDivideView, holder.bottomSecondDivideView);
            } else {
                applyLevelVisibility(prizes.get(position - 1).getPrizeLevel(), holder.normalPrizeLevel, holder.horizontalDivideSecond, holder.bottomDivideView, holder.bottomSecondDivideView);
            }
        } else {
            // Middle rows hide both edge lines and show the second horizontal divider, which
            // applyLevelVisibility may hide again for grouped levels.
            holder.topLine.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(View.GONE);
            holder.topLayout.setVisibility(View.GONE);
            holder.normalLayout.setVisibility(View.VISIBLE);
            holder.bottomLayout.setVisibility(View.GONE);
            holder.horizontalDivideFirst.setVisibility(View.GONE);
            holder.horizontalDivideSecond.setVisibility(View.VISIBLE);

            if (compactMode) {
                holder.normalDivider.setVisibility(View.GONE);
                holder.normalWinBets.setVisibility(View.GONE);
            }
            // Each middle row at position p shows prizes[p-1], so position 1 maps to the first
            // prize.
            holder.normalPrizeLevel.setText(translatePrizeLevel(prizes.get(position - 1).getPrizeLevel()));
            holder.normalWinBets.setText(prizes.get(position - 1).getPrizeNum());
            holder.normalEachMoney.setText(prizes.get(position - 1).getPizeAmt());
            // Runs after the label text is set because it may overwrite that text with an empty
            // string.
            applyLevelVisibility(prizes.get(position - 1).getPrizeLevel(), holder.normalPrizeLevel, holder.horizontalDivideSecond, holder.bottomDivideView, holder.bottomSecondDivideView);
        }
        return convertView;
    }

    /**
     * 是否显示通选等的处理方法
     */
    private void applyLevelVisibility(String prizeLevel, TextView textView, LinearLayout horizontalDivideSecond, ImageView bottomDivideView, ImageView bottomSecondDivideView) {
        // Lottery codes not matched here leave every view untouched, so those rows keep whatever
        // visibility the caller already set.
        if ("1007".equals(lotteryCode) || "1013".equals(lotteryCode) ||
                "1014".equals(lotteryCode) || LotteryTypeUtil.isSpecialLottery(lotteryCode)) {
            bottomDivideView.setVisibility(View.GONE);
            bottomSecondDivideView.setVisibility(View.GONE);
            // These levels start a group: the separator under the row is hidden so the row merges
            // with the next one.
            if ("lx201".equals(prizeLevel)
                    || "lx301".equals(prizeLevel)
                    || "lx401".equals(prizeLevel)
                    || "lx501".equals(prizeLevel)
                    || "tongx501".equals(prizeLevel)) {
                // Among these starting levels, lx401 and lx501 keep their label, and the others
                // have it cleared.
                if (!"lx401".equals(prizeLevel)
                        && !"lx501".equals(prizeLevel)) {
                    textView.setText("");
                }
                horizontalDivideSecond.setVisibility(View.GONE);
            } else if ("lx202".equals(prizeLevel)
                    || "lx302".equals(prizeLevel)
                    || "tongx502".equals(prizeLevel)) {
                // Middle levels of a group keep the row joined to the next one and show the first
                // bottom divide image.
                horizontalDivideSecond.setVisibility(View.GONE);
                bottomDivideView.setVisibility(View.VISIBLE);
            } else if ("lx203".equals(prizeLevel)
                    || "lx303".equals(prizeLevel)
                    || "lx402".equals(prizeLevel)
                    || "lx502".equals(prizeLevel)
                    || "tongx503".equals(prizeLevel)) {
                // Closing levels clear the label, so a shared name such as 乐选二 for lx201 to lx203
                // is not repeated on each row.
                textView.setText("");
                bottomDivideView.setVisibility(View.VISIBLE);
                // tongx503 is the only one here that keeps the second divider hidden.
                if (!"tongx503".equals(prizeLevel)) {
                    bottomSecondDivideView.setVisibility(View.VISIBLE);
                }
            } else {
                // Any other level keeps both bottom divide images hidden, as already set above.
                bottomDivideView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 将中奖级别英文转换中文具体含义
     */
    public String translatePrizeLevel(String prizeLevel) {
        // Fills the map lazily on the first call; later calls reuse it, since nothing removes its
        // entries.
        try {
            if(prizeNames.size() == 0){
                initPrizeNames();
            }
            // An unknown code, or one mapped to an empty label, is returned unchanged; for example
            // "q2" becomes 前二直选, while "abc" stays "abc".
            if (!TextUtils.isEmpty(prizeNames.get(prizeLevel))) {
                prizeLevel = prizeNames.get(prizeLevel);
            }
        } catch (Exception e) {
            // Any exception is printed, and the input code is still returned as the label.
            e.printStackTrace();
        }
        return prizeLevel;


    }

    /**
     * Several codes share one label, for example rx2, rener and r2 all map to 任选二, so the label
     * alone does not identify a level.
     */
    private void initPrizeNames(){

        prizeNames.put("1", "一等奖");
        prizeNames.put("2", "二等奖");
        prizeNames.put("3", "三等奖");
        prizeNames.put("4", "四等奖");
        prizeNames.put("5", "五等奖");
        prizeNames.put("6", "六等奖");
        prizeNames.put("7", "七等奖");
        prizeNames.put("rx1", "前一");
        prizeNames.put("q2", "前二直选");
        prizeNames.put("q2zx", "前二组选");
        prizeNames.put("q3", "前三直选");
        prizeNames.put("q3zx", "前三组选");
        prizeNames.put("q3zx", "前三组选");
        prizeNames.put("rx2", "任选二");
        prizeNames.put("rener", "任选二");
        prizeNames.put("rx3", "任选三");
        prizeNames.put("rensan", "任选三");
        prizeNames.put("rx4", "任选四");
        prizeNames.put("rensi", "任选四");
        prizeNames.put("rx5", "任选五");
        prizeNames.put("renwu", "任选五");
        prizeNames.put("rx6", "任选六");
        prizeNames.put("renliu", "任选六");
        prizeNames.put("rx7", "任选七");
        prizeNames.put("rx8", "任选八");
        // The lx and tongx codes of one group share a label, and applyLevelVisibility blanks the
        // repeated ones.
        prizeNames.put("lx201", "乐选二");
        prizeNames.put("lx202", "乐选二");
        prizeNames.put("lx203", "乐选二");
        prizeNames.put("lx301", "乐选三");
        prizeNames.put("lx302", "乐选三");
        prizeNames.put("lx303", "乐选三");
        prizeNames.put("lx401", "乐选四");
        prizeNames.put("lx402", "乐选四");
        prizeNames.put("lx501", "乐选五");
        prizeNames.put("lx502", "乐选五");
        prizeNames.put("hz", "和值");
        prizeNames.put("sthtx", "三同号通选");
        prizeNames.put("sthdx", "三同号单选");
        prizeNames.put("sbth", "三不同号");
        prizeNames.put("slhtx", "三连号通选");
        prizeNames.put("ethfx", "二同号复选");
        prizeNames.put("ethdx", "二同号单选");
        prizeNames.put("ebth", "二不同号");
        prizeNames.put("renyi", "任选一");
        prizeNames.put("thsdx", "同花顺单选");
        prizeNames.put("thsbx", "同花顺包选");
        prizeNames.put("szdx", "顺子单选");
        prizeNames.put("szbx", "顺子包选");
        prizeNames.put("thdx", "同花单选");
        prizeNames.put("thbx", "同花包选");
        prizeNames.put("bzdx", "豹子单选");
        prizeNames.put("bzbx", "豹子包选");
        prizeNames.put("dzdx", "对子单选");
        prizeNames.put("dzbx", "对子包选");
        prizeNames.put("z1", "追加一等奖");
        prizeNames.put("z2", "追加二等奖");
        prizeNames.put("z3", "追加三等奖");
        prizeNames.put("z4", "追加四等奖");
        prizeNames.put("z5", "追加五等奖");
        prizeNames.put("zhix1", "一星直选");
        prizeNames.put("zhix2", "二星直选");
        prizeNames.put("zux2", "二星组选");
        prizeNames.put("zhix3", "三星直选");
        prizeNames.put("zu3", "三星组三");
        prizeNames.put("zu6", "三星组六");
        prizeNames.put("zhix5", "五星直选");
        // tongx501 to tongx503 form one group that applyLevelVisibility handles together with the
        // lx levels.
        prizeNames.put("tongx501", "五星通选");
        prizeNames.put("tongx502", "五星通选");
        prizeNames.put("tongx503", "五星通选");
        prizeNames.put("dxds", "大小单双");
        prizeNames.put("x1shu", "选一数投");
        prizeNames.put("x1hong", "选一红投");
        prizeNames.put("x2zhi", "选二连直");
        prizeNames.put("x2zu", "选二连组");
        prizeNames.put("r2", "任选二");
        prizeNames.put("r3", "任选三");
        prizeNames.put("r4", "任选四");
        prizeNames.put("r5", "任选五");
        prizeNames.put("zhix", "直选");
        prizeNames.put("zux3", "组三");
        prizeNames.put("zux6", "组六");

    }


    /**
     * Caches the views of all three sections of one inflated row, so a single view type can serve
     * as header, normal row or footer.
     */
    class ViewHolder {
        LinearLayout topLayout;
        LinearLayout topDivider;
        TextView topWinBets;
        LinearLayout horizontalDivideFirst;
        LinearLayout normalLayout;
        LinearLayout normalDivider;
        TextView normalPrizeLevel;
        TextView normalWinBets;
        TextView normalEachMoney;
        LinearLayout horizontalDivideSecond;
        LinearLayout bottomLayout;
        LinearLayout bottomDivider;
        TextView bottomPrizeLevel;
        TextView bottomWinBets;
        TextView bottomEachMoney;
        ImageView bottomDivideView;
        View topLine;
        View bottomLine;
        ImageView bottomSecondDivideView;
    }

}
