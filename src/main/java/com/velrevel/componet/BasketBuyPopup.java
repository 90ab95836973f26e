/*
 * Shows a full-screen popup of bet-option check boxes for one basketball match, in one of two
 * layouts chosen by play type, and writes the confirmed choices back to that match's list row.
 * Callers get the shared instance from getInstance and then call show, which inflates the layout,
 * fills odds and saved checks from the match record, and opens the window. Tapping an option
 * toggles its box and records the position in a per-session map. OK runs confirmSelection, which
 * reports those positions to the TeamSelector, applies the ten-match limit, sets the row button
 * text and refreshes the host activity; cancel and back only close the window.
 */
package com.velrevel.componet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.toast.ToastUtil;
import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

import com.velrevel.activity.lottery.lq.JdBasketBallActivity;
import com.velrevel.activity.lottery.lq.JdJcLqOrderActivity;
import com.velrevel.activity.lottery.lq.TeamSelector;
import com.velrevel.model.JdLqTeamsInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BasketBuyPopup implements OnClickListener {
	private Context context = null;
	private PopupWindow popupWindow = null;
	private LayoutInflater inflater = null;
	private JdLqTeamsInfo teamInfo;
	private TeamSelector selectListener;
	/**
	 * Single shared popup; its fields are overwritten by each getInstance call, so it always
	 * reflects the most recently requested match.
	 */
	private static BasketBuyPopup instance = null;
	private ViewHolders.MatchItemHolder holder;
	private TextView homeTeamView;
	private TextView guestTeamView;
	/**
	 * View id tables, built once from the context of the first getInstance call; entry i is the
	 * view bound to box position i, so their order defines the position numbering.
	 */
	private static int sfcCheckIds[] = null;
	private static int heCheckIds[] = null;
	/**
	 * Picks which isShowData indexes decide section visibility in the 18-box layout; because the
	 * instance is shared, a value set once carries over to later popups.
	 */
	private boolean fullMode;
	private LinearLayout sfLinearLayout;
	private LinearLayout rfLinearLayout;
	private LinearLayout dxfLinearLayout;
	private LinearLayout sfFrame;
	private LinearLayout rfSfFrame;
	private LinearLayout dxfFrame;
	private LinearLayout sfcFrame;
	private LinearLayout noSfDataView;
	private LinearLayout noRfDataView;
	private LinearLayout noDxfDataView;

	/**
	 * The argument is unboxed on assignment, so passing null throws NullPointerException.
	 */
	public void setFullMode(Boolean fullMode) {
		this.fullMode = fullMode;
	}

	private boolean allowRemove = false;
	/**
	 * Set by show and read later by the option listener and confirmSelection to tell which
	 * layout's boxes are live.
	 */
	private String playType = "";
	/**
	 * Positions toggled during the current popup, mapped to each box's state after its last
	 * toggle; handleSelection reports only positions present here, so untouched boxes are never
	 * sent to the TeamSelector.
	 */
	private Map<Integer, Boolean> sfcSelectedStates = new HashMap<Integer, Boolean>();
	private List<JdLqTeamsInfo> teamList;
	private Map<Integer, Boolean> heSelectedStates = new HashMap<Integer, Boolean>();

	/**
	 * Sized to match the id tables (12 and 18); each array holds the boxes from the last time its
	 * layout was built and is read only when playType names that layout.
	 */
	private JdMyCheckBox sfcCheckBoxes[] = new JdMyCheckBox[12];
	private JdMyCheckBox heCheckBoxes[] = new JdMyCheckBox[18];

	public BasketBuyPopup(Context context, JdLqTeamsInfo teamInfo, TeamSelector selectListener,
			ViewHolders.MatchItemHolder holder, List<JdLqTeamsInfo> teamList, boolean allowRemove) {
		this.context = context;
		this.teamInfo = teamInfo;
		this.selectListener = selectListener;
		this.holder = holder;
		this.teamList = teamList;
		this.allowRemove = allowRemove;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Creates the singleton on first use and builds the view-id tables then. Later calls only swap
	 * in the new match, listener, holder and list, and keep fullMode; show clears the
	 * selected-state maps.
	 */
	public static BasketBuyPopup getInstance(Context context, JdLqTeamsInfo teamInfo, TeamSelector selectListener,
			ViewHolders.MatchItemHolder holder, List<JdLqTeamsInfo> teamList, boolean allowRemove) {
		if (instance == null) {
			instance = new BasketBuyPopup(context, teamInfo, selectListener, holder, teamList, allowRemove);

			// Ids are looked up by resource name at runtime; the twelfth entry ends in "012", so
			// names must match the layout exactly or the lookup fails.
			sfcCheckIds = new int[] { ResourceHelper.getInstance(context).getIdResId("lq_sfc_dialog_check01"),
					ResourceHelper.getInstance(context).getIdResId("lq_sfc_dialog_check02"),
					ResourceHelper.getInstance(context).getIdResId("lq_sfc_dialog_check03"),
					ResourceHelper.getInstance(context).getIdResId("lq_sfc_dialog_check04"),
					ResourceHelper.getInstance(context).getIdResId("lq_sfc_dialog_check05"),
					ResourceHelper.getInstance(context).getIdResId("lq_sfc_dialog_check06"),
					ResourceHelper.getInstance(context).getIdResId("lq_sfc_dialog_check07"),
					ResourceHelper.getInstance(context).getIdResId("lq_sfc_dialog_check08"),
					ResourceHelper.getInstance(context).getIdResId("lq_sfc_dialog_check09"),
					ResourceHelper.getInstance(context).getIdResId("lq_sfc_dialog_check010"),
					ResourceHelper.getInstance(context).getIdResId("lq_sfc_dialog_check011"),
					ResourceHelper.getInstance(context).getIdResId("lq_sfc_dialog_check012") };

			heCheckIds = new int[] { ResourceHelper.getInstance(context).getIdResId("lq_he_dialog_check01"),
					ResourceHelper.getInstance(context).getIdResId("lq_he_dialog_check02"),
					ResourceHelper.getInstance(context).getIdResId("lq_he_dialog_check03"),
					ResourceHelper.getInstance(context).getIdResId("lq_he_dialog_check04"),
					ResourceHelper.getInstance(context).getIdResId("lq_he_dialog_check05"),
					ResourceHelper.getInstance(context).getIdResId("lq_he_dialog_check06"),
					ResourceHelper.getInstance(context).getIdResId("lq_he_dialog_check07"),
					ResourceHelper.getInstance(context).getIdResId("lq_he_dialog_check08"),
					ResourceHelper.getInstance(context).getIdResId("lq_he_dialog_check09"),
					ResourceHelper.getInstance(context).getIdResId("lq_he_dialog_check010"),
					ResourceHelper.getInstance(context).getIdResId("lq_he_dialog_check011"),
					ResourceHelper.getInstance(context).getIdResId("lq_he_dialog_check012"),
					ResourceHelper.getInstance(context).getIdResId("lq_he_dialog_check013"),
					ResourceHelper.getInstance(context).getIdResId("lq_he_dialog_check014"),
					ResourceHelper.getInstance(context).getIdResId("lq_he_dialog_check015"),
					ResourceHelper.getInstance(context).getIdResId("lq_he_dialog_check016"),
					ResourceHelper.getInstance(context).getIdResId("lq_he_dialog_check017"),
					ResourceHelper.getInstance(context).getIdResId("lq_he_dialog_check018") };
		} else {
			instance.context = context;
			instance.teamInfo = teamInfo;
			instance.selectListener = selectListener;
			instance.holder = holder;
			instance.teamList = teamList;
			instance.allowRemove = allowRemove;
		}

		return instance;
	}

	/**
	 * Returns the new window, or null if building or showing it throws, because dismissPopup has
	 * already cleared the field and the exception is only printed.
	 */
	public PopupWindow show(View v, String playType) {
		this.playType = playType;

		View mPopview = null;

		// Closing any earlier window first keeps at most one popup open and drops the old
		// reference.
		dismissPopup();
		// Toggles left from a popup closed without confirming belong to that match.
		sfcSelectedStates.clear();
		heSelectedStates.clear();
		try {
			// Play type "3003" builds the 12-box layout and "3005" the 18-box layout.
			if ("3003".equals(this.playType))
				mPopview = createSfcView();
			else if ("3005".equals(this.playType))
				mPopview = createHandicapView();

			bindButtons(mPopview);
			// The window fills the parent in both directions and is centred on the anchor view's
			// window.
			popupWindow = new PopupWindow(mPopview, LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT);
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.update();
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return popupWindow;

	}

	/**
	 * Boxes are set up before the team names; on an exception the partly prepared view, or null if
	 * inflation failed, is returned.
	 */
	private View createSfcView() {
		View mPopview = null;
		try {
			mPopview = inflater.inflate(
					ResourceHelper.getInstance(context).getLayoutResId("recommend_buy_jclq_sfc_popwindow_layout"),
					null);

			setupSfcBoxes(mPopview);
			setTeamNames(mPopview);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mPopview;
	}

	/**
	 * Builds the 18-box layout: header texts first, then section visibility, then the boxes. A let
	 * point of "-3.5" shows as "主" above "-3.5".
	 */
	private View createHandicapView() {
		View mPopview = null;
		try {
			mPopview = inflater.inflate(
					ResourceHelper.getInstance(context).getLayoutResId("recommend_buy_lq_hun_dialog"), null);
			TextView fraction = (TextView) mPopview
					.findViewById(ResourceHelper.getInstance(context).getIdResId("rangFenLayout"));
			TextView basePoint = (TextView) mPopview
					.findViewById(ResourceHelper.getInstance(context).getIdResId("basePointLayout"));

			fraction.setText("主\n" + teamInfo.getLetPoint());
			basePoint.setText(teamInfo.getBasePoint());

			bindFrames(mPopview);
			setupHeBoxes(mPopview);

			setTeamNames(mPopview);

			// These header views are separate from the home_team_name/guest_team_name views that
			// setTeamNames fills.
			TextView homeTeamView = (TextView) mPopview
					.findViewById(ResourceHelper.getInstance(context).getIdResId("homeTeamName"));
			TextView guestTeamView = (TextView) mPopview
					.findViewById(ResourceHelper.getInstance(context).getIdResId("guestTeamName"));

			homeTeamView.setText(teamInfo.getHomeTeam() + "(主)胜");
			guestTeamView.setText(teamInfo.getGuestTeam() + "(客)胜");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mPopview;
	}

	/**
	 * Caches the section containers and no-data placeholders in fields. In full mode the four
	 * frames follow isShowData indexes 5, 6, 8 and 7; otherwise the rows follow indexes 0, 1 and
	 * 3, and the 12-option frame follows index 2.
	 */
	private void bindFrames(View mPopview) {
		sfFrame = (LinearLayout) mPopview.findViewById(ResourceHelper.getInstance(context).getIdResId("sfFrame"));
		rfSfFrame = (LinearLayout) mPopview.findViewById(ResourceHelper.getInstance(context).getIdResId("rfSfFrame"));
		dxfFrame = (LinearLayout) mPopview.findViewById(ResourceHelper.getInstance(context).getIdResId("dxfFrame"));
		sfcFrame = (LinearLayout) mPopview.findViewById(ResourceHelper.getInstance(context).getIdResId("sfcFrame"));

		sfLinearLayout = (LinearLayout) mPopview
				.findViewById(ResourceHelper.getInstance(context).getIdResId("sfLinearLayout"));
		rfLinearLayout = (LinearLayout) mPopview
				.findViewById(ResourceHelper.getInstance(context).getIdResId("rfLinearLayout"));
		dxfLinearLayout = (LinearLayout) mPopview
				.findViewById(ResourceHelper.getInstance(context).getIdResId("dxfLinearLayout"));

		noSfDataView = (LinearLayout) mPopview
				.findViewById(ResourceHelper.getInstance(context).getIdResId("noSfDataView"));
		noRfDataView = (LinearLayout) mPopview
				.findViewById(ResourceHelper.getInstance(context).getIdResId("noRfDataView"));
		noDxfDataView = (LinearLayout) mPopview
				.findViewById(ResourceHelper.getInstance(context).getIdResId("noDxfDataView"));

		if (fullMode) {
			sfFrame.setVisibility(teamInfo.isShowData(5, -1) ? View.VISIBLE : View.GONE);
			rfSfFrame.setVisibility(teamInfo.isShowData(6, -1) ? View.VISIBLE : View.GONE);
			dxfFrame.setVisibility(teamInfo.isShowData(8, -1) ? View.VISIBLE : View.GONE);
			sfcFrame.setVisibility(teamInfo.isShowData(7, -1) ? View.VISIBLE : View.GONE);
		} else {
			updateNoDataViews();
			sfcFrame.setVisibility(teamInfo.isShowData(2, -1) ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Each of the three sections shows either its option row or its no-data placeholder, never
	 * both.
	 */
	private void updateNoDataViews() {
		boolean show_sf = teamInfo.isShowData(0, -1);
		boolean show_rq_sf = teamInfo.isShowData(1, -1);
		boolean show_dx_f = teamInfo.isShowData(3, -1);

		if (show_sf) {
			sfLinearLayout.setVisibility(View.VISIBLE);
			noSfDataView.setVisibility(View.GONE);
		} else {
			sfLinearLayout.setVisibility(View.GONE);
			noSfDataView.setVisibility(View.VISIBLE);
		}

		if (show_rq_sf) {
			rfLinearLayout.setVisibility(View.VISIBLE);
			noRfDataView.setVisibility(View.GONE);
		} else {
			rfLinearLayout.setVisibility(View.GONE);
			noRfDataView.setVisibility(View.VISIBLE);
		}

		if (show_dx_f) {
			dxfLinearLayout.setVisibility(View.VISIBLE);
			noDxfDataView.setVisibility(View.GONE);
		} else {
			dxfLinearLayout.setVisibility(View.GONE);
			noDxfDataView.setVisibility(View.VISIBLE);
		}

		// When none of the three sections has data, their whole frames are hidden, so no empty
		// placeholders are shown.
		if (!show_sf && !show_rq_sf && !show_dx_f) {
			sfFrame.setVisibility(View.GONE);
			rfSfFrame.setVisibility(View.GONE);
			dxfFrame.setVisibility(View.GONE);
		}
	}

	private void setTeamNames(View mPopview) {
		TextView homeTeam = (TextView) mPopview
				.findViewById(ResourceHelper.getInstance(context).getIdResId("home_team_name"));
		TextView guestTeam = (TextView) mPopview
				.findViewById(ResourceHelper.getInstance(context).getIdResId("guest_team_name"));

		homeTeam.setText(teamInfo.getGuestTeam() + "(客)");
		guestTeam.setText(teamInfo.getHomeTeam() + "(主)");
	}

	/**
	 * fillSfcOdds must run first because the loop reads teamInfo.sfcOdds[i] for each box's text.
	 */
	private void setupSfcBoxes(View mPopview) {

		fillSfcOdds();

		for (int i = 0; i < sfcCheckBoxes.length; i++) {
			sfcCheckBoxes[i] = (JdMyCheckBox) mPopview.findViewById(sfcCheckIds[i]);
			sfcCheckBoxes[i].setTextPaintColorArray(new int[] { context.getResources()
					.getColor(ResourceHelper.getInstance(context).getIdResId("jc_xi_data_text")), Color.WHITE });
			sfcCheckBoxes[i].setPosition(i);
			sfcCheckBoxes[i].setBgArray(new int[] {
					ResourceHelper.getInstance(context).getIdResId("white"),
					ResourceHelper.getInstance(context).getIdResId("jclq_btn_bg") });
			// Initial check state comes from the match's selectedStateMap under the same position
			// key; a missing key means unchecked. The 18-box layout reads the same map with keys 0
			// to 17.
			if (teamInfo.selectedStateMap.containsKey(i)) {
				sfcCheckBoxes[i].setChecked(teamInfo.selectedStateMap.get(i));
			} else
				sfcCheckBoxes[i].setChecked(false);

			sfcCheckBoxes[i].setOddsPaintColorArray(new int[] { context.getResources()
					.getColor(ResourceHelper.getInstance(context).getIdResId("gray_little_color")), Color.WHITE });
			sfcCheckBoxes[i].setCheckText(teamInfo.sfcOdds[i]);
			sfcCheckBoxes[i].setOnClickListener(new OptionClickListener(0));
		}
	}

	/**
	 * Positions 0–3 and 4–5 get horizontal titled boxes; positions 6–17 show plain odds text.
	 */
	private void setupHeBoxes(View mPopview) {
		fillHeOdds(teamInfo);

		for (int i = 0; i < heCheckBoxes.length; i++) {
			heCheckBoxes[i] = (JdMyCheckBox) mPopview.findViewById(heCheckIds[i]);
			heCheckBoxes[i].setTextPaintColorArray(new int[] { context.getResources()
					.getColor(ResourceHelper.getInstance(context).getIdResId("jc_xi_data_text")), Color.WHITE });
			heCheckBoxes[i].setPosition(i);
			heCheckBoxes[i].setBgArray(new int[] {
					ResourceHelper.getInstance(context).getIdResId("white"),
					ResourceHelper.getInstance(context).getIdResId("jclq_btn_bg") });
			if (teamInfo.selectedStateMap.containsKey(i)) {
				heCheckBoxes[i].setChecked(teamInfo.selectedStateMap.get(i));
			} else
				heCheckBoxes[i].setChecked(false);

			heCheckBoxes[i].setOddsPaintColorArray(new int[] { context.getResources()
					.getColor(ResourceHelper.getInstance(context).getIdResId("gray_little_color")), Color.WHITE });
			// Even positions get the "客胜" title and odd ones "主胜". For example, position 2 shows
			// "客胜（" + heOdds[2] + "）", which is the getLetVs_v0 value.
			if (i <= 3) {
				heCheckBoxes[i].setHorizontal(true);
				if (i % 2 == 0)
					heCheckBoxes[i].setCheckTitle("客胜（" + teamInfo.heOdds[i] + "）");
				else
					heCheckBoxes[i].setCheckTitle("主胜（" + teamInfo.heOdds[i] + "）");
			} else if (i <= 5) {
				heCheckBoxes[i].setHorizontal(true);
				if (i % 2 == 0)
					heCheckBoxes[i].setCheckTitle("大（" + teamInfo.heOdds[i] + "）");
				else
					heCheckBoxes[i].setCheckTitle("小（" + teamInfo.heOdds[i] + "）");
			} else
				heCheckBoxes[i].setCheckText(teamInfo.heOdds[i]);

			heCheckBoxes[i].setOnClickListener(new OptionClickListener(1));
		}
	}

	/**
	 * Builds the odds array only when it is null, so it is cached on the match object and later
	 * getter changes are not picked up. V01–V06 fill 0–5 and V11–V16 fill 6–11.
	 */
	private void fillSfcOdds() {
		if (teamInfo.sfcOdds == null) {
			teamInfo.sfcOdds = new String[12];

			teamInfo.sfcOdds[0] = teamInfo.getV01();
			teamInfo.sfcOdds[1] = teamInfo.getV02();
			teamInfo.sfcOdds[2] = teamInfo.getV03();
			teamInfo.sfcOdds[3] = teamInfo.getV04();
			teamInfo.sfcOdds[4] = teamInfo.getV05();
			teamInfo.sfcOdds[5] = teamInfo.getV06();
			teamInfo.sfcOdds[6] = teamInfo.getV11();
			teamInfo.sfcOdds[7] = teamInfo.getV12();
			teamInfo.sfcOdds[8] = teamInfo.getV13();
			teamInfo.sfcOdds[9] = teamInfo.getV14();
			teamInfo.sfcOdds[10] = teamInfo.getV15();
			teamInfo.sfcOdds[11] = teamInfo.getV16();
		}
	}

	/**
	 * Positions 0–5 hold the two-way and over/under odds. Positions 6–17 repeat the 12-option odds
	 * shifted by six; for example, heOdds[8] and sfcOdds[2] both come from getV03.
	 */
	public static void fillHeOdds(JdLqTeamsInfo teamInfo) {
		if (teamInfo.heOdds == null) {
			teamInfo.heOdds = new String[18];

			teamInfo.heOdds[0] = teamInfo.getV0();
			teamInfo.heOdds[1] = teamInfo.getV3();
			teamInfo.heOdds[2] = teamInfo.getLetVs_v0();
			teamInfo.heOdds[3] = teamInfo.getLetVs_v3();
			teamInfo.heOdds[4] = teamInfo.getG();
			teamInfo.heOdds[5] = teamInfo.getL();
			teamInfo.heOdds[6] = teamInfo.getV01();
			teamInfo.heOdds[7] = teamInfo.getV02();
			teamInfo.heOdds[8] = teamInfo.getV03();
			teamInfo.heOdds[9] = teamInfo.getV04();
			teamInfo.heOdds[10] = teamInfo.getV05();
			teamInfo.heOdds[11] = teamInfo.getV06();
			teamInfo.heOdds[12] = teamInfo.getV11();
			teamInfo.heOdds[13] = teamInfo.getV12();
			teamInfo.heOdds[14] = teamInfo.getV13();
			teamInfo.heOdds[15] = teamInfo.getV14();
			teamInfo.heOdds[16] = teamInfo.getV15();
			teamInfo.heOdds[17] = teamInfo.getV16();
		}
	}

	/**
	 * Type 0 writes to the 12-box map and type 1 to the 18-box map.
	 */
	private class OptionClickListener implements OnClickListener {

		int type = 0;// 0为胜分差，1为混投

		public OptionClickListener(int _type) {
			type = _type;
		}

		@Override
		public void onClick(View v) {
			JdMyCheckBox currentBox = (JdMyCheckBox) v;
			int pos = currentBox.getPosition();
			// The box is toggled here, before its state is read, so the map stores the new state.
			currentBox.setChecked(!currentBox.isChecked());// 选中状态刷新
			switch (type) {
			case 0:
				// Repeated taps overwrite the entry. A box tapped twice stays in the map with its
				// original state, so it is still reported on confirm.
				sfcSelectedStates.put(pos, currentBox.isChecked());
				break;
			case 1:
				heSelectedStates.put(pos, currentBox.isChecked());
				break;

			default:
				break;
			}

			// Only the match-list activity is notified for every tap; other hosts see changes only
			// on confirm.
			if (context instanceof JdBasketBallActivity) {
				((JdBasketBallActivity) context).onBetOptionClicked(currentBox, teamInfo, playType);
			}
		}

	}

	/**
	 * Exceptions are printed and swallowed, so a layout without these views still opens, only
	 * without working buttons.
	 */
	private void bindButtons(View mPopview) {

		try {
			Button cancel = (Button) mPopview
					.findViewById(ResourceHelper.getInstance(context).getIdResId("buy_jc_bj_cancel"));
			Button ok = (Button) mPopview.findViewById(ResourceHelper.getInstance(context).getIdResId("buy_jc_bj_ok"));
			ImageView back = (ImageView) mPopview
					.findViewById(ResourceHelper.getInstance(context).getIdResId("popWindowBack"));

			homeTeamView = (TextView) mPopview
					.findViewById(ResourceHelper.getInstance(context).getIdResId("home_team_name"));
			guestTeamView = (TextView) mPopview
					.findViewById(ResourceHelper.getInstance(context).getIdResId("guest_team_name"));
			back.setOnClickListener(this);
			cancel.setOnClickListener(this);
			ok.setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Ids are resolved by name on every click and compared against the tapped view; any other view
	 * is ignored.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceHelper.getInstance(context).getIdResId("buy_jc_bj_cancel")) {
			dismissPopup();
		} else if (v.getId() == ResourceHelper.getInstance(context).getIdResId("buy_jc_bj_ok")) {
			confirmSelection();
			dismissPopup();
		} else if (v.getId() == ResourceHelper.getInstance(context).getIdResId("popWindowBack")) {
			dismissPopup();
		}
	}

	/**
	 * Clearing the field lets later calls to show or this method run safely without dismissing a
	 * window twice.
	 */
	private void dismissPopup() {
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

	private void resetSelection() {
		try {
			teamInfo.clearSelectedState();

			if (!allowRemove && teamList.contains(teamInfo)) {
				teamList.remove(teamInfo);
			}

			if (context instanceof JdBasketBallActivity) {
				JdBasketBallActivity basketBall = (JdBasketBallActivity) context;
				basketBall.updateSelectedCount(RecommendUtil.removeUnselectedTeams(teamList).size());
				basketBall.refreshAdapter();
			} else {
				refreshOrderActivity();
			}

			if ("3005".equals(playType))
				holder.actionButton.setText(context.getResources().getString(
						ResourceHelper.getInstance(context).getStringResId("recommend_buy_jclq_sfc_select_text")));
			else
				holder.actionButton.setText(context.getResources().getString(
						ResourceHelper.getInstance(context).getStringResId("recommend_buy_jc_click_select_text")));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the row button text from the checked boxes while running handleSelection for every
	 * box. The text is kept only if at least one box is checked and no box was reverted by the
	 * ten-match limit; otherwise the default prompt is restored.
	 */
	private void confirmSelection() {
		try {
			boolean changed = false;
			StringBuffer sb = new StringBuffer();
			if ("3003".equals(playType)) {
				if (sfcCheckBoxes != null) {
					for (int i = 0; i < sfcCheckBoxes.length; i++) {
						JdMyCheckBox checkBox = sfcCheckBoxes[i];
						if (checkBox != null && checkBox.isChecked()) {
							// Positions 0–5 get the "主胜" prefix and 6–11 "客胜"; each entry ends
							// with a space. For example, boxes 1 and 7 give "主胜<title1> 客胜<title7>
							// ".
							if (i <= 5)
								sb.append("主胜");
							else
								sb.append( "客胜");
							
							sb.append(checkBox.getChcekTitle()).append(" ");
						}

						// This runs for unchecked boxes too, because a box toggled off this
						// session must also be reported.
						if (handleSelection(checkBox, sfcSelectedStates)) {
							changed = true;
						}
					}
					// Clearing the map stops a second confirm from reporting the same toggles
					// again.
					sfcSelectedStates.clear();
				}
			} else if ("3005".equals(playType)) {
				if (heCheckBoxes != null) {
					for (int i = 0; i < heCheckBoxes.length; i++) {
						JdMyCheckBox checkBox = heCheckBoxes[i];
						if (checkBox != null && checkBox.isChecked()) {
							// Positions 0–5 carry their own titles and get no prefix; 6–11 get
							// "主胜" and 12–17 "客胜".
							if (i > 5 && i <= 11)
								sb.append("主胜");
							else if (i > 11)
								sb.append("客胜");
							
							sb.append(checkBox.getChcekTitle()).append(" ");
						}

						if (handleSelection(checkBox, heSelectedStates)) {
							changed = true;
						}
					}
					heSelectedStates.clear();
				}
			}

			String selection = sb.toString();
			// The trailing space means any checked box yields non-empty text. The text is
			// discarded when a box was reverted, since it was built before the revert.
			if (!TextUtils.isEmpty(selection) && !changed) {
				teamInfo.detailBtnText = selection;
				holder.actionButton.setText(selection);
				// The flag is true only if a saved state at positions 6–17 is true, which is read
				// from selectedStateMap rather than from the boxes.
				teamInfo.setSelectedSfc(hasSelectedExtra());
			} else {
				// Only the "3005" layout restores a fixed literal; the other play type restores
				// the prompt from string resources.
				if (!"3005".equals(playType)) {
					teamInfo.detailBtnText = "点击选择投注选项";
					holder.actionButton.setText(context.getResources().getString(
							ResourceHelper.getInstance(context).getStringResId("recommend_buy_jc_click_select_text")));
				} else {
					teamInfo.detailBtnText = "点击投注胜分差";
					holder.actionButton.setText(teamInfo.detailBtnText);
				}

				teamInfo.setSelectedSfc(false);
			}

			// Shown whenever any box was reverted because ten matches are already selected.
			if (changed) {
				ToastUtil.showMessage(this.context, "最多选择10场比赛");
			}

			// Runs on every confirm, so the host activity refreshes even when nothing changed.
			refreshOrderActivity();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Scans saved states at keys 6 to 17 and returns true on the first true value; for example,
	 * {7=true} returns true and {2=true} returns false. Any exception yields false.
	 */
	private boolean hasSelectedExtra() {
		try {
			for (int i = 6; i < 18; i++) {
				if (teamInfo.selectedStateMap.containsKey(i) && teamInfo.selectedStateMap.get(i)) {
					return true;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return false;
	}

	/**
	 * Returns true only when it reverted a box. Positions not toggled this session are skipped, so
	 * untouched boxes produce no listener call.
	 */
	private boolean handleSelection(JdMyCheckBox checkBox, Map<Integer, Boolean> states) {

		boolean changed = false;
		if (checkBox != null) {
			int position = checkBox.getPosition();
			// 已选满10场且本场不在其中时，撤销新选中的选项
			if (teamList != null && teamList.size() >= 10 && !teamList.contains(teamInfo)) {
				// In this case only boxes turned on this session are unchecked and reported with
				// 1. For example, with ten matches listed and box 3 newly checked, box 3 is
				// unchecked and updateSelectedState(1, 3) is called.
				if (states.containsKey(position) && states.get(position)) {
					checkBox.setChecked(false);
					selectListener.updateSelectedState(1, checkBox.getPosition());
					changed = true;
				}
			} else if (states.containsKey(position)) {
				if (checkBox.isChecked())
					selectListener.updateSelectedState(0, checkBox.getPosition());
				else
					selectListener.updateSelectedState(1, checkBox.getPosition());
			}
		}

		return changed;
	}

	/**
	 * Notifies whichever known activity hosts the popup; any other context gets no refresh.
	 */
	private void refreshOrderActivity() {
		if (context instanceof JdJcLqOrderActivity) {
			((JdJcLqOrderActivity) context).onSelectionChanged();
		} else if (context instanceof JdBasketBallActivity) {
			((JdBasketBallActivity) context).refreshAdapter();
		}

	}

}
