/*
 * Builds and shows one options dialog at a time for the match bound by create(). show() copies the
 * match's current selections into marked and lays out a grid of QmcCheckBox options with odds for
 * each play; taps only toggle marked. saveSelection() then compares marked with the match's
 * selectedStateMap, reports each change to the selection helper and rewrites the detail button
 * text through labelAt(). One static instance is shared, so create() rebinds it for each match,
 * and showDetailDialog() lets a recycled row take over an open dialog. The match's dialog-showing
 * flag is set by show() and cleared by dismiss() and by the dismiss listener.
 */
package com.briderel.component;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.activity.lottery.jc.JCMatchSelectionHelper;
import com.briderel.activity.lottery.jc.replay.ReplayOddsLoader;
import com.briderel.component.jc.QmcCheckBox;
import com.briderel.model.JCAgainstDataBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 全部玩法投注框：every option of one jingcai football match with its odds. Taps only mark options;
 * the confirm button saves them through the match's selection helper, the others close without
 * saving. Mixed play ("3011") numbers the options 0-2 win/draw/lose, 3-5 handicap, 6-14 half/full
 * time, 15-22 total goals and 23 on the scores; score play ("3007") numbers the scores from 0.
 */
public class DetailDialogHelper {

    private static final String[] SPF_LABELS = {"胜", "平", "负"};
    private static final String[] RQ_LABELS = {"让胜", "让平", "让负"};
    private static final String[] BQC_LABELS = {"胜胜", "胜平", "胜负", "平胜", "平平", "平负", "负胜", "负平", "负负"};
    private static final String[] JQS_LABELS = {"0", "1", "2", "3", "4", "5", "6", "7+"};
    private static final String[] BF_WIN_LABELS = {"1:0", "2:0", "2:1", "3:0", "3:1", "3:2", "4:0", "4:1", "4:2", "5:0", "5:1", "5:2", "胜其它"};
    private static final String[] BF_DRAW_LABELS = {"0:0", "1:1", "2:2", "3:3", "平其它"};
    private static final String[] BF_LOSE_LABELS = {"0:1", "0:2", "1:2", "0:3", "1:3", "2:3", "0:4", "1:4", "2:4", "0:5", "1:5", "2:5", "负其它"};
    /**
     * Options per grid row; a play with more labels wraps, e.g. the nine half/full-time labels
     * give a row of 5 and a row of 4.
     */
    private static final int COLUMNS = 5;

    /**
     * The one shared helper; create() reuses it, so every field below belongs to whichever match
     * was bound last.
     */
    private static DetailDialogHelper instance;

    private Context context;
    private JCAgainstDataBean match;
    private JCMatchSelectionHelper selectionHelper;
    private TextView detailBtn;
    private List<JCAgainstDataBean> selectedMatches;
    /**
     * When false, saving a match that has no options left removes it from selectedMatches.
     */
    private boolean keepInList;
    private Dialog dialog;
    /**
     * Set by show() and read by labelAt(), which picks its label tables by it.
     */
    private boolean scoreOnly;
    /**
     * Working copy of the selected positions for the open dialog; it reaches the match only in
     * saveSelection(), so closing without saving drops the taps.
     */
    private final Set<Integer> marked = new HashSet<Integer>();
    /**
     * Reused buffer for the detail button text, cleared at the start of each save.
     */
    private final StringBuilder markedText = new StringBuilder();

    /**
     * Creates the instance on the first call; every call overwrites all bound fields, so show()
     * has to follow the create() of its own match.
     */
    public static DetailDialogHelper create(Context context, JCAgainstDataBean match, JCMatchSelectionHelper selectionHelper,
            TextView detailBtn, List<JCAgainstDataBean> selectedMatches, boolean keepInList) {
        if (instance == null) {
            instance = new DetailDialogHelper();
        }
        instance.context = context;
        instance.match = match;
        instance.selectionHelper = selectionHelper;
        instance.detailBtn = detailBtn;
        instance.selectedMatches = selectedMatches;
        instance.keepInList = keepInList;
        return instance;
    }

    /**
     * A list row that was recycled while the dialog of its match is open hands its new detail
     * button to the dialog, so saving updates the row that is on screen.
     */
    public static void showDetailDialog(Context context, JCAgainstDataBean match, JCMatchSelectionHelper selectionHelper,
            TextView detailBtn, List<JCAgainstDataBean> selectedMatches, boolean keepInList) {
        // Only the identical match object with its dialog still on screen counts; in any other
        // case the call changes nothing and opens no dialog.
        if (instance != null && instance.match == match && instance.dialog != null && instance.dialog.isShowing()) {
            instance.detailBtn = detailBtn;
            instance.selectionHelper = selectionHelper;
            instance.selectedMatches = selectedMatches;
        }
    }

