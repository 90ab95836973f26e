/*
 * A bottom bar for a bet-entry screen that shows the bet count and amount and a scrolling tip
 * area, and that sends clear and bet taps to a registered listener. The left button changes role:
 * when nothing is selected on a supported play method it becomes a random-pick button that opens a
 * popup of 1, 5 or 10 picks, which are passed to the hosting ZixuanAndJiXuan screen. Callers set
 * the lottery number, the play tag and the count through setLotNo and setZhuShu before taps
 * arrive, because both the button label and the statistics event keys are chosen from that state.
 */
package com.briderel.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.buy.high.ZixuanAndJiXuan;
import com.briderel.model.MsgBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UiUtils;

import java.util.HashMap;
import java.util.List;

public class BetBottomLayout  extends LinearLayout implements View.OnClickListener{
	/**
	 * Scrolling tip area; the setMutilTextLayout and setBonusTextLayout methods fill it and pass
	 * it the helper and scroll mode.
	 */
	public ScrollTextViewLayout mutil_text_layout;
	private TextView betCleanBtn,betBtn,zhuShu,amount,messageText,lotteryBetOne,lotteryBetFive,lotteryBetTen;
	private LinearLayout bottomLayout;
	private String lotNo = "";
	private PopupWindow popupWindow = null;

    /**
     * When true, the statistics keys for random picks and for the SYXW or JCZQ clear and bet taps
     * get a "jbp" prefix, and a non-empty first tip line shows the gold image.
     */
    private boolean isValreDex = false;

	/**
	 * Current bet count as text; only the exact string "0" lets the left button act as random
	 * pick, so "00" or "" would not.
	 */
	private String zhuShuNum = "0";
	private int playMethodTag;
	/**
	 * Defaults to true, but playMethodTag starts at 0, so random pick stays off until a tag of 1
	 * is set.
	 */
	private boolean randomFlag = true;

	/**
	 * Statistics event keys for the 1, 5 and 10 random-pick popup buttons, keyed by lottery
	 * number; a lottery without an entry gives a null lookup, which checkAnalyseString turns into
	 * an empty key.
	 */
	private HashMap<String, String> randomOneQmcAnalysMap, randomFiveQmcAnalysMap, randomTenQmcAnalysMap;

	public interface BetBottomLayoutListener{
		public void onClearClick();
		public void onBetClick();
	}
	
	private BetBottomLayoutListener betBottomLayoutClickListener;
	private RelativeLayout bottomTiShiLayout,tiShiBackground;
	private ImageView tempView, goldImage;
	private LotteryHelper publicMethod;
	private Context context;
	
