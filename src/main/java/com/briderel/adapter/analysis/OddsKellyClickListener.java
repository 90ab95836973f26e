/*
 * Toggles the check flag of one company in OddsKellyAdapter when its button is tapped. It keeps
 * the hosting AnalysisOuPeiCompanyActivity's select-all flag in step. The adapter's context is
 * cast to that activity without a check, so this listener needs the adapter to be built with it.
 */
package com.briderel.adapter.analysis;

import android.view.View;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.jc.analysis.AnalysisOuPeiCompanyActivity;

class OddsKellyClickListener implements View.OnClickListener {
    final int position;

    final OddsKellyAdapter adapter;

    OddsKellyClickListener(final OddsKellyAdapter ref, int _position) {
        this.adapter = ref;
        this.position = _position;
    }

    @Override
    public void onClick(View v) {
        // Items whose selected value is "1" ignore taps completely.
        if (!"1".equals(adapter.items.get(position).getSelected())) {
            if (adapter.items.get(position).isCheck()) {
                (adapter.items.get(position)).setCheck(false);
                v.setBackgroundResource(adapter.statusBackgrounds[1]);
                ((TextView) v).setTextColor(adapter.context.getResources().getColor(R.color.common_btn_shot_def));
                // Unchecking any item means not all are checked, so a set select-all flag is
                // cleared.
                if (((AnalysisOuPeiCompanyActivity) adapter.context).isSelectChecked()) {
                    ((AnalysisOuPeiCompanyActivity) adapter.context).setSelectChecked(false);
                }
            } else {
                (adapter.items.get(position)).setCheck(true);
                v.setBackgroundResource(adapter.statusBackgrounds[2]);
                ((TextView) v).setTextColor(adapter.context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
                if (adapter.isAllChecked()) {
                    ((AnalysisOuPeiCompanyActivity) adapter.context).setSelectChecked(true);
                }
            }
            // Rebinds every row from the beans' flags, so getView's styling is what finally stays
            // on screen.
            adapter.notifyDataSetChanged();
        }
    }
}
