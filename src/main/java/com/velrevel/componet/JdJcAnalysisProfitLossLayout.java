/*
 * Fills a three-row win, draw and loss table from a JdJcBiFaDataBean passed to setBean, and opens
 * an explanation dialog from two info views. setValue writes each row's odds, whole-number amount,
 * red or green profit/loss, hot weight and percentage. It then shows the sum of the rounded
 * amounts as a total line, plus an optional HTML note. The private helpers turn server strings
 * into display text: empty input gives an empty string, and a value that fails to parse falls back
 * to its raw text or zero, so one malformed number does not stop the rest of the table.
 */
package com.velrevel.componet;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

import com.velrevel.model.JdBaseBean;
import com.velrevel.model.JdJcBiFaDataBean;

import java.math.BigDecimal;

/**
 * 竞彩必发 盈亏模块
 */
public class JdJcAnalysisProfitLossLayout extends LinearLayout implements View.OnClickListener{

	private TextView leveProfitLoss;
	private TextView losePrice;
	private TextView loseQuantity;
	private TextView loseProfitLoss;
	private TextView loseExponent;
	private TextView winBf;
	private TextView profitLossTextView;
	private View bfExponentDirections;
	private View bfProfitLossDirections;
	private TextView win99;
	private Context context;
	/**
	 * Created on the first info tap and then reused for both info views.
	 */
	private RecommendDialog jdCommonPopWindow;

