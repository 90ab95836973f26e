/*
 * Shows a win/draw/loss market breakdown for a match. Each outcome row has odds, traded quantity,
 * profit/loss, a hot-weight index and a percentage, plus an average percentage per outcome and a
 * header with the total quantity. setBean accepts any BaseBean but fills the views only for a
 * JcBiFaDataBean, through setValue. setValue relies on small string formatters that round, colour
 * by sign or append "%", and fall back to the raw text when parsing fails. Two info buttons open a
 * shared ConfirmPopup that explains the profit/loss and hot-index figures.
 */
package com.briderel.component;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.model.BaseBean;
import com.briderel.model.JcBiFaDataBean;
import com.briderel.util.LotteryHelper;
import com.velrevel.R;

import java.math.BigDecimal;

public class JcAnalysisProfitLossLayout extends LinearLayout implements View.OnClickListener{

	private JcBiFaDataBean jcBiFaDataBean;
	private TextView biFaAmount;
	private TextView winPrice;
	private TextView winQuantity;
	private TextView winProfitLoss;
	private TextView winExponent;
	private TextView leveQuantity;
	private TextView levePrice;
	private TextView leveProfitLoss;
	private TextView leveExponent;
	private TextView loseQuantity;
	private TextView losePrice;
	private TextView loseProfitLoss;
	private TextView loseExponent;
	private Context context;


	private TextView winBf;
	private TextView win99;

	private TextView leve99;
	private TextView leveBf;
	private TextView lose99;
	private TextView loseBf;
	private TextView profitLossTextView;

	private ConfirmPopup commonPopWindow;
	private View bfExponentDirections;
	private View bfProfitLossDirections;
	
	public JcAnalysisProfitLossLayout(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public JcAnalysisProfitLossLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public JcAnalysisProfitLossLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initView();
	}

