/*
 * Screen for choosing which odds companies to show. On create it reads the saved selection from
 * PreferenceStore and sets up the title bar. It then marks each OddsKellyBean from the "oddsData"
 * intent extra and binds the list to a GridView through OddsKellyAdapter. The master checkbox
 * checks or clears every item. The done button writes the checked items back and returns
 * RESULT_OK; back finishes without saving.
 */
package com.briderel.activity.lottery.jc.analysis;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.toast.ToastUtil;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.adapter.analysis.OddsKellyAdapter;
import com.briderel.model.analysis.OddsKellyBean;

import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 欧赔公司选择
 */
public class AnalysisOuPeiCompanyActivity extends QmcBaseActivity implements View.OnClickListener {
    private Context context = this;
    @Inject
    private PreferenceStore shellRw;

    /**
     * Saved selection: "-1" means all, "" means none, otherwise getBsort values joined by ";".
     */
    private String companyConfig = "";
    @BindView(R.id.backFinishBtn)
    protected Button backFinishBtn;
    @BindView(R.id.topImageViewUp)
    protected ImageView topImageViewUp;
    @BindView(R.id.topCenterLayout)
    protected RelativeLayout topCenterLayout;
    @BindView(R.id.topCenterTitle)
    protected TextView topCenterTitle;
    @BindView(R.id.topTitleText)
    protected TextView topTitleText;
    @BindView(R.id.topSelectBtn)
    protected TextView topSelectBtn;
    @BindView(R.id.selectCheckBox)
    protected CheckBox selectCheckBox;
    @BindView(R.id.mainListView)
    protected GridView mainListView;
    private OddsKellyAdapter adapter;
    private ArrayList<OddsKellyBean> oddsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before initViews uses them, and companyConfig must be
        // loaded before loadData applies it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.analysis_oupei_company);
        ButterKnife.bind(this);
        loadSavedSelection();
        initViews();
        loadData();
    }

    /** 读取已保存的选择 */
    private void loadSavedSelection() {
        // Falls back to "-1", so a first visit starts with every company selected.
        companyConfig = shellRw.getString2("configShellRw", "configCompany", "-1");
    }

    private void initViews() {
        topImageViewUp.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topImageViewUp.setVisibility(View.GONE);
        topCenterTitle.setVisibility(View.VISIBLE);
        topTitleText.setVisibility(View.GONE);
        topCenterTitle.setText("欧赔公司设置");
        topSelectBtn.setText("完成");
        bindListeners();
    }

    private void loadData() {
        oddsList = this.getIntent().getParcelableArrayListExtra("oddsData");
        applySelectionState();
        refreshAdapter();
    }

    /** 根据 companyConfig 设置每个 item 的选中状态 */
    private void applySelectionState() {
        // With no data nothing is marked, and the master checkbox keeps its layout state.
        if (oddsList == null || oddsList.size() == 0) {
            return;
        }
        if ("-1".equals(companyConfig)) {
            // 全部选中
            checkAll(true);
            selectCheckBox.setChecked(true);
        } else if (TextUtils.isEmpty(companyConfig)) {
            // 全部未选中
            checkAll(false);
            selectCheckBox.setChecked(false);
        } else {
            // Example: config "3;7" with items whose bsort is 3, 5 and 7 checks two of the three,
            // so the master box stays unchecked. Unlisted items keep the check flag they arrived
            // with.
            String[] arr = companyConfig.split(";");
            int selectedCount = 0;
            for (String str : arr) {
                for (int i = 0; i < oddsList.size(); i++) {
                    if (str.equals(oddsList.get(i).getBsort())) {
                        oddsList.get(i).setCheck(true);
                        // This counts matches, not distinct items, so a repeated config entry or a
                        // repeated bsort counts more than once.
                        selectedCount++;
                    }
                }
            }
            if (selectedCount == oddsList.size()) {
                selectCheckBox.setChecked(true);
            } else {
                selectCheckBox.setChecked(false);
            }
        }
    }

    /** 全选/全不选列表所有 item */
    private void checkAll(boolean checked) {
        for (int i = 0; i < oddsList.size(); i++) {
            oddsList.get(i).setCheck(checked);
        }
    }

    /** 刷新适配器数据 */
    private void refreshAdapter() {
        // The adapter is created once; later calls hand the same list to setItems.
        if (adapter == null) {
            adapter = new OddsKellyAdapter(context, oddsList);
            mainListView.setAdapter(adapter);
        } else {
            adapter.setItems(oddsList);
        }
    }

    private void bindListeners() {
        backFinishBtn.setOnClickListener(this);
        topSelectBtn.setOnClickListener(this);
        selectCheckBox.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn:
                // Leaves without saving or setting a result.
                finish();
                break;
            case R.id.topSelectBtn:
                // saveSelection reads the adapter's items, and loadData always created the
                // adapter.
                saveSelection();
                ToastUtil.displayToast(context, "设置完成", 0);
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.selectCheckBox:
                if (oddsList != null && oddsList.size() != 0) {
                    // On click a CheckBox has already toggled, so the list follows the box's new
                    // state.
                    if (selectCheckBox.isChecked()) {
                        checkAll(true);
                    } else {
                        checkAll(false);
                    }
                    refreshAdapter();
                }
                break;
            default:
                break;
        }
    }

    /** 将当前选中的公司保存，用 ";" 分隔 */
    private void saveSelection() {
        // Duplicate bsort values are dropped and first-seen order is kept: checked bsorts 3, 7 and
        // 3 give "3;7". No checked items give "", which applySelectionState reads as none.
        StringBuffer sb = new StringBuffer();
        List<OddsKellyBean> modifyList = adapter.getItems();
        List<String> selectedSorts = new ArrayList<String>();
        for (OddsKellyBean bean : modifyList) {
            if (bean.isCheck()) {
                if (!selectedSorts.contains(bean.getBsort())) {
                    selectedSorts.add(bean.getBsort());
                }
            }
        }
        for (String str : selectedSorts) {
            sb.append(str + ";");
        }
        String str = sb.toString();
        // Drops the trailing ";"; the empty check avoids substring(0, -1) on an empty buffer.
        str = TextUtils.isEmpty(str) ? "" : str.substring(0, str.length() - 1);
        shellRw.putString("configShellRw", "configCompany", str);
    }

    /**
     * Lets callers outside the activity set the master checkbox.
     */
    public void setSelectChecked(boolean isChecked) {
        selectCheckBox.setChecked(isChecked);
    }

    public Boolean isSelectChecked() {
        return selectCheckBox.isChecked();
    }
}
