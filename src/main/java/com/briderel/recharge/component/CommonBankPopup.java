/*
 * Full-screen bank picker split into a common-bank grid, an ordinary-bank grid and an "other bank"
 * text option. show reloads all three bank-name arrays from resources and finds which cell or
 * option to highlight from selectedBankName. It then builds both adapters and the window. Finally
 * it attaches three listeners, which read commonBanks, ordinaryBanks and callback from this object
 * and report exactly one picked name. The callback is used without a null check, so set it before
 * show.
 */
package com.briderel.recharge.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.inject.Inject;
import com.briderel.component.QmcGridView;
import com.briderel.recharge.R;

import recharge.adapters.BindBankListAdapter;

import java.util.Arrays;
import java.util.List;

public class CommonBankPopup {
    @Inject
    private Context context;

    private PopupWindow popup = null;

    /**
     * These two lists are package-visible because the grid click listeners index into them with
     * the tapped position.
     */
    List<String> commonBanks;
    List<String> ordinaryBanks;
    private QmcGridView oneGrid;
    private QmcGridView twoGrid;
    private TextView otherBankText;
    private List<String> allBanks;

    private BindBankListAdapter commonAdapter;
    private BindBankListAdapter ordinaryAdapter;
    CommonBankCallback callback;

    public void setCallback(CommonBankCallback callback) {
        this.callback = callback;
    }

    public void show(View source, String selectedBankName) {
        allBanks = Arrays.asList(context.getResources().getStringArray(R.array.all_bank));
        commonBanks = Arrays.asList(context.getResources().getStringArray(R.array.common_bank));
        ordinaryBanks = Arrays.asList(context.getResources().getStringArray(R.array.ordinary_bank));

        View parent = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.common_personal_bind_bank_layout, null);

        oneGrid = (QmcGridView) parent.findViewById(R.id.gridViewOne);
        twoGrid = (QmcGridView) parent.findViewById(R.id.gridViewTwo);
        otherBankText = (TextView) parent.findViewById(R.id.otherBank);

        // A value of -1 means no cell is highlighted in that grid. Both values stay -1 when the
        // name is the other-bank label or matches nothing.
        int commonBankposition = -1;
        int ordinaryBankposition = -1; // 选中的普通银行的position；
        // This literal must equal the one OtherBankClickListener reports. Then picking "other" and
        // reopening the popup highlights the text option instead of a grid cell.
        if ("其他银行".equals(selectedBankName)) {
            otherBankText.setTextColor(context.getResources().getColor(R.color.text_orange));
            otherBankText.setBackgroundResource(R.drawable.lottery_select_click);
        } else {
            // This split relies on all_bank listing the six common banks first, then the ordinary
            // banks in ordinary_bank's order. For example, all_bank index 3 highlights common cell
            // 3, and index 8 highlights ordinary cell 2.
            for (int i = 0; i < allBanks.size(); i++) {
                if (allBanks.get(i).equals(selectedBankName)) {
                    if (i < 6) {
                        commonBankposition = i;
                    } else {
                        ordinaryBankposition = i - 6;
                    }
                }
            }
        }

        // 常用银行设置
        commonAdapter = new BindBankListAdapter(context, commonBanks, commonBankposition);
        // 普通银行设置
        ordinaryAdapter = new BindBankListAdapter(context, ordinaryBanks, ordinaryBankposition);
        oneGrid.setAdapter(commonAdapter);
        twoGrid.setAdapter(ordinaryAdapter);
        oneGrid.setFocusable(true);
        twoGrid.setFocusable(true);

        // The window fills the screen, and outside touches are enabled so the user can back out
        // without picking.
        popup = new PopupWindow(parent, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.update();
        popup.setBackgroundDrawable(new BitmapDrawable());

        popup.showAtLocation(source, Gravity.CENTER, 0, 0);
        // Each option gets its own listener, but all three report through the same callback and
        // then dismiss.
        oneGrid.setOnItemClickListener(new CommonBankGridOneClickListener(this));
        twoGrid.setOnItemClickListener(new CommonBankGridTwoClickListener(this));
        otherBankText.setOnClickListener(new OtherBankClickListener(this));
    }

    final void dismiss() {
        // This guard makes a dismiss before show, or a second dismiss, do nothing.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public boolean isShowing() {
        // Returns false until show has run at least once.
        return popup == null ? false : popup.isShowing();
    }

    public interface CommonBankCallback {
        void onBankPicked(String bankName);
    }
}
