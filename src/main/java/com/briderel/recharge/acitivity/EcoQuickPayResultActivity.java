/*
 * Shows the outcome of a quick payment: the pay time, amount and order id passed in the starting
 * intent are read once in onCreate and written into the bound views. The layout is set and the
 * views bound before the extras are shown, since initViews writes to those fields. Leaving the
 * screen by the back button, the confirm button or the hardware back key reports RESULT_OK to the
 * caller and finishes.
 */
package com.briderel.recharge.acitivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briderel.activity.QmcBaseActivity;
import com.briderel.recharge.R;

public class EcoQuickPayResultActivity extends QmcBaseActivity implements View.OnClickListener {

    @BindView(R.id.backFinishBtn)
    protected Button backFinishBtn;

    @BindView(R.id.payTimeTv)
    protected TextView payTimeTv;

    @BindView(R.id.amountTv)
    protected TextView amountTv;

    @BindView(R.id.orderIdTv)
    protected TextView orderIdTv;

    @BindView(R.id.confirmBtn)
    protected Button confirmBtn;


    private String payTime = "";
    private String amount = "";
    private String orderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ecoquickpay_result_layout);
        ButterKnife.bind(this);
        readIntentExtras();
        initViews();
    }


    private void readIntentExtras() {
        // getStringExtra gives null for an absent key, replacing the empty-string defaults above.
        payTime = getIntent().getStringExtra("payTime");
        amount = getIntent().getStringExtra("amount");
        orderId = getIntent().getStringExtra("orderId");
    }


    private void initViews() {
        backFinishBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        // The amount is shown exactly as passed, with the yuan character appended.
        amountTv.setText(amount + "元");
        orderIdTv.setText(orderId);
        showFormattedPayTime();
    }


    // Turns a compact timestamp like yyyyMMddHHmmss into yyyy-MM-dd HH:mm:ss
    private void showFormattedPayTime() {
        // TextUtils.isEmpty also covers a null extra; in that case payTimeTv keeps its laid-out
        // text.
        if (!TextUtils.isEmpty(payTime))
            try {
                StringBuilder stringBuilder = new StringBuilder(payTime);
                // Each insert shifts later characters right by one, so offsets 4, 7, 10, 13 and 16
                // land after each two-digit group: 12345678901234 becomes 1234-56-78 90:12:34.
                // Input shorter than 12 characters makes an insert throw, which the catch absorbs,
                // leaving payTimeTv unchanged.
                stringBuilder.insert(4, "-");
                stringBuilder.insert(7, "-");
                stringBuilder.insert(10, " ");
                stringBuilder.insert(13, ":");
                stringBuilder.insert(16, ":");
                String times = stringBuilder.toString();
                payTimeTv.setText(times);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backFinishBtn || id == R.id.confirmBtn) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
        }
        return false;
    }
}
