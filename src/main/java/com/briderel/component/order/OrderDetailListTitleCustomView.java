/*
 * Shows the column header that matches a lottery's bet list. The constructors inflate one fixed
 * layout that holds seven ViewStubs, one for each header design, and keep a reference to each
 * stub. initListViewTitle then picks one header from the lottery number, inflates that stub the
 * first time it is needed and makes it visible. Each inflated view is cached in a field, so later
 * calls skip the inflate step. The lotNo passed in is kept so the Beijing-single header can adjust
 * its columns.
 */
package com.briderel.component.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.util.LotteryTypeUtil;

/**
 * 投注详情列表标题视图
 */
public class OrderDetailListTitleCustomView extends LinearLayout {

	/**
	 * Each stub is found once in the constructor. After its first inflate() it is replaced in the
	 * tree by its layout, so its getParent() becomes null.
	 */
	private ViewStub jcBetListTitleLayout;
	private ViewStub zcBetListTitleLayout;
	private ViewStub jcLqBetListTitleLayout;
	private ViewStub bdBetListTitleLayout;
	private ViewStub eurocupBetListTitleLayout;  //欧洲杯
	private ViewStub instantQuessBetListTitleLayout;  //即时竞猜
	private ViewStub worldcupBetListTitleLayout;   //世界杯
	private Context mContext;
	/**
	 * Set by initListViewTitle before a header method runs; initBdBetDetailView reads it to decide
	 * whether the teamType column is shown.
	 */
	private String lotNo;

	/**
	 * Null means the matching stub has not been inflated yet; the header methods test this so each
	 * stub is inflated at most once.
	 */
	private View jcBetListTitleView;
	private View zcBetListTitleView;
	private View jcLqBetListTitleView;
	private View bdBetListTitleView;
	private View eurocupBetListTitleView;  //欧洲杯
	private View instantQuessBetListTitleView;  //即时竞猜
	private View worldcupBetListTitleView;  //世界杯
	private Context context;

