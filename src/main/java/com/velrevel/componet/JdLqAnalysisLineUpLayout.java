/*
 * Builds the basketball line-up prediction panel. The constructors inflate a fixed layout into
 * this LinearLayout and attach a click listener to the substitute toggle row. setValue then fills
 * three sections from a JdLqLineupBean: starters, substitutes and injured players. Each section is
 * made of rows from one shared two-sided item layout, with the away player on the left and the
 * home player on the right. The row count is the larger of the two team lists. setValue only
 * appends rows, so each call adds to what earlier calls produced.
 */
package com.velrevel.componet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util2.ResourceHelper;

import com.velrevel.model.JdLqLineUpPersonalBean;
import com.velrevel.model.JdLqLineupBean;

import java.util.List;

/***
 * 篮球阵容预测
 * **/
public class JdLqAnalysisLineUpLayout extends LinearLayout {
	/**
	 * Context from the constructor; needed by LayoutInflater.from and every ResourceHelper lookup.
	 */
	Context context;
	/**
	 * Result of inflating with this layout as the parent, which returns the parent itself, so
	 * lookups through it search this layout's own tree.
	 */
	private View playerView;
	private LayoutInflater layoutInflater;
	/**
	 * Clickable toggle row; its listener is given this layout.
	 */
	private RelativeLayout repalceInfoLayout;
	/**
	 * Label and icon of the toggle row, resolved once in initView. setValue writes the label
	 * through its own local lookup of the same id.
	 */
	TextView all;
	ImageView allPic;
	boolean flag;
	/**
	 * Assigned in setValue; holds the substitute rows from the third one onward.
	 */
	LinearLayout replaceInfo2;

