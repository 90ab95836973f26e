/*
 * Handles a tap on one option box. It rejects boxes without odds text, enforces the match limits,
 * toggles the box, validates the row through the adapter and reports the change to the
 * OrdersSelectionManager. setItemChecked receives 0 for a newly checked box and 1 for a cleared
 * one.
 */
package app.lottery.adapter3;

import android.text.TextUtils;
import android.view.View;

import com.velrevel.activity.lottery.football.OrdersSelectionManager;
import com.velrevel.componet.JdMyCheckBox;
import com.velrevel.componet.ViewHolders.DetailItemHolder;
import com.velrevel.model.JdJCAgainstDataBean;

import app.toast.ToastUtil;

class CheckBoxClickListener implements View.OnClickListener {
    final JdJCAgainstDataBean bean;
    final OrdersSelectionManager handle;
    final AgainstListAdapter adapter;
    final DetailItemHolder holder;

    CheckBoxClickListener(AgainstListAdapter adapter, JdJCAgainstDataBean bean, OrdersSelectionManager handle, DetailItemHolder holder) {
        super();
        this.adapter = adapter;
        this.bean = bean;
        this.handle = handle;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        JdMyCheckBox checkBox = (JdMyCheckBox) v;
        // A box with no odds text is left untouched.
        if (TextUtils.isEmpty(checkBox.getCheckText())) {
            ToastUtil.showMessage(adapter.context, "暂无赔率 请稍后再试");
            return;
        }

        // A new match is blocked once 3 matches are selected in parlay mode, or 10 in single mode;
        // a match already in the list may still change its boxes. If the tapped box is already
        // checked, it is cleared and reported as unchecked, and the limit message is not shown.
        if (!adapter.singleMode && adapter.selectedMatches != null && adapter.selectedMatches.size() >= 3
                && !adapter.selectedMatches.contains(bean)) {
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
                handle.setItemChecked(1, checkBox.getPosition());
            } else {
                ToastUtil.showMessage(adapter.context, "串关最多选择3场比赛");
            }
            return;
        } else if (adapter.singleMode && adapter.selectedMatches != null && adapter.selectedMatches.size() >= 10
                && !adapter.selectedMatches.contains(bean)) {
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
                handle.setItemChecked(1, checkBox.getPosition());
            } else {
                ToastUtil.showMessage(adapter.context, "单关最多选择10场比赛");
            }
            return;
        }
        // The toggle happens before validation, so isSelectionValid counts the new box; a rejected
        // pick is reverted and the adapter's tip is shown.
        checkBox.setChecked(!checkBox.isChecked());
        if (checkBox.isChecked()) {
            if (!adapter.isSelectionValid(holder.optionBoxes, bean)) {
                checkBox.setChecked(false);
                ToastUtil.showMessage(adapter.context, adapter.tipMessage);
                return;
            } else {
                handle.setItemChecked(0, checkBox.getPosition());
            }
        } else {
            handle.setItemChecked(1, checkBox.getPosition());
        }
    }
}