	/**
	 * Each constructor stores the context and inflates the layout, so the view works whether it is
	 * created in code or from XML.
	 */
	public JdJcAnalysisProfitLossLayout(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public JdJcAnalysisProfitLossLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	
	public JdJcAnalysisProfitLossLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	/**
	 * Any other bean type, including null, is ignored and leaves the current values in place; an
	 * exception thrown while filling is printed, and rows already set keep their new text.
	 */
	public void setBean(JdBaseBean bean) {
		try  {
			if (bean instanceof JdJcBiFaDataBean) {
				jdJcBiFaDataBean = (JdJcBiFaDataBean) bean;
				setValue();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private TextView biFaAmount;
	private TextView winPrice;
	private TextView winQuantity;
	private TextView winProfitLoss;
	private TextView winExponent;
	private TextView levePrice;
	private TextView leveQuantity;
	private TextView leveExponent;
	private TextView leveBf;
	private TextView leve99;
	private TextView loseBf;
	private TextView lose99;
	/**
	 * The last bean accepted by setBean; setValue reads only from it.
	 */
	private JdJcBiFaDataBean jdJcBiFaDataBean;

	private void initView() {

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated into this layout. Each view id below is then resolved by name, and the two info
		// views get this class as their click listener.
		inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_analysis_profit_loss_sublayout"), this);
		biFaAmount = (TextView) findViewById(ResourceHelper.getInstance(context).getIdResId("biFaAmount"));
		winPrice = (TextView) findViewById(ResourceHelper.getInstance(context).getIdResId("winPrice"));
		winQuantity = (TextView) findViewById(ResourceHelper.getInstance(context).getIdResId("winQuantity"));
		winProfitLoss = (TextView) findViewById(ResourceHelper.getInstance(context).getIdResId("winProfitLoss"));
		winExponent = (TextView) findViewById(ResourceHelper.getInstance(context).getIdResId("winExponent"));

		levePrice = (TextView) findViewById(ResourceHelper.getInstance(context).getIdResId("levePrice"));
		leveQuantity = (TextView) findViewById(ResourceHelper.getInstance(context).getIdResId("leveQuantity"));
		leveProfitLoss = (TextView) findViewById(ResourceHelper.getInstance(context).getIdResId("leveProfitLoss"));
		leveExponent = (TextView) findViewById(ResourceHelper.getInstance(context).getIdResId("leveExponent"));

		losePrice = (TextView) findViewById(ResourceHelper.getInstance(context).getIdResId("losePrice"));
		loseQuantity = (TextView) findViewById(ResourceHelper.getInstance(context).getIdResId("loseQuantity"));
		loseProfitLoss = (TextView) findViewById(ResourceHelper.getInstance(context).getIdResId("loseProfitLoss"));
		loseExponent = (TextView) findViewById(ResourceHelper.getInstance(context).getIdResId("loseExponent"));

		winBf = (TextView) findViewById(ResourceHelper.getInstance(context).getIdResId("winBf"));
		win99 = (TextView) findViewById(ResourceHelper.getInstance(context).getIdResId("win99"));
		leveBf = (TextView) findViewById(ResourceHelper.getInstance(context).getIdResId("leveBf"));
		leve99 = (TextView) findViewById(ResourceHelper.getInstance(context).getIdResId("leve99"));
		loseBf = (TextView) findViewById(ResourceHelper.getInstance(context).getIdResId("loseBf"));
		lose99 = (TextView) findViewById(ResourceHelper.getInstance(context).getIdResId("lose99"));
		
		profitLossTextView = (TextView) findViewById(ResourceHelper.getInstance(context).getIdResId("profitLossTextView"));
		bfExponentDirections = findViewById(ResourceHelper.getInstance(context).getIdResId("bfExponentDirections"));
		bfProfitLossDirections = findViewById(ResourceHelper.getInstance(context).getIdResId("bfProfitLossDirections"));
		
		bfExponentDirections.setOnClickListener(this);
		bfProfitLossDirections.setOnClickListener(this);
	}

	private void setValue() {
		if(jdJcBiFaDataBean == null) {
			return;
		}
		
		// Totals start at zero, so a missing row adds nothing to the sum.
		long winAmount = 0;
		long leveAmount = 0;
		long loseAmount = 0;
		if(jdJcBiFaDataBean.getWin() != null) {
			winPrice.setText(getFormatTwoPoint(jdJcBiFaDataBean.getWin().getLastOdds()));
			// The rounded string is shown and then parsed back for the total, so the sum matches
			// the displayed quantities. For example, win "1200.4", draw "299.5" and a missing loss
			// row give 1200 + 300 = 1500.
			String  amount = getQuantity(jdJcBiFaDataBean.getWin().getAmount());
			winQuantity.setText(amount);
			Spanned winLoss = getHandleSpanned(jdJcBiFaDataBean.getWin().getWinLoss());
			if(winLoss != null) {
				winProfitLoss.setText(winLoss);
			}
			Spanned hotData = getHandleSpanned(jdJcBiFaDataBean.getWin().getHotWeight());
			if(hotData != null) {
				winExponent.setText(hotData);
			}
			winBf.setText(getPercentageString(jdJcBiFaDataBean.getWin().getPer()));
			winAmount =  getAmount(amount);
		}
		
		if(jdJcBiFaDataBean.getDraw() != null) {
			levePrice.setText(getFormatTwoPoint(jdJcBiFaDataBean.getDraw().getLastOdds()));
			String  amount = getQuantity(jdJcBiFaDataBean.getDraw().getAmount());
			leveQuantity.setText(amount);
			Spanned winLoss = getHandleSpanned(jdJcBiFaDataBean.getDraw().getWinLoss());
			if(winLoss != null) {
				leveProfitLoss.setText(winLoss);
			}
			Spanned hotData = getHandleSpanned(jdJcBiFaDataBean.getDraw().getHotWeight());
			if(hotData != null) {
				leveExponent.setText(hotData);
			}
			leveBf.setText(getPercentageString(jdJcBiFaDataBean.getDraw().getPer()));
			leveAmount =  getAmount(amount);
		}
		
		if(jdJcBiFaDataBean.getLoss() != null) {
			losePrice.setText(getFormatTwoPoint(jdJcBiFaDataBean.getLoss().getLastOdds()));
			String  amount = getQuantity(jdJcBiFaDataBean.getLoss().getAmount());
			loseQuantity.setText(amount);
			Spanned winLoss = getHandleSpanned(jdJcBiFaDataBean.getLoss().getWinLoss());
			if(winLoss != null) {
				loseProfitLoss.setText(winLoss);
			}
			Spanned hotData = getHandleSpanned(jdJcBiFaDataBean.getLoss().getHotWeight());
			if(hotData != null) {
				loseExponent.setText(hotData);
			}
			loseBf.setText(getPercentageString(jdJcBiFaDataBean.getLoss().getPer()));
			
			loseAmount =  getAmount(amount);
		}
		
		// TextUtils.isEmpty also covers null, so the note is hidden when the bean carries no text.
		if(!TextUtils.isEmpty(jdJcBiFaDataBean.getText())) {
			profitLossTextView.setText(Html.fromHtml(jdJcBiFaDataBean.getText()));
			profitLossTextView.setVisibility(View.VISIBLE);
		} else {
			profitLossTextView.setVisibility(View.GONE);
		}
		
		// Without an average block, the 99 column keeps whatever text it already had.
		if(jdJcBiFaDataBean.getAverage() != null) {
			win99.setText(getPercentageString(jdJcBiFaDataBean.getAverage().getWinPer()));
			leve99.setText(getPercentageString(jdJcBiFaDataBean.getAverage().getDrawPer()));
			lose99.setText(getPercentageString(jdJcBiFaDataBean.getAverage().getLosePer()));
		}
		
		long sumAmount = winAmount + leveAmount + loseAmount;
		String allAmount;
		// A zero sum, including when every row is missing or unparsable, shows "--". String.format
		// gets a long in one branch and a String in the other, so the resource's placeholder must
		// accept both; %s does.
		if(sumAmount != 0) {
			allAmount = String.format(getResources().getString(ResourceHelper.getInstance(context)
					.getStringResId("recommend_jc_analysis_profit_loss_text")), sumAmount);
		} else {
			allAmount = String.format(getResources().getString(ResourceHelper.getInstance(context)
					.getStringResId("recommend_jc_analysis_profit_loss_text")), "--");
		}
		biFaAmount.setText(allAmount);
	}


	/**
	 * Rounds half up to a whole number, so "2.5" gives "3" and "-2.5" gives "-3". Empty or null
	 * input gives "", and text that BigDecimal cannot parse is returned unchanged.
	 */
	private String getQuantity(String amount) {
		String result = amount;
		try {
			if (TextUtils.isEmpty(amount)) {
				result = "";
			} else {
				result = "" + new BigDecimal(amount).setScale(0,BigDecimal.ROUND_HALF_UP).longValue();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Colours the value with a font tag, then parses the result as HTML for the TextView.
	 */
	private Spanned getHandleSpanned(String content) {
		String  tempStr = getHandlString(content);
		return Html.fromHtml(tempStr);

	}

	private String getHandlString(String content) {
		String str ="";
		try {
			if (TextUtils.isEmpty(content)) {
				str ="";
			} else {
				// Only values containing a point are rounded, half up to an integer, so "-12.6"
				// becomes "-13". Whole numbers pass through as written, and an unparsable value is
				// coloured as it stands.
				if(content.contains(".")) {
					str =  getColorString(""+new BigDecimal(content).setScale(0, BigDecimal.ROUND_HALF_UP));
				} else {
					str = getColorString(content);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			str = getColorString(content);
		}
		
		return str;
	}
	
	/**
	 * 金额红涨绿跌
	 */
	private String getColorString(String str) {
		// Any '-' in the text picks green, and everything else, including zero, picks red; empty
		// or null input returns an empty string with no tag.
		String result = "";
		if (TextUtils.isEmpty(str)) {
			return result;
		}
		// 负数绿色
		if (str.contains("-")) {
			result = RecommendUtil.wrapFontColor(str, "#1ac139");
		} else {
			result = RecommendUtil.wrapFontColor(str, "#f2384b");
		}

		return result;
	}

	/**
	 * Trims and parses the value, formats it with RecommendUtil.formatDecimal and appends "%".
	 * Empty input gives "", and if parsing fails the raw text gets "%" appended, so "n/a" shows as
	 * "n/a%".
	 */
	private String getPercentageString(String str) {
		String percentage;
		try {
			if (TextUtils.isEmpty(str)) {
				percentage = "";
			} else {
				percentage = RecommendUtil.formatDecimal(Double.valueOf(str.trim())) + "%";
			}
		} catch (Exception e) {
			e.printStackTrace();
			percentage = str + "%";
		}

		return percentage;
	}
	
	/**
	 * Same parse and format as the percentage helper but with no suffix; here an unparsable value
	 * is returned unchanged.
	 */
	private String getFormatTwoPoint(String strData) {
		String str = strData;
		try {
			if (TextUtils.isEmpty(strData)) {
				str = "";
			} else {
				str = RecommendUtil.formatDecimal(Double.valueOf(strData.trim()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return str;
	}
	
	/**
	 * Parses the quantity already rounded by getQuantity; empty, null or non-numeric text counts
	 * as 0.
	 */
	private long getAmount(String amount) {
		long l  = 0;
		try {
			if(!TextUtils.isEmpty(amount)) {
				l = Long.valueOf(amount);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return l;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Both info views share this handler; their ids are resolved by name at click time and
		// matched here.
		if(id == ResourceHelper.getInstance(context).getIdResId("bfExponentDirections")) {
			showExponentDirectionsWindow("冷热指数",
					context.getString(ResourceHelper.getInstance(context)
							.getStringResId("recommend_jc_analysis_bf_zhishu_text")),
							"我知道了", false, v);
		} else if(id == ResourceHelper.getInstance(context).getIdResId("bfProfitLossDirections")) {
			showExponentDirectionsWindow("必发盈亏",
					context.getString(ResourceHelper.getInstance(context)
							.getStringResId("recommend_jc_analysis_bf_profit_loss_text")),
							"我知道了", false, v);
		} 
	}
	
	
	/**
	 * The dialog is reused, so the only-ok flag, the texts and the context are set again on each
	 * call before show. The OK text, the layout listener and a new ProfitLossDialogCallback are
	 * then applied after show each time.
	 */
	private void showExponentDirectionsWindow(String title, String tip, String okText, boolean onlyOk, View view) {
		if(jdCommonPopWindow == null) {
			jdCommonPopWindow = new RecommendDialog();
		}
		jdCommonPopWindow.setShowOnlyOk(onlyOk);
		jdCommonPopWindow.setTexts(title, tip);
		
		jdCommonPopWindow.setContext(context);
		
		jdCommonPopWindow.show(view);
		
		jdCommonPopWindow.setOkText(okText);
		
		jdCommonPopWindow.addLayoutListener();
		jdCommonPopWindow.setCallback(new ProfitLossDialogCallback(this));
	}
	
}
