/*
 * Singleton bank picker shown as a full-screen popup with a grid of bank names. Each call to show
 * builds a new layout and window, works out which cell to highlight, and attaches the dismiss and
 * item listeners. Those listeners reach back into this object's package fields adapter, callback,
 * selections and selectedIndex. The selections array keeps one remembered position per slot, and
 * callers name the slot through selectedPosition.
 */
package com.briderel.recharge.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.briderel.recharge.R;

import recharge.adapters.BindBankListAdapter;

import java.util.List;

@Singleton
public class BindBankPopup {
    @Inject
    private Context context;

    private PopupWindow popup = null;

    private RelativeLayout layout;
    private GridView gridView;
    BindBankListAdapter adapter;

    /**
     * Holds one remembered grid position for each of three slots. show indexes this array with
     * selectedPosition, so a value outside 0 to 2 throws ArrayIndexOutOfBoundsException.
     */
    public int[] selections = new int[]{0, 0, 0};
    public int selectedIndex;

    BindBankCallback callback;

    public void setCallback(BindBankCallback callback) {
        this.callback = callback;
    }

    public void show(View source, List<String> banks, int selectedPosition, String selectedBankName) {
        this.selectedIndex = selectedPosition;

        LinearLayout parent = (LinearLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.common_person_bind_bank_window, null);

        layout = (RelativeLayout) parent.findViewById(R.id.commonBindBankLayout);
        gridView = (GridView) parent.findViewById(R.id.commonBindBankGridView);

        // With no name, the slot falls back to position 0. Otherwise the loop keeps the last
        // matching index, and a name not in the list leaves the slot's old value. For example,
        // banks [A, B, C] with name "C" store 2.
        if (TextUtils.isEmpty(selectedBankName)) {
            this.selections[selectedIndex] = 0;
        } else {
            for (int i = 0; i < banks.size(); i++) {
                if (selectedBankName.equals(banks.get(i))) {
                    this.selections[selectedIndex] = i;
                }
            }
        }

        // The adapter gets the resolved position, presumably to mark that cell as selected.
        // BindBankItemClickListener reads bank names back from this adapter.
        adapter = new BindBankListAdapter(context, banks,
                selections[selectedIndex]);
        gridView.setAdapter(adapter);
        gridView.setFocusable(true);

        // The window fills the screen, so taps around the grid land on the outer layout. That
        // layout's listener then closes the popup.
        popup = new PopupWindow(parent, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.update();
        popup.setBackgroundDrawable(new BitmapDrawable());

        popup.showAtLocation(source, Gravity.CENTER, 0, 0);
        // Listeners are attached after the window is shown. They go on the freshly inflated views,
        // so listeners from earlier calls stay with discarded views.
        layout.setOnClickListener(new BindBankDismissListener(this));
        gridView.setOnItemClickListener(new BindBankItemClickListener(this));
    }

    public void resetSelection() {
        // Resets only slot 2; slots 0 and 1 keep their remembered positions.
        this.selections[2] = 0;
    }

    final void dismiss() {
        // This guard makes a dismiss before the first show, or a second dismiss, do nothing.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public boolean isShowing() {
        // Returns false until show has run at least once.
        return popup == null ? false : popup.isShowing();
    }

    public interface BindBankCallback {
        void onBankSelected(String bankName);
    }
}
