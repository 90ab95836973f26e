/*
 * Inflates the bottom bet bar, caches its buttons and text views, and offers setters through which
 * the hosting screen updates the bet count, amount, remaining recommendation count, message and
 * tip area. Taps on the clear and bet buttons go to the one BetBottomClickListener set by
 * addBetBottomLayoutClickListener and are dropped while none is set. Layout and view ids are
 * looked up by name through ResourceHelper, and the stored context is used again by
 * setClearBtnText and onClick.
 */
package com.velrevel.componet;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

/**
 * 竞彩网自定义控件 底部投注按钮自定义控件布局
 * 
 */
public class JdBetBottomLayout extends LinearLayout implements
		OnClickListener {
	private LinearLayout bottomLayout;// 整个按钮布局
	/**
	 * Public so that hosts can reach the scroll text layout directly; setMutilTextLayout also
	 * fills it.
	 */
	public JdScrollTextViewLayout mutil_text_layout;
	private Button betCleanBtn, betBtn;// 清除按钮、投注按钮
	private TextView zhuShu;// 注数
	private TextView amount;// 金额
	private TextView recommendNum,recommendTips;// 推荐次数/剩余次数
	private Context context;// 上下文
	private BetBottomClickListener betBottomLayoutClickListener;// 底部布局事件侦听器
	private TextView messageText;// 消息
	private RelativeLayout bottomTiShiLayout;// 底部提示布局
	private RelativeLayout tiShiBackground;// 提示语背景
	private RecommendUtil jdPublicMethod;// 竞彩网公共方法类
	/**
	 * Returned by getLotNo; setLotNo sets it and restyles the clear button at the same time.
	 */
	private String lotNo = "";// 彩种号
	private boolean isValreDex = false;// 是否金币场

	/**
	 * 底部按钮点击事件接口
	 */
	public interface BetBottomClickListener {
		/**
		 * 清除按钮点击事件
		 */
		void onCleanClick();

		/**
		 * 投注按钮点击事件
		 */
		void onBetClick();

	}

	public String getLotNo() {
		return lotNo;
	}

	/**
	 * Shows the message line with the given text and color; nothing in this class hides it again.
	 */
	public void setMessageShow(String hypothesisTips,int color) {
		this.messageText.setVisibility(View.VISIBLE);
		this.messageText.setText(hypothesisTips);
		this.messageText.setTextColor(color);
	}

	/**
	 * Stores lotNo, then resets the clear button's text, background and text color.
	 */
	public void setLotNo(String lotNo,int state) {
		this.lotNo = lotNo;
		setClearBtnText();
	}

	public void setJdPublicMethod(RecommendUtil jdPublicMethod) {
		this.jdPublicMethod = jdPublicMethod;
	}

/**
 * Takes a View visibility constant, such as View.GONE, for the whole button bar.
 */
public void setBetBottomShowState( int state){
 this.bottomLayout.setVisibility(state);
}

/**
 * Has the same effect as setHideBottomTishiLayout: only the tip background is hidden.
 */
public void removeBottomTiShiLayout(){
	this.tiShiBackground.setVisibility(View.GONE);
}
	/**
	 * @param isValreDex
	 *            the isValreDex to set
	 */
	public void setValreDex(boolean isValreDex) {
		this.isValreDex = isValreDex;
	}

	/**
	 * 设置多胆文本
	 * 
	 * @param textArray
	 */
	public void setMutilTextLayout(String[] textArray) {
		// Passes on the current jdPublicMethod, so setJdPublicMethod must be called first for the
		// scroll layout to receive it.
		mutil_text_layout.setTextArray(textArray);
		mutil_text_layout.setJdPublicMethod(jdPublicMethod);
	}

	/**
	 * @param context
	 *            上下文
	 * @param attrs
	 */
	public JdBetBottomLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater mInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflates into this view itself, so the lookups below search the inflated children.
		mInflater
				.inflate(
						ResourceHelper.getInstance(this.context).getLayoutResId(
								"recommend_lottery_bet_bottom_layout"), this);
		// 获取多胆布局
		mutil_text_layout = (JdScrollTextViewLayout) this
				.findViewById(ResourceHelper.getInstance(this.context)
						.getIdResId("mutil_text_layout"));
		
		bottomLayout= (LinearLayout) this.findViewById(ResourceHelper.getInstance(this.context).getIdResId("bottomLayout"));

		betCleanBtn = (Button) this.findViewById(ResourceHelper.getInstance(
				this.context).getIdResId("betCleanBtn"));

		betBtn = (Button) this.findViewById(ResourceHelper
				.getInstance(this.context).getIdResId("betBtn"));

		zhuShu = (TextView) this.findViewById(ResourceHelper.getInstance(
				this.context).getIdResId("zhuShu"));

		amount = (TextView) this.findViewById(ResourceHelper
				.getInstance(this.context).getIdResId("amount"));

		messageText = (TextView) this.findViewById(ResourceHelper
				.getInstance(this.context).getIdResId("messageText"));

		bottomTiShiLayout = (RelativeLayout) this.findViewById(ResourceHelper
				.getInstance(this.context).getIdResId("bottomTiShiLayout"));

		tiShiBackground=(RelativeLayout) this.findViewById(ResourceHelper
				.getInstance(this.context).getIdResId("tiShiBackground"));

		recommendNum= (TextView) this.findViewById(ResourceHelper
				.getInstance(this.context).getIdResId("recommendNum"));
		
		recommendTips= (TextView) this.findViewById(ResourceHelper
				.getInstance(this.context).getIdResId("textTips"));
		
		
		betCleanBtn.setOnClickListener(this);

		betBtn.setOnClickListener(this);

		// setClearBtnText and onClick read this field, so it must be set before either of them
		// runs.
		this.context = context;
	}

	public void setTeamNum(String number){
		this.zhuShu.setText(number);
	}

	/**
	 * The tip text is put before the fixed remaining-count label and the number goes to its own
	 * view; e.g. ("A", "3") shows "A剩余荐单次数：" and "3".
	 */
	public void setRecommendNum(String hypothesisTips,String number){
		this.recommendNum.setText(number);
		this.recommendTips.setText(hypothesisTips+"剩余荐单次数：");
	}
	/**
	 * 设置注数
	 * 
	 * @param teamNum
	 */
	public void setTeamNum(SpannableStringBuilder teamNum, TextView.BufferType type) {
		this.zhuShu.setText(teamNum, TextView.BufferType.EDITABLE);
	}

	/**
	 * 设置金额
	 * 
	 * @param amount
	 *            金额
	 */
	public void setAmount(String amount) {
		// Appends the yuan unit, e.g. "20" shows "20元".
		this.amount.setText(amount + "元");
	}

	/**
	 * 设置金额2
	 * 
	 * 
	 * @param amount
	 * @param islottery
	 *            true为金币
	 */
	public void setAmount(String amount, boolean islottery) {
		// true selects the gold-coin unit, e.g. "20" shows "20金币"; false gives the same result as
		// the single-argument form.
		if (islottery) {
			this.amount.setText(amount + "金币");
		} else {
			this.amount.setText(amount + "元");
		}

	}

	/**
	 * 设置投注金额显示状态（GONE or VISIBLE）
	 * 
	 * @param visibility
	 */
	public void setAmountShowState(int visibility) {
		this.amount.setVisibility(visibility);
	}

	/**
	 * 设置底部事件侦听器
	 * 
	 * @param betBottomClickListener
	 */
	public void addBetBottomLayoutClickListener(
			BetBottomClickListener betBottomClickListener) {
		this.betBottomLayoutClickListener = betBottomClickListener;
	}

	/**
	 * Sets the fixed "清除" label, the clear-button drawable and the gray3 text color, all resolved
	 * through the stored context.
	 */
	private void setClearBtnText( ) {
			betCleanBtn.setText("清除");
			betCleanBtn
					.setBackgroundResource(ResourceHelper
							.getInstance(context).getDrawableResId(
									"recommend_common_btn_clear"));
			betCleanBtn.setTextColor(context.getResources()
					.getColor(
							ResourceHelper.getInstance(context)
									.getColorResId("gray3")));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceHelper.getInstance(context).getIdResId(
				"betCleanBtn")) {// 清除按钮
			// Without a listener the click is ignored.
			if (betBottomLayoutClickListener != null) {
				betBottomLayoutClickListener.onCleanClick();
			}
		} else if (v.getId() == ResourceHelper.getInstance(this.context)
				.getIdResId("betBtn")) {// 投注按钮
			if (betBottomLayoutClickListener != null) {
				betBottomLayoutClickListener.onBetClick();
			}
		}
	}

	/** 隐藏底部提示语布局 */
	public void setHideBottomTishiLayout() {
		tiShiBackground.setVisibility(View.GONE);
	}

	/**
	 * Counterpart of setHideBottomTishiLayout and removeBottomTiShiLayout.
	 */
	public void showBottomTishiLayout(){
		tiShiBackground.setVisibility(View.VISIBLE);
	}
	/** 设置提示语背景 */
	public void setTiShiLayoutBg(String normal) {
		// Always applies the lottery_ball_view_bottom_bg drawable to the tip layout.
		bottomTiShiLayout.setBackgroundResource(ResourceHelper
				.getInstance(context).getDrawableResId(
						"lottery_ball_view_bottom_bg"));

	}
}
