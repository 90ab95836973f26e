/*
 * Fills the header of a bet-detail page: lottery icon, name, issue number, status text and the
 * order and prize amounts. Callers first call initBetMessage, which stores the source beans, picks
 * the currency unit and fills the basic fields from the first non-null source, in this order:
 * order list, bet success, then track. setOrderDetailMessage is called next with the fetched
 * detail. It fills the prize, status and final order amount, and relies on isValreDex and
 * orderTransmitBean set by the first call. Amounts from the beans are taken as fen and divided by
 * 100, except gold-bean orders, which are shown unconverted with two decimals.
 */
package com.briderel.component.order;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.usercenter.MoneyDetailCommonActivity;
import com.briderel.constants.AppConfig;
import com.briderel.constants.LotteryManager;
import com.briderel.model.BetQueryBean;
import com.briderel.model.OrderDetailBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.TrackListDetailBean;
import com.briderel.model.order.OrderTransmitBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;

import java.text.DecimalFormat;

/**
 *
 * 投注详情的头部投注信息页面
 */
public class OrderDetailTitleCustomView extends LinearLayout implements  View.OnClickListener{
	
	private ImageView lotteryIconView; //彩种图标
	private TextView lotteryNameView; //彩种名称
	private TextView batchcodeView; //期号
	private TextView orderStatusView; //状态

	private TextView orderBetMoneyView; //投注金额数值
	private TextView orderBetMoneyPromptView; //投注金额提示
	private TextView winPrizeMoneyView; //中奖金额数值
	private TextView winPrizeMoneyPromptView; //中奖金额提示
	private ImageView orderStateIconView;

	private RelativeLayout transactionHelp;

	private ImageView titleBgView;
	private Context mContext;
	/**
	 * The beans below are stored by initBetMessage or setOrderDetailMessage and read later by the
	 * fill and amount methods.
	 */
	private OrderDetailBean orderDetailBean;
	private BetQueryBean betQueryBean;
	private ReturnBean returnBean;
	private TrackListDetailBean trackListDetailBean;
	private OrderTransmitBean orderTransmitBean;
	private LotteryManager lotteryManager;
	private LotteryHelper publicMethod;
	/**
	 * Starts as "元" and is switched by initBetMessage; setDefaultText appends it to each amount
	 * prompt.
	 */
	private String unit = "元";
	private String lotNo;
	/**
	 * Copied from orderTransmitBean. It chooses the unit, the divisor (1 rather than 100) and
	 * which status method runs.
	 */
	private boolean isValreDex = false;

