/*
 * Handles a tap on one option check box in a match row. A box with empty text has no odds yet, so
 * the tap only shows a toast. Otherwise the box is flipped, and a newly checked box is tested with
 * the adapter's validateBoxes and rolled back if it fails. Each accepted change is passed to the
 * row's OrdersSelectionManager with the box position: 0 for a check, 1 for an uncheck.
 */
package app.lottery.adapter3;

import android.text.TextUtils;
import android.view.View;

import com.velrevel.activity.lottery.football.OrdersSelectionManager;
import com.velrevel.componet.JdMyCheckBox;
import com.velrevel.componet.ViewHolders;
import com.velrevel.model.JdJCAgainstDataBean;

import app.toast.ToastUtil;

/****
 *
 * 处理竞彩投注选项点击事件
 *
 */
class BetBoxClickListener implements View.OnClickListener {

    final ViewHolders.DetailItemHolder holder;
    final OrdersSelectionManager handler;
    final SelectedAgainstListAdapter adapter;
    final JdJCAgainstDataBean bean;

    BetBoxClickListener(SelectedAgainstListAdapter adapter, ViewHolders.DetailItemHolder holder, JdJCAgainstDataBean bean,
                               OrdersSelectionManager handler) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {

        JdMyCheckBox checkBox = (JdMyCheckBox) v;
        if (TextUtils.isEmpty(checkBox.getCheckText())) {
            ToastUtil.showMessage(adapter.context, "暂无赔率 请稍后再试");

        } else {
            // The box is flipped before validating so validateBoxes counts it among the checked
            // boxes. tipMessage is read only after validateBoxes has set it for this call.
            checkBox.setChecked(!checkBox.isChecked());
            if (checkBox.isChecked()) {
                if(checkBox.isChecked()&&!adapter.validateBoxes(holder.optionBoxes, bean)){
                    checkBox.setChecked(false);
                    ToastUtil.showMessage(adapter.context, adapter.tipMessage);
                }else{
                    handler.setItemChecked(0, checkBox.getPosition());
                }
            } else {
                handler.setItemChecked(1, checkBox.getPosition());
            }
        }
    }
}
