/*
 * Builds and shows a chart settings AlertDialog with a sort-order radio group and confirm and
 * cancel buttons. setContext must be called before show, and the injected PreferenceStore must be
 * present, since createView reads the stored order from it. show closes any previous dialog,
 * inflates the view and wires the listener classes, which read and write the package-private
 * fields. It then checks the radio that matches the stored order.
 */
package app.toast;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.component.ShapeTextView;
import com.briderel.util.LotteryHelper;
import storage.PreferenceStore;

public class ChartSettingsDialog {

    /**
     * Passed unchanged to the listener on confirm; nothing in this class alters it.
     */
    String limit = "50";
    AlertDialog dialog;
    boolean showOptionOne = true;
    boolean showOptionTwo = true;
    private View view;
    private Context context;
    private RadioButton positiveRadio;
    private RadioButton negativeRadio;
    boolean sortAscending = true;
    @Inject
    private LotteryHelper publicMethod;
    @Inject private PreferenceStore rwSharedPreferences;
    /**
     * Second argument to getBoolean2 when the stored order is read; replaced through setSetting.
     */
    private String defaultSetting = "";

    public View createView() {
        sortAscending = rwSharedPreferences.getBoolean2("chart_settings",
                defaultSetting,false);

        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.lottery_chart_settings, null);
        setupViews();
        return view;
    }

    private void setupViews() {
        bindButtons();
        bindRadioGroup();
    }

    private void bindRadioGroup() {

        RadioGroup rg = (RadioGroup) view.findViewById(R.id.orderRadioGroup);
        positiveRadio = (RadioButton) view.findViewById(R.id.postiveRadio);
        negativeRadio = (RadioButton) view.findViewById(R.id.pourRadio);
        rg.setOnCheckedChangeListener(
                new ChartOrderChangeListener(this));
    }

    /**
     * Checking a radio fires ChartOrderChangeListener, which writes the same value back: a stored
     * false checks pourRadio and leaves sortAscending false.
     */
    private void restoreChecked() {
        sortAscending = rwSharedPreferences.getBoolean2("chart_settings",
                defaultSetting,false);

        if(sortAscending){
            positiveRadio.setChecked(true);
        }else{
            negativeRadio.setChecked(true);
        }
    }

    private void bindButtons() {
        ShapeTextView okButton = (ShapeTextView) view.findViewById(R.id.okBtn);
        ShapeTextView cancelButton = (ShapeTextView) view.findViewById(R.id.canelBtn);
        okButton.setOnClickListener(new ChartConfirmListener(this));
        cancelButton.setOnClickListener(new ChartCancelListener(this));
    }

    public interface ChartSettingsListener {
        void onSettingsChanged(String limit,boolean sortAscending,boolean showOptionOne,boolean showOptionTwo);
    }

    public void show() {
        try {
            // Cancelling the old dialog first keeps this object from leaving an earlier dialog
            // open behind the new one.
            if (dialog != null) {
                dialog.cancel();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            dialog = builder.create();
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
            // The window content is set after show, because the AlertDialog installs its own
            // layout when it is first shown and would replace earlier content.
            dialog.getWindow().setContentView(createView());
            // Must follow createView, since it needs the radio buttons bound there.
            restoreChecked();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Use this instance of the interface to deliver action events
    ChartSettingsListener listener;

    public void setContext(Context context) {
        this.context = context;
    }



    public String getSetting() {
        return defaultSetting;
    }

    public void setSetting(String setting) {
        this.defaultSetting = setting;
    }

    public void setListener(ChartSettingsListener listener) {
        this.listener = listener;
    }
}
