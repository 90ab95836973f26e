/*
 * Compound view that inflates a fixed profit-and-loss layout and fills it from a ProfitLossBean.
 * It shows a volume chart, odds, volume and profit text for each of the three outcomes, a summed
 * deal amount, four rows of outcome percentages and an HTML description. Callers pass the bean to
 * setData, or only the ids to setLottInfo. The stored lottId and eventId decide whether nKeyTips
 * is shown, and they supply the extras and the statistics key used when the ranking or help links
 * are tapped. Profit values are rounded to whole numbers by getHandlString and wrapped in one of
 * two font colors by getColorString, depending on their sign.
 */
package com.briderel.component.analysis;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.lottery.jc.analysis.BiFaBusinessRankingActivity;
import com.briderel.constants.AppConfig;
import com.briderel.model.analysis.BrokenLineBean;
import com.briderel.model.analysis.ProfitLossBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.velrevel.R;

import java.math.BigDecimal;

/**
 * Acts as its own click listener; initView registers it on exactly three child views, and onClick
 * tells them apart by id.
 */
public class AnalysisProfitAndLossLayout extends LinearLayout implements View.OnClickListener {

    private AnalysisChartBrokenLineLayout chartBrokenLineLayout;                            // 胜平负曲线简化布局容器

    private Context context;
    private TextView winPrice, winVolume, winProfitLoss;
    private TextView levelPrice, levelVolume, levelProfitLoss;
    private TextView failPrice, failVolume, failProfitLoss;
    /**
     * Starts as an empty string, so a tap before setData or setLottInfo sends empty ids to the
     * next activity.
     */
    private String lottId = "";
    private String eventId = "";
    /**
     * Holds lottId and eventId joined by a comma, e.g. "1,2001"; it is the value sent with the
     * help-link statistics events.
     */
    private String eventKey = "";
    private TextView JFWin, JFLevel, JFFail, JFPrefer;
    private TextView RQWin, RQLevel, RQFail, RQPrefer;
    private TextView JYWin, JYLevel, JYFail, JYPrefer;
    private TextView PLWin, PLLevel, PLFail, PLPrefer;
    private TextView letWin, letPing, letFail;
    private TextView currentRanking, dealAmount;
    private TextView describeText;
    private TextView noGalleryView, biFaHelp, keyContrastHelp, nKeyTips;

    /**
     * Each constructor stores context before calling initView, because initView needs it to get
     * the inflater.
     */
    public AnalysisProfitAndLossLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public AnalysisProfitAndLossLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AnalysisProfitAndLossLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's children to this view, which is
        // why findViewById on this finds them below.
        inflater.inflate(com.nibbana.classroom.R.layout.analysis_zq_profit_loss_content, this);

        chartBrokenLineLayout = (AnalysisChartBrokenLineLayout) findViewById(com.nibbana.classroom.R.id.brokenLineLayout);