	/**
	 * Both constructors store the context before initView, because initView needs it for inflating
	 * and id lookups.
	 */
	public JdLqAnalysisLineUpLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public JdLqAnalysisLineUpLayout(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	/**
	 * Must run before setValue, which relies on layoutInflater and playerView being set here.
	 */
	private void initView() {
		layoutInflater = LayoutInflater.from(context);
		playerView = layoutInflater.inflate(ResourceHelper.getInstance(context)
				.getLayoutResId(
								"recommend_lq_analysis_fz_lineup_predict"),
				this);
		repalceInfoLayout = (RelativeLayout) playerView.findViewById(ResourceHelper.getInstance(context)
				.getIdResId("allReplace"));
		all = (TextView) playerView.findViewById(ResourceHelper.getInstance(context).getIdResId("all"));
		allPic = (ImageView) playerView.findViewById(ResourceHelper.getInstance(context).getIdResId("allPic"));
		repalceInfoLayout.setOnClickListener(new LineUpToggleClickListener(
				this));

	}

	/***
	 * 设置数据
	 * 
	 * @param bean
	 *            赛事阵容预测
	 * ***/
	public void setValue(JdLqLineupBean bean) {
		// All work runs inside one try. A null bean, a null list or a missing view stops filling
		// at that point, keeps the rows already added, and only prints the stack trace.
		try {
			List<JdLqLineUpPersonalBean> hStarters = bean.getHomeStarters();
			List<JdLqLineUpPersonalBean> aStarters = bean.getAwayStarters();

			// 设置主客场球员姓名
			LinearLayout starterLayout = (LinearLayout) playerView
					.findViewById(ResourceHelper.getInstance(context).getIdResId("starters"));
			playerView.findViewById(ResourceHelper.getInstance(context).getIdResId("startersHead")).setVisibility(View.VISIBLE);
			// count is the larger list size. For example, 5 home and 4 away starters give 5 rows,
			// and the last row has only its right side filled.
			int count = 0;
			if (hStarters.size() > aStarters.size()) {
				count = hStarters.size();
			} else {
				count = aStarters.size();
			}
			for (int i = 0; i < count; i++) {
				// Each row is inflated without a parent and attached by the addView call below.
				View substituteView = layoutInflater.inflate(ResourceHelper
						.getInstance(context)
						.getLayoutResId(
								"recommend_lq_analysis_lineup_substitute_item"),
						null);
				TextView leftDefenderName = (TextView) substituteView
						.findViewById(ResourceHelper.getInstance(context).getIdResId("leftSubstituteName"));
				TextView rightDefenderName = (TextView) substituteView
						.findViewById(ResourceHelper.getInstance(context).getIdResId("rightSubstituteName"));
				TextView leftPalyerPosition = (TextView) substituteView
						.findViewById(ResourceHelper.getInstance(context).getIdResId("leftPalyerPosition"));
				TextView rightPalyerPosition = (TextView) substituteView
						.findViewById(ResourceHelper.getInstance(context).getIdResId("rightPalyerPosition"));
				if (i < hStarters.size()) {
					JdLqLineUpPersonalBean hStarter = hStarters.get(i);
					// 设置姓名
					rightDefenderName.setText(hStarter.getLastName());
					// 设置球员位置
					rightPalyerPosition.setText(hStarter.getPrimaryPosition());
				}
				if (i < aStarters.size()) {
					JdLqLineUpPersonalBean aStarter = aStarters.get(i);
					leftDefenderName.setText(aStarter.getLastName());
					// 设置球员位置
					leftPalyerPosition.setText(aStarter.getPrimaryPosition());
				}
				starterLayout.addView(substituteView);
			}

			// 填充替补信息

			LinearLayout replaceInfo = (LinearLayout) playerView.findViewById(ResourceHelper.getInstance(context)
					.getIdResId("replaceInfo"));
			replaceInfo2 = (LinearLayout) playerView.findViewById(ResourceHelper.getInstance(context)
					.getIdResId("replaceInfo2"));
			List<JdLqLineUpPersonalBean> hSubList = bean.getHomeSubstitute();
			List<JdLqLineUpPersonalBean> aSubList = bean.getAwaySubstitute();
			LinearLayout repaceLayout = (LinearLayout) playerView
					.findViewById(ResourceHelper.getInstance(context).getIdResId("repaceLayout"));
			TextView all = (TextView) playerView.findViewById(ResourceHelper.getInstance(context).getIdResId("all"));
			TextView points = (TextView) playerView.findViewById(ResourceHelper.getInstance(context).getIdResId("points"));

			// When both teams have no substitutes, the whole substitute block is hidden and the
			// toggle label text is reset.
			if (hSubList.size() == 0 && aSubList.size() == 0) {
				repaceLayout.setVisibility(View.GONE);// 当两队都没替补信息时将不显示
				all.setText("查看全部");
			} else {
				repaceLayout.setVisibility(View.VISIBLE);
				int subcount = 0;
				if (hSubList.size() > aSubList.size()) {
					subcount = hSubList.size();
				} else {
					subcount = aSubList.size();
				}
				for (int i = 0; i < subcount; i++) {
					// 填充替补球员
					View subView = layoutInflater
							.inflate(
									ResourceHelper
											.getInstance(context)
											.getLayoutResId(
													"recommend_lq_analysis_lineup_substitute_item"),
									null);
					// The first two rows go into replaceInfo; rows from index 2 onward go into
					// replaceInfo2. Example: 3 away and 5 home substitutes give 5 rows, 2 in
					// replaceInfo and 3 in replaceInfo2.
					if (i < 2) {
						TextView leftSubName = (TextView) subView
								.findViewById(ResourceHelper.getInstance(context).getIdResId("leftSubstituteName"));
						TextView leftsubPosition = (TextView) subView
								.findViewById(ResourceHelper.getInstance(context).getIdResId("leftPalyerPosition"));
						TextView rightSubName = (TextView) subView
								.findViewById(ResourceHelper.getInstance(context).getIdResId("rightSubstituteName"));
						TextView rightSubPosition = (TextView) subView
								.findViewById(ResourceHelper.getInstance(context).getIdResId("rightPalyerPosition"));
						if (i < aSubList.size()) {
							JdLqLineUpPersonalBean aPlayer = aSubList.get(i);
							leftSubName.setText(aPlayer.getLastName());
							leftsubPosition.setText(aPlayer.getPrimaryPosition());
						}
						if (i < hSubList.size()) {
							JdLqLineUpPersonalBean hPlayer = hSubList.get(i);
							rightSubName.setText(hPlayer.getLastName());
							rightSubPosition.setText(hPlayer.getPrimaryPosition());
						}
						replaceInfo.addView(subView);
					} else {
						
						TextView leftSubName = (TextView) subView
								.findViewById(ResourceHelper.getInstance(context).getIdResId("leftSubstituteName"));
						TextView leftsubPosition = (TextView) subView
								.findViewById(ResourceHelper.getInstance(context).getIdResId("leftPalyerPosition"));
						TextView rightSubName = (TextView) subView
								.findViewById(ResourceHelper.getInstance(context).getIdResId("rightSubstituteName"));
						TextView rightSubPosition = (TextView) subView
								.findViewById(ResourceHelper.getInstance(context).getIdResId("rightPalyerPosition"));
						// replaceInfo2 is set to GONE for each row added here, so the extra rows
						// start hidden. Unlike the first two rows, these rows blank a side when
						// the player or its last name is null.
						replaceInfo2.setVisibility(View.GONE);
						if (i < hSubList.size()) {
							JdLqLineUpPersonalBean hPlayer = hSubList.get(i);
							if (hPlayer == null
									|| hPlayer.getLastName() == null) {
								rightSubName.setText("");
								rightSubPosition.setText("");
							} else {
								rightSubName.setText(hPlayer.getLastName());
								rightSubPosition
										.setText(hPlayer.getPrimaryPosition());
							}
						}
						if (i < aSubList.size()) {
							JdLqLineUpPersonalBean aPlayer = aSubList.get(i);
							if (aPlayer == null
									|| aPlayer.getLastName() == null) {
								leftSubName.setText("");
								leftsubPosition.setText("");
							} else {
								leftSubName.setText(aPlayer.getLastName());
								leftsubPosition.setText(aPlayer
										.getPrimaryPosition());
							}
						}
						replaceInfo2.addView(subView);
					}
					
				
						
				}
			
			}

			

			// 填充伤停信息
			LinearLayout injurePlayerLayout = (LinearLayout) playerView
					.findViewById(ResourceHelper.getInstance(context).getIdResId("injurePlayers"));
			
			// Empty lists on both sides show the points notice instead of rows. Otherwise each row
			// is attached first and then filled, and a side with no player gets empty strings.
			List<JdLqLineUpPersonalBean> hInjuryList = bean.getHomeInjures();
			List<JdLqLineUpPersonalBean> aInjuryList = bean.getAwayInjures();
			int injurecount = 0;
			// injurecount is the larger list size, so the shorter team's side is blank in the
			// trailing rows.
			if (hInjuryList.size() > aInjuryList.size()) {
				injurecount = hInjuryList.size();
			} else {
				injurecount = aInjuryList.size();
			}
			if (hInjuryList.size() == 0 && aInjuryList.size() == 0) {
				points.setVisibility(View.VISIBLE);
			} else {
				for (int i = 0; i < injurecount; i++) {
					View injuryView = layoutInflater
							.inflate(
									ResourceHelper
											.getInstance(context)
											.getLayoutResId(
													"recommend_lq_analysis_lineup_substitute_item"),
									null);
					TextView leftInjureName = (TextView) injuryView
							.findViewById(ResourceHelper.getInstance(context).getIdResId("leftSubstituteName"));
					TextView leftInjurePosition = (TextView) injuryView
							.findViewById(ResourceHelper.getInstance(context).getIdResId("leftPalyerPosition"));
					TextView rightInjureName = (TextView) injuryView
							.findViewById(ResourceHelper.getInstance(context).getIdResId("rightSubstituteName"));
					TextView rightInjurePsition = (TextView) injuryView
							.findViewById(ResourceHelper.getInstance(context).getIdResId("rightPalyerPosition"));
					injurePlayerLayout.addView(injuryView);
					if (i < aInjuryList.size()) {
						JdLqLineUpPersonalBean aInjuryPlayer = aInjuryList
								.get(i);
						leftInjureName.setText(aInjuryPlayer.getLastName());
						leftInjurePosition.setText(aInjuryPlayer
								.getPrimaryPosition());
					} else {
						leftInjureName.setText("");
						leftInjurePosition.setText("");
					}
					if (i < hInjuryList.size()) {
						JdLqLineUpPersonalBean hInjuryPlayer = hInjuryList
								.get(i);
						rightInjureName.setText(hInjuryPlayer.getLastName());
						rightInjurePsition.setText(hInjuryPlayer
								.getPrimaryPosition());
					} else {
						rightInjureName.setText("");
						rightInjurePsition.setText("");
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
