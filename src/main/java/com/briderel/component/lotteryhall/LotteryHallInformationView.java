/*
 * Renders an information section made of a header row, a list of IndexInfoBean items and a
 * look-more row. Both constructors inflate the same layout and attach an adapter that starts with
 * no beans; setInfoMessage later swaps in the items. Tapping the header or the look-more row opens
 * ActionDetailActivity on the information index URL from AppConfig.
 */
package com.briderel.component.lotteryhall;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nibbana.classroom.R;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.adapter.InfoListAdapter;
import com.briderel.component.QmcListView;
import com.briderel.constants.AppConfig;
import com.briderel.model.IndexInfoBean;

import java.util.List;

public class LotteryHallInformationView extends LinearLayout implements View.OnClickListener {

    protected RelativeLayout relateive_zixun;
    protected QmcListView lotteryBottomListView;

    private LinearLayout lookMoreLayout;

    private Context mContext;
    private InfoListAdapter indexInfoAdapter;

    public LotteryHallInformationView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.lottery_hall_lottery_information_layout, this);
        relateive_zixun = (RelativeLayout) findViewById(R.id.relateive_zixun);
        lotteryBottomListView = (QmcListView) findViewById(R.id.lotteryBottomListView);
        lookMoreLayout = (LinearLayout) findViewById(R.id.lookMoreLayout);

        relateive_zixun.setOnClickListener(this);
        lookMoreLayout.setOnClickListener(this);
        this.mContext = context;
        // The adapter is attached right away with a null bean list, so the list shows nothing
        // until setInfoMessage supplies data.
        indexInfoAdapter = new InfoListAdapter(context, null);
        lotteryBottomListView.setAdapter(indexInfoAdapter);
    }

    public LotteryHallInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.lottery_hall_lottery_information_layout, this);

        relateive_zixun = (RelativeLayout) findViewById(R.id.relateive_zixun);
        lotteryBottomListView = (QmcListView) findViewById(R.id.lotteryBottomListView);
        lookMoreLayout = (LinearLayout) findViewById(R.id.lookMoreLayout);

        relateive_zixun.setOnClickListener(this);
        lookMoreLayout.setOnClickListener(this);
        this.mContext = context;
        indexInfoAdapter = new InfoListAdapter(mContext, null);
        lotteryBottomListView.setAdapter(indexInfoAdapter);

    }

    /**
     * A null list is ignored and the current items stay on screen. Otherwise the beans are
     * replaced and notifyDataSetChanged makes the attached list redraw. Any exception is printed
     * and swallowed rather than passed to the caller.
     */
    public void setInfoMessage(List<IndexInfoBean> list) {

        if (list != null) {
            try {
                if (indexInfoAdapter == null) {
                    indexInfoAdapter = new InfoListAdapter(mContext, list);
                } else {
                    indexInfoAdapter.setBeans(list);
                    indexInfoAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 资讯详情
     */
    private void turnToActionDetailActivity(String url) {
        // The URL is passed under the "linkUrl" extra key, and the activity is started from the
        // context given to the constructor.
        Intent intent = new Intent();
        intent.setClass(mContext, ActionDetailActivity.class);
        intent.putExtra("linkUrl", url);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.relateive_zixun:
                case R.id.lookMoreLayout:
                    turnToActionDetailActivity(AppConfig.zixunIndexUrl);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