	/**
	 * A bean of any other type is ignored, leaving the views as they were. Exceptions from
	 * setValue are caught and printed, so a failure part-way can leave some rows updated and
	 * others not.
	 */
	public void setBean(BaseBean bean) {
		try {
			if(bean instanceof JcBiFaDataBean) {
				jcBiFaDataBean = (JcBiFaDataBean) bean;
				setValue();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every view looked up here must exist in the inflated layout. The click listeners are
	 * attached at the end, so both info buttons route to onClick.
	 */
	private void initView() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.recommend_lq_analysis_team_result_query, this);
		biFaAmount = (TextView) findViewById(com.nibbana.classroom.R.id.biFaAmount);

		winPrice = (TextView) findViewById(com.nibbana.classroom.R.id.winPrice);
		winQuantity = (TextView) findViewById(com.nibbana.classroom.R.id.winQuantity);
		winProfitLoss = (TextView) findViewById(com.nibbana.classroom.R.id.winProfitLoss);
		winExponent = (TextView) findViewById(com.nibbana.classroom.R.id.winExponent);

		levePrice = (TextView) findViewById(com.nibbana.classroom.R.id.levePrice);
		leveQuantity = (TextView) findViewById(com.nibbana.classroom.R.id.leveQuantity);
		leveProfitLoss = (TextView) findViewById(com.nibbana.classroom.R.id.leveProfitLoss);
		leveExponent = (TextView) findViewById(com.nibbana.classroom.R.id.leveExponent);
		
		losePrice = (TextView) findViewById(com.nibbana.classroom.R.id.losePrice);
		loseQuantity = (TextView) findViewById(com.nibbana.classroom.R.id.loseQuantity);
		loseProfitLoss = (TextView) findViewById(com.nibbana.classroom.R.id.loseProfitLoss);
		loseExponent = (TextView) findViewById(com.nibbana.classroom.R.id.loseExponent);

		winBf = (TextView) findViewById(com.nibbana.classroom.R.id.winBf);
		win99 = (TextView) findViewById(com.nibbana.classroom.R.id.win99);
		leveBf = (TextView) findViewById(com.nibbana.classroom.R.id.leveBf);
		leve99 = (TextView) findViewById(com.nibbana.classroom.R.id.leve99);
		loseBf = (TextView) findViewById(com.nibbana.classroom.R.id.loseBf);
		lose99 = (TextView) findViewById(com.nibbana.classroom.R.id.lose99);
		profitLossTextView = (TextView) findViewById(com.nibbana.classroom.R.id.profitLossTextView);
		bfExponentDirections=findViewById(com.nibbana.classroom.R.id.bfExponentDirections);
		bfProfitLossDirections = findViewById(com.nibbana.classroom.R.id.bfProfitLossDirections);
		bfExponentDirections.setOnClickListener(this);
		bfProfitLossDirections.setOnClickListener(this);
	}

	/**
	 * Each outcome block runs only when its part of the bean is present. An absent outcome leaves
	 * its row unchanged and adds 0 to the total.
	 */
	private void setValue() {
		if(null != jcBiFaDataBean) {
			long winQuantityValue = 0L;
			long leveQuantityValue = 0L;
			long loseQuantityValue = 0L;
			if(jcBiFaDataBean.getWin() != null) {
				winPrice.setText(getFormatTwoPoint(jcBiFaDataBean.getWin().getLastOdds()));
				String quantity = getQuantity(jcBiFaDataBean.getWin().getAmount());
				winQuantity.setText(quantity);
				Spanned winLossString = getHandleSpanned(jcBiFaDataBean.getWin().getWinLoss());
				if (winLossString != null) {
					winProfitLoss.setText(winLossString);
				}
				Spanned winHotWeightString = getHandleSpanned(jcBiFaDataBean.getWin().getHotWeight());
				if (winHotWeightString != null) {
					winExponent.setText(winHotWeightString);
				}
				winBf.setText(getPercentageString(jcBiFaDataBean.getWin().getPer()));
				// The total uses the already rounded quantity string, so the header adds up whole
				// numbers. A quantity that could not be parsed counts as 0.
				winQuantityValue = getAmount(quantity);
			}
			
			if(jcBiFaDataBean.getDraw() != null) {
				levePrice.setText(getFormatTwoPoint(jcBiFaDataBean.getDraw().getLastOdds()));
				String quantity = getQuantity(jcBiFaDataBean.getDraw().getAmount());
				leveQuantity.setText(quantity);
				Spanned drawLossString = getHandleSpanned(jcBiFaDataBean.getDraw().getWinLoss());
				if (drawLossString != null) {
					leveProfitLoss.setText(drawLossString);
				}
				Spanned  drawHotWeightString= getHandleSpanned(jcBiFaDataBean.getDraw().getHotWeight());
				if (drawHotWeightString != null) {
					leveExponent.setText(drawHotWeightString);
				}
				leveBf.setText(getPercentageString(jcBiFaDataBean.getDraw().getPer()));
				leveQuantityValue = getAmount(quantity);
			}
			

			if(jcBiFaDataBean.getLoss() != null) {
				losePrice.setText(getFormatTwoPoint(jcBiFaDataBean.getLoss().getLastOdds()));
				String quantity = getQuantity(jcBiFaDataBean.getLoss().getAmount());
				loseQuantity.setText(quantity);
				Spanned lossLossString = getHandleSpanned(jcBiFaDataBean.getLoss().getWinLoss());
				if (lossLossString != null) {
					loseProfitLoss.setText(lossLossString);
				}
				Spanned lossHotWeightString = getHandleSpanned(jcBiFaDataBean.getLoss().getHotWeight());
				if (lossHotWeightString != null) {
					loseExponent.setText(lossHotWeightString);;
				}
				loseBf.setText(getPercentageString(jcBiFaDataBean.getLoss().getPer()));
				loseQuantityValue = getAmount(quantity);
			}

			// The optional explanation text is rendered as HTML and hidden entirely when empty.
			if (!TextUtils.isEmpty(jcBiFaDataBean.getText())) {
				profitLossTextView.setText(Html.fromHtml(jcBiFaDataBean.getText()));
				profitLossTextView.setVisibility(VISIBLE);
			} else {
				profitLossTextView.setVisibility(GONE);
			}


			// The average percentages are set only when the average part exists, otherwise those
			// three views keep their previous text.
			if(jcBiFaDataBean.getAverage() != null) {
				win99.setText(getPercentageString(jcBiFaDataBean.getAverage().getWinPer()));
				leve99.setText(getPercentageString(jcBiFaDataBean.getAverage().getDrawPer()));
				lose99.setText(getPercentageString(jcBiFaDataBean.getAverage().getLosePer()));
			}
			
			// The total is the sum of the three rounded quantities. For example, 120 + 30 + 0
			// gives 150, which is formatted into the header string. A total of 0 shows "--"
			// instead.
			long biFaPrice = winQuantityValue + leveQuantityValue + loseQuantityValue;
			String priceString = "";
			if(biFaPrice != 0) {
				priceString = String.format(getResources().getString(com.briderel.R.string.jc_analysis_profit_loss_text), biFaPrice);
			} else {
				priceString = String.format(getResources().getString(com.briderel.R.string.jc_analysis_profit_loss_text), "--");
			}
			biFaAmount.setText(priceString);
		}
	}

	/**
	 * Rounds the amount to a whole number using half-up rounding: "1234.5" becomes "1235" and
	 * "7.49" becomes "7". Null or empty input gives "". If the input cannot be parsed, the
	 * exception is caught and the original string is returned as is.
	 */
	private String getQuantity(String quantity) {
		try {
			if(!TextUtils.isEmpty(quantity)) {
				quantity = "" + new BigDecimal(quantity).setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
			} else {
				quantity = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return quantity;
	}
	
	/**
	 * Wraps getHandlString's HTML in a Spanned, so the colour markup applies when the result is
	 * set on a TextView.
	 */
	private Spanned getHandleSpanned(String numString) {
		String htmlString = getHandlString(numString);
		return Html.fromHtml(htmlString);
	}

	/**
	 * Only values containing a dot are rounded, half-up away from zero, so "-12.5" becomes "-13"
	 * and "3.4" becomes "3". Whole numbers pass through unchanged. If parsing fails, the raw text
	 * is still coloured, so odd input is shown rather than dropped.
	 */
	private String getHandlString(String numString) {
		try {
			if(TextUtils.isEmpty(numString)) {
				return "";
			}
			if(numString.contains(".")) {
				numString = getColorString("" + new BigDecimal(numString).setScale(0, BigDecimal.ROUND_HALF_UP));
			} else {
				numString = getColorString(numString);
			}
		} catch (Exception e) {
			e.printStackTrace();
			numString = getColorString(numString);
		} 
		return numString;
	}

	/**
	 * The colour depends only on whether the text contains a minus sign: negative values get the
	 * first colour and all others the second.
	 */
	private String getColorString(String numString) {
		if(TextUtils.isEmpty(numString)) {
			return "";
		}
		if(numString.contains("-")) {
			return LotteryHelper.wrapFontColor(numString, "#1ac139");
		} else {
			return LotteryHelper.wrapFontColor(numString, "#f2384b");
		}
	}
	
	/**
	 * Parses the trimmed value, formats it with formatMoney2Decimal and appends "%". Empty input
	 * gives "", and unparseable input is shown as the raw text followed by "%".
	 */
	private String getPercentageString(String probability) {
		try {
			if(TextUtils.isEmpty(probability)) {
				return "";
			}
			probability = LotteryHelper.formatMoney2Decimal(Double.valueOf(probability.trim())) + "%"; 
		} catch (Exception e) {
			e.printStackTrace();
			probability = probability + "%";
		}
		return probability;
	}

	/**
	 * On a parse failure the original, untrimmed string is returned, because price is only
	 * reassigned after a successful format.
	 */
	private String getFormatTwoPoint(String price) {
		try {
			if(TextUtils.isEmpty(price)) {
				return "";
			}
			price = LotteryHelper.formatMoney2Decimal(Double.valueOf(price.trim()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return price;
	}
	
	/**
	 * Returns 0 for empty or non-numeric text. Because getQuantity produces plain whole-number
	 * strings, parsing fails here only when getQuantity had already fallen back to the raw input.
	 */
	private long getAmount(String amount) {
		try {
			if(!TextUtils.isEmpty(amount)) {
				return Long.valueOf(amount);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0L;
	}

	/**
	 * Each info button opens the same popup with its own title and explanatory string resource, a
	 * fixed confirm label and no cancel button.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case com.nibbana.classroom.R.id.bfProfitLossDirections:
				showExponentDirectionsWindow("必发盈亏",context.getString(com.briderel.R.string.jc_analysis_bf_profit_loss_text), "我知道了", false, v);
				break;
			case com.nibbana.classroom.R.id.bfExponentDirections:
				showExponentDirectionsWindow("冷热指数",context.getString(com.briderel.R.string.jc_analysis_bf_zhishu_text), "我知道了", false, v);
				break;
		}
	}

	/**
	 * The popup is created once and reused by both buttons, so every call must set its button
	 * mode, texts and context again. The confirm text, width handling and a new callback are
	 * applied after show is called.
	 */
	private void showExponentDirectionsWindow(String title,String content, String okText,boolean hasCancel, View view) {
		if (commonPopWindow == null) {
			commonPopWindow = new ConfirmPopup();
		}
		commonPopWindow.setTwoButtonMode(hasCancel);
		commonPopWindow.setTopAndPromptString(title, content);
		commonPopWindow.setContext(context);
		commonPopWindow.show(view);
		commonPopWindow.setOkText(okText);
		commonPopWindow.watchLayoutWidth();
		commonPopWindow.setCallback(new EmptyDialogCallback(this));
	}
}