    /**
     * @param parent     the screen the dialog belongs to
     * @param lotNo      "3007" shows the scores only, otherwise all plays
     * @param isDanGuan  single-match betting, which offers the same options
     * @param readOnly   with true the options are shown but cannot be changed
     */
    public void show(View parent, String lotNo, boolean isDanGuan, final boolean readOnly) {
        // Closes a dialog left open by an earlier show() and clears its match's showing flag
        // before the new one is built.
        dismiss();
        marked.clear();
        // Starts from the positions the match already holds, so the options open checked as saved.
        marked.addAll(match.selectedStateMap.keySet());
        // the order's prize and odds string read the plays' odds from the match's arrays
        new ReplayOddsLoader().fillOddsArrays(match);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int padding = dp(10);
        content.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText(match.getHomeTeam() + " VS " + match.getGuestTeam());
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        content.addView(title);

        scoreOnly = "3007".equals(lotNo);
        // In mixed play the scores follow the 23 options of the other four plays; in score play
        // they start at 0. The draws start 13 later and the away wins 18 later: 36 and 41 in mixed
        // play, 13 and 18 in score play.
        int bfStart = scoreOnly ? 0 : 23;
        if (!scoreOnly) {
            // Each odds list has as many values as its label array, since addSection() reads
            // odds[i] for every label.
            addSection(content, "胜平负", SPF_LABELS, odds(match.getV3(), match.getV1(), match.getV0()), 0, readOnly);
            addSection(content, "让球(" + match.getLetVs_letPoint() + ")", RQ_LABELS,
                    odds(match.getLetVs_v3(), match.getLetVs_v1(), match.getLetVs_v0()), 3, readOnly);
            addSection(content, "半全场", BQC_LABELS, odds(match.getHalf_v33(), match.getHalf_v31(), match.getHalf_v30(),
                    match.getHalf_v13(), match.getHalf_v11(), match.getHalf_v10(), match.getHalf_v03(), match.getHalf_v01(),
                    match.getHalf_v00()), 6, readOnly);
            addSection(content, "总进球", JQS_LABELS, odds(match.getGoal_v0(), match.getGoal_v1(), match.getGoal_v2(),
                    match.getGoal_v3(), match.getGoal_v4(), match.getGoal_v5(), match.getGoal_v6(), match.getGoal_v7()), 15, readOnly);
        }
        addSection(content, "比分·主胜", BF_WIN_LABELS, odds(match.getScore_v10(), match.getScore_v20(), match.getScore_v21(),
                match.getScore_v30(), match.getScore_v31(), match.getScore_v32(), match.getScore_v40(), match.getScore_v41(),
                match.getScore_v42(), match.getScore_v50(), match.getScore_v51(), match.getScore_v52(), match.getScore_v90()),
                bfStart, readOnly);
        addSection(content, "比分·平", BF_DRAW_LABELS, odds(match.getScore_v00(), match.getScore_v11(), match.getScore_v22(),
                match.getScore_v33(), match.getScore_v99()), bfStart + BF_WIN_LABELS.length, readOnly);
        addSection(content, "比分·客胜", BF_LOSE_LABELS, odds(match.getScore_v01(), match.getScore_v02(), match.getScore_v12(),
                match.getScore_v03(), match.getScore_v13(), match.getScore_v23(), match.getScore_v04(), match.getScore_v14(),
                match.getScore_v24(), match.getScore_v05(), match.getScore_v15(), match.getScore_v25(), match.getScore_v09()),
                bfStart + BF_WIN_LABELS.length + BF_DRAW_LABELS.length, readOnly);

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new DetailDismissClickListener(this));
        Button ok = new Button(context);
        ok.setText("确定");
        // A read-only dialog gets a listener other than the save one, so confirming cannot change
        // the selection.
        ok.setOnClickListener(readOnly ? new DetailCloseClickListener(this) : new DetailSaveClickListener(this));
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        content.addView(buttons);

        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(scroll);
        // Copies for the listener, since the fields may point to another dialog or match by the
        // time it runs.
        final JCAgainstDataBean shownMatch = match;
        final Dialog shownDialog = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Clears the flag while this is still the current dialog or once the helper has
                // moved to another match; if a newer dialog for the same match has taken over, the
                // flag stays set for it.
                if (dialog == shownDialog || match != shownMatch) {
                    shownMatch.setDialogShowing(false);
                }
            }
        });
        match.setDialogShowing(true);
        dialog.show();
        // Stretches the dialog window to the full width, with the height following the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Gathers the getter values into an array in argument order, which is the order of the
     * matching labels.
     */
    private String[] odds(String... values) {
        return values;
    }

    private void addSection(LinearLayout content, String name, String[] labels, String[] odds, int firstPosition,
            boolean readOnly) {
        TextView sectionTitle = new TextView(context);
        sectionTitle.setText(name);
        sectionTitle.setPadding(0, dp(8), 0, dp(4));
        content.addView(sectionTitle);
        LinearLayout row = null;
        for (int i = 0; i < labels.length; i++) {
            // Starts a row every COLUMNS options; i is 0 on the first pass, so row is set before
            // it is used.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                content.addView(row);
            }
            final QmcCheckBox box = new QmcCheckBox(context);
            // Global position shared by marked, selectedStateMap and labelAt(), e.g. the third
            // half/full-time option is 6 + 2 = 8.
            final int position = firstPosition + i;
            box.setPosition(position);
            box.setCheckTitle(labels[i]);
            box.setCheckText(odds[i]);
            box.setChecked(marked.contains(position));
            // Read-only boxes get no click listener, so they only show their state.
            if (!readOnly) {
                box.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An option without odds is not on sale.
                        if (TextUtils.isEmpty(box.getCheckText())) {
                            return;
                        }
                        // Toggles the position, then redraws the box from marked so that view and
                        // set stay in step.
                        if (marked.contains(position)) {
                            marked.remove(position);
                        } else {
                            marked.add(position);
                        }
                        box.setChecked(marked.contains(position));
                    }
                });
            }
            // Equal weights share the row width, so the four boxes of a short last row come out
            // wider than those of a full row.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(48), 1f);
            lp.setMargins(dp(2), dp(2), dp(2), dp(2));
            row.addView(box, lp);
        }
    }

    /**
     * Hands every change of the marked options to the selection helper and shows them on the
     * match's detail button.
     */
    void saveSelection() {
        // A copy, so the loops are not disturbed if the helper changes selectedStateMap while they
        // run.
        Set<Integer> before = new HashSet<Integer>(match.selectedStateMap.keySet());
        // Positions dropped are reported first with 1, then added ones with 0; positions in both
        // sets are left alone.
        for (Integer position : before) {
            if (!marked.contains(position)) {
                selectionHelper.updateSelection(1, position);
            }
        }
        for (Integer position : marked) {
            if (!before.contains(position)) {
                selectionHelper.updateSelection(0, position);
            }
        }
        // The map is read again after the helper calls, so this check and the text below reflect
        // what the helper left in it.
        if (!keepInList && match.selectedStateMap.isEmpty()) {
            selectedMatches.remove(match);
        }
        markedText.setLength(0);
        // Builds a space-separated list in the map's key order, e.g. positions 0 and 36 in mixed
        // play give "胜 0:0".
        for (Integer position : match.selectedStateMap.keySet()) {
            markedText.append(labelAt(position)).append(' ');
        }
        match.setDetailBtnText(markedText.toString().trim());
        // With nothing selected, the button falls back to the prompt text and its plain color.
        if (TextUtils.isEmpty(match.getDetailBtnText())) {
            detailBtn.setText(context.getResources().getString(R.string.buy_jc_click_select_text));
            detailBtn.setTextColor(context.getResources().getColor(R.color.jc_xi_data_text));
        } else {
            detailBtn.setText(match.getDetailBtnText());
            detailBtn.setTextColor(context.getResources().getColor(R.color.jc_against_selected_color));
        }
    }

    /**
     * Walks the label tables in position order, subtracting each table's length until the position
     * falls inside one. For example, 14 in score play passes the 13 home-win scores and lands on
     * draw index 1, "1:1"; a position past the last table gives an empty string.
     */
    private String labelAt(int position) {
        String[][] groups = scoreOnly ? new String[][] {BF_WIN_LABELS, BF_DRAW_LABELS, BF_LOSE_LABELS}
                : new String[][] {SPF_LABELS, RQ_LABELS, BQC_LABELS, JQS_LABELS, BF_WIN_LABELS, BF_DRAW_LABELS, BF_LOSE_LABELS};
        for (String[] group : groups) {
            if (position < group.length) {
                return group[position];
            }
            position -= group.length;
        }
        return "";
    }

    void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The flag is cleared even when no dialog was showing.
        if (match != null) {
            match.setDialogShowing(false);
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel, e.g. dp(10) at density 2.75 is 27.5 +
     * 0.5 = 28.
     */
    private int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