	public OrderDetailTitleCustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.order_detail_title_custom_layout, this);
		lotteryIconView = (ImageView) findViewById(R.id.lotteryIconView);
		lotteryNameView = (TextView) findViewById(R.id.lotteryNameView);
		batchcodeView = (TextView) findViewById(R.id.batchcodeView);
		orderStatusView = (TextView) findViewById(R.id.orderStatusView);
		orderBetMoneyView = (TextView) findViewById(R.id.orderBetMoneyView);
		orderBetMoneyPromptView = (TextView) findViewById(R.id.orderBetMoneyPromptView);
		winPrizeMoneyView = (TextView) findViewById(R.id.winPrizeMoneyView);
		winPrizeMoneyPromptView = (TextView) findViewById(R.id.winPrizeMoneyPromptView);
		orderStateIconView = (ImageView) findViewById(R.id.orderStateIconView);
		transactionHelp = (RelativeLayout) findViewById(R.id.transactionHelp);
		titleBgView = (ImageView) findViewById(R.id.titleBgView);
		mContext = context;
	}
	
	public OrderDetailTitleCustomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.order_detail_title_custom_layout, this);
		lotteryIconView = (ImageView) findViewById(R.id.lotteryIconView);
		lotteryNameView = (TextView) findViewById(R.id.lotteryNameView);
		batchcodeView = (TextView) findViewById(R.id.batchcodeView);
		orderStatusView = (TextView) findViewById(R.id.orderStatusView);
		orderBetMoneyView = (TextView) findViewById(R.id.orderBetMoneyView);
		orderBetMoneyPromptView = (TextView) findViewById(R.id.orderBetMoneyPromptView);
		winPrizeMoneyView = (TextView) findViewById(R.id.winPrizeMoneyView);
		winPrizeMoneyPromptView = (TextView) findViewById(R.id.winPrizeMoneyPromptView);
		orderStateIconView = (ImageView) findViewById(R.id.orderStateIconView);
		transactionHelp = (RelativeLayout) findViewById(R.id.transactionHelp);
		titleBgView = (ImageView) findViewById(R.id.titleBgView);

		mContext = context;
	}
	
	/**
	 * 初始化投注信息数据
	 */
	public void initBetMessage(LotteryHelper publicMethod, LotteryManager lotteryManager, BetQueryBean betQueryBean, ReturnBean returnBean,
			TrackListDetailBean trackListDetailBean, OrderTransmitBean orderTransmitBean) {
		try {
			this.orderTransmitBean = orderTransmitBean;
			this.betQueryBean = betQueryBean;
			this.returnBean = returnBean;
			this.trackListDetailBean = trackListDetailBean;
			this.lotteryManager = lotteryManager;
			this.publicMethod = publicMethod;

			// orderTransmitBean must be non-null; otherwise this throws, the catch swallows it and
			// none of the fields are filled.
			isValreDex = orderTransmitBean.isValreDex();
			unit = isValreDex ? "金豆" : "元";

			// Only one source is used, even if several beans are non-null. Each branch sets lotNo,
			// which the two calls after it depend on.
			if(betQueryBean != null){
				setDataFormList();
			} else if(returnBean != null){
				setDataFormBetSuccess();
			} else if(trackListDetailBean != null){
				setDataFromTrack();
			}
			// Must run after the branch above, because both calls read the lotNo it set.
			setBatchCodeLayoutShowState();
			setDefaultText();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 投注数据
	 */
	public void setOrderDetailMessage(OrderDetailBean orderDetailBean){
		try {
			this.orderDetailBean = orderDetailBean;
			// Depends on isValreDex and orderTransmitBean from initBetMessage, so calling this
			// first gives the wrong unit and can throw in hideZhongJiangIcon.
			setWinPrizeData();
			if(isValreDex){
				setGoldZhongJiangStatusBg(orderDetailBean.getState(), orderDetailBean.getStateMemo());
			} else {
				setZhongJiangStatusBg(orderDetailBean.getState(), orderDetailBean.getStateMemo());
			}

			orderDetailBean.getAmount();
			// Replaces any amount written earlier by setDataFormList or setDataFromTrack with the
			// value from getOrderAmount.
			orderBetMoneyView.setText(DecimalFormatAmount(getOrderAmount()));
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * A track bean takes priority. Otherwise a non-empty amount is used, and if amount is empty,
	 * amt times multiple is used instead. Example: amt "200", multiple "3" gives 600/100 = 6.00
	 * yuan, or 600 in gold beans. Non-numeric strings throw NumberFormatException, which the
	 * caller catches, leaving the earlier text in place.
	 */
	private double getOrderAmount() {
		double orderAmout = 0.00;
		if(trackListDetailBean != null) {
			int defaultAmoutUnit = isValreDex ? 1 : 100;//默认按分转元，金豆不转换
			orderAmout = Double.valueOf(trackListDetailBean.getAmount()) / defaultAmoutUnit;
		} else {
			if(!TextUtils.isEmpty(orderDetailBean.getAmount())){
				int defaultAmoutUnit = isValreDex ? 1 : 100; //默认按分转元，金豆不转换
				orderAmout = Double.valueOf(orderDetailBean.getAmount()) / defaultAmoutUnit;
			} else {
				orderAmout = Double.valueOf(orderDetailBean.getAmt()) * Double.valueOf(orderDetailBean.getMultiple()) / (isValreDex ? 1 : 100);
			}
		}
		return orderAmout;
	}

	private void setZhongJiangStatusBg(String state, String stateMemo) {
		// The font is loaded from assets on every call.
		Typeface orderStatusTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/moneydetail_zhuangtai.ttf");
		orderStatusView.setTypeface(orderStatusTypeface);

		orderStatusView.setVisibility(View.VISIBLE);

		// The background is reset to white first, so only the codeTwelve branch leaves the title
		// image and the won icon.
		titleBgView.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.white));
		if(AppConfig.codeTwoC.equals(state)){
			orderStatusView.setText(checkString(stateMemo));
			orderStatusView.setTextColor(mContext.getResources().getColor(com.briderel.R.color.order_detail_prize_text_color));
			orderStateIconView.setBackgroundResource(0);
		} else  if(AppConfig.codeNineB.equals(state)){
			orderStatusView.setText(checkString(stateMemo));
			orderStatusView.setTextColor(mContext.getResources().getColor(com.briderel.R.color.order_detail_prize_text_color));
			orderStateIconView.setBackgroundResource(0);
		} else if(AppConfig.codeTwelve.equals(state)){
			orderStatusView.setText(checkString(stateMemo));
			orderStatusView.setTextColor(mContext.getResources().getColor(com.briderel.R.color.order_detail_prize_text_color));
			orderStateIconView.setBackgroundResource(com.briderel.R.drawable.order_state_yizhongjiang);
			titleBgView.setBackgroundResource(com.briderel.R.drawable.order_detail_title_bg);
		} else if(AppConfig.codeTenB.equals(state)){
			//再接再厉
			orderStatusView.setText("再接再厉");
			orderStatusView.setTextColor(mContext.getResources().getColor(com.briderel.R.color.order_detail_list_item_default_text_color));
			orderStateIconView.setBackgroundResource(0);
		} else if(AppConfig.codeNineteen.equals(state) || AppConfig.codeTwenty.equals(state)){
			orderStatusView.setText(stateMemo);
			orderStatusView.setTextColor(mContext.getResources().getColor(com.briderel.R.color.order_detail_list_item_default_text_color));
			orderStateIconView.setBackgroundResource(0);
		} else { //其余状态一律不显示状态
			orderStatusView.setVisibility(View.GONE);
			orderStateIconView.setBackgroundResource(0);
		}
		// Runs after the branches, so it can clear the codeTwelve icon for gold or lottery-money
		// orders; the title background is left as set.
		hideZhongJiangIcon();
	}

	/**
	 * Gold-bean variant: it leaves the background alone, adds fixed labels for three extra states
	 * and clears the state icon on every path.
	 */
	private void setGoldZhongJiangStatusBg(String state, String stateMemo) {
		Typeface orderStatusTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/moneydetail_zhuangtai.ttf");
		orderStatusView.setTypeface(orderStatusTypeface);

		orderStatusView.setVisibility(View.VISIBLE);
		if(AppConfig.codeTwoC.equals(state)){
			orderStatusView.setText(checkString(stateMemo));
			orderStatusView.setTextColor(mContext.getResources().getColor(com.briderel.R.color.order_detail_prize_text_color));
		} else  if(AppConfig.codeNineB.equals(state)){
			orderStatusView.setText(checkString(stateMemo));
			orderStatusView.setTextColor(mContext.getResources().getColor(com.briderel.R.color.order_detail_prize_text_color));
		} else if(AppConfig.codeTwelve.equals(state)){
			orderStatusView.setText(checkString(stateMemo));
			orderStatusView.setTextColor(mContext.getResources().getColor(com.briderel.R.color.order_detail_prize_text_color));
		} else if(AppConfig.codeTenB.equals(state)){
			//再接再厉
			orderStatusView.setText("再接再厉");
			orderStatusView.setTextColor(mContext.getResources().getColor(com.briderel.R.color.order_detail_list_item_default_text_color));
		} else if(AppConfig.codeSeventeen.equals(state)){
			//赢半
			orderStatusView.setText("赢半");
			orderStatusView.setTextColor(mContext.getResources().getColor(com.briderel.R.color.order_detail_prize_text_color));
		} else if(AppConfig.codeSixteen.equals(state)){
			//走盘
			orderStatusView.setText("走盘");
			orderStatusView.setTextColor(mContext.getResources().getColor(com.briderel.R.color.order_detail_list_item_default_text_color));
		} else if(AppConfig.codeEighteen.equals(state)){
			//输半
			orderStatusView.setText("输半");
			orderStatusView.setTextColor(mContext.getResources().getColor(com.briderel.R.color.order_detail_list_item_default_text_color));
		} else { //其余状态一律不显示状态
			orderStatusView.setVisibility(View.GONE);
		}
		orderStateIconView.setBackgroundResource(0);
	}


	/**
	 * Reads orderTransmitBean, so initBetMessage must already have run.
	 */
	private void hideZhongJiangIcon(){
		if(isValreDex || orderTransmitBean.isLotteryMoneyBuy()){
			orderStateIconView.setBackgroundResource(0);
		}
	}

	/**
	 * Turns the order amount figure (orderBetMoneyView) gray2; it is public so callers can apply
	 * it.
	 */
	public void setWinMoneyTextColor(){
		orderBetMoneyView.setTextColor(mContext.getResources().getColor(com.briderel.R.color.gray2));
	}

	/**
	 * 设置中奖金额
	 */
	private void setWinPrizeData() {
		try {
			// Track orders are skipped because setDataFromTrack already filled the prize.
			if(trackListDetailBean == null){
				// An empty prize or exactly "0.0" shows a dash; "0" or "0.00" is parsed and shows
				// "0.00".
				if(isPrizeamtShow(orderDetailBean.getPrizeAmt())){
					winPrizeMoneyView.setText("— —");
				} else {
					// Example: "1550" fen gives 15.50 yuan, or 1550.00 for gold beans.
					double prizeamt = Double.valueOf(orderDetailBean.getPrizeAmt()) / (isValreDex ? 1 : 100);
					winPrizeMoneyView.setText(DecimalFormatAmount(prizeamt));
				}
				// In state codeTwenty the prize is grayed and the help row appears; tapping it
				// opens a popup through onClick.
				if(AppConfig.codeTwenty.equals(orderDetailBean.getState())){
					winPrizeMoneyView.setTextColor(mContext.getResources().getColor(com.briderel.R.color.gray2));
					transactionHelp.setVisibility(VISIBLE);
					transactionHelp.setOnClickListener(this);
				}
			}
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 投注成功跳转
	 */
	private void setDataFormBetSuccess() {
		//投注成功数据
		lotNo = orderTransmitBean.getLotNo();
		lotteryIconView.setBackgroundResource(lotteryManager.getLotteryIconRes(lotNo));//图标
		lotteryNameView.setText(lotteryManager.getLotteryNameWithFallback(lotNo, isValreDex));//名称
		batchcodeView.setText("第" + checkString(orderTransmitBean.getBatchCode()) + "期");
	}

	/**
	 * 追号跳转
	 */
	private void setDataFromTrack() {
		//追号详情数据
		lotNo = trackListDetailBean.getLotNo();
		lotteryIconView.setBackgroundResource(lotteryManager.getLotteryIconRes(lotNo));//图标
		lotteryNameView.setText(lotteryManager.getLotteryNameWithFallback(lotNo, isValreDex));//名称
		batchcodeView.setText("第" + checkString(trackListDetailBean.getBatchCode()) + "期");
		// Example: amount "1200" shows as 12.00 yuan, or 1200.00 gold beans.
		double amount = isValreDex ? Double.valueOf(trackListDetailBean.getAmount()) : Double.valueOf(trackListDetailBean.getAmount()) / 100;
		orderBetMoneyView.setText(DecimalFormatAmount(amount));
		
		String prize = trackListDetailBean.getPrize();
		// An empty prize or "0.0" shows a dash instead of a number.
		if(isPrizeamtShow(prize)){
			winPrizeMoneyView.setText("——");
		} else {
			double prizeam = Double.valueOf(trackListDetailBean.getPrize()) / (isValreDex ? 1 : 100);
			winPrizeMoneyView.setText(DecimalFormatAmount(prizeam));
		}
	}

	/**
	 * 订单跳转
	 */
	private void setDataFormList() {
		//订单数据
		lotNo = betQueryBean.getLotNo();
		lotteryIconView.setBackgroundResource(lotteryManager.getLotteryIconRes(lotNo));//图标
		lotteryNameView.setText(lotteryManager.getLotteryNameWithFallback(lotNo, isValreDex));//名称
		batchcodeView.setText("第" + checkString(betQueryBean.getBatchCode()) + "期");
		// This figure is provisional; setOrderDetailMessage overwrites it with getOrderAmount.
		double amount = isValreDex ? Double.valueOf(betQueryBean.getAmount()) : Double.valueOf(betQueryBean.getAmount()) / 100;
		orderBetMoneyView.setText(DecimalFormatAmount(amount));

	}
	
	private void setBatchCodeLayoutShowState() {
		// The listed lottery types have no issue number, so the "第…期" text is hidden for them and
		// shown for every other type.
		if(LotteryTypeUtil.isJcLottery(lotNo) || LotteryTypeUtil.isJcLqLottery(lotNo) || LotteryTypeUtil.isInstantQuessLottery(lotNo) ||
				"3012".equals(lotNo) || "3013".equals(lotNo)){ //竟彩足球、竟彩篮球等不显示期号
			batchcodeView.setVisibility(View.GONE);
		} else {
			batchcodeView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Instant-guess lotteries get a different amount label. Both prompts end with the unit, e.g.
	 * "订单金额(元)" or "订单金额(金豆)".
	 */
	private void setDefaultText() {
		if(LotteryTypeUtil.isInstantQuessLottery(lotNo)){
			orderBetMoneyPromptView.setText("竞猜金额(" + unit + ")");
		} else {
			orderBetMoneyPromptView.setText("订单金额(" + unit + ")");
		}
		winPrizeMoneyPromptView.setText("中奖金额(" + unit + ")");
	}
	
	private String DecimalFormatAmount(double amountParam) {	
		// The "0.00" pattern always gives two decimals with default half-even rounding: 12 gives
		// "12.00", 0.5 gives "0.50", 0.125 gives "0.12".
		DecimalFormat df = new DecimalFormat("0.00");
		return df.format(amountParam);
	}

	private String checkString(String param) {
		// Null or empty text shows "——".
		return TextUtils.isEmpty(param) ? "——" : param;
	}

	private boolean isPrizeamtShow(String przeamt){
		return TextUtils.isEmpty(przeamt) || "0.0".equals(przeamt);
	}

	@Override
	public void onClick(View view) {
		// Only the help row is handled. The cast requires this view to sit in a
		// MoneyDetailCommonActivity; any other context throws ClassCastException.
		switch (view.getId()){
			case R.id.transactionHelp:
				((MoneyDetailCommonActivity)mContext).showCommonPopup("询价转让", mContext.getString(com.briderel.R.string.transaction_value_statement), "确认", false);
				break;
			default:
				break;
		}
	}
}
