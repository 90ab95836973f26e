/*
 * Renders one odds panel from an LqPanelBean: four odds texts, two percentage texts, a title, two
 * trend arrows and a CustomAnalysisPic ring. The constructors inflate lq_analysis_panel_detail
 * into the view itself and cache its children in fields. setValue picks one of three modes by its
 * flag string ("ouOdds", "rfOdds" or "dxOdds") and reads the matching group of bean getters; any
 * other flag changes nothing. Empty values are shown as "--", arrows are set through quFen, and
 * the ring gets one side's percentage truncated to an int, or 50.
 */
package com.briderel.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.LqPanelBean;

public class LqAnalysisPanelLayout extends LinearLayout{

	private Context context;
	private LayoutInflater layoutInfalter;
	private View view;
	/**
	 * setValue writes start odds into the C views and current odds into the J views. panelHome and
	 * panleGuest are written only in dxOdds mode.
	 */
	private TextView oddsName,  guestCOdds, guestJOdds, homeCOdds, homeJOdds, guestPerName, homePerName,panelHome,panleGuest;
	/**
	 * Ring set through setProgress. The ouOdds mode uses a one-label overload, and the other two
	 * modes use a two-label overload.
	 */
	private CustomAnalysisPic cyclePer;
	private ImageView homeJOddsImg,guestJOddsImg;

	public LqAnalysisPanelLayout(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public LqAnalysisPanelLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();


	}

