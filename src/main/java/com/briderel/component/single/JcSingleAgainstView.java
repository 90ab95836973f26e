/*
 * Builds one match row for the single-bet football screen by inflating a fixed layout, binding its
 * header and team views, and keeping four play-type ViewStubs plus an analysis stub. The base
 * class fills shared data in initView, then this class picks which play-type section to build from
 * a code string. setDefaultView hides all four play-type sections. The row registers itself as the
 * click listener for the analysis toggle.
 */
package com.briderel.component.single;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.single.FootBallSingleActivity;
import com.briderel.model.single.FootBallSingleInfoBean;

import betting.football.ticket.FootBallSingleBaseAdapter;

import java.util.List;

public class JcSingleAgainstView extends JcSingleBaseAgainstView {

	/**
	 * Inflates the layout into this view and then looks up every child. The findViewById calls
	 * only work after inflate has attached the children, so the order matters.
	 */
	public JcSingleAgainstView(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.jc_single_against_custom_view_layout, this);
		jcSingleSpfLayout = (ViewStub) findViewById(R.id.jcSingleSpfLayout);
		jcSingleBfLayout = (ViewStub) findViewById(R.id.jcSingleBfLayout);
		jcSingleSxdsLayout = (ViewStub) findViewById(R.id.jcSingleSxdsLayout);
		jcSingleSfggLayout = (ViewStub) findViewById(R.id.jcSingleSfggLayout);
		jcAnalyseStub = (ViewStub) findViewById(R.id.jcAnalyseLayout);

		analysisLayout = (LinearLayout) findViewById(R.id.buy_jc_expand_analysis_layout);
		game_num = (TextView) findViewById(R.id.game_num);
		game_name = (TextView) findViewById(R.id.game_name);
		game_time = (TextView) findViewById(R.id.game_time);
		homeTeamName = (TextView) findViewById(R.id.homeTeamName);
		guestTeamName = (TextView) findViewById(R.id.guestTeamName);
		analysisLayout = (LinearLayout) findViewById(R.id.buy_jc_analysis_layout);

		analysisExpandLayout = (LinearLayout) findViewById(R.id.analysisClickLayout);
		homeTeamRank = (TextView) findViewById(R.id.homeTeamRanking);
		guestTeamRank = (TextView) findViewById(R.id.guestTeamRanking);

		buy_jc_expand_analysis = (ImageView) findViewById(R.id.buy_jc_expand_analysis);

		//点击投注界面的分析按钮监听事件
		analysisExpandLayout.setOnClickListener(this);

		// Runs after all views are bound. When the context is not a FootBallSingleActivity, this
		// constructor does not assign singleActivity.
		initActivity();
	}

	/**
	 * Used when the row is inflated from XML. It repeats the same inflate, lookup and listener
	 * steps as the single-argument constructor.
	 */
	public JcSingleAgainstView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.jc_single_against_custom_view_layout, this);
		jcSingleSpfLayout = (ViewStub) findViewById(R.id.jcSingleSpfLayout);
		jcSingleBfLayout = (ViewStub) findViewById(R.id.jcSingleBfLayout);
		jcSingleSxdsLayout = (ViewStub) findViewById(R.id.jcSingleSxdsLayout);
		jcSingleSfggLayout = (ViewStub) findViewById(R.id.jcSingleSfggLayout);
		jcAnalyseStub = (ViewStub) findViewById(R.id.jcAnalyseLayout);

		analysisLayout = (LinearLayout) findViewById(R.id.buy_jc_expand_analysis_layout);
		game_num = (TextView) findViewById(R.id.game_num);
		game_name = (TextView) findViewById(R.id.game_name);
		game_time = (TextView) findViewById(R.id.game_time);
		homeTeamName = (TextView) findViewById(R.id.homeTeamName);
		guestTeamName = (TextView) findViewById(R.id.guestTeamName);
		analysisLayout = (LinearLayout) findViewById(R.id.buy_jc_analysis_layout);

		analysisExpandLayout = (LinearLayout) findViewById(R.id.analysisClickLayout);
		homeTeamRank = (TextView) findViewById(R.id.homeTeamRanking);
		guestTeamRank = (TextView) findViewById(R.id.guestTeamRanking);

		buy_jc_expand_analysis = (ImageView) findViewById(R.id.buy_jc_expand_analysis);

		//点击投注界面的分析按钮监听事件
		analysisExpandLayout.setOnClickListener(this);

		initActivity();
	}

	/**
	 * Keeps a typed reference to the host screen only when mContext is a FootBallSingleActivity.
	 */
	private void initActivity() {
		if(mContext instanceof FootBallSingleActivity) {
			singleActivity = (FootBallSingleActivity)mContext;
		}
	}

	/**
	 * Calls the base setup first so shared fields are filled before a play-type builder reads
	 * them. It then dispatches on code.
	 */
	@Override
	public void initView(String code, List<FootBallSingleInfoBean> mInfoBeanList, FootBallSingleInfoBean footBallInfoBean, FootBallSingleBaseAdapter adapter,
			String classfies) {
		try {
			super.initView(code, mInfoBeanList, footBallInfoBean, adapter, classfies);

			// Codes are matched with constant.equals(code), so a null code matches nothing and
			// only the base setup runs. Any unlisted code, for example "5002", gets no play-type
			// section and keeps the analysis toggle enabled.
			if ("5001".equals(code)) {

				initSpfView();
			} else if ("5005".equals(code)) {

				initBfView();
			} else if ("5004".equals(code)) {

				initDsView();
			} else if ("5006".equals(code)) {

				// Only the "5006" branch turns off the analysis toggle and hides both the analysis
				// stub and the expand icon.
				initSfggView();
				//该玩法禁用分析按钮并隐藏分析区域
				analysisExpandLayout.setEnabled(false);
				// Setting GONE on a stub that has not been inflated leaves it uninflated, so no
				// analysis views are created for this play type.
				jcAnalyseStub.setVisibility(View.GONE);
				buy_jc_expand_analysis.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			// Any exception from the base setup or a builder is printed and swallowed. The row can
			// then be left partly filled, and the caller is not told.
			e.printStackTrace();
		}
	}

	/**
	 * Hides all four play-type sections. Setting GONE on a ViewStub never inflates it, so calling
	 * this before any section is built is cheap.
	 */
	public void setDefaultView(){

		try {

			jcSingleSpfLayout.setVisibility(View.GONE);
			jcSingleBfLayout.setVisibility(View.GONE);
			jcSingleSxdsLayout.setVisibility(View.GONE);
			jcSingleSfggLayout.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