        noGalleryView = (TextView) findViewById(com.nibbana.classroom.R.id.noGalleryView);
        dealAmount = (TextView) findViewById(com.nibbana.classroom.R.id.dealAmount);
        currentRanking = (TextView) findViewById(com.nibbana.classroom.R.id.currentRanking);
        winPrice = (TextView) findViewById(com.nibbana.classroom.R.id.winPrice);
        winVolume = (TextView) findViewById(com.nibbana.classroom.R.id.winVolume);
        winProfitLoss = (TextView) findViewById(com.nibbana.classroom.R.id.winProfitLoss);
        levelPrice = (TextView) findViewById(com.nibbana.classroom.R.id.levelPrice);
        levelVolume = (TextView) findViewById(com.nibbana.classroom.R.id.levelVolume);
        levelProfitLoss = (TextView) findViewById(com.nibbana.classroom.R.id.levelProfitLoss);
        failPrice = (TextView) findViewById(com.nibbana.classroom.R.id.failPrice);
        failVolume = (TextView) findViewById(com.nibbana.classroom.R.id.failVolume);
        failProfitLoss = (TextView) findViewById(com.nibbana.classroom.R.id.failProfitLoss);
        JFWin = (TextView) findViewById(com.nibbana.classroom.R.id.JFWin);
        JFLevel = (TextView) findViewById(com.nibbana.classroom.R.id.JFLevel);
        JFFail = (TextView) findViewById(com.nibbana.classroom.R.id.JFFail);
        JFPrefer = (TextView) findViewById(com.nibbana.classroom.R.id.JFPrefer);
        RQWin = (TextView) findViewById(com.nibbana.classroom.R.id.RQWin);
        RQLevel = (TextView) findViewById(com.nibbana.classroom.R.id.RQLevel);
        RQFail = (TextView) findViewById(com.nibbana.classroom.R.id.RQFail);
        RQPrefer = (TextView) findViewById(com.nibbana.classroom.R.id.RQPrefer);
        JYWin = (TextView) findViewById(com.nibbana.classroom.R.id.JYWin);
        JYLevel = (TextView) findViewById(com.nibbana.classroom.R.id.JYLevel);
        JYFail = (TextView) findViewById(com.nibbana.classroom.R.id.JYFail);
        JYPrefer = (TextView) findViewById(com.nibbana.classroom.R.id.JYPrefer);
        PLWin = (TextView) findViewById(com.nibbana.classroom.R.id.PLWin);
        PLLevel = (TextView) findViewById(com.nibbana.classroom.R.id.PLLevel);
        PLFail = (TextView) findViewById(com.nibbana.classroom.R.id.PLFail);
        PLPrefer = (TextView) findViewById(com.nibbana.classroom.R.id.PLPrefer);
        letWin = (TextView) findViewById(com.nibbana.classroom.R.id.letWin);
        letPing = (TextView) findViewById(com.nibbana.classroom.R.id.letPing);
        letFail = (TextView) findViewById(com.nibbana.classroom.R.id.letFail);
        describeText = (TextView) findViewById(com.nibbana.classroom.R.id.describeText);
        biFaHelp = (TextView) findViewById(com.nibbana.classroom.R.id.biFaHelp);
        keyContrastHelp = (TextView) findViewById(com.nibbana.classroom.R.id.keyContrastHelp);
        nKeyTips = (TextView) findViewById(com.nibbana.classroom.R.id.nKeyTips);

