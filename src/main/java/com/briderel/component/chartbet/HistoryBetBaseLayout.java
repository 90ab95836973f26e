/*
 * A Swing-free Android LinearLayout base for betting straight from a lottery history chart.
 * Subclasses build the ball tables and supply the selection, count and code logic. After the
 * setters have wired in collaborators, init() builds the view for the current play method. Each
 * touch on a ball shows an enlarged preview while it is held, and on release toggles the ball and
 * refreshes the display. On confirmation, touZhuZX validates the selection, appends it to the
 * shared AddView basket, fills betAndGift and opens HighOrderDetail. HistoryBetTopListener
 * switches play methods, and HistoryBetPopListener handles the prompt dialog.
 */
package com.briderel.component.chartbet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.activity.buy.high.HighOrderDetail;
import com.briderel.activity.buy.zixuan.AddView;
import com.briderel.activity.buy.zixuan.AddView.CodeInfo;
import com.briderel.application.BetSlipState;
import com.briderel.component.CommonLotteryTopLayout;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.pojo.BallPanel;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.component.pojo.OneBallView;
import com.briderel.constants.LotteryManager;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.chatbet.HistoryPassValuesBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;

import app.toast.ToastUtil;
import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public abstract class HistoryBetBaseLayout extends LinearLayout implements View.OnClickListener, View.OnTouchListener {

    protected static final int BIG_SMALL = 9;

    /**
     * Ball text colours filled by initBallColor: index 0 is white, index 1 is the lottery ball
     * text colour.
     */
    protected int[] BallResId = new int[2];
    protected TableLayout[] tableLayouts = new TableLayout[3];
    /**
     * Two-digit labels for balls one through eleven.
     */
    protected String[] ballStringText = new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11",};

    protected Context context;
    protected RelativeLayout historyParentLayout;
    protected LinearLayout parentLayout;
    protected View view;
    protected BallRowHolder[] areaNums;
    protected RelativeLayout middBallLayout;

    protected LayoutInflater layoutInflater;
    protected CommonLotteryTopLayout commonLotteryTopLayout;
    protected ConfirmPopup commonPopWindow;
    protected LotteryHelper publicMethod;
    protected PreferenceStore shellRW;

    protected String[] nums;

    private boolean isCleanNumber = true;

    protected String state = "zixuan", userno, batchCode = "", lotNo = "", endBetTimeFormat = "", highttype = "ZHI_XUAN", unit = "元", betAddAwardUrl = "", bonusDescribe;
    protected TextView playMothodTextView, clearBtn, betBtn, bonusTips, bonusDescribeTextView, baiWeiTextView, tuomaTextView, danmaTextView;
    public BetAndGiftPojo betAndGift = new BetAndGiftPojo();
    protected int playMethodTag = 1;
    protected boolean isValreDex = false, isGoldBuy = false, isExit = false, marketFlag;

    protected TextView amount;
    protected int playIndex = 0;
    protected String[] danTuoPlayMessage, puTongPlayMessage, ptMoney;
    protected String[] pt_types;
    protected String[] dt_types;
    protected String playType = "";
    protected LinearLayout baiWeiLayout;
    /**
     * Upper bound on notes in a single entry; addToCodes rejects a selection whose getZhuShu()
     * exceeds it.
     */
    protected int MAX_ZHU = 10000;
    /**
     * Upper bound on entries already in the AddView basket; once getCount() reaches 300,
     * addToCodes shows a toast and adds nothing.
     */
    protected final int All_ZHU = 300;

    protected int type;
    protected int hightballs;
    protected int iProgressBeishu = 1;
    protected int iProgressQishu = 1;
    protected BetSlipState numberBasket;
    protected int[] dannums = new int[]{2, 3, 4, 5, 6, 7, 2, 3};
    protected LinearLayout tuomaLayout;
    private HistoryPassValuesBean historyPassValuesBean;
    protected AddView addView;
    protected int num = 1;

    protected String zhuShuNum;
    protected int betAddAwardState = 0;

    public void setParentLayout(RelativeLayout historyParentLayout) {
        this.historyParentLayout = historyParentLayout;
    }

    public HistoryBetBaseLayout(Context context) {
        super(context);
        this.context = context;
    }

    public HistoryBetBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    protected abstract void createPTView();



    /**
     * 创建胆拖页面
     */
    protected abstract void createDTView();

    /**
     * 初始化投注对象
     */
    public void initBet() {
        // Requires setSelectorBetData to have run first, because historyPassValuesBean is read at
        // the end. The amount is total basket amount times multiple times 100. For example, 4 in
        // the basket at multiple 2 stores "800".
        betAndGift.setUserno(userno);
        betAndGift.setBettype("bet");
        betAndGift.setLotmulti(iProgressBeishu + "");
        betAndGift.setBatchnum(iProgressQishu + "");
        betAndGift.setAmount(addView.getTotalAmount() * iProgressBeishu * 100L + "");
        betAndGift.setIsSellWays("1");
        betAndGift.setBet_code(addView.buildCodeString(iProgressBeishu, betAndGift.getAmt() * 100));
        betAndGift.setZhushu(addView.getTotalZhuShu() + "");
        betAndGift.setGoldBuy(isGoldBuy);
        betAndGift.setLotteryMoneyBuy(historyPassValuesBean.getLotteryMoneyBuy());

        betAndGift.setEndBetTimeFormat(endBetTimeFormat);
    }

    /**
     * Call only after setNumberBasket, because initView reads the AddView from it. createView then
     * needs the fields that subclasses prepare.
     */
    public void init() {
        initBallColor();
        initView();
        createView();
    }

    private void initBallColor() {
        BallResId[0] = getResources().getColor(R.color.white);
        BallResId[1] = getResources().getColor(R.color.lottery_ball_text_color);
    }

    protected void initView() {
        addView = numberBasket.getAddView();
    }

    protected void initCommTopLisenter() {
        commonLotteryTopLayout.addCommonTopViewClickListener(new HistoryBetTopListener(this));
    }

    protected void defaultPromptOfBonus() {
        bonusDescribeTextView.setText("智能追号-中奖神器,让中奖变得更轻松!");
    }

    private void createView() {
        // Tag 1 builds the ordinary view and tag 2 builds the dan-tuo view; any other value builds
        // nothing, but showEditText still runs.
        if (playMethodTag == 1) {
            createPTView();
        } else if (playMethodTag == 2) {
            createDTView();
        }

        showEditText();
    }


    /**
     * 设置彩种编号和投注类型
     */
    protected abstract void setLotoNoAndType(CodeInfo codeInfo);


    /**
     * Returning true consumes the gesture, so the later UP or CANCEL events reach this view. UP
     * removes the preview first, then toggles the ball, then refreshes the displayed count. CANCEL
     * only removes the preview.
     */
    public boolean onTouch(View v, MotionEvent event) {
        int ballId = v.getId();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                showMiddBall(v);
                break;
            case MotionEvent.ACTION_UP:
                removeMiddBallLayout();
                changBallStatus(v.getId());
                showEditText();
                break;
            case MotionEvent.ACTION_CANCEL:
                removeMiddBallLayout();
                break;
        }

        return true;
    }

    /**
     * Reused buffer for getLocationOnScreen in showMiddBall, so each touch does not allocate a new
     * array.
     */
    int[] location = new int[2];

    /**
     * Draws the enlarged ball above the touched one in historyParentLayout, so setParentLayout
     * must have been called. The view must be a OneBallView; otherwise the cast throws, and the
     * catch just logs it.
     */
    public void showMiddBall(View v) {
        try {
            v.getLocationOnScreen(location);
            OneBallView ballView = (OneBallView) v;
            RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(publicMethod.dipToPx(39f), publicMethod.dipToPx(38f));
            // Ball "11" is shifted 12dp left instead of 6dp. For a ball at x=300, the left margin
            // is 300 minus dipToPx(12) rather than 300 minus dipToPx(6). The top sits 70dp above
            // the ball.
            if ("11".equals(ballView.getNum())) {
                lParams.leftMargin = location[0] - publicMethod.dipToPx(12F);
            } else {
                lParams.leftMargin = location[0] - publicMethod.dipToPx(6F);
            }
            lParams.topMargin = location[1] - publicMethod.dipToPx(70f);
            // Removes any preview still on screen, so only one ever exists.
            if (middBallLayout != null) {
                historyParentLayout.removeView(middBallLayout);
                middBallLayout = null;
            }
            middBallLayout = new RelativeLayout(context);
            middBallLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView imageView = new ImageView(context);
            // Red balls get the history preview background; all others get the blue one.
            if (!ballView.isRed()) {
                imageView.setBackgroundResource(R.drawable.comm_ball_mid_blue);
            } else {
                imageView.setBackgroundResource(R.drawable.history_comm_ball_mid);
            }
            TextView textView = new TextView(context);

            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setText(ballView.getNum());
            textView.setTextColor(Color.WHITE);
            // Text size and top padding are picked by cached screen width. Widths of 1080 and
            // above share 6dp; narrower screens get larger values, and below 480 the padding is a
            // raw 2px.
            if (LotteryHelper.getCachedScreenWidth(context) >= 1440) {
                textView.setTextSize(publicMethod.dipToPx(6F));
                textView.setPadding(0, publicMethod.dipToPx(3F), 0, 0);
            } else if (LotteryHelper.getCachedScreenWidth(context) >= 1080) {
                textView.setTextSize(publicMethod.dipToPx(6F));
                textView.setPadding(0, publicMethod.dipToPx(3F), 0, 0);
            } else if (LotteryHelper.getCachedScreenWidth(context) >= 720) {
                textView.setTextSize(publicMethod.dipToPx(8F));
                textView.setPadding(0, publicMethod.dipToPx(3F), 0, 0);
            } else if (LotteryHelper.getCachedScreenWidth(context) >= 480) {
                textView.setTextSize(publicMethod.dipToPx(14F));
                textView.setPadding(0, publicMethod.dipToPx(2F), 0, 0);
            } else {
                textView.setTextSize(publicMethod.dipToPx(16F));
                textView.setPadding(0, 2, 0, 0);
            }
            RelativeLayout.LayoutParams lParams1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            middBallLayout.addView(imageView);
            middBallLayout.addView(textView, lParams1);
            historyParentLayout.addView(middBallLayout, lParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeMiddBallLayout() {
        try {
            if (middBallLayout != null) {
                historyParentLayout.removeView(middBallLayout);
                middBallLayout = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 球的变化
     */
    protected abstract void isBallTable(int ballId);


    /**
     * Delegates the toggle to the subclass's isBallTable.
     */
    private void changBallStatus(int ballId) {
        isBallTable(ballId);
    }

    /**
     * 切换至高级投注界面
     */
    private void trunToHighOrder() {
        // touzhuNet runs before initBet, so initBet's amount and bet code, taken from the whole
        // basket, overwrite the per-selection values. The bet, basket and rows are stored in
        // numberBasket before HighOrderDetail starts and reads them.
        touzhuNet();
        initBet();
        numberBasket.setBetAndGift(betAndGift);
        numberBasket.setAddView(addView);
        // The first row carries the basket's total note count.
        areaNums[0].zhuShu = addView.getTotalZhuShu();
        numberBasket.setBetItems(areaNums);
        Intent intent = new Intent(context, HighOrderDetail.class);
        intent.putExtra("valreDex", isValreDex);
        intent.putExtra("isGoldBuy", isGoldBuy);
        context.startActivity(intent);
    }

    /**
     * Fills lottery number, bet code and an amount in fen from the current selection. Notes cost 6
     * in PT_LX2 and PT_LX3, 10 in PT_LX4, 14 in PT_LX5 and 2 otherwise. For example, 3 notes in
     * PT_LX4 give 3*10*100 = "3000".
     */
    public void touzhuNet() {
        int num = getZhuShu();
        betAndGift.setSellway("0");
        betAndGift.setLotno(lotNo);
        betAndGift.setBet_code(getZhuma());
        if ("PT_LX2".equals(state) || "PT_LX3".equals(state)) {
            betAndGift.setAmount((num * 6 * 100) + "");
        } else if ("PT_LX4".equals(state)) {
            betAndGift.setAmount((num * 10 * 100) + "");
        } else if ("PT_LX5".equals(state)) {
            betAndGift.setAmount((num * 14 * 100) + "");
        } else {
            betAndGift.setAmount((num * 2 * 100) + "");
        }
        betAndGift.setBatchcode(batchCode);
    }

    /**
     * isTouzhu returns "true" to proceed, "false" when over 10,000 notes, "isValreDex" for the
     * one-note gift limit, or a message to show; null or empty does nothing.
     */
    protected void touZhuZX() {
        String touzhu = isTouzhu();
        if (!TextUtils.isEmpty(touzhu)) {
            if ("true".equals(touzhu) && ((numberBasket.getAddView().getCount() == 0) || numberBasket.getAddView().getCount() > 0)) {
                addToCodes();
                trunToHighOrder();
            } else if ("false".equals(touzhu)) {
                isExit = false;
                createExplainMessageWindow(getResources().getString(R.string.toast_touzhu_title), "单笔投注不能大于1万注！");
            } else if ("isValreDex".equals(touzhu)) {
                isExit = false;
                createExplainMessageWindow(getResources().getString(R.string.toast_touzhu_title), "赠送双色球只能选择一注！");
            } else {
                // Each failure path clears isExit, so OK in the prompt does not close the screen.
                isExit = false;
                if ("DAN_TUO".equals(highttype)) {
                    createExplainMessageWindow("请选择号码", touzhu);
                } else if (!touzhu.equals("random")) {
                    createExplainMessageWindow("请选择号码", touzhu);
                }
            }
        }
    }

    /**
     * 常规彩种投注限制
     */
    protected abstract String isTouzhu();

    /**
     * 常规普通玩法
     */
    protected abstract void puTongPlayClick();

    /**
     * 常规胆拖玩法
     */
    protected abstract void danTuoPlayClick();

    /**
     * 获取注数
     */
    protected abstract int getZhuShu();

    protected abstract String getZhuma();

    /**
     * 将投注数据添加到队列中
     */
    private void addToCodes() {
        // The checks run in order: too many notes for one entry, then a full basket. Only when
        // both pass is the selection added and the counts refreshed.
        if (getZhuShu() > MAX_ZHU) {
            isExit = false;
            createExplainMessageWindow(context.getString(R.string.toast_touzhu_title), "单笔投注不能大于1万注！");
            return;
        } else if (addView.getCount() >= All_ZHU) {
            ToastUtil.showToastMessage(context, R.string.buy_add_view_zhu_alert);
            return;
        } else {
            // Big/small plays take the row values as strings; other types take selected numbers.
            if (type == BIG_SMALL) {
                getCodeInfoDX(addView);
            } else {
                getCodeInfo(addView);
            }
            addView.refreshCounts();
        }
    }

    /**
     * Builds one CodeInfo from getZhuShu() and getAmt(). Each row's getNums() values are joined
     * with commas, for example {"大","小"} becomes "大,小", and tagged with the row colour.
     */
    public void getCodeInfoDX(AddView addView) {
        int zhuShu = getZhuShu();
        CodeInfo codeInfo = addView.newCodeInfo(getAmt(zhuShu), zhuShu);
        setLotoNoAndType(codeInfo);
        codeInfo.setTouZhuCode(getZhuma());
        for (BallRowHolder ballRowHolder : areaNums) {
            String[] resultStr = ballRowHolder.controller.getNums();
            String str = "";
            for (int i = 0; i < resultStr.length; i++) {
                str += resultStr[i];
                if (i != resultStr.length - 1) {
                    str += ",";
                }
            }
            codeInfo.addAreaCode(str, ballRowHolder.colorValue);
        }
        addView.addCodeInfo(codeInfo);
    }


    protected abstract void showEditText();

    /**
     * Like getCodeInfoDX, except each selected number goes through UiUtils.padZero and numbers are
     * joined by two spaces. hightballs ends up holding the count from the last row.
     */
    public void getCodeInfo(AddView addView) {
        int zhuShu = getZhuShu();
        CodeInfo codeInfo = addView.newCodeInfo(getAmt(zhuShu), zhuShu);
        setLotoNoAndType(codeInfo);
        codeInfo.getLotoNo();
        codeInfo.getTouZhuType();
        codeInfo.setTouZhuCode(getZhuma());
        for (BallRowHolder ballRowHolder : areaNums) {
            int[] resultStr = ballRowHolder.controller.getSelectedNumbers();
            hightballs = resultStr.length;
            String str = "";
            for (int i = 0; i < resultStr.length; i++) {
                str += UiUtils.padZero(resultStr[i]);
                if (i != resultStr.length - 1) {
                    str += "  ";
                }
            }
            codeInfo.addAreaCode(str,
                    ballRowHolder.colorValue);
        }
        addView.addCodeInfo(codeInfo);
    }

    /**
     * Price per note times note count, or 0 if betAndGift is null. For example, 5 notes at 2 give
     * 10.
     */
    public int getAmt(int zhuSu) {
        return betAndGift != null ? zhuSu * betAndGift.getAmt() : 0;
    }

    protected LotteryManager lotteryManager;

    public void setLotteryManager(LotteryManager lotteryManager) {
        this.lotteryManager = lotteryManager;
    }

    /**
     * HistoryBetPopListener is attached as the callback after show, with two buttons.
     */
    private void createExplainMessageWindow(String headerMessage, String message) {
        commonPopWindow.setTopAndPromptString(headerMessage, message);
        commonPopWindow.setTwoButtonMode(true);
        commonPopWindow.show(parentLayout);
        commonPopWindow.setCallback(new HistoryBetPopListener(this));
    }

    /**
     * One int[] of selected numbers per row, in row order. The list is empty when there are no
     * rows, and an exception stops filling the list, which is then returned as built so far.
     */
    public List<int[]> getTableNum() {
        List<int[]> list = new ArrayList<int[]>();
        try {
            if (areaNums == null || areaNums.length == 0) {
                return list;
            }
            for (int i = 0; i < areaNums.length; i++) {
                int[] datas = areaNums[i].controller.getSelectedNumbers();
                list.add(datas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    protected void setClearNums() {
        for (int i = 0; i < areaNums.length; i++) {
            areaNums[i].controller.deselectAll();
        }
    }

    /**
     * Entry i of codeList selects balls in row i, so codeList must not have more entries than
     * areaNums. Numbers are one-based and converted to indexes, so ball 5 becomes index 4. Balls
     * that are already selected are left as they are.
     */
    public void setSelectorBetData(HistoryPassValuesBean historyPassValuesBean) {
        this.historyPassValuesBean = historyPassValuesBean;
        List<int[]> codeList = historyPassValuesBean.getCodeList();
        for (int i = 0; i < codeList.size(); i++) {
            int[] nums = codeList.get(i);
            for (int j = 0; j < nums.length; j++) {
                ((BallPanel) areaNums[i].controller).selectIfUnselected(nums[j] - 1);
            }
        }
    }


    public void setCommonLotteryTopLayout(CommonLotteryTopLayout commonLotteryTopLayout) {
        this.commonLotteryTopLayout = commonLotteryTopLayout;
    }

    public void setShellRW(PreferenceStore shellRW) {
        this.shellRW = shellRW;
    }

    public void setPublicMethod(LotteryHelper publicMethod) {
        this.publicMethod = publicMethod;
    }

    public void setCommonPopWindow(ConfirmPopup commonPopWindow) {
        this.commonPopWindow = commonPopWindow;
    }

    public void setNumberBasket(BetSlipState numberBasket) {
        this.numberBasket = numberBasket;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public void setValreDex(boolean isValreDex) {
        this.isValreDex = isValreDex;
    }

    public int getPlayMethodTag() {
        return playMethodTag;
    }

    public String[] getNums() {
        return nums;
    }

    public String getState() {
        return state;
    }

    public int getPlayIndex() {
        return playIndex;
    }

    public String[] getPuTongPlayMessage() {
        return puTongPlayMessage;
    }

    public String[] getDanTuoPlayMessage() {
        return danTuoPlayMessage;
    }

    public void setPtMoney(String[] ptMoney) {
        this.ptMoney = ptMoney;
    }

    public void setPuTongPlayMessage(String[] puTongPlayMessage) {
        this.puTongPlayMessage = puTongPlayMessage;
    }

    public void setDanTuoPlayMessage(String[] danTuoPlayMessage) {
        this.danTuoPlayMessage = danTuoPlayMessage;
    }

    public void setDTTypes(String[] dt_types) {
        this.dt_types = dt_types;
    }

    public void setPTTypes(String[] pt_types) {
        this.pt_types = pt_types;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setPlayMethodTag(int playMethodTag) {
        this.playMethodTag = playMethodTag;
    }

    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
    }

    public void setNums(String[] nums) {
        this.nums = nums;
    }

}
