/*
 * Shows a dialog with two radio groups, one for the match filter and one for the space filter, and
 * restores their states from a preference store each time it opens. mode picks which saved pair is
 * used and, for mode 2, relabels one button. As the user changes the selection, the check
 * listeners write matchFilterOn and spaceFilterOn. Those package-level fields, and the listener,
 * are shared with the listener classes bound in bindListeners. filterStore must be set before
 * show.
 */
package com.briderel.component.analysis;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.briderel.component.ShapeTextView;

import storage.PreferenceStore;

public class OddsFilterDialog {

    private RadioGroup matchGroup;
    private RadioGroup spaceGroup;
    private RadioButton allMatchButton;
    private RadioButton currentMatchButton;
    private RadioButton allSpaceButton;
    private RadioButton positiveSpaceButton;
    private ShapeTextView cancelButton;
    private ShapeTextView okButton;
    private PreferenceStore  filterStore;
    private Context  context;

    OnFilterChangedListener  listener;
    AlertDialog dialog;
    /**
     * Both flags start true, matching the defaults used when nothing is stored.
     */
    boolean matchFilterOn = true;
    boolean spaceFilterOn = true;
    /**
     * Appended to the preference keys so each mode keeps its own saved filters; mode 2 reads
     * "filterMatch2" and "filterSpace2".
     */
    private int mode = 0;

    public void setFilterStore(PreferenceStore filterStore) {
        this.filterStore = filterStore;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public OddsFilterDialog(Context context) {
        this.context = context;
    }

    public void show() {
        try {
            if(dialog != null) {
                dialog.cancel();
            }

            dialog = new AlertDialog.Builder(context).create();
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
            // Content is set after show because an AlertDialog installs its own layout when first
            // shown.
            dialog.getWindow().setContentView(buildView());

            dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());

            // Restoring runs after the listeners are bound, so setChecked may fire them; they
            // write the same values back, and the flags stay consistent. If filterStore is unset,
            // the exception is caught below after the dialog is already visible.
            restoreFilters();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View buildView() {
        View contentView = LayoutInflater.from(context).inflate(com.nibbana.classroom.R.layout.analysis_zq_odds_filter_dialog, null);
        matchGroup = (RadioGroup) contentView.findViewById(com.nibbana.classroom.R.id.matchRadioGroup);
        spaceGroup = (RadioGroup) contentView.findViewById(com.nibbana.classroom.R.id.spaceRadioGroup);
        allMatchButton = (RadioButton) contentView.findViewById(com.nibbana.classroom.R.id.allMatch);
        currentMatchButton = (RadioButton) contentView.findViewById(com.nibbana.classroom.R.id.currentMatch);
        allSpaceButton = (RadioButton) contentView.findViewById(com.nibbana.classroom.R.id.allSpace);
        positiveSpaceButton = (RadioButton) contentView.findViewById(com.nibbana.classroom.R.id.positiveSpace);
        cancelButton = (ShapeTextView)contentView.findViewById(com.nibbana.classroom.R.id.cancelButton);
        okButton = (ShapeTextView)contentView.findViewById(com.nibbana.classroom.R.id.okButton);

        // Only mode 2 replaces this button's text, with "客场"; other modes keep the layout's label.
        if(mode == 2) {
            positiveSpaceButton.setText("客场");
        }

        bindListeners();

        return contentView;
    }

    private void bindListeners() {
        matchGroup.setOnCheckedChangeListener(new MatchFilterCheckListener(this));
        spaceGroup.setOnCheckedChangeListener(new SpaceFilterCheckListener(this));
        cancelButton.setOnClickListener(new DialogCancelListener(this));
        okButton.setOnClickListener(new DialogConfirmListener(this));
    }

    private void restoreFilters() {
        // A missing key defaults to true, which selects the all-match and all-space buttons.
        matchFilterOn = filterStore.getBoolean2("recordFilter", "filterMatch" + mode, true);
        spaceFilterOn = filterStore.getBoolean2("recordFilter", "filterSpace" + mode, true);

        if(matchFilterOn) {
            allMatchButton.setChecked(true);
        } else {
            currentMatchButton.setChecked(true);
        }

        if(spaceFilterOn) {
            allSpaceButton.setChecked(true);
        } else {
            positiveSpaceButton.setChecked(true);
        }
    }

    public void setFilterChangedListener(OnFilterChangedListener aListener) {
        listener = aListener;
    }

    public interface OnFilterChangedListener{
        void onFilterChanged(boolean matchFilterOn, boolean spaceFilterOn);
    }
}