	public OrderDetailListTitleCustomView(Context context) {
		super(context);
		// Inflating with this view as the root attaches the layout's children directly, so the
		// findViewById calls below work right away.
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.order_detail_bet_list_title_view_layout, this);
		jcBetListTitleLayout = (ViewStub) findViewById(R.id.jcBetListTitleLayout);
		zcBetListTitleLayout = (ViewStub) findViewById(R.id.zcBetListTitleLayout);
		jcLqBetListTitleLayout = (ViewStub) findViewById(R.id.jcLqBetListTitleLayout);
		bdBetListTitleLayout = (ViewStub) findViewById(R.id.bdBetListTitleLayout);
		eurocupBetListTitleLayout = (ViewStub) findViewById(R.id.eurocupBetListTitleLayout);
		instantQuessBetListTitleLayout = (ViewStub) findViewById(R.id.instantQuessBetListTitleLayout);
		worldcupBetListTitleLayout = (ViewStub) findViewById(R.id.worldcupBetListTitleLayout);
		mContext = context;
	}

	public OrderDetailListTitleCustomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.order_detail_bet_list_title_view_layout, this);
		jcBetListTitleLayout = (ViewStub) findViewById(R.id.jcBetListTitleLayout);
		zcBetListTitleLayout = (ViewStub) findViewById(R.id.zcBetListTitleLayout);
		jcLqBetListTitleLayout = (ViewStub) findViewById(R.id.jcLqBetListTitleLayout);
		bdBetListTitleLayout = (ViewStub) findViewById(R.id.bdBetListTitleLayout);
		eurocupBetListTitleLayout = (ViewStub) findViewById(R.id.eurocupBetListTitleLayout);
		instantQuessBetListTitleLayout = (ViewStub) findViewById(R.id.instantQuessBetListTitleLayout);
		worldcupBetListTitleLayout = (ViewStub) findViewById(R.id.worldcupBetListTitleLayout);
		mContext = context;
	}

	/**
	 * The first matching branch wins, so the JC test runs before the literal codes; "4001"/"4002"
	 * get the ZC header and "3012"/"3013" the world-cup header. An unmatched code shows no header.
	 * Nothing here hides a header made visible by an earlier call.
	 */
	public void initListViewTitle(String lotNo) {
		try {
			this.lotNo = lotNo;
			if(LotteryTypeUtil.isJcLottery(lotNo)){
				initJcBetDetailView();
			} else if("4001".equals(lotNo) || "4002".equals(lotNo)){
				initZcBetDetailView();
			} else if(LotteryTypeUtil.isJcLqLottery(lotNo)) {
				initJcLqBetDetailView();
			} else if(LotteryTypeUtil.isBdLottery(lotNo)) {
				initBdBetDetailView();
			} else if("3012".equals(lotNo) || "3013".equals(lotNo)){
				initWorldcupBetDetailView();
			} else if(LotteryTypeUtil.isInstantQuessLottery(lotNo)){
				initInstantQuessBetDetailView();
			}
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	/**********************
	 *
	 * 竟彩足球的投注列表视图
	 */
	private void initJcBetDetailView() {
		try {
			// ViewStub.inflate() throws if the stub has no parent, which is the case once it has
			// been inflated. The parent check together with the null check keeps a repeat call
			// from throwing.
			if(jcBetListTitleView == null && jcBetListTitleLayout.getParent() != null) {
				jcBetListTitleView = jcBetListTitleLayout.inflate();
			}
			// After inflation, a ViewStub forwards setVisibility to the inflated view. Before
			// inflation, VISIBLE inflates the stub itself, so this line is harmless on either
			// path.
			jcBetListTitleLayout.setVisibility(VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**********************
	 *
	 * 4001、4002彩种的投注列表视图
	 */
	private void initZcBetDetailView() {
		try {
			if(zcBetListTitleView == null && zcBetListTitleLayout.getParent() != null) {
				zcBetListTitleView = zcBetListTitleLayout.inflate();
			}
			zcBetListTitleLayout.setVisibility(VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**********************
	 *
	 * 竞彩篮球的投注列表视图
	 */
	private void initJcLqBetDetailView() {
		try {
			// The teamPlay column is hidden only on the first pass, inside the null check. Later
			// calls leave it as it already is.
			if(jcLqBetListTitleView == null) {
				if(jcLqBetListTitleLayout.getParent() != null) {
					jcLqBetListTitleView = jcLqBetListTitleLayout.inflate();
				}
				// findViewById searches this whole view, so it returns the first view in the tree
				// that has the teamPlay id among the headers inflated so far.
				TextView teamPlayTypeView = (TextView) findViewById(R.id.teamPlay);
				teamPlayTypeView.setVisibility(View.GONE);
			}
			jcLqBetListTitleLayout.setVisibility(VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**********************
	 *
	 * 北京单场的投注列表视图
	 */
	private void initBdBetDetailView() {
		try {
			if(bdBetListTitleView == null) {
				if(bdBetListTitleLayout.getParent() != null) {
					bdBetListTitleView = bdBetListTitleLayout.inflate();
				}
				TextView teamPlayTypeView = (TextView) findViewById(R.id.teamPlay);
				teamPlayTypeView.setVisibility(View.GONE);

				// Only lottery "5006" shows the teamType column. This relies on initListViewTitle
				// having stored lotNo before this method is called.
				if("5006".equals(lotNo)){
					TextView teamTypeView = (TextView) findViewById(R.id.teamType);
					teamTypeView.setVisibility(View.VISIBLE);
				}

			}
			bdBetListTitleLayout.setVisibility(VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**********************
	 *
	 * 欧洲杯的投注列表视图
	 */
	private void initEurocupBetDetailView() {
		try {
			if(eurocupBetListTitleView == null && eurocupBetListTitleLayout.getParent() != null) {
				eurocupBetListTitleView = eurocupBetListTitleLayout.inflate();
			}
			eurocupBetListTitleLayout.setVisibility(VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**********************
	 * 世界杯的投注列表视图
	 */
	private void initWorldcupBetDetailView() {
		try {
			if(worldcupBetListTitleView == null && worldcupBetListTitleLayout.getParent() != null) {
				worldcupBetListTitleView = worldcupBetListTitleLayout.inflate();
			}
			worldcupBetListTitleLayout.setVisibility(VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initInstantQuessBetDetailView(){
		try {
			if(instantQuessBetListTitleView == null && instantQuessBetListTitleLayout.getParent() != null) {
				instantQuessBetListTitleView = instantQuessBetListTitleLayout.inflate();
			}
			instantQuessBetListTitleLayout.setVisibility(VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
