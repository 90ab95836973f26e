/*
 * Shows a grid of bottom function icons through MainBottomIconAdapter. Both constructors inflate
 * the layout and attach a new adapter to the grid. initData stores the format settings, user and
 * helper objects and passes them to the adapter through initBottomFunctionLayout. No icon data is
 * loaded here; the host reaches the adapter through getLotteryBottomExtraAdapter.
 */
package com.briderel.component.lotteryhall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.nibbana.classroom.R;
import com.briderel.adapter.MainBottomIconAdapter;
import com.briderel.component.QmcGridView;
import com.briderel.contansts.FormatSettingManager;
import com.briderel.model.format.FormatIconDataBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UserUtils;

import java.util.List;

public class LotteryHallBottomFunctionView extends LinearLayout {
    protected QmcGridView bottomFunctionGridView;
    private MainBottomIconAdapter lotteryBottomExtraAdapter;
    private FormatSettingManager formatSettingManager;

    private Context mContext;
    private List<FormatIconDataBean> formatIconDataList;
    private UserUtils userUtils;
    private LotteryHelper publicMethod;

    public LotteryHallBottomFunctionView(Context context) {
        super(context);
        LayoutInflater mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.lottery_hall_bottom_function_layout, this);
        bottomFunctionGridView = (QmcGridView) findViewById(R.id.bottomFunctionGridView);
        mContext = context;

        // The adapter is created at construction, so the getter returns it even before initData
        // runs.
        lotteryBottomExtraAdapter = new MainBottomIconAdapter(context);
        bottomFunctionGridView.setAdapter(lotteryBottomExtraAdapter);

    }

    public LotteryHallBottomFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.lottery_hall_bottom_function_layout, this);
        bottomFunctionGridView = (QmcGridView) findViewById(R.id.bottomFunctionGridView);
        mContext = context;

        // The XML constructor creates its own adapter in the same way.
        lotteryBottomExtraAdapter = new MainBottomIconAdapter(context);
        bottomFunctionGridView.setAdapter(lotteryBottomExtraAdapter);
    }

    /**
     * 初始化下方的功能入口等信息
     */
    public void initData(FormatSettingManager formatSettingManager, UserUtils userUtils, LotteryHelper publicMethod) {
        // The three objects reach the adapter only through this call, so call it before the
        // adapter needs them.
        this.formatSettingManager = formatSettingManager;
        this.userUtils = userUtils;
        this.publicMethod = publicMethod;

        initBottomFunctionLayout();
    }

    /**
     * 初始化底部功能标签
     */
    private void initBottomFunctionLayout() {
        // Passes the stored objects to the adapter; what the adapter does with them is up to its
        // own setDependencies.
        lotteryBottomExtraAdapter.setDependencies(userUtils, formatSettingManager, publicMethod);
    }

    /**
     * Returns the same adapter instance for the whole life of the view, so the host can fill or
     * refresh its data.
     */
    public MainBottomIconAdapter getLotteryBottomExtraAdapter() {
        return lotteryBottomExtraAdapter;
    }
}
