/*
 * Fills a two-column basketball lineup panel from an LqLineupBean, with away players in the left
 * column and home players in the right. The constructors inflate the panel layout into the view
 * itself and attach a LineUpToggleListener to the replace area. setValue then appends one row per
 * index for starters, substitutes and injured players. Every row is a new instance of the same
 * two-sided item layout. Substitute rows from index 2 on go to a second container, which setValue
 * hides and keeps in a field. Any exception in setValue is printed and stops the filling, and rows
 * already added stay in place.
 */
package com.briderel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.LqLineUpPersonalBean;
import com.briderel.model.LqLineupBean;

import java.util.List;

/**
 * 篮球数据的阵容
 */
public class LqAnalysisLineUpLayout extends LinearLayout {
	/**
	 * Root returned by inflate with this as parent, which is this layout itself; setValue finds
	 * every container through it.
	 */
	private View playerView;
	private LayoutInflater layoutInflater;
	Context context;
	/**
	 * The clickable allReplace area; initView gives it a LineUpToggleListener built with this
	 * layout.
	 */
	private RelativeLayout repalceInfoLayout;
	TextView all;
	/**
	 * Container for substitute rows from index 2 on. Unlike the other containers it is kept in a
	 * field, and it is null until setValue runs.
	 */
	LinearLayout replaceInfo2;
	boolean flag;
	ImageView allPic;

	public LqAnalysisLineUpLayout(Context context) {
		super(context);
		this.context = context;
		initView();

	}

	public LqAnalysisLineUpLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	// 初始化数据
	private void initView() {
		// Inflating with this as root attaches the layout's children directly under this
		// LinearLayout rather than under a wrapper.
		layoutInflater = LayoutInflater.from(context);
		playerView = layoutInflater.inflate(R.layout.lq_analysis_fz_lineup_predict, this);
		repalceInfoLayout = (RelativeLayout) playerView.findViewById(R.id.allReplace);
		all = (TextView) playerView.findViewById(com.briderel.R.id.all);
		allPic = (ImageView) playerView.findViewById(R.id.allPic);
		repalceInfoLayout.setOnClickListener(new LineUpToggleListener(this));
	}

