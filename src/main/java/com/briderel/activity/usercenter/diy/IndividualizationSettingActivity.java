/*
 * Shows the personalization entry list: onCreate builds one row per key in settingKeys from the
 * name and icon maps, and taps go to IndividualizationItemClickListener. A request 1000 result
 * with RESULT_OK closes this screen with RESULT_OK as well, and request 1001 is the login step
 * that leads on to FormatSettingActivity.
 */
package com.briderel.activity.usercenter.diy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.setting.LotterySettingActivity;
import com.briderel.adapter.FormatSettingAdapter;
import com.briderel.model.format.FormatSettingBean;
import com.briderel.util.UserUtils;

import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 个性化设置总入口
 */
public class IndividualizationSettingActivity extends QmcBaseActivity implements View.OnClickListener {

    @InjectView(R.id.backFinishBtn)
    private Button backFinishButton;

    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;

    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;

    @InjectView(R.id.topTitleText)
    private TextView topTitleText;

    @InjectView(R.id.container_all_kind)
    private RelativeLayout containerAllKind;

    @InjectView(R.id.settingList)
    private ListView settingList;

    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;

    private FormatSettingAdapter settingAdapter;

    /**
     * Package-private so the click listener can build intents and log events with it.
     */
    @Inject
    Context mContext;

    @Inject
    private PreferenceStore shellRW;

    @Inject
    UserUtils userUtils;

    /**
     * Maps to LotterySettingActivity in activityClassMap, while formatKey maps to
     * FormatSettingActivity.
     */
    private final String formatSettingKey = "lotterySetting";

    String formatKey = "formatSetting";

    /**
     * This order is the row order, and the click listener looks rows up in settingBeans by the
     * same position.
     */
    private String[] settingKeys = new String[]{formatSettingKey, formatKey};

    List<FormatSettingBean> settingBeans = new ArrayList<FormatSettingBean>();

    /**
     * All four maps need an entry for every key in settingKeys, since rows are built and clicks
     * are routed by settingType.
     */
    public HashMap<String, Class> activityClassMap = new HashMap<String, Class>() {{
        put(formatSettingKey, LotterySettingActivity.class);
        put(formatKey, FormatSettingActivity.class);
    }};

    private HashMap<String, String> settingNameMap = new HashMap<String, String>() {{
        put(formatSettingKey, "彩种个性化");
        put(formatKey, "首页个性化");
    }};

    private HashMap<String, Integer> settingIconMap = new HashMap<String, Integer>() {{
        put(formatSettingKey, com.briderel.R.drawable.diy_lottery_setting_icon);
        put(formatKey, com.briderel.R.drawable.diy_format_setting_icon);
    }};

    HashMap<String, String> settingStatMap = new HashMap<String, String>() {{
        put(formatSettingKey, "sygc_gxhsz_czgxh");
        put(formatKey, "sygc_gxhsz_bsgxh");
    }};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.format_setting_entrance_layout);
            initViews();
            initSettingList();
            // Opening this entry screen clears the show flag, so a FormatSettingActivity started
            // from here runs without its skip mode.
            shellRW.putBoolean("formatSetting", "formatSettingShowFlag", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        topCenterTitle.setText("个性化设置");
        containerAllKind.setVisibility(View.GONE);
        topSelectButton.setVisibility(View.GONE);
        backFinishButton.setOnClickListener(this);
        topCenterLayout.setVisibility(View.VISIBLE);
    }

    private void initSettingList() {
        settingAdapter = new FormatSettingAdapter(mContext);

        for (int i = 0; i < settingKeys.length; ++i) {
            String key = settingKeys[i];
            // For example, formatKey gives a row named 首页个性化 with the format icon and settingType
            // formatSetting.
            FormatSettingBean bean = new FormatSettingBean();
            bean.setName(settingNameMap.get(key));
            bean.setIcon(settingIconMap.get(key));
            bean.setSettingType(key);
            settingBeans.add(bean);
        }
        settingAdapter.setSettings(settingBeans);
        settingList.setAdapter(settingAdapter);
        settingList.setOnItemClickListener(new IndividualizationItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn:
                finishWithResult();
                break;
        }
    }

    /**
     * The top back button always reports RESULT_OK, whether or not anything changed.
     */
    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                finishWithResult();
            }else if(requestCode == 1001){
                if (TextUtils.isEmpty(shellRW.getString2("formatSetting", "formatSettingName", ""))) {
                    shellRW.putBoolean("formatSetting", "formatSettingFirstShowFlag", false);
                }
                Intent intent = new Intent();
                intent.setClass(mContext, FormatSettingActivity.class);
                startActivityForResult(intent, 1000);
            }
        }
    }
}
