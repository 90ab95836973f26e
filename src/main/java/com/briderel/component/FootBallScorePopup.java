/*
 * Shows a full-screen grid of 25 correct-score options for one match and writes the user's picks
 * back through a SelectionTracker. show first fills the match bean's three odds arrays from its
 * getters when they are null. It then inflates the layout and binds each checkbox to a label from
 * scoreLabels and an odds string. A tap on a checkbox only flips it and records the new state in
 * checkedStates. Nothing reaches the tracker until OK runs confirmSelection, which replays those
 * recorded toggles through updateCheckState and then empties the map. One shared instance is
 * reused through getInstance, so its fields always describe the latest caller.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.single.FootBallSingleActivity;
import com.briderel.activity.lottery.single.SelectionTracker;
import com.briderel.activity.lottery.single.SingleOrderActivity;
import com.briderel.component.jc.QmcCheckBox;
import com.briderel.model.single.FootBallSingleInfoBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;

import app.toast.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FootBallScorePopup
  implements View.OnClickListener
{
  /**
   * Labels come in three runs: wins at indexes 0-9, draws at 10-14 and losses at 15-24. Index i
   * becomes the position of the checkbox at checkBoxIds[i], and setOddsText splits the indexes the
   * same way.
   */
  public static String[] scoreLabels = { "1:0", "2:0", "2:1", "3:0", "3:1", "3:2", "4:0", "4:1", "4:2", "胜其它", 
    "0:0", "1:1", "2:2", "3:3", "平其它", "0:1", "0:2", "1:2", "0:3", "1:3", 
    "2:3", "0:4", "1:4", "2:4", "负其它" };
  private Context context;
  private PopupWindow popupWindow = null;
  private int screenWidth;
  private LayoutInflater inflater = null;
  private String lotNo = "";
  private FootBallSingleInfoBean matchInfo;
  private boolean keepInList = false;
  protected int[] itemBackgrounds = { com.briderel.R.drawable.jc_item_normal, com.briderel.R.drawable.jc_item_click };
  protected int[] titleBackgrounds = { com.briderel.R.drawable.sliding_title_left, com.briderel.R.drawable.sliding_title_midle, com.briderel.R.drawable.sliding_title_right };

  private SelectionTracker selectionTracker;
  /**
   * Holds the toggles made since the last confirm, keyed by checkbox position. Only positions the
   * user actually tapped appear here, each with its latest state.
   */
  private Map<Integer, Boolean> checkedStates = new HashMap();
  private int columnWidth = 0;
  private int rowHeight = 0;
  private int lastColumnWidth = 0;

  private int dividerWidth = 0;

  /**
   * The shared object handed out by getInstance.
   */
  private static FootBallScorePopup instance = null;
  private String[] winScores = { "1:0", "2:0", "2:1", "3:0", "3:1", "3:2", "4:0", "4:1", "4:2", "胜其它" };
  private String[] levelScores = { "0:0", "1:1", "2:2", "3:3", "平其他" };
  private String[] failScores = { "0:1", "0:2", "1:2", "0:3", "1:3", "2:3", "0:4", "1:4", "2:4", "负其他" };
  private QmcCheckBox[] checkBoxes;
  private TextView detailText;
  /**
   * Must hold at least one id per entry in scoreLabels, because bindCheckBoxes indexes this array
   * up to scoreLabels.length.
   */
  private int[] checkBoxIds = { R.id.lq_sfc_dialog_check021, R.id.lq_sfc_dialog_check022, R.id.lq_sfc_dialog_check023, 
    R.id.lq_sfc_dialog_check024, R.id.lq_sfc_dialog_check025, R.id.lq_sfc_dialog_check026, R.id.lq_sfc_dialog_check027, 
    R.id.lq_sfc_dialog_check028, R.id.lq_sfc_dialog_check029, R.id.lq_sfc_dialog_check030, R.id.lq_sfc_dialog_check031, 
    R.id.lq_sfc_dialog_check032, R.id.lq_sfc_dialog_check033, R.id.lq_sfc_dialog_check034, R.id.lq_sfc_dialog_check035, 
    R.id.lq_sfc_dialog_check036, R.id.lq_sfc_dialog_check037, R.id.lq_sfc_dialog_check038, R.id.lq_sfc_dialog_check039, 
    R.id.lq_sfc_dialog_check040, R.id.lq_sfc_dialog_check041, R.id.lq_sfc_dialog_check042, R.id.lq_sfc_dialog_check043, 
    R.id.lq_sfc_dialog_check044, R.id.lq_sfc_dialog_check045 };
  /**
   * List owned by the caller. This class reads its size for the 15-match limit in
   * updateCheckState.
   */
  private List<FootBallSingleInfoBean> selectedMatches;

  /**
   * On reuse the sizes from initSizes are not recomputed; the inflater is rebound to the new
   * context.
   */
  public static FootBallScorePopup getInstance(Context context, FootBallSingleInfoBean matchInfo, SelectionTracker selectionTracker, TextView detailText, List<FootBallSingleInfoBean> selectedMatches, boolean keepInList)
  {
    // Every per-match field is overwritten on reuse. checkedStates is emptied only by
    // confirmSelection, so entries from a popup closed with cancel are still there the next time
    // the instance is used.
    if (instance == null)
      instance = new FootBallScorePopup(context, matchInfo, selectionTracker, detailText, selectedMatches, keepInList);
    else {
      instance.context = context;
      instance.inflater = LayoutInflater.from(context);
      instance.matchInfo = matchInfo;
      instance.selectionTracker = selectionTracker;
      instance.detailText = detailText;
      instance.selectedMatches = selectedMatches;
      instance.keepInList = keepInList;
    }
    return instance;
  }

  public FootBallScorePopup(Context context, FootBallSingleInfoBean matchInfo, SelectionTracker selectionTracker, TextView detailText, List<FootBallSingleInfoBean> selectedMatches, boolean keepInList) {
    this.context = context;
    this.matchInfo = matchInfo;
    this.selectionTracker = selectionTracker;
    this.detailText = detailText;
    this.selectedMatches = selectedMatches;
    this.keepInList = keepInList;
    this.inflater = LayoutInflater.from(context);
    initSizes();
  }

  /**
   * lotNo is stored before bindCheckBoxes, which passes it to every box. Any exception is printed,
   * and the return value can then be null because dismiss has already cleared the field.
   */
  public PopupWindow show(View parentView, String lotNo) {
    this.lotNo = lotNo;
    dismiss();
    try {
      // This has to run before bindCheckBoxes, because setOddsText reads the arrays it fills.
      prepareOdds();

      View layout = this.inflater.inflate(R.layout.buy_bd_bf_dialog, null);
      bindButtons(layout);
      fillTeamNames(layout);
      bindCheckBoxes(layout);

      // -1 is MATCH_PARENT in both directions. The 17 passed to showAtLocation below is
      // Gravity.CENTER.
      this.popupWindow = new PopupWindow(layout, -1, -1);
      this.popupWindow.setFocusable(true);

      this.popupWindow.setOutsideTouchable(true);

      this.popupWindow.update();

      this.popupWindow.setBackgroundDrawable(new BitmapDrawable());

      this.popupWindow.showAtLocation(parentView, 17, 0, 0);

      // This replaces the listener that bindButtons set on popWindowBack. Either listener only
      // dismisses.
      ImageView popWindowBack = (ImageView)layout.findViewById(R.id.popWindowBack);
      popWindowBack.setOnClickListener(new PopupDismissListener(this));
    } catch (Exception e) {
      e.printStackTrace();
    }

    return this.popupWindow;
  }

  private void initSizes()
  {
    this.screenWidth = LotteryHelper.getCachedScreenWidth(this.context);

    this.rowHeight = UiUtils.dpToPx(42.0F, this.context);
    // Four columns share the width left after 44dp of padding. For example, on a 1080px screen
    // where dpToPx(44) is 132, each column is (1080 - 132) / 4 = 237px.
    this.columnWidth = ((this.screenWidth - UiUtils.dpToPx(44.0F, this.context)) / 4);
    this.lastColumnWidth = ((this.screenWidth - UiUtils.dpToPx(34.0F, this.context)) / 5);
    this.dividerWidth = UiUtils.dpToPx(1.0F, this.context);
  }

  private void bindCheckBoxes(View layout)
  {
    try {
      // Sized from scoreLabels, so the positions run from 0 to 24.
      this.checkBoxes = new QmcCheckBox[scoreLabels.length];
      int[] bgColors = { this.context.getResources().getColor(com.briderel.R.color.white), this.context.getResources().getColor(com.briderel.R.color.jc_against_selected_color) };
      for (int i = 0; i < this.checkBoxes.length; i++) {
        this.checkBoxes[i] = ((QmcCheckBox)layout.findViewById(this.checkBoxIds[i]));
        this.checkBoxes[i].setPosition(i);
        this.checkBoxes[i].setLotno(this.lotNo);
        this.checkBoxes[i].setBgArray(bgColors);
        int[] textColors = { this.context.getResources().getColor(com.briderel.R.color.jc_xi_data_text), -1 };
        this.checkBoxes[i].setTextPaintColorArray(textColors);
        int[] xiColors = { this.context.getResources().getColor(com.briderel.R.color.gray_little_color), -1 };
        this.checkBoxes[i].setOddsPaintColorArray(xiColors);

        // Restores the state saved on the bean, and positions missing from selectedStateMap start
        // unchecked. One try wraps the whole loop, so a failure on one box leaves the boxes after
        // it unbound.
        if (this.matchInfo.selectedStateMap.containsKey(Integer.valueOf(i)))
          this.checkBoxes[i].setChecked(this.matchInfo.selectedStateMap.get(Integer.valueOf(i)).booleanValue());
        else {
          this.checkBoxes[i].setChecked(false);
        }

        // Every box gets its own listener, all in mode 0.
        this.checkBoxes[i].setOnClickListener(new ScoreCheckClickListener(0));

        setOddsText(i, this.checkBoxes[i]);
        this.checkBoxes[i].setCheckTitle(scoreLabels[i]);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void setOddsText(int index, QmcCheckBox checkbox)
  {
    try {
      // For example, index 12 reads bfLevelOdds[2] and index 20 reads bfFailOdds[5]. An index
      // outside 0-24 leaves the box's text unchanged.
      if ((index >= 0) && (index < 10)) {
        checkbox.setCheckText(this.matchInfo.bfWinOdds[index]);
      } else if ((index >= 10) && (index < 15)) {
        checkbox.setCheckText(this.matchInfo.bfLevelOdds[(index - 10)]);
      } else if ((index >= 15) && (index < 25))
        checkbox.setCheckText(this.matchInfo.bfFailOdds[(index - 15)]);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void prepareOdds() {
    fillWinOdds();
    fillLevelOdds();
    fillFailOdds();
  }

  /**
   * The array is filled only when it is null, so odds copied once stay on the bean across
   * reopenings. The getter order follows winScores, with the tenth slot holding odds for the tenth
   * label.
   */
  private void fillWinOdds() {
    if (this.matchInfo.bfWinOdds == null) {
      this.matchInfo.bfWinOdds = new String[this.winScores.length];
      this.matchInfo.bfWinOdds[0] = this.matchInfo.getScore_v10();
      this.matchInfo.bfWinOdds[1] = this.matchInfo.getScore_v20();
      this.matchInfo.bfWinOdds[2] = this.matchInfo.getScore_v21();
      this.matchInfo.bfWinOdds[3] = this.matchInfo.getScore_v30();
      this.matchInfo.bfWinOdds[4] = this.matchInfo.getScore_v31();
      this.matchInfo.bfWinOdds[5] = this.matchInfo.getScore_v32();
      this.matchInfo.bfWinOdds[6] = this.matchInfo.getScore_v40();
      this.matchInfo.bfWinOdds[7] = this.matchInfo.getScore_v41();
      this.matchInfo.bfWinOdds[8] = this.matchInfo.getScore_v42();
      this.matchInfo.bfWinOdds[9] = this.matchInfo.getScore_v90();
    }
  }

  private void fillLevelOdds() {
    // Same fill-once rule. The five slots follow levelScores.
    if (this.matchInfo.bfLevelOdds == null) {
      this.matchInfo.bfLevelOdds = new String[this.levelScores.length];
      this.matchInfo.bfLevelOdds[0] = this.matchInfo.getScore_v00();
      this.matchInfo.bfLevelOdds[1] = this.matchInfo.getScore_v11();
      this.matchInfo.bfLevelOdds[2] = this.matchInfo.getScore_v22();
      this.matchInfo.bfLevelOdds[3] = this.matchInfo.getScore_v33();
      this.matchInfo.bfLevelOdds[4] = this.matchInfo.getScore_v99();
    }
  }

  private void fillFailOdds() {
    // Same fill-once rule. The ten slots follow failScores.
    if (this.matchInfo.bfFailOdds == null) {
      this.matchInfo.bfFailOdds = new String[this.failScores.length];
      this.matchInfo.bfFailOdds[0] = this.matchInfo.getScore_v01();
      this.matchInfo.bfFailOdds[1] = this.matchInfo.getScore_v02();
      this.matchInfo.bfFailOdds[2] = this.matchInfo.getScore_v12();
      this.matchInfo.bfFailOdds[3] = this.matchInfo.getScore_v03();
      this.matchInfo.bfFailOdds[4] = this.matchInfo.getScore_v13();
      this.matchInfo.bfFailOdds[5] = this.matchInfo.getScore_v23();
      this.matchInfo.bfFailOdds[6] = this.matchInfo.getScore_v04();
      this.matchInfo.bfFailOdds[7] = this.matchInfo.getScore_v14();
      this.matchInfo.bfFailOdds[8] = this.matchInfo.getScore_v24();
      this.matchInfo.bfFailOdds[9] = this.matchInfo.getScore_v09();
    }
  }

  private void fillTeamNames(View layout) {
    TextView matchTeam = (TextView)layout.findViewById(R.id.home_team_name);
    TextView guestTeam = (TextView)layout.findViewById(R.id.guest_team_name);
    matchTeam.setText(this.matchInfo.getHomeTeam());
    guestTeam.setText(this.matchInfo.getGuestTeam());
  }

  private void bindButtons(View layout)
  {
    try {
      Button cancel = (Button)layout.findViewById(R.id.buy_jc_bj_cancel);
      Button ok = (Button)layout.findViewById(R.id.buy_jc_bj_ok);
      ImageView popWindowBack = (ImageView)layout.findViewById(R.id.popWindowBack);
      popWindowBack.setOnClickListener(this);
      cancel.setOnClickListener(this);
      ok.setOnClickListener(this);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * OK is the only path that commits the picks. Any other id falls out of the switch without
   * action.
   */
  public void onClick(View v)
  {
    switch (v.getId()) {
    case R.id.buy_jc_bj_cancel:
      dismiss();
      break;
    case R.id.buy_jc_bj_ok:
      confirmSelection();
      dismiss();
      break;
    case R.id.popWindowBack:
      dismiss();
    }
  }

  /**
   * Package-private so PopupDismissListener can call it. Clearing the field makes a repeated call
   * do nothing.
   */
  final void dismiss()
  {
    if (this.popupWindow != null) {
      this.popupWindow.dismiss();
      this.popupWindow = null;
    }
  }

  private void clearSelection()
  {
    try {
      this.matchInfo.clearSelectedState();
      if ((!this.keepInList) && (this.selectedMatches.contains(this.matchInfo))) {
        this.selectedMatches.remove(this.matchInfo);
      }
      if ((this.context instanceof FootBallSingleActivity)) {
        List matches = LotteryHelper.removeEmptySingles(this.selectedMatches);
        int selectedCount = matches.size();
        ((FootBallSingleActivity)this.context).updateSelectedCount(selectedCount);
      } else {
        notifyOrderActivity();
      }
      this.matchInfo.detailBtnText = "点击选择投注选项";
      this.detailText.setText(this.matchInfo.detailBtnText);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The summary lists each checked title followed by a space; for example, with boxes 0 and 2
   * checked the text is "1:0 2:1 ". A title is read before updateCheckState runs, so a box it then
   * unchecks is still in the text. That is why any limit hit falls back to the default prompt.
   */
  private void confirmSelection() {
    try {
      boolean isOverLimit = false;
      StringBuffer strBuffer = new StringBuffer();
      QmcCheckBox ck = null;
      if (this.checkBoxes != null) {
        for (int i = 0; i < this.checkBoxes.length; i++) {
          ck = this.checkBoxes[i];
          if ((ck != null) && (ck.isChecked()))
            strBuffer.append(ck.getChcekTitle()).append(" ");
          // Called for every box, checked or not. It acts only on positions recorded in
          // checkedStates.
          if (updateCheckState(ck, this.checkedStates)) {
            isOverLimit = true;
          }
        }
        // Emptied so the next confirm replays only new toggles.
        this.checkedStates.clear();
      }
      String text = strBuffer.toString();
      if ((!TextUtils.isEmpty(text)) && (!isOverLimit)) {
        this.matchInfo.detailBtnText = text;
        this.detailText.setText(text);
      } else {
        this.matchInfo.detailBtnText = "点击选择投注选项";
        this.detailText.setText(this.matchInfo.detailBtnText);
      }
      if (isOverLimit) {
        ToastUtil.showToast(this.context, "最多选择15场比赛");
      }

      // Only has an effect when the context is a SingleOrderActivity.
      notifyOrderActivity();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void notifyOrderActivity() {
    if ((this.context instanceof SingleOrderActivity))
      ((SingleOrderActivity)this.context).onSelectionChanged();
  }

  // Returns true when 15 other matches are already chosen and a newly checked option had to be undone
  private boolean updateCheckState(QmcCheckBox mcb, Map<Integer, Boolean> checkedStates)
  {
    boolean isOverLimit = false;
    if (mcb != null) {
      int position = mcb.getPosition();
      // The limit applies only when this match is not already in the list. For example, with 15
      // other matches listed, a box recorded as checked is unchecked again and reported to the
      // tracker with code 1.
      if ((this.selectedMatches != null) && (this.selectedMatches.size() >= 15) && (!this.selectedMatches.contains(this.matchInfo))) {
        if ((checkedStates.containsKey(Integer.valueOf(position))) && (checkedStates.get(Integer.valueOf(position)).booleanValue()))
        {
          mcb.setChecked(false);
          this.selectionTracker.updateSelection(1, mcb.getPosition());
          isOverLimit = true;
        }
      } else if (checkedStates.containsKey(Integer.valueOf(position))) {
        if (mcb.isChecked()) {
          this.selectionTracker.updateSelection(0, mcb.getPosition());
        } else
          this.selectionTracker.updateSelection(1, mcb.getPosition());
      }
    }
    return isOverLimit;
  }

  private class ScoreCheckClickListener
    implements View.OnClickListener
  {
    int mode = 0;

    public ScoreCheckClickListener(int mode)
    {
      this.mode = mode;
    }

    public void onClick(View v)
    {
      QmcCheckBox cbox = (QmcCheckBox)v;
      // A box with empty odds text rejects the tap with a toast and stays as it was.
      if (cbox.getCheckText().equals("")) {
        ToastUtil.showToastMessage(FootBallScorePopup.this.context, "暂无赔率 请稍后再试");
        return;
      }
      int position = cbox.getPosition();
      // The box flips first and then its resulting state is recorded. A second tap before confirm
      // overwrites the entry, so only the final state is replayed.
      cbox.setChecked(!cbox.isChecked());
      switch (this.mode) {
      case 0:
        FootBallScorePopup.this.checkedStates.put(Integer.valueOf(position), Boolean.valueOf(cbox.isChecked()));
        break;
      }
    }
  }
}