	/**
	 * Inflates the bar into this view and wires the clear and bet buttons to onClick; the popup
	 * buttons are wired later, each time the popup is built.
	 */
	public BetBottomLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.lottery_bet_bottom_layout, this);  
		mutil_text_layout = (ScrollTextViewLayout)findViewById(R.id.mutil_text_layout);
		bottomLayout = (LinearLayout)findViewById(R.id.bottomLayout);
		betCleanBtn = (TextView)findViewById(R.id.betCleanBtn);
		betBtn = (TextView)findViewById(R.id.betBtn);
		zhuShu = (TextView)findViewById(R.id.zhuShu);
		amount = (TextView)findViewById(R.id.amount);
		messageText = (TextView)findViewById(R.id.messageText);
		bottomTiShiLayout = (RelativeLayout)findViewById(R.id.bottomTiShiLayout);
		goldImage = (ImageView)findViewById(R.id.goldImage);
		tiShiBackground = (RelativeLayout)findViewById(R.id.tiShiBackground);
		tempView = (ImageView)findViewById(R.id.tempView);
		betCleanBtn.setOnClickListener(this);
		betBtn.setOnClickListener(this);

		//机选统计信息初始化。
		randomOneQmcAnalysMap = new HashMap<String, String>() {{
			put("1001", "ssq_jxyz");
			put("2007", "syxw_jxyz");
			put("2006", "syxw_jxyz");
			put("2802", "syxw_jxyz");
			put("2800", "syxw_jxyz");
			put("2801", "syxw_jxyz");
			put("2803", "syxw_jxyz");
			put("2804", "syxw_jxyz");
			put("2806", "syxw_jxyz");
			put("2805", "syxw_jxyz");
		}};
		randomFiveQmcAnalysMap = new HashMap<String, String>() {{
			put("1001", "ssq_jxwz");
			put("2007", "syxw_jxwz");
			put("2006", "syxw_jxwz");
			put("2802", "syxw_jxwz");
			put("2800", "syxw_jxwz");
			put("2801", "syxw_jxwz");
			put("2803", "syxw_jxwz");
			put("2804", "syxw_jxwz");
			put("2806", "syxw_jxwz");
			put("2805", "syxw_jxwz");
		}};
		randomTenQmcAnalysMap = new HashMap<String, String>() {{
			put("1001", "ssq_jxsz");
			put("2007", "syxw_jxsz");
			put("2006", "syxw_jxsz");
			put("2802", "syxw_jxsz");
			put("2800", "syxw_jxsz");
			put("2801", "syxw_jxsz");
			put("2803", "syxw_jxsz");
			put("2804", "syxw_jxsz");
			put("2806", "syxw_jxsz");
			put("2805", "syxw_jxsz");
		}};
		
		this.context = context;
	}

	public String getLotNo() {
		return lotNo;
	}

	public void setMessageShow(String message,int color){
		messageText.setVisibility(View.VISIBLE);
		messageText.setText(message);
		messageText.setTextColor(color);
	}
	
	/**
	 * Unlike the one-argument overload, this one also refreshes the left button label, because the
	 * play tag feeds isQuickRandom.
	 */
	public void setLotNo(String lotNo,int tag) {
		this.lotNo = lotNo;
		this.playMethodTag = tag;
		setClearBtnText();
	}
	
	public void setLotNo(String lotNo) {
		this.lotNo = lotNo;
	}

	public void setPublicMethod(LotteryHelper publicMethod) {
		this.publicMethod = publicMethod;
	}

	public void setBetBottomShowState(int flag){
		bottomLayout.setVisibility(flag);
	}

	public void removeBottomTiShiLayout(){
		tiShiBackground.setVisibility(View.GONE);
	}

	public void setValreDex(boolean isValreDex) {
		this.isValreDex = isValreDex;
	}

	/**
	 * The marketing flag is false, so the small 5dp tip dot is used. The gold image shows only
	 * when isValreDex is set and the first entry is non-empty; an empty array hides it.
	 */
	public void setMutilTextLayout(String[] msgTextArray){
		setMarketingImage(false);
		mutil_text_layout.setTextArray(msgTextArray);
		mutil_text_layout.setPublicMethod(publicMethod);
		mutil_text_layout.setIsLastScroll(false);
        if(isValreDex && msgTextArray.length!=0) {
            if(TextUtils.isEmpty(msgTextArray[0])) {
                goldImage.setVisibility(View.GONE);
            }else {
                goldImage.setVisibility(View.VISIBLE);
            }
        }else{
            goldImage.setVisibility(View.GONE);
        }
	}

    public void setBonusTextLayout(String[] msgTextArray){
        setMarketingImage(false);
        mutil_text_layout.setBonusTipsText(msgTextArray, true);
        mutil_text_layout.setPublicMethod(publicMethod);
        mutil_text_layout.setIsLastScroll(false);
        if(isValreDex && msgTextArray.length!=0) {
            if(TextUtils.isEmpty(msgTextArray[0])) {
                goldImage.setVisibility(View.GONE);
            }else {
                goldImage.setVisibility(View.VISIBLE);
            }
        }else{
            goldImage.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the larger marketing icon and last-scroll mode. A null list leaves the gold image as it
     * was, and any exception from the scroll view is caught and printed.
     */
    public void setMutilTextLayout(List<MsgBean> msgBeanList){
    	try{
	        setMarketingImage(true);
	        mutil_text_layout.setMsgBeanList(msgBeanList);
	        mutil_text_layout.setPublicMethod(publicMethod);
	        mutil_text_layout.setIsLastScroll(true);
	        if (msgBeanList != null) {
	            if (isValreDex && msgBeanList.size() != 0) {
	                if (TextUtils.isEmpty(msgBeanList.get(0).getContent())) {
	                    goldImage.setVisibility(View.GONE);
	                } else {
	                    goldImage.setVisibility(View.VISIBLE);
	                }
	            } else {
	                goldImage.setVisibility(View.GONE);
	            }
	        }
    	}catch (Exception e) {
    		e.printStackTrace();
		}
    }
	
	/**
	 * true gives a 14dp marketing background and false a 5dp tip dot; the MATCH_PARENT size is
	 * overwritten before use, so only the vertical-centre rule remains.
	 */
	private void setMarketingImage(boolean flag){
		RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		imageLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		if(flag){
			imageLayoutParams.width = UiUtils.dpToPx(14.0F,context);
			imageLayoutParams.height = UiUtils.dpToPx(14.0F,context);
			tempView.setLayoutParams(imageLayoutParams);
			tempView.setBackgroundResource(com.briderel.R.drawable.marketing_tishi_bg);
		}else{
			imageLayoutParams.width = UiUtils.dpToPx(5.0F,context);
			imageLayoutParams.height = UiUtils.dpToPx(5.0F,context);
			tempView.setLayoutParams(imageLayoutParams);
			tempView.setBackgroundResource(com.briderel.R.drawable.lottery_bottom_message_tips);
		}
	}

	/**
	 * Storing all three values before setClearBtnText matters, since the label is computed from
	 * them; for example ("0", 1, true) with lotNo "1001" turns the button into the random-pick
	 * button.
	 */
	public void setZhuShu(String teamNum, int tag, boolean randomFlag) {
		this.zhuShuNum = teamNum;
		this.playMethodTag = tag;
		this.randomFlag = randomFlag;
		setClearBtnText();
		zhuShu.setText("共"+ teamNum+"注 ");
	}

	public void setTeamNum(String teamNum) {
		zhuShu.setText(teamNum);
	}
	public void setTeamNum(SpannableStringBuilder mTeamNum,TextView.BufferType bufferType) {
		zhuShu.setText(mTeamNum,TextView.BufferType.EDITABLE);
	}

	public void setAmount(String zhuShu) {
		amount.setText(zhuShu + "元");
	}

    /**
     * Units suffix switches between gold beans and yuan; the one-argument overload always uses
     * yuan.
     */
    public void setAmount(String zhuShu, boolean isGold) {
        if(isGold){
            amount.setText(zhuShu + "金豆");
        }else{
            amount.setText(zhuShu + "元");
        }

    }

    public void setAmountShowState(int amountShowState) {
        amount.setVisibility(amountShowState);
    }

    public void addBetBottomLayoutClickListener(BetBottomLayoutListener listener){
		this.betBottomLayoutClickListener = listener;
	}
	
	/**
	 * The text colour is only set on the random-pick branch; the clear branch changes the text
	 * alone.
	 */
	private void setClearBtnText(){
		if (isQuickRandom()) {
			betCleanBtn.setText("机选");
			Resources mResource = context.getResources();
			int defaultColor = mResource.getColor(com.briderel.R.color.jclq_bet_bg);
			betCleanBtn.setTextColor(defaultColor);
		} else {
			betCleanBtn.setText("清除");
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.betBtn:
			if (betBottomLayoutClickListener != null) {
				betBottomLayoutClickListener.onBetClick();
			}
			// Sent even when no listener is registered; trackEventIfValid gets an empty key for
			// lotteries outside the three known groups.
			StatisticsHelper.trackEventIfValid(context, getConfirmQmcAnalys());
			break;
		case R.id.betCleanBtn:
			// The same button opens the popup or clears, depending on the current count, tag, flag
			// and lottery.
			if (isQuickRandom()) {
				creatScreenPopuWindow(bottomLayout);
			} else {
				if (betBottomLayoutClickListener != null) {
					betBottomLayoutClickListener.onClearClick();
					// Unlike the bet event, the clear event is sent only when a listener exists.
					StatisticsHelper.trackEventIfValid(context, getClearQmcAnalys());
				}
			}
			break;
		case R.id.lotteryBetOne:
			// The pick count reaches the screen only if the view's context is that activity; the
			// popup is closed and the event sent either way.
			if (context instanceof ZixuanAndJiXuan) {
				((ZixuanAndJiXuan) context).randomSelectCodes(1);
			}
			closePopupWindow();
			StatisticsHelper.trackEventIfValid(context, checkAnalyseString(randomOneQmcAnalysMap.get(lotNo)));
			break;
		case R.id.lotteryBetFive:
			if (context instanceof ZixuanAndJiXuan) {
				((ZixuanAndJiXuan) context).randomSelectCodes(5);
			}
			closePopupWindow();
			StatisticsHelper.trackEventIfValid(context, checkAnalyseString(randomFiveQmcAnalysMap.get(lotNo)));
			break;
		case R.id.lotteryBetTen:
			if (context instanceof ZixuanAndJiXuan) {
				((ZixuanAndJiXuan) context).randomSelectCodes(10);
			}
			closePopupWindow();
			StatisticsHelper.trackEventIfValid(context, checkAnalyseString(randomTenQmcAnalysMap.get(lotNo)));
			break;
		default:
			break;
		}
	}
	
	/**
	 * 判断当前彩种是否可以进行机选
	 */
	private boolean isQuickRandom() {

		// All four must hold: count "0", a supported lottery, play tag 1 and the random flag.
		if("0".equals(zhuShuNum) && isQuickRandomLotno() && playMethodTag== 1 && randomFlag){
			return true;
		}else{
			return false;
		}
	}
	
	private boolean isQuickRandomLotno(){
		// Besides the listed numbers, any lottery for which isDarkBottomLottery returns true
		// qualifies.
		return "2006".equals(lotNo) || "2007".equals(lotNo)
				|| "2009".equals(lotNo)
				|| "1804".equals(lotNo) || "1805".equals(lotNo)
				|| "1806".equals(lotNo) || "1807".equals(lotNo)
				|| "2801".equals(lotNo)  || "2802".equals(lotNo)
				|| LotteryTypeUtil.isDarkBottomLottery(lotNo)  || "1001".equals(lotNo)
				|| "2001".equals(lotNo) || "1007".equals(lotNo)
				|| "1013".equals(lotNo) || "1014".equals(lotNo)
				|| "1002".equals(lotNo) || "2002".equals(lotNo) || "2003".equals(lotNo) || "2004".equals(lotNo)
				|| "1003".equals(lotNo)
				|| "2803".equals(lotNo) || "2804".equals(lotNo) || "2806".equals(lotNo)
				|| "2805".equals(lotNo);
	}
	
	/**
	 * 随机注数弹窗
	 */
	private PopupWindow creatScreenPopuWindow(View view) {
		// 加载弹出框的布局
		LinearLayout loginLayout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.random_list_window, null);

		//注数按钮
		lotteryBetOne = (TextView) loginLayout.findViewById(R.id.lotteryBetOne);
		// A new layout and a new PopupWindow are made on every open; the field keeps only the
		// latest, and that is the one closePopupWindow dismisses.
		lotteryBetFive = (TextView) loginLayout.findViewById(R.id.lotteryBetFive);
		lotteryBetTen = (TextView) loginLayout.findViewById(R.id.lotteryBetTen);
		lotteryBetOne.setOnClickListener(this);
		lotteryBetFive.setOnClickListener(this);
		lotteryBetTen.setOnClickListener(this);

		popupWindow = new PopupWindow(loginLayout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// 刷新状态，背景透明
		popupWindow.update();
		// The background drawable is set so that, together with focus and outside-touchable, a
		// touch outside can dismiss the popup.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		int xOffset = UiUtils.dpToPx(9.0F,context);
		// The popup sits 9dp from the left and 5dp less than the button's height above the bottom
		// of the anchor; a button not yet laid out reports a height of 0.
		int yOffset = betCleanBtn.getHeight() + UiUtils.dpToPx(-5.0F,context);
		popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, xOffset, yOffset);
		return popupWindow;
	}

	/**
	 * 关闭提示框方法
	 */
	public void closePopupWindow(){
		// Safe to call when no popup was ever opened or it is already gone.
		if(popupWindow != null && popupWindow.isShowing()){
			popupWindow.dismiss();
		}
	}

	public void setHideBottomTishiLayout() {
		tiShiBackground.setVisibility(View.GONE);
	}

	public void showBottomTishiLayout() {
		tiShiBackground.setVisibility(View.VISIBLE);
	}

	public void setTiShiLayoutBg(String lotNo) {
		// Uses the lotNo argument, not the stored field. Dark-bottom lotteries are checked first,
		// so a number matching both that check and "2009" gets the dark colours.
		if(LotteryTypeUtil.isDarkBottomLottery(lotNo)) {
			mutil_text_layout.setTextColor(Color.WHITE);
			tiShiBackground.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.bottom_layout_color));
			bottomTiShiLayout.setPadding(UiUtils.dpToPx(10.0F,context),0,0,0);
		}else if("2009".equals(lotNo)){ //棋牌特殊处理。
			mutil_text_layout.setTextColor(Color.WHITE);
			tiShiBackground.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.lottery_puker_betbotttom_bg));
			bottomTiShiLayout.setPadding(UiUtils.dpToPx(10.0F,context),0,0,0);
		}else {
			// The default case styles bottomTiShiLayout, while the other two branches colour
			// tiShiBackground.
			bottomTiShiLayout.setBackgroundResource(com.briderel.R.drawable.lottery_ball_view_bottom_bg);
		}
	}

	//检查传递字符串，若为空，则不需要统计。
	private String checkAnalyseString(String qmcString) {
		// Null or empty gives "", so no event key; otherwise, for example, "ssq_jxyz" becomes
		// "jbpssq_jxyz" when isValreDex is set.
		return TextUtils.isEmpty(qmcString) ? "" : (isValreDex ? "jbp" : "") + qmcString;
	}

	private String getClearQmcAnalys(){
		String analyseString = "";
		// The order of the checks decides the key: "1001" is tested first and never gets the "jbp"
		// prefix, and unmatched lotteries return "".
		if("1001".equals(lotNo)) {
			analyseString = "ssq_xc";
		}else if(LotteryTypeUtil.isSyxwLottery(lotNo)){
			analyseString = isValreDex ? "jbpsyxw_xc" : "syxw_xc";
		}else if(LotteryTypeUtil.isJczqLottery(lotNo)){
			analyseString = isValreDex ? "jbpjczq_qc" : "jczq_qc";
		}
		return analyseString;
	}

	private String getConfirmQmcAnalys(){
		String analyseString = "";
		// Follows the same branch order as getClearQmcAnalys but returns the bet-tap keys.
		if("1001".equals(lotNo)) {
			analyseString = "ssq_qd";
		}else if(LotteryTypeUtil.isSyxwLottery(lotNo)){
			analyseString = isValreDex ? "jbpsyxw_qd" : "syxw_qd";
		}else if(LotteryTypeUtil.isJczqLottery(lotNo)){
			analyseString = isValreDex ? "jbpjczq_qd" : "jczq_qd";
		}
		return analyseString;
	}
}