	public LqAnalysisPanelLayout(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	private void initView() {
		layoutInfalter = LayoutInflater.from(context);
		// Inflating with this as root attaches the panel's children under this layout and returns
		// this, so the lookups below search this view.
		view = layoutInfalter.inflate(R.layout.lq_analysis_panel_detail, this);

		oddsName = (TextView) view.findViewById(R.id.oddsName);
		cyclePer = (CustomAnalysisPic) view.findViewById(R.id.oddsPerCycle);
		guestPerName = (TextView) view.findViewById(R.id.guestPerName);
		homePerName = (TextView) view.findViewById(R.id.homePerName);
		guestCOdds = (TextView) view.findViewById(R.id.guestCOdds);
		homeCOdds = (TextView) view.findViewById(R.id.homeCOdds);
		guestJOdds = (TextView) view.findViewById(R.id.guestJOdds);
		homeJOdds = (TextView) view.findViewById(R.id.homeJOdds);
		guestJOddsImg = (ImageView) view.findViewById(R.id.guestJOddsImg);
		homeJOddsImg = (ImageView) view.findViewById(R.id.homeJOddsImg);
		panelHome = (TextView) view.findViewById(R.id.panelHome);
		panleGuest = (TextView) view.findViewById(R.id.panleGuest);

	}

	/**
	 * Any exception, such as a null bean or an unparsable percentage, is caught and printed,
	 * leaving the fields set so far, skipping the rest and setting the pie to its default.
	 */
	public void setValue(String flag,LqPanelBean panelBean){
		// The flag is compared with each literal on the left, so a null flag matches no mode and
		// nothing is set.
		try {
			if("ouOdds".equals(flag)){
				// Each start-odds view gets the first prefix and each current-odds view gets the
				// second, followed by the value or "--". TextUtils.isEmpty treats null and "" the
				// same way.
				if (TextUtils.isEmpty(panelBean.getOddsStartHo())) {
					homeCOdds.setText("初赔:" + "--");
				} else {
					// Start odds go to homeCOdds, whatever the local's name says.
					String homeJOddsStr = panelBean.getOddsStartHo();
					homeCOdds.setText("初赔:" + homeJOddsStr);
				}

				if (TextUtils.isEmpty(panelBean.getOddsStartAo())) {
					guestCOdds.setText("初赔:" + "--");
				} else {
					String guestJOddsStr = panelBean.getOddsStartAo();
					guestCOdds.setText("初赔:" + guestJOddsStr);
				}

				if (TextUtils.isEmpty(panelBean.getOddsNowHo())) {
					homeJOdds.setText("即赔:" + "--");
				} else {
					String homeCOddsStr = panelBean.getOddsNowHo();
					homeJOdds.setText("即赔:" + homeCOddsStr);
				}

				if (TextUtils.isEmpty(panelBean.getOddsNowAo())) {
					guestJOdds.setText("即赔:" + "--");
				} else {
					String guestCOddsStr = panelBean.getOddsNowAo();
					guestJOdds.setText("即赔:" + guestCOddsStr);
				}

				// The "%" is appended as text with no parsing, so "63.8" shows as 63.8%.
				if(TextUtils.isEmpty(panelBean.getOddsHoPre())){
					homePerName.setText("--");
				}else{
					homePerName.setText(panelBean.getOddsHoPre()+"%");
				}
				if(TextUtils.isEmpty(panelBean.getOddsAoPre())){
					guestPerName.setText("--");
				}else{
					guestPerName.setText(panelBean.getOddsAoPre()+"%");
				}

				// ouOdds leaves panelHome and panleGuest untouched, so they keep the layout's text
				// or whatever an earlier dxOdds call wrote.
				oddsName.setText("欧赔盘路");
				// quFen shows an arrow only for "0" or "2" and clears it on other values.
				quFen(panelBean.getOddsAoFlag(), guestJOddsImg);

				quFen(panelBean.getOddsHoFlag(), homeJOddsImg);

				// getOddsNowHo is tested twice and getOddsNowAo never. The 50 default applies when
				// every listed field is empty or getOddsHoPre is empty.
				if(TextUtils.isEmpty(panelBean.getOddsNowHo()) &&  TextUtils.isEmpty(panelBean.getOddsNowHo()) &&  TextUtils.isEmpty(panelBean.getOddsStartHo())&& TextUtils.isEmpty(panelBean.getOddsStartAo()) && TextUtils.isEmpty(panelBean.getOddsHoPre()) && TextUtils.isEmpty(panelBean.getOddsAoPre()) ){
					cyclePer.setProgress(50, "胜负");
				}else{
					// If getOddsHoPre is empty the ring falls back to 50. The cast truncates, e.g.
					// "63.8" gives 63.
					cyclePer.setProgress(TextUtils.isEmpty(panelBean.getOddsHoPre()) ? 50 : (int)Double.parseDouble(panelBean.getOddsHoPre()), "胜负");
				}






			}else if("rfOdds".equals(flag)){
				// rfOdds follows the ouOdds steps with the Rf getters, and it gives the ring a
				// current label and a start label.
				if (TextUtils.isEmpty(panelBean.getRfStartHo())) {
					homeCOdds.setText("初赔:" + "--");
				} else {
					String homeJOddsStr = panelBean.getRfStartHo();
					homeCOdds.setText("初赔:" + homeJOddsStr);
				}

				if (TextUtils.isEmpty(panelBean.getRfNowHo())) {
					homeJOdds.setText("即赔:" + "--");
				} else {
					String homeCOddsStr = panelBean.getRfNowHo();
					homeJOdds.setText("即赔:" + homeCOddsStr);
				}

				if (TextUtils.isEmpty(panelBean.getRfStartAo())) {
					guestCOdds.setText("初赔:" + "--");
				} else {
					String guestJOddsStr = panelBean.getRfStartAo();
					guestCOdds.setText("初赔:" + guestJOddsStr);
				}

				if (TextUtils.isEmpty(panelBean.getRfNowAo())) {
					guestJOdds.setText("即赔:" + "--");
				} else {
					String guestCOddsStr = panelBean.getRfNowAo();
					guestJOdds.setText("即赔:" + guestCOddsStr);
				}

				// quFen is called only when the flag is empty, where it clears the arrow; the
				// unconditional calls below set the arrows.
				if(TextUtils.isEmpty(panelBean.getRfAoFlag())){
					quFen(panelBean.getRfAoFlag(),guestJOddsImg);
				}
				if(TextUtils.isEmpty(panelBean.getRfHoFlag())){
					quFen(panelBean.getRfHoFlag(),homeJOddsImg);
				}

				oddsName.setText("让分盘路");
				quFen(panelBean.getRfAoFlag(), guestJOddsImg);

				quFen(panelBean.getRfHoFlag(), homeJOddsImg);
				if(TextUtils.isEmpty(panelBean.getRfHoPre())){
					homePerName.setText("--");
				}else{
					homePerName.setText(panelBean.getRfHoPre()+"%");
				}
				if(TextUtils.isEmpty(panelBean.getRfAoPre())){
					guestPerName.setText("--");
				}else{
					guestPerName.setText(panelBean.getRfAoPre()+"%");
				}

				// If all six Rf fields are empty, the ring gets 50 with placeholder labels.
				// Otherwise the labels append getRfNow and getRfStart to fixed prefixes, and a
				// getRfHoPre of "55.5" gives progress 55.
				if(TextUtils.isEmpty(panelBean.getRfStartHo()) &&  TextUtils.isEmpty(panelBean.getRfNowHo()) &&  TextUtils.isEmpty(panelBean.getRfStartAo())&& TextUtils.isEmpty(panelBean.getRfNowAo()) && TextUtils.isEmpty(panelBean.getRfHoPre()) && TextUtils.isEmpty(panelBean.getRfAoPre()) ){
					cyclePer.setProgress(50, "即:主--","初:主--");
				}else{
					cyclePer.setProgress(TextUtils.isEmpty(panelBean.getRfHoPre()) ? 50 : (int)Double.parseDouble(panelBean.getRfHoPre()), "即:主"+panelBean.getRfNow(),"初:主"+panelBean.getRfStart());
				}




			}else if("dxOdds".equals(flag)){
				// In dxOdds mode the home-side views show the Uo values and the guest-side views
				// show the Oo values, and the two side captions are replaced.
				if (TextUtils.isEmpty(panelBean.getDxStartUo())) {
					homeCOdds.setText("初赔:" + "--");
				} else {
					String homeJOddsStr = panelBean.getDxStartUo();
					homeCOdds.setText("初赔:" + homeJOddsStr);
				}

				if (TextUtils.isEmpty(panelBean.getDxNowUo())) {
					homeJOdds.setText("即赔:" + "--");
				} else {
					String homeCOddsStr = panelBean.getDxNowUo();
					homeJOdds.setText("即赔:" + homeCOddsStr);
				}

				if (TextUtils.isEmpty(panelBean.getDxStartOo())) {
					guestCOdds.setText("初赔:" + "--");
				} else {
					String guestJOddsStr = panelBean.getDxStartOo();
					guestCOdds.setText("初赔:" + guestJOddsStr);
				}

				if (TextUtils.isEmpty(panelBean.getDxNowOo())) {
					guestJOdds.setText("即赔:" + "--");
				} else {
					String guestCOddsStr = panelBean.getDxNowOo();
					guestJOdds.setText("即赔:" + guestCOddsStr);
				}

				oddsName.setText("大小分盘路");
				// These captions stay on this instance after the call, because no other mode
				// writes them.
				panelHome.setText("小");
				panleGuest.setText("大");
				if(TextUtils.isEmpty(panelBean.getDxOoPre())){
					guestPerName.setText("--");
				}else{
					guestPerName.setText(panelBean.getDxOoPre()+"%");
				}

				quFen(panelBean.getDxOoFlag(), guestJOddsImg);

				quFen(panelBean.getDxUoFlag(), homeJOddsImg);

				if(TextUtils.isEmpty(panelBean.getDxUoPre())){
					homePerName.setText("--");
				}else{
					homePerName.setText(panelBean.getDxUoPre()+"%");
				}

				if(TextUtils.isEmpty(panelBean.getDxStartUo()) &&  TextUtils.isEmpty(panelBean.getDxNowUo()) &&  TextUtils.isEmpty(panelBean.getDxStartOo())&& TextUtils.isEmpty(panelBean.getDxNowOo()) && TextUtils.isEmpty(panelBean.getDxOoPre()) && TextUtils.isEmpty(panelBean.getDxUoPre()) ){
					cyclePer.setProgress(50, "即:--","初:--");
				}else{
					// The ring follows getDxUoPre, the same value shown in homePerName. For
					// example, "41.2" gives 41, while an unparsable value throws into the catch.
					cyclePer.setProgress(TextUtils.isEmpty(panelBean.getDxUoPre()) ? 50 : (int)Double.parseDouble(panelBean.getDxUoPre()), "即:"+panelBean.getDxNow(),"初:"+panelBean.getDxStart());
				}


			}









		} catch (Exception e) {
			e.printStackTrace();
			// These fallback labels match the all-empty branches above, so on the ring a failed
			// parse looks the same as missing data.
			if("ouOdds".equals(flag)){
				cyclePer.setProgress(50, "胜负");
			}else if("rfOdds".equals(flag)){
				cyclePer.setProgress(50, "即:主--","初:主--");
			}else if("dxOdds".equals(flag)){
				cyclePer.setProgress(50, "即:--","初:--");
			}
		}
	}



	/**
	 * "0" shows the down arrow and "2" the up arrow. Any other value, including null, clears the
	 * background.
	 */
	private void quFen(String flag,ImageView img){
		if("0".equals(flag)){
			img.setBackgroundResource(com.briderel.R.drawable.downarrow);
		}else  if("2".equals(flag)){
			img.setBackgroundResource(com.briderel.R.drawable.uparrow);
		}else{
			img.setBackgroundResource(0);
		}
	}




}
