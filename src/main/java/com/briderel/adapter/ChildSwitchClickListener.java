/*
 * Handles a tap on a lottery's switch in the shake setting list and saves the result as per-code
 * "isCloseFlag" booleans in the adapter's settingsStore under "addInfo". Four codes stand for a
 * family of codes: a tap on one of them writes the same flag for every code in the matching
 * adapter array. Any other code writes only its own key. Each stored flag is the inverse of the
 * switch, so a switch that is on is saved as false.
 */
package com.briderel.adapter;

import android.view.View;

import com.briderel.component.SwitchButton;

/**
 * 子按钮点击事件
 */
class ChildSwitchClickListener implements View.OnClickListener {
    final YaoyiyaoSettingAdapter adapter;
    final SwitchButton switchView;
    final String lotteryCode;

    ChildSwitchClickListener(YaoyiyaoSettingAdapter adapter, SwitchButton switchView, String lotteryCode) {
        this.adapter = adapter;
        this.switchView = switchView;
        this.lotteryCode = lotteryCode;
    }

    @Override
    public void onClick(View view) {
        // The switch is toggled first, so isSelected below reads the new state that the user just
        // chose.
        switchView.setSelected(!switchView.isSelected());
        boolean selected = switchView.isSelected();

        // Example: turning "1012" off writes true to "1011isCloseFlag", "1010isCloseFlag" and so
        // on through "k3isCloseFlag", eight keys in all.
        switch (lotteryCode) {
            case "2803":
                for (String s : adapter.codesFor2803) {
                    adapter.settingsStore.putBoolean("addInfo", s + "isCloseFlag", !selected);
                }
                break;
            case "1012":
                for (String s : adapter.codesFor1012) {
                    adapter.settingsStore.putBoolean("addInfo", s + "isCloseFlag", !selected);
                }
                break;
            case "1805":
                for (String s : adapter.codesFor1805) {
                    adapter.settingsStore.putBoolean("addInfo", s + "isCloseFlag", !selected);
                }
                break;
            // codesFor1007 lists "1007" itself, so the tapped code's own key is written as part of
            // the loop.
            case "1007":
                for (String s : adapter.codesFor1007) {
                    adapter.settingsStore.putBoolean("addInfo", s + "isCloseFlag", !selected);
                }
                break;
            default:
                // The expression is the same as !selected, which keeps this case consistent with
                // the family cases above.
                adapter.settingsStore.putBoolean("addInfo", lotteryCode + "isCloseFlag", selected ? false : true);
                break;
        }
    }

}
