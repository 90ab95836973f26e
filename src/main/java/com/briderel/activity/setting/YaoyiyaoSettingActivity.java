/*
 * Runs the shake settings screen: a master switch plus an expandable list of lottery groups whose
 * rows are driven by YaoyiyaoSettingAdapter. The switch state is stored under addInfo/shake as a
 * disabled flag, so a selected switch means shaking is on and the stored value is its inverse.
 * ShakeToggleListener keeps the switch, the stored flag and the list visibility in step, and the
 * list is shown only while the switch is selected.
 */
package com.briderel.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.adapter.YaoyiyaoSettingAdapter;
import com.briderel.component.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

import storage.PreferenceStore;

public class YaoyiyaoSettingActivity extends QmcBaseActivity {

    // 返回键
    @InjectView(R.id.backFinishBtn)
    private Button backButton;

    // 右边选择按钮
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;

    // 上拉图标
    @InjectView(R.id.topImageViewUp)
    private ImageView topImageUp;

    @InjectView(R.id.container_all_kind)
    private RelativeLayout allKindContainer;

    // title
    @InjectView(R.id.topTitleText)
    private TextView topTitleText;

    // title
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;

    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;

    /**
     * Package-private so ShakeToggleListener can toggle it; selected means shaking is enabled.
     */
    @InjectView(R.id.total_shake_btn)
    SwitchButton shakeSwitch;

    @InjectView(R.id.specific_lottery_exp_lv)
    private ExpandableListView lotteryListView;

    /**
     * childNames.get(i) holds the rows of group groupNames.get(i), so both lists must keep the
     * same order and length.
     */
    private List<String> groupNames;
    private List<List<String>> childNames;

    /**
     * Shared with the adapter and ShakeToggleListener, which read and write the same store.
     */
    @Inject
    PreferenceStore rwSharedPreferences;

    YaoyiyaoSettingAdapter adapter;
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.yaoyiyao_setting);

        // initViews must run first, because initData inside it fills groupNames and childNames;
        // without it the adapter would receive null lists.
        initViews();

        adapter = new YaoyiyaoSettingAdapter(this, rwSharedPreferences, groupNames, childNames);

        lotteryListView.setAdapter(adapter);

    }

    /**
     * 初始化页面
     */
    private void initViews() {
        // 初始化title
        initTitle();

        // 初始化摇一摇开关
        initShakeSwitch();

        // 设置监听器
        setListeners();

        // 初始化数据
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Group 0 holds seven numeric lotteries and group 1 five high-frequency series, matching
        // the two child lists added below in the same order.
        groupNames = new ArrayList<String>();
        groupNames.add("数字彩");
        groupNames.add("高频彩");

        childNames = new ArrayList<List<String>>();

        List<String> numLotteryNames = new ArrayList<String>();
        numLotteryNames.add("双色球");
        numLotteryNames.add("大乐透");
        numLotteryNames.add("福彩 3D");
        numLotteryNames.add("排列三");
        numLotteryNames.add("排列五");
        numLotteryNames.add("七星彩");
        numLotteryNames.add("七乐彩");
        childNames.add(numLotteryNames);

        List<String> highLotteryNames = new ArrayList<String>();
        highLotteryNames.add("11 选 5 系列");
        highLotteryNames.add("快三系列");
        highLotteryNames.add("快乐十系列");
        highLotteryNames.add("时时彩系列");
        highLotteryNames.add("快乐扑克");
        childNames.add(highLotteryNames);
    }

    private void setListeners() {
        // LotteryChildClickListener consumes child clicks by returning true.
        lotteryListView.setOnChildClickListener(new LotteryChildClickListener(this));
    }

    private void initTitle() {
        topImageUp.setVisibility(View.GONE);
        topImageUp.setVisibility(View.GONE);
        topTitleText.setVisibility(View.GONE);
        topSelectButton.setVisibility(View.GONE);

        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);

        topCenterTitle.setText("摇一摇设置");
    }

    private void initShakeSwitch() {
        // The back button listener is attached here, together with the shake switch setup.
        backButton.setOnClickListener(new BackClickListener(this));

        // A missing value reads as false, so a first visit shows the switch selected and the list
        // visible; a stored true unselects the switch and hides the list.
        boolean isDisableShake = rwSharedPreferences.getBoolean2("addInfo", "shake", false);
        shakeSwitch.setSelected(!isDisableShake);
        setListVisible(shakeSwitch.isSelected());

        shakeSwitch.setOnClickListener(new ShakeToggleListener(this));
    }

    final void setListVisible(boolean isVisible) {
        if (isVisible) {
            lotteryListView.setVisibility(View.VISIBLE);
        } else {
            // GONE, unlike INVISIBLE, also frees the list's space in the layout.
            lotteryListView.setVisibility(View.GONE);
        }
    }
}
