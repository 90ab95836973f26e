/*
 * Binds the lottery draw notice list: each NoticeLotteryBean becomes one row with an icon, a name,
 * term or match details, a description and the drawn numbers. getView reuses rows through
 * NoticeLotteryHolder and picks a layout by lottery number, match-style (jczq, jclq, bjdc) or
 * numbered draw. It then hands off to renderOpenNums, which clears the number strip and fills it
 * with dice images, a HappyPokerLayout, a boxed code row or plain balls. Pixel sizes for balls and
 * code rows are worked out once in the constructor from the screen width. Tapping a row opens a
 * history screen chosen by lottery number.
 */
package com.briderel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.notice.NoticeHistoryActivity;
import com.briderel.activity.notice.NoticeZqMainActivity;
import com.briderel.component.HappyPokerLayout;
import com.briderel.component.pojo.OneBallView;
import com.briderel.constants.LotteryManager;
import com.briderel.model.NoticeLotteryBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 彩票开奖公告主页面使用适配器
 */

public class NoticeLotteryAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    private LotteryHelper resolutionHelper;

    private LotteryManager lotteryNames;

    List<NoticeLotteryBean> lotteryList = new ArrayList<NoticeLotteryBean>();

    /**
     * Drawables for plain number balls; addPlainBalls gives the red one to the array at index 1
     * and the blue one to every other array.
     */
    private int redBallBg = R.drawable.notice_main_red_ball_bg;

    private int blueBallBg = R.drawable.notice_main_blue_ball_bg;

    /**
     * Indexed by die face minus one, so face values 1 to 6 map to positions 0 to 5 in
     * setBallBackground.
     */
    private int[] diceIcons = new int[]{com.briderel.R.drawable.lucky_dice_1,
            com.briderel.R.drawable.lucky_dice_2, com.briderel.R.drawable.lucky_dice_3,
            com.briderel.R.drawable.lucky_dice_4, com.briderel.R.drawable.lucky_dice_5,
            com.briderel.R.drawable.lucky_dice_6};

    /**
     * Defaults that the constructor overwrites: ballSize and ballPx in computeBallSize, the
     * code-row and divider sizes in initSizes, and ballMargin and contentPadding by direct dpToPx
     * calls.
     */
    private int ballSize = 27;
    private int winCodePadding = 0;
    private int winCodeTextSize = 15;
    private int ballPx = ballSize;
    private int dividerMargin = 2;
    private int dividerWidth = 1;
    private int ballMargin = 0;
    private int contentPadding = 18;


    /**
     * computeBallSize must run before anything reads ballPx, since only it converts ballSize to
     * pixels; every size field is settled before the first getView.
     */
    public NoticeLotteryAdapter(Context context, LotteryHelper resolutionHelper, LotteryManager lotteryNames) {
        this.context = context;
        this.resolutionHelper = resolutionHelper;
        this.lotteryNames = lotteryNames;
        inflater = LayoutInflater.from(this.context);
        computeBallSize();
        initSizes();
        ballMargin = resolutionHelper.dpToPx(5.0f);
        contentPadding = resolutionHelper.dpToPx(15.0f);
    }

    /**
     * Scales the 27dp default by the whole-number ratio of screen width to a reference width,
     * using integer division. A 1440-wide screen gives 1440/1080 = 1, so 27dp; 2160 gives 2, so
     * 54dp; 600 gives 600/480 = 1, so 27dp; 480 or less fixes it at 24dp. The result is then
     * converted to pixels in ballPx.
     */
    private void computeBallSize() {
        int screenW = resolutionHelper.getScreenWidth();
        if (screenW >= 1080) {
            ballSize = screenW / 1080 * ballSize;
        } else if (screenW >= 720) {
            ballSize = screenW / 720 * ballSize;
        } else if (screenW > 480) {
            ballSize = screenW / 480 * ballSize;
        } else if (screenW <= 480) {
            ballSize = 24;
        } else {
            ballSize = 27;
        }
        ballPx = resolutionHelper.dpToPx(ballSize);
    }


    public List<NoticeLotteryBean> getLotteryList() {
        return lotteryList;
    }

    /**
     * Replaces the reference without notifying, so the caller must call notifyDataSetChanged. The
     * click handler reads this list at tap time, so it must match what is displayed.
     */
    public void setLotteryList(List<NoticeLotteryBean> lotteryList) {
        this.lotteryList = lotteryList;
    }

    @Override
    public int getCount() {
        return lotteryList.size();
    }

    @Override
    public Object getItem(int arg0) {
        return lotteryList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int arg0, View convertView, ViewGroup arg2) {
        NoticeLotteryHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.notice_main_list_item, null);
            // The holder constructor looks up itemLayout and attaches the click listener once per
            // inflated view; the other widgets are looked up here.
            holder = new NoticeLotteryHolder(convertView);
            //初始化各个控件
            holder.ballIcon = (ImageView) convertView.findViewById(R.id.noticeMainListIcon);
            holder.nameView = (TextView) convertView.findViewById(R.id.textLotteryName);
            holder.termView = (TextView) convertView.findViewById(R.id.textLotteryTerm);
            holder.dateView = (TextView) convertView.findViewById(R.id.textLotteryDate);
            holder.openNumLayout = (LinearLayout) convertView.findViewById(R.id.openNumLayout);
            holder.tipView = (TextView) convertView.findViewById(R.id.textTip);
            holder.rightIcon = (ImageView) convertView.findViewById(R.id.imgRight);

            //足彩布局所需控件
            holder.homeTeamView = (TextView) convertView.findViewById(R.id.homeTeam);
            holder.guestTeamView = (TextView) convertView.findViewById(R.id.guestTeam);
            holder.matchResultView = (TextView) convertView.findViewById(R.id.matchResult);

            holder.resultLayout = (RelativeLayout) convertView.findViewById(R.id.resultLayout);
            convertView.setTag(holder);
        } else {
            holder = (NoticeLotteryHolder) convertView.getTag();
        }
        // Set on every bind because the click listener built with the holder reads this field, so
        // a recycled row opens the history for the bean it currently shows.
        holder.position = arg0;

        NoticeLotteryBean bean = lotteryList.get(arg0);
        holder.itemLayout.setTag(arg0);
        holder.ballIcon.setImageResource(bean.getLotteryIcon());

        //5001 与 5006 均按北京单场布局处理
        String lotNo = bean.getLotNo();
        // From here on lotNo is rewritten to bjdc, so layout choice and number rendering treat
        // both codes alike, while the name lookup still tells them apart.
        if ("5001".equals(lotNo) || "5006".equals(lotNo)) {
            if ("5001".equals(lotNo)) {
                holder.nameView.setText(lotteryNames.getLotteryName("bjdc"));
            } else {
                holder.nameView.setText(lotteryNames.getLotteryName("5006"));
            }
            lotNo = "bjdc";
        } else {
            holder.nameView.setText(lotteryNames.getLotteryName(lotNo));
        }

        //竞彩足球 -- 竞彩篮球 -- 北京单场 处理布局
        if ("jczq".equals(lotNo) || "jclq".equals(lotNo) || "bjdc".equals(lotNo)) {
            // Match-style rows show the result block and a phase instead of a batch code, and the
            // date is cleared because a recycled row may still hold one.
            holder.resultLayout.setVisibility(View.VISIBLE);
            holder.termView.setText(orDash(bean.getPhase()) + " 期");
            holder.dateView.setText("");
            // For jclq the away team goes into the home slot and the home team into the guest
            // slot, and the score is flipped to match, e.g. a final score of 98:102 shows as
            // 102:98.
            if ("jclq".equals(lotNo)) {
                holder.homeTeamView.setText(orDash(bean.getAwayTeam()));
                holder.guestTeamView.setText(orDash(bean.getHomeTeam()));
                holder.matchResultView.setText(reverseScore(bean.getFinalScore()));
            } else {
                holder.matchResultView.setText(orDash(bean.getFinalScore()));
                // A handicap that is neither empty nor "0" is appended to the home team, e.g. home
                // "A" with handicap "-1" reads "A(-1)".
                if (TextUtils.isEmpty(bean.getHandicap()) || "0".equals(bean.getHandicap())) {
                    holder.homeTeamView.setText(orDash(bean.getHomeTeam()));
                } else {
                    holder.homeTeamView.setText(orDash(bean.getHomeTeam()) + "(" + bean.getHandicap() + ")");
                }
                holder.guestTeamView.setText(orDash(bean.getAwayTeam()));
            }
        } else {
            // Numbered draws hide the match block; a null or empty batch code shows " -- 期" in
            // place of a number.
            holder.resultLayout.setVisibility(View.GONE);
            String termTxt = bean.getBatchCode();
            if (termTxt == null || "".equals(termTxt)) {
                holder.termView.setText(" -- 期");
            } else {
                holder.termView.setText(termTxt + " 期");
            }
            holder.dateView.setText(bean.getOpenTime());
        }

        // The description is set for every kind; the number strip is filled next with the
        // rewritten lotNo, so 5001 and 5006 render as bjdc.
        holder.tipView.setText(bean.getDescription());

        //开奖号码显示
        bindOpenNums(lotNo, holder, bean);
        return convertView;
    }

    /**
     * Swaps the two sides of a colon-separated score. Empty input, or input without a colon,
     * yields "--". A score like "3:" has no second part after split, so it throws inside the try
     * and the result stays "--".
     */
    private  String reverseScore(String score) {
        String result = "--";
        if (!TextUtils.isEmpty(score) && score.contains(":")) {
            try {
                result = score.split(":")[1] + ":" + score.split(":")[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * Caches a row's widgets; position is rebound in getView so the single listener attached at
     * construction always points at the current item.
     */
    class NoticeLotteryHolder {

        int position;
        RelativeLayout itemLayout;
        ImageView ballIcon;
        TextView nameView;
        TextView termView;
        TextView dateView;
        LinearLayout openNumLayout;
        TextView tipView;
        ImageView rightIcon;

        TextView homeTeamView;
        TextView guestTeamView;
        TextView matchResultView;
        RelativeLayout resultLayout;

        public NoticeLotteryHolder(View convertView) {
            //初始化每个控件
            itemLayout = (RelativeLayout) convertView.findViewById(R.id.noticeMainListLayout);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Uses the bean's own lotNo rather than the bjdc rewrite, so openHistory can
                    // still tell 5001 and 5006 apart; the list is read at tap time.
                    String lotNo = lotteryList.get(position).getLotNo();
                    openHistory(itemLayout, lotNo);
                }
            });
        }
    }


    //开奖号码显示
    private void bindOpenNums(String lotNo, NoticeLotteryHolder holder, NoticeLotteryBean entity) {
        // Expects getOpenNumList to return a non-null list, since renderOpenNums calls size() on
        // it directly.
        List<String[]> openNumList = entity.getOpenNumList();
        renderOpenNums(openNumList, lotNo, holder, entity);
    }

    private void renderOpenNums(List<String[]> openNumList, String lotNo, NoticeLotteryHolder holder, NoticeLotteryBean entity) {
        // Clears the strip first because a recycled row still holds the number views of its
        // previous item.
        holder.openNumLayout.removeAllViews();
        // Branches are tried in order: dice lotteries, then 2009 with HappyPokerLayout fed the raw
        // win code, then 4001 and 4002 as a boxed row, and the rest as plain balls plus trial
        // numbers. An empty list always goes to the waiting text instead.
        if (openNumList.size() != 0) {
            //判断彩票类型，处理开奖号
            if (LotteryTypeUtil.isDiceLottery(lotNo)) {
                addBallViews(openNumList, holder);
            } else if ("2009".equals(lotNo)) {
                HappyPokerLayout layout = new HappyPokerLayout(context);
                holder.openNumLayout.addView(layout);
                layout.setPokerShow(entity.getWinCode());
            } else if ("4002".equals(lotNo) || "4001".equals(lotNo)) {
                addWinCodeRow(openNumList, holder);
            } else {
                addPlainBalls(openNumList, holder);
                if (entity != null) {
                    LotteryHelper.showTrialNumber(lotNo, holder.openNumLayout, entity.getTryCode(), context);
                }
            }
        } else {
            showWaitingText(holder, lotNo, entity);
        }
    }

    /**
     * Used when no numbers exist yet. Match-style lotteries get an empty label, and all others
     * show 等待开奖 in gray at 13sp. Trial numbers are still appended after the label when the bean
     * exists.
     */
    private void showWaitingText(NoticeLotteryHolder holder, String lotNo, NoticeLotteryBean entity) {
        TextView statusView = new TextView(context);
        statusView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        if ("jczq".equals(lotNo) || "jclq".equals(lotNo) || "bjdc".equals(lotNo)) {
            statusView.setText("");
        } else {
            statusView.setText("等待开奖");
            statusView.setTextColor(context.getResources().getColor(com.briderel.R.color.gray2));
        }
        statusView.setTextColor(context.getResources().getColor(com.briderel.R.color.gray2));
        statusView.setTextSize(13);

        holder.openNumLayout.addView(statusView);

        if (entity != null) {
            LotteryHelper.showTrialNumber(lotNo, holder.openNumLayout, entity.getTryCode(), context);
        }
    }

    /**
     * Walks the arrays from last to first and each array left to right, so for [a,b] and [c] the
     * strip reads c, a, b, with c red and a and b blue. Each ball has a 5dp right margin and white
     * centered 13sp text.
     */
    private void addPlainBalls(List<String[]> openNumList, NoticeLotteryHolder holder) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, UiUtils.dpToPx(5, context), 0);
        for (int i = openNumList.size() - 1; i >= 0; i--) {
            for (int j = 0; j < openNumList.get(i).length; j++) {
                TextView openTextView = new TextView(context);
                openTextView.setTextSize(13);
                openTextView.setIncludeFontPadding(false);
                openTextView.setGravity(Gravity.CENTER);
                openTextView.setTextColor(Color.WHITE);
                openTextView.setText(openNumList.get(i)[j]);
                if (i == 1) {
                    openTextView.setBackgroundResource(redBallBg);
                } else {
                    openTextView.setBackgroundResource(blueBallBg);
                }
                holder.openNumLayout.addView(openTextView, params);
            }
        }
    }

    /**
     * Uses the same back-to-front order as addPlainBalls, but each value becomes a square
     * OneBallView of ballPx with a die image background and ballMargin to its right.
     */
    private void addBallViews(List<String[]> openNumList, NoticeLotteryHolder holder) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ballPx, ballPx);
        params.rightMargin = ballMargin;
        for (int i = openNumList.size() - 1; i >= 0; i--) {
            for (int j = 0; j < openNumList.get(i).length; j++) {
                OneBallView iconView = new OneBallView(context);
                setBallBackground(openNumList.get(i)[j], iconView);
                holder.openNumLayout.addView(iconView, params);
            }
        }
    }

    /**
     * Puts all codes in one bordered row with 5-pixel padding. A divider of dividerWidth follows
     * each code except the last of its array, so arrays [a,b] and [c] give c, a, divider, b.
     */
    private void addWinCodeRow(List<String[]> openNumList, NoticeLotteryHolder holder) {
        LinearLayout winCodeRow = new LinearLayout(context);
        winCodeRow.setBackgroundResource(com.briderel.R.drawable.zc_wincode_item_bg);
        winCodeRow.setPadding(5, 5, 5, 5);
        winCodeRow.setGravity(Gravity.CENTER);
        for (int i = openNumList.size() - 1; i >= 0; i--) {
            for (int j = 0; j < openNumList.get(i).length; j++) {
                TextView openTextView = new TextView(context);
                openTextView.setTextSize(this.winCodeTextSize);
                openTextView.setPadding(this.winCodePadding, 0, this.winCodePadding, 0);
                openTextView.setTextColor(Color.WHITE);
                openTextView.setText(openNumList.get(i)[j]);
                winCodeRow.addView(openTextView);
                if (j != openNumList.get(i).length - 1) {
                    ImageView dividerView = new ImageView(context);
                    dividerView.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.lottery_zc_notice_divide_color1));
                    LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(this.dividerWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                    cellParams.topMargin = this.dividerMargin;
                    cellParams.bottomMargin = this.dividerMargin;
                    winCodeRow.addView(dividerView, cellParams);
                }
            }
        }
        holder.openNumLayout.addView(winCodeRow);
    }

    /**
     * Sets the code-row text size and padding by cached screen-width bands: 1440 and up, 1080,
     * 720, 480 and below 480. For example, a 1080-wide screen gets text dpToPx(5) and padding
     * dpToPx(2). Divider margin and width are 2dp and 1dp converted to pixels.
     */
    private void initSizes() {
        this.dividerMargin = resolutionHelper.dpToPx(2.0f);
        this.dividerWidth = resolutionHelper.dpToPx(1.0f);
        if (LotteryHelper.getCachedScreenWidth(context) >= 1440) {
            this.winCodeTextSize = resolutionHelper.dpToPx(4.0f);
            this.winCodePadding = resolutionHelper.dpToPx(3.0f);
        } else if (LotteryHelper.getCachedScreenWidth(context) >= 1080) {
            this.winCodeTextSize = resolutionHelper.dpToPx(5.0f);
            this.winCodePadding = resolutionHelper.dpToPx(2.0f);
        } else if (LotteryHelper.getCachedScreenWidth(context) >= 720) {
            this.winCodeTextSize = resolutionHelper.dpToPx(7.0f);
            this.winCodePadding = resolutionHelper.dpToPx(4.0f);
        } else if (LotteryHelper.getCachedScreenWidth(context) >= 480) {
            this.winCodeTextSize = resolutionHelper.dpToPx(10.0f);
            this.winCodePadding = resolutionHelper.dpToPx(2.0f);
        } else {
            this.winCodeTextSize = resolutionHelper.dpToPx(7.0f);
            this.winCodePadding = resolutionHelper.dpToPx(2.0f);
        }
    }

    /**
     * Match lotteries (jczq, jclq and the raw codes 5001 or 5006) open NoticeZqMainActivity and
     * all others open NoticeHistoryActivity. Both receive lotNo and a title made of the lottery
     * name plus 历史开奖.
     */
    private void openHistory(RelativeLayout itemLayout, String lotNo) {
        Intent intent = new Intent(context, NoticeHistoryActivity.class);
        if ("jczq".equals(lotNo) || "jclq".equals(lotNo) || "5001".equals(lotNo) || "5006".equals(lotNo)) {
            intent = new Intent(context, NoticeZqMainActivity.class);
        }
        intent.putExtra("lotNo", lotNo);
        intent.putExtra("title", lotteryNames.getLotteryName(lotNo) + "历史开奖");
        context.startActivity(intent);
    }

    /**
     * Maps a face value to its dice drawable, e.g. "3" selects diceIcons[2]. A non-numeric value
     * or one outside 1 to 6 throws, is caught and leaves the view without a background.
     */
    private void setBallBackground(String winNum, View diceView) {
        try {
            diceView.setBackgroundResource(diceIcons[Integer.parseInt(winNum) - 1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the text unless it is null or empty, in which case "--" is returned.
     */
    private String orDash(String text) {
        try {
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        text = "--";
        return text;
    }

}