	/**
	 * All six lists must be non-null, because a null list throws at its first size() call and the
	 * catch ends the method. Rows are appended to whatever the containers already hold, so rows
	 * from earlier calls remain.
	 */
	public void setValue(LqLineupBean lineupBean) {
		try {
			List<LqLineUpPersonalBean> homeStarters = lineupBean.getHomeStarters();
			List<LqLineUpPersonalBean> awayStarters = lineupBean.getAwayStarters();
			LinearLayout starters = (LinearLayout) playerView.findViewById(R.id.starters);
			int startersSize = 0;
			// The row count is the longer of the two lists, and equal sizes give the same number
			// either way. For example, 5 home and 3 away starters give 5 rows, and rows 3 and 4
			// fill only the right (home) cells.
			if (homeStarters.size() > awayStarters.size()) {
				startersSize = homeStarters.size();
			} else {
				startersSize = awayStarters.size();
			}
			for (int i = 0; i < startersSize; i++) {
				// With a null parent the item root's layout_ attributes are dropped, and addView
				// applies the container's default LayoutParams.
				View view = layoutInflater.inflate(R.layout.lq_analysis_lineup_substitute_item, null);
				TextView leftPlayerName = (TextView) view.findViewById(R.id.leftSubstituteName);
				TextView rightPlayerName = (TextView) view.findViewById(R.id.rightSubstituteName);
				TextView leftPlayerPosition = (TextView) view.findViewById(R.id.leftPalyerPosition);
				TextView rightPlayerPosition = (TextView) view.findViewById(R.id.rightPalyerPosition);
				// When the index is past the end of one list, that side's cells keep the item
				// layout's default text.
				if (i < homeStarters.size()) {
					LqLineUpPersonalBean players = homeStarters.get(i);
					rightPlayerName.setText(players.getLastName());
					rightPlayerPosition.setText(players.getPrimaryPosition());
				}

				if (i < awayStarters.size()) {
					LqLineUpPersonalBean players = awayStarters.get(i);
					leftPlayerName.setText(players.getLastName());
					leftPlayerPosition.setText(players.getPrimaryPosition());
				}
				starters.addView(view);
			}

			// 换人信息
			LinearLayout replaceInfo = (LinearLayout) playerView.findViewById(R.id.replaceInfo);
			replaceInfo2 = (LinearLayout) playerView.findViewById(R.id.replaceInfo2);
			List<LqLineUpPersonalBean> homeSubstitute = lineupBean.getHomeSubstitute();
			List<LqLineUpPersonalBean> awaySubstitute = lineupBean.getAwaySubstitute();
			LinearLayout repaceLayout = (LinearLayout) playerView.findViewById(R.id.repaceLayout);
			// Uses the same id as the field all, so both refer to the same view in this panel.
			TextView all = (TextView) playerView.findViewById(com.briderel.R.id.all);
			TextView points = (TextView) playerView.findViewById(R.id.points);

			// With no substitutes on either side, the whole substitute section is hidden and only
			// the all text is set. Otherwise the section is shown and rows are built.
			if (homeSubstitute.size() == 0 && awaySubstitute.size() == 0) {
				repaceLayout.setVisibility(View.GONE);
				all.setText("查看全部");
			} else {
				repaceLayout.setVisibility(View.VISIBLE);
				int replaceNum = 0;
				// Uses the same longest-list rule as the starters. For example, 4 home and 1 away
				// substitute give 4 rows: rows 0 and 1 go to replaceInfo, and rows 2 and 3 go to
				// replaceInfo2.
				if (homeSubstitute.size() > awaySubstitute.size()) {
					replaceNum = homeSubstitute.size();
				} else {
					replaceNum = awaySubstitute.size();
				}

				for (int i = 0; i < replaceNum; i++) {
					View view = layoutInflater.inflate(R.layout.lq_analysis_lineup_substitute_item, null);

					// The first two rows read each entry without a null check, so a null entry
					// throws and ends setValue through the catch.
					if (i < 2) {
						TextView changeLeftHomeName = (TextView) view.findViewById(R.id.leftSubstituteName);
						TextView changeLeftHomePostion = (TextView) view.findViewById(R.id.leftPalyerPosition);
						TextView changeRightHomeName = (TextView) view.findViewById(R.id.rightSubstituteName);
						TextView changeRightHomePostion = (TextView) view.findViewById(R.id.rightPalyerPosition);
						if (i < awaySubstitute.size()) {
							LqLineUpPersonalBean player = awaySubstitute.get(i);
							changeLeftHomeName.setText(player.getLastName());
							changeLeftHomePostion.setText(player.getPrimaryPosition());
						}
						if (i < homeSubstitute.size()) {
							LqLineUpPersonalBean awayPlayer = homeSubstitute.get(i);
							changeRightHomeName.setText(awayPlayer.getLastName());
							changeRightHomePostion.setText(awayPlayer.getPrimaryPosition());
						}

						replaceInfo.addView(view);
					} else {
						TextView changeLeftHomeName = (TextView) view.findViewById(R.id.leftSubstituteName);
						TextView changeLeftHomePostion = (TextView) view.findViewById(R.id.leftPalyerPosition);
						TextView changeRightHomeName = (TextView) view.findViewById(R.id.rightSubstituteName);
						TextView changeRightHomePostion = (TextView) view.findViewById(R.id.rightPalyerPosition);
						// Runs on every row from index 2 on, so replaceInfo2 ends hidden whenever
						// either list holds more than two substitutes. With two or fewer on both
						// sides, it keeps the visibility set in the layout.
						replaceInfo2.setVisibility(View.GONE);
						if (i < homeSubstitute.size()) {
							LqLineUpPersonalBean player = homeSubstitute.get(i);
							// From index 2 on, a null entry or a null last name blanks both the
							// name and the position cells instead of throwing.
							if (player != null && player.getLastName() != null) {
								changeRightHomeName.setText(player.getLastName());
								changeRightHomePostion.setText(player.getPrimaryPosition());
							} else {
								changeRightHomeName.setText("");
								changeRightHomePostion.setText("");
							}

						}

						if (i < awaySubstitute.size()) {
							LqLineUpPersonalBean awayPlayer = awaySubstitute.get(i);
							if (awayPlayer != null && awayPlayer.getLastName() != null) {
								changeLeftHomeName.setText(awayPlayer.getLastName());
								changeLeftHomePostion.setText(awayPlayer.getPrimaryPosition());
							} else {
								changeLeftHomeName.setText("");
								changeLeftHomePostion.setText("");
							}
						}
						replaceInfo2.addView(view);
					}

				}
			}

			// 伤停运动员信息
			LinearLayout injurePlayers = (LinearLayout) playerView.findViewById(R.id.injurePlayers);
			List<LqLineUpPersonalBean> homeInjune = lineupBean.getHomeInjures();
			List<LqLineUpPersonalBean> awayInjune = lineupBean.getAwayInjures();
			int injureSize;
			if (homeInjune.size() > awayInjune.size()) {
				injureSize = homeInjune.size();
			} else {
				injureSize = awayInjune.size();
			}
			// When both injury lists are empty, no rows are added and points is made visible;
			// otherwise its visibility is left as it was.
			if (homeInjune.size() == 0 && awayInjune.size() == 0) {
				points.setVisibility(View.VISIBLE);
			} else {
				for (int i = 0; i < injureSize; i++) {
					View view = layoutInflater.inflate(R.layout.lq_analysis_lineup_substitute_item, null);
					TextView injureLeftPlayerName = (TextView) view.findViewById(R.id.leftSubstituteName);
					TextView injureLeftPalyerPosition = (TextView) view.findViewById(R.id.leftPalyerPosition);
					TextView injureRightPlayerName = (TextView) view.findViewById(R.id.rightSubstituteName);
					TextView injureRightPalyerPosition = (TextView) view.findViewById(R.id.rightPalyerPosition);

					// The row is attached before its texts are set, which works because setText
					// updates views that are already attached.
					injurePlayers.addView(view);

					// Unlike the starter rows, the shorter side's cells are set to empty text
					// explicitly.
					if (i < awayInjune.size()) {
						LqLineUpPersonalBean players = awayInjune.get(i);
						injureLeftPlayerName.setText(players.getLastName());
						injureLeftPalyerPosition.setText(players.getPrimaryPosition());
					} else {
						injureLeftPlayerName.setText("");
						injureLeftPalyerPosition.setText("");
					}

					if (i < homeInjune.size()) {
						LqLineUpPersonalBean awayPlayers = homeInjune.get(i);
						injureRightPlayerName.setText(awayPlayers.getLastName());
						injureRightPalyerPosition.setText(awayPlayers.getPrimaryPosition());
					} else {
						injureRightPlayerName.setText("");
						injureRightPalyerPosition.setText("");
					}

				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
