/*
 * Match row for football lotteries. Each constructor inflates jczq_against_custom_view_layout into
 * this view, binds the stubs, team and game labels and icons, makes this view the analysis
 * layout's click listener and stores the context. initView calls the superclass initView first,
 * then builds the play-specific part chosen by lotNo. Both constructors repeat the same binding,
 * so a change to one must also be made to the other.
 */
package com.briderel.component.jc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.jc.JCBaseActivity;
import com.briderel.activity.lottery.jc.zq.ZqMainActivity;
import com.briderel.model.JCAgainstDataBean;

import java.util.List;

import jczq.order.adapter.JcAgainstAdapter;

public class JcZqAgainstView extends JcZqBaseAgainstView {

	public JcZqAgainstView(Context context) {
		super(context);

		// Passing this as the root attaches the inflated children to this view, which lets the
		// findViewById calls below find them.
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.jczq_against_custom_view_layout, this);

		analysisLayout = (LinearLayout) findViewById(R.id.buy_jc_expand_analysis_layout);

		// Only references are stored here. Nothing is inflated in the constructor.
		spfStub = (ViewStub) findViewById(R.id.jczqSpfLayout);
		bqcStub = (ViewStub) findViewById(R.id.jczqBqcLayout);
		jqsStub = (ViewStub) findViewById(R.id.jczqJqsLayout);
		hunHeStub = (ViewStub) findViewById(R.id.jczqHunheLayout);
		jczqAnalyseStub = (ViewStub) findViewById(R.id.jczqAnalyseLayout);

		home_team_name = (TextView) findViewById(R.id.home_team_name);
		guest_team_name = (TextView) findViewById(R.id.guest_team_name);

		homeTeamRanking = (TextView) findViewById(R.id.homeTeamRanking);
		guestTeamRanking = (TextView) findViewById(R.id.guestTeamRanking);

		// 场次编号
		game_num = (TextView) findViewById(R.id.game_num);
		game_name = (TextView) findViewById(R.id.game_name);
		game_time = (TextView) findViewById(R.id.game_time);
		game_vs = (TextView) findViewById(R.id.game_vs);
		addAwardIcon = (ImageView) findViewById(R.id.addAwardIcon);
		danIconImageView = (ImageView) findViewById(R.id.danIconImageView);

		analysisLayout.setOnClickListener(this);

		// Must be assigned before initActivity, which reads it.
		mContext = context;

		initActivity();
	}

	public JcZqAgainstView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.jczq_against_custom_view_layout, this);

		analysisLayout = (LinearLayout) findViewById(R.id.buy_jc_expand_analysis_layout);

		spfStub = (ViewStub) findViewById(R.id.jczqSpfLayout);
		bqcStub = (ViewStub) findViewById(R.id.jczqBqcLayout);
		jqsStub = (ViewStub) findViewById(R.id.jczqJqsLayout);
		hunHeStub = (ViewStub) findViewById(R.id.jczqHunheLayout);
		jczqAnalyseStub = (ViewStub) findViewById(R.id.jczqAnalyseLayout);

		home_team_name = (TextView) findViewById(R.id.home_team_name);
		guest_team_name = (TextView) findViewById(R.id.guest_team_name);

		homeTeamRanking = (TextView) findViewById(R.id.homeTeamRanking);
		guestTeamRanking = (TextView) findViewById(R.id.guestTeamRanking);

		// 场次编号
		game_num = (TextView) findViewById(R.id.game_num);
		game_name = (TextView) findViewById(R.id.game_name);
		game_time = (TextView) findViewById(R.id.game_time);
		game_vs = (TextView) findViewById(R.id.game_vs);
		addAwardIcon = (ImageView) findViewById(R.id.addAwardIcon);
		danIconImageView = (ImageView) findViewById(R.id.danIconImageView);

		analysisLayout.setOnClickListener(this);

		mContext = context;

		initActivity();
	}

	/**
	 * mJCBaseActivity is set only when the context is a ZqMainActivity. Otherwise this method
	 * leaves it untouched.
	 */
	private void initActivity() {
		if (mContext instanceof ZqMainActivity) {
			mJCBaseActivity = (JCBaseActivity) mContext;
		}
	}

	// 根据彩种填充界面数据
	@Override
	public void initView(String lotNo, JCAgainstDataBean jcAgainstDataBean, List<JCAgainstDataBean> infoList, boolean isDan,
			int cellIndex, JcAgainstAdapter jcAgainstAdapter) {
		try {
			// Runs before the branch, so the superclass state is in place before the play-specific
			// builders run.
			super.initView(lotNo, jcAgainstDataBean, infoList, isDan, cellIndex,jcAgainstAdapter);
			// "3010" and "3011" also call setSupportDanGuanFlag, while "3009" and "3008" do not.
			// Any other lotNo gets only the superclass setup.
			if ("3010".equals(lotNo)) {
				initSpfView(jcAgainstDataBean);
				setSupportDanGuanFlag();
			} else if ("3009".equals(lotNo)) {
				initBqcView(jcAgainstDataBean);
			} else if ("3008".equals(lotNo)) {
				initJqsView(jcAgainstDataBean);
			} else if ("3011".equals(lotNo)) {
				initHunheView(jcAgainstDataBean);
				setSupportDanGuanFlag();
			}
		} catch (Exception ex) {
			// A failure leaves the row partly filled.
			ex.printStackTrace();
		}
	}
}