        // Only these three views get click handling; onClick ignores any other id.
        biFaHelp.setOnClickListener(this);
        keyContrastHelp.setOnClickListener(this);
        currentRanking.setOnClickListener(this);
    }

    /**
     * 设置各种数据
     */
    public void setData(ProfitLossBean profitLossBean, String lottId, String eventId) {
        // Any exception thrown while filling views is caught and printed, so a failure partway
        // through leaves the earlier views updated and the later ones showing their old text.
        try {
            this.lottId = lottId;
            this.eventId = eventId;
            this.eventKey = lottId + "," + eventId;
            initViewData(profitLossBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates only the ids and the statistics key, with no view changes; the nKeyTips check keeps
     * using whatever lottId was current during the last setData.
     */
    public void setLottInfo(String lottId, String eventId) {
        this.lottId = lottId;
        this.eventId = eventId;
        this.eventKey = lottId + "," + eventId;
    }

    private void initViewData(ProfitLossBean profitLossBean) {
        // With no bean, only the chart and placeholder visibility change; every text view keeps
        // its previous content.
        if (profitLossBean == null) {
            chartBrokenLineLayout.setVisibility(View.GONE);
            noGalleryView.setVisibility(View.VISIBLE);
        } else {
            if (null == profitLossBean.getVolume()) {
                chartBrokenLineLayout.setVisibility(View.GONE);
                noGalleryView.setVisibility(View.VISIBLE);
            } else {
                chartBrokenLineLayout.setVisibility(View.VISIBLE);
                noGalleryView.setVisibility(View.GONE);
                setVolumeData(profitLossBean.getVolume());
            }
            // An empty ranking shows a dash placeholder; otherwise the ranking text gets a ">>"
            // suffix.
            currentRanking.setText(TextUtils.isEmpty(profitLossBean.getRanking()) ? "第--名>>" : profitLossBean.getRanking() + ">>");

            // Each total starts at 0, so an outcome with no data adds nothing to the deal amount.
            float winAmount = 0f;
            float drawAmount = 0f;
            float lossAmount = 0f;

            if (null != profitLossBean.getWin()) {
                winPrice.setText(profitLossBean.getWin().getLastOdds());
                winVolume.setText(profitLossBean.getWin().getAmount());
                Spanned winLoss = getHandleSpanned(profitLossBean.getWin().getWinLoss());
                if (winLoss != null) {
                    winProfitLoss.setText(winLoss);
                }
                winAmount = getAmount(profitLossBean.getWin().getAmount());
            }
            if (null != profitLossBean.getDraw()) {
                levelPrice.setText(profitLossBean.getDraw().getLastOdds());
                levelVolume.setText(profitLossBean.getDraw().getAmount());
                Spanned drawLoss = getHandleSpanned(profitLossBean.getDraw().getWinLoss());
                if (drawLoss != null) {
                    levelProfitLoss.setText(drawLoss);
                }
                drawAmount = getAmount(profitLossBean.getDraw().getAmount());
            }
            if (null != profitLossBean.getLoss()) {
                failPrice.setText(profitLossBean.getLoss().getLastOdds());
                failVolume.setText(profitLossBean.getLoss().getAmount());
                Spanned lossSpanned = getHandleSpanned(profitLossBean.getLoss().getWinLoss());
                if (lossSpanned != null) {
                    failProfitLoss.setText(lossSpanned);
                }
                lossAmount = getAmount(profitLossBean.getLoss().getAmount());
            }

            // The three volumes are added as floats and then cut to an int, e.g. 120.6 + 30 + 0.5
            // = 151.1 gives 151. A total below 1, such as 0.4, becomes 0 and is shown as "--".
            int amount = (int) (winAmount + drawAmount + lossAmount);
            String dealAmountValue = "";
            if (amount != 0) {
                dealAmountValue = String.format(getResources().getString(com.briderel.R.string.jc_analysis_profit_loss_text), amount + "");
            } else {
                dealAmountValue = String.format(getResources().getString(com.briderel.R.string.jc_analysis_profit_loss_text), "--");
            }
            dealAmount.setText(dealAmountValue);
            // The tip is shown only when lottId is "1" or "5" and the bean reports the match as on
            // sale.
            if (("1".equals(lottId) || "5".equals(lottId)) & profitLossBean.getJcOnSale()) {
                nKeyTips.setVisibility(VISIBLE);
            } else {
                nKeyTips.setVisibility(GONE);
            }

            // Each of the four percentage rows is filled only when its section exists; a missing
            // section leaves that row's old text.
            if (null != profitLossBean.getClash()) {
                JFWin.setText(profitLossBean.getClash().getWinPer());
                JFLevel.setText(profitLossBean.getClash().getDrawPer());
                JFFail.setText(profitLossBean.getClash().getLossPer());
                JFPrefer.setText(profitLossBean.getClash().getPrefer());
            }
            if (null != profitLossBean.getHot()) {
                RQWin.setText(profitLossBean.getHot().getWinPer());
                RQLevel.setText(profitLossBean.getHot().getDrawPer());
                RQFail.setText(profitLossBean.getHot().getLossPer());
                RQPrefer.setText(profitLossBean.getHot().getPrefer());
            }
            if (null != profitLossBean.getTrade()) {
                JYWin.setText(profitLossBean.getTrade().getWinPer());
                JYLevel.setText(profitLossBean.getTrade().getDrawPer());
                JYFail.setText(profitLossBean.getTrade().getLossPer());
                JYPrefer.setText(profitLossBean.getTrade().getPrefer());
            }

            if (null != profitLossBean.getOdds()) {
                // Any handicap other than "0" is shown in brackets on all three labels, e.g. "-1"
                // becomes "(-1)"; with "0" the labels keep their previous text.
                if (!"0".equals(profitLossBean.getOdds().getLetBall())) {
                    letWin.setText("(" + profitLossBean.getOdds().getLetBall() + ")");
                    letPing.setText("(" + profitLossBean.getOdds().getLetBall() + ")");
                    letFail.setText("(" + profitLossBean.getOdds().getLetBall() + ")");
                }
                PLWin.setText(profitLossBean.getOdds().getWinPer());
                PLLevel.setText(profitLossBean.getOdds().getDrawPer());
                PLFail.setText(profitLossBean.getOdds().getLossPer());
                PLPrefer.setText(profitLossBean.getOdds().getPrefer());
            }

            // The description is replaced only when the text is non-empty; the text is parsed as
            // HTML.
            if (!TextUtils.isEmpty(profitLossBean.getText())) {
                describeText.setText(Html.fromHtml(profitLossBean.getText()));
            }
        }

    }

    /**
     * 设置交易量数据
     */
    private void setVolumeData(BrokenLineBean brokenLineBean) {
        // The "profitLossType" tag tells the chart layout which kind of volume data it is
        // receiving.
        chartBrokenLineLayout.setVolumeData(brokenLineBean, "profitLossType");
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Opens the ranking screen and passes the ids as separate extras, not as eventKey.
            case com.nibbana.classroom.R.id.currentRanking:
                intent = new Intent(context, BiFaBusinessRankingActivity.class);
                intent.putExtra("lottId", lottId);
                intent.putExtra("eventId", eventId);
                context.startActivity(intent);
                break;
            case com.nibbana.classroom.R.id.biFaHelp:
                // The help URL is the configured base plus a page name and backH5Control=true; a
                // statistics event tagged with eventKey is recorded after the page is opened.
                turnToHelp(AppConfig.jcfxHelpUrl + "winLoss.html?backH5Control=true", context.getResources().getString(com.briderel.R.string.profit_loss));
                StatisticsHelper.trackEventWithValue(context, "Yk_bfhelp", eventKey);
                break;
            case com.nibbana.classroom.R.id.keyContrastHelp:
                turnToHelp(AppConfig.jcfxHelpUrl + "manyElement.html?backH5Control=true", context.getResources().getString(com.briderel.R.string.element_contrast));
                StatisticsHelper.trackEventWithValue(context, "Yk_dyshelp", eventKey);
                break;
        }
    }

    /**
     * Opens ActionDetailActivity with the link and an isHelpPage flag set to true.
     */
    private void turnToHelp(String linkUrl, String title) {
        Intent intent = new Intent(context, ActionDetailActivity.class);
        intent.putExtra("linkUrl", linkUrl);
        intent.putExtra("isHelpPage", true);
        context.startActivity(intent);
    }

    /**
     * Parses a volume string into a float. Null or empty input gives 0, and so does unparseable
     * input such as "1,200", because the NumberFormatException is caught.
     */
    private float getAmount(String amount) {
        float value = 0f;
        try {
            if (!TextUtils.isEmpty(amount)) {
                value = Float.valueOf(amount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    private Spanned getHandleSpanned(String value) {
        return Html.fromHtml(getHandlString(value));
    }

    /**
     * Turns a raw profit string into colored HTML. Input with a dot is rounded half-up to a whole
     * number, e.g. "12.49" becomes 12 and "-12.5" becomes -13. Input without a dot is colored
     * unchanged, empty input becomes "", and a dotted value BigDecimal cannot parse is colored as
     * it stands.
     */
    private String getHandlString(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                value = "";
            } else {
                if (value.contains(".")) {
                    BigDecimal bigDecimal = new BigDecimal(value);
                    BigDecimal scale = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);
                    value = getColorString(scale + "");
                } else {
                    value = getColorString(value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            value = getColorString(value);
        }
        return value;
    }

    /**
     * The sign test is a search for "-" anywhere in the string, so any value containing a minus
     * sign gets the first color and every other value gets the second.
     */
    private String getColorString(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        if (value.contains("-")) {
            return LotteryHelper.wrapFontColor(value, "#33a924");
        } else {
            return LotteryHelper.wrapFontColor(value, "#ee314b");
        }
    }

}
