/*
 * Shows a payment code image to be scanned, with a title and an order number, for one transaction
 * passed in through the starting intent. onCreate sets the layout, binds the views, reads title,
 * codeUrl and transactionId, configures the header, loads the image, and at the end registers the
 * activity with the injected tracker; onDestroy removes it again. Failures during setup are caught
 * and printed, so the screen still opens with whatever was set up before the error.
 */
package com.briderel.recharge.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.inject.Inject;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.recharge.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class ScannerCodePayActivity extends QmcBaseActivity implements View.OnClickListener {

    @BindView(R.id.backFinishBtn)
    protected Button backFinishBtn;

    @BindView(R.id.topImageViewUp)
    protected ImageView topImageViewUp;

    @BindView(R.id.payCodeView)
    protected ImageView payCodeView;

    @BindView(R.id.topSelectBtn)
    protected TextView topSelectBtn;

    @BindView(R.id.settingBtn)
    protected Button settingBtn;

    @BindView(R.id.topTitleText)
    protected TextView topTitleText;

    @BindView(R.id.topCenterLayout)
    protected RelativeLayout topCenterLayout;

    @BindView(R.id.topCenterTitle)
    protected TextView topCenterTitle;

    @BindView(R.id.transactionIdView)
    protected TextView transactionIdView;

    @BindView(R.id.codePayLayout)
    protected LinearLayout codePayLayout;


    private String codeUrl = "";
    private String title = "";
    private String transactionId = "";

    /**
     * Injected tracker; this activity adds itself at the end of onCreate and removes itself in
     * onDestroy.
     */
    @Inject
    private ActivityTracker qmcActivityManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {

            setContentView(R.layout.scanner_code_pay);
            // Binding comes before setupViews, which writes to the bound fields; without it they
            // would be null and setupViews would jump to its catch at its first line.
            ButterKnife.bind(this);
            Intent intent = getIntent();
            title = intent.getStringExtra("title");
            codeUrl = intent.getStringExtra("codeUrl");
            transactionId = intent.getStringExtra("transactionId");


            // setupViews needs the three extras already read, and it and the listener setup each
            // catch their own errors, so a failure in either does not skip pushActivity.
            setupViews();
            setupLongClickListener();
            qmcActivityManager.pushActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setupViews() {
        try {
            // The shared header is reduced to the back button and a centred title: the up arrow,
            // select button, settings button and left title are hidden.
            topImageViewUp.setVisibility(View.GONE);
            topSelectBtn.setVisibility(View.GONE);
            settingBtn.setVisibility(View.GONE);
            topCenterLayout.setVisibility(View.VISIBLE);
            topCenterTitle.setVisibility(View.VISIBLE);
            topTitleText.setVisibility(View.GONE);

            backFinishBtn.setOnClickListener(this);

            topCenterTitle.setText(title);
            // The pay code changes per order, so it is never cached
            if (!TextUtils.isEmpty(codeUrl))
                Picasso.with(ScannerCodePayActivity.this).load(codeUrl)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                        .placeholder(R.drawable.recharge_scanner_def_icon).error(R.drawable.recharge_scanner_def_icon)
                        .into(payCodeView);
            // The order number follows a fixed label; when codeUrl is empty the load above is
            // skipped and payCodeView keeps its laid-out image.
            transactionIdView.setText("订单编号：" + transactionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setupLongClickListener() {
        try {
            // The listener receives this activity and is attached whether or not a code image was
            // loaded.
            payCodeView.setOnLongClickListener(new ScannerCodeLongClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with pushActivity in onCreate.
        qmcActivityManager.removeActivity(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backFinishBtn) {
            this.finish();
        }

    }
}
