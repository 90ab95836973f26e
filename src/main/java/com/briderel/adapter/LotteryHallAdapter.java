/*
 * Backs the lottery hall list. Each row is a string map, and every row view hands the whole row
 * list, the hall info map and the three helpers to one custom view that renders that row. loadData
 * stores the hall info, parameters and issue number, then builds the rows by asking the data
 * provider in a fixed order: saved settings first, then enabled lotteries from settings, then all
 * enabled items. It moves to the next step whenever a step gives null or an empty list.
 * setDependencies must run before loadData, because every lookup goes through dataProvider;
 * without it the lookups throw inside the try blocks, rows ends up null and getCount reports 0.
 */
package com.briderel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nibbana.classroom.R;
import com.briderel.component.lotteryhall.LoteryListCustomView;
import com.briderel.model.LotteryHallInfo;

import java.util.List;
import java.util.Map;

/**
 * 购彩大厅彩种列表适配器，按行渲染每个彩种的展开内容。
 *
 */
public class LotteryHallAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    /**
     * Null until loadData or setRows runs; getCount treats null as no rows.
     */
    private List<Map<String, String>> rows;
    private String issueNo;
    private Map<String, LotteryHallInfo> hallInfoMap;
    private Map<String, String> params;
    private com.briderel.util.UserUtils viewInitializer;
    private com.briderel.constants.LotteryManager dataProvider;
    private com.briderel.util.LotteryHelper numberUtil;

    public LotteryHallAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 加载数据并填充内部行
     */
    public void loadData(Map<String, LotteryHallInfo> hallInfo, Map<String, String> param, String issue) {
        this.hallInfoMap = hallInfo;
        this.params = param;
        this.issueNo = issue;
        // Replaces the rows without calling notifyDataSetChanged, so the caller refreshes the
        // list.
        this.rows = queryRows();
    }

    /**
     * 查询并保存彩种设置
     */
    private List<Map<String, String>> queryRows() {
        List<Map<String, String>> result = null;
        try {
            // With no hall info, the saved-settings lookup is skipped and the fallback runs
            // directly.
            if (hallInfoMap != null) {
                result = dataProvider.saveSettings(hallInfoMap, params, issueNo);
            }
            if (result == null || result.size() == 0) {
                result = queryFallbackRows();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 降级查询彩种列表
     */
    private List<Map<String, String>> queryFallbackRows() {
        List<Map<String, String>> result = null;
        try {
            result = dataProvider.getEnabledLotteriesFromSetting(issueNo, params);
            // An empty or null result from the settings lookup falls through to the plain list of
            // enabled items.
            if (result == null || result.size() <= 0) {
                result = dataProvider.getEnabledLotteryItems(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public void setRows(List<Map<String, String>> rows) {
        this.rows = rows;
    }

    @Override
    public int getCount() {
        return this.rows == null ? 0 : this.rows.size();
    }

    @Override
    public Object getItem(int position) {
        return this.rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setDependencies(com.briderel.util.UserUtils viewInitializer, com.briderel.constants.LotteryManager dataProvider, com.briderel.util.LotteryHelper numberUtil) {
        this.viewInitializer = viewInitializer;
        this.dataProvider = dataProvider;
        this.numberUtil = numberUtil;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates the row layout once and keeps the custom view in the tag, so recycled rows skip
        // the lookup.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.lottery_pulldown_item_layout, null);
            holder.lotteryListView = (LoteryListCustomView) convertView.findViewById(R.id.loteryListCustomView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Runs on every bind, so a recycled view is refilled for its new position.
        holder.lotteryListView.initData(this.viewInitializer, dataProvider, numberUtil, position, rows, hallInfoMap, position);
        // The background is also reset on each bind.
        holder.lotteryListView.getLotteryLayout().setBackgroundColor(context.getResources().getColor(com.briderel.R.color.lottery_hall_pull_adapter_bg));

        return convertView;
    }

    class ViewHolder {
        LoteryListCustomView lotteryListView;
    }

}
