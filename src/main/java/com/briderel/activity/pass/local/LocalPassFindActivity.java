/*
 * Shows the find tab: onCreate binds views, switches the top bar to a centered title and fills a
 * list through PassFindAdapter. Each entry takes its title, description and image from three maps
 * keyed by the titles array in order. Pressing back twice within three seconds clears app data
 * through the activity tracker and exits; a single press only shows a toast.
 */
package com.briderel.activity.pass.local;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.application.ActivityTracker;
import com.briderel.model.pass.PassFindBean;

import app.toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import roboguice.activity.RoboActivity;

/**
 * 发现
 */
public class LocalPassFindActivity extends RoboActivity {

    private PassFindAdapter adapter;

    @Inject
    private ActivityTracker qmcActivityManager;

    private List<PassFindBean> passList = new ArrayList<PassFindBean>();

    @BindView(R.id.imageTopTexture)
    ImageView imageTopTexture;
    @BindView(R.id.topImageViewUp)
    ImageView topImageViewUp;
    @BindView(R.id.topTitleText)
    TextView topTitleText;
    @BindView(R.id.topSelectBtn)
    TextView topSelectBtn;
    @BindView(R.id.backFinishBtn)
    Button backFinishBtn;
    @BindView(R.id.myList)
    ListView myList;
    @BindView(R.id.topCenterLayout)
    RelativeLayout topCenterLayout;
    @BindView(R.id.topCenterTitle)
    TextView topCenterTitle;

    /**
     * Supplies the lookup order: entry i reads all three maps with titles[i].
     */
    private String[] titles = {"", "", "", "", "", ""};

    private HashMap<String, String> titleMap = new HashMap<String, String>() {
        {
            put("", "");
            put("", "");
            put("", "");
            put("", "");
            put("", "");
            put("", "");
        }
    };

    private HashMap<String, String> describeMap = new HashMap<String, String>() {
        {
            put("", "");
            put("", "");
            put("", "");
            put("", "");
            put("", "");
            put("", "");
        }
    };

    private HashMap<String, Integer> imageMap = new HashMap<String, Integer>() {
        {
            put("", com.briderel.R.drawable.pass_image_qsss);
            put("", com.briderel.R.drawable.pass_image_sszx);
            put("", com.briderel.R.drawable.recommend_channel_lcyx);
            put("", com.briderel.R.drawable.pass_image_dsmj);
            put("", com.briderel.R.drawable.recommend_channel_ptlz);
            put("", com.briderel.R.drawable.recommend_channel_zqkb);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qmyq_pass_activity_find);
        // Binding must come before hideTopViews and loadPassList, since the bound fields are null
        // until then.
        ButterKnife.bind(this);
        try {
            qmcActivityManager.pushActivity(this);
            hideTopViews();
            loadPassList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideTopViews(){
        backFinishBtn.setVisibility(View.GONE);
        topSelectBtn.setVisibility(View.GONE);
        topImageViewUp.setVisibility(View.GONE);
        topTitleText.setVisibility(View.GONE);
        imageTopTexture.setVisibility(View.GONE);

        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);
        topCenterTitle.setText("");

    }

    private void loadPassList() {
        try {
            passList.clear();
            // The loop runs once per key in titleMap, so titles must have at least that many
            // elements or the lookup throws, which the catch below swallows.
            for (int index = 0; index < titleMap.size(); index++) {
                PassFindBean passBean = new PassFindBean();
                passBean.setTitleStr(titleMap.get(titles[index]));
                passBean.setDescribeStr(describeMap.get(titles[index]));
                passBean.setImageInt(imageMap.get(titles[index]));
                passList.add(passBean);
            }
            adapter = new PassFindAdapter(this);
            adapter.setPassList(passList);
            myList.setAdapter(adapter);
            // Adapter and list are rebuilt on every call; passList is cleared first so entries are
            // not duplicated.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts at 0, so the first back press always shows the toast: 0 + 3000 is far below the
     * current time.
     */
    private long lastBackPressTime;

    @Override
    public void onBackPressed() {
        try {
            // Example: a second press 2000 ms after the first exits; one 4000 ms after shows the
            // toast again and restarts the three-second window.
            if ((lastBackPressTime + 3000) > System.currentTimeMillis()) {
                qmcActivityManager.clearAppData();
                super.onBackPressed();
            } else {
                ToastUtil.showToast(this, com.briderel.R.string.exit_app);
                lastBackPressTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
