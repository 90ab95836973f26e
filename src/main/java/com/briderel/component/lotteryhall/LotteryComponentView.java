/*
 * Holds a scrolling message bar above a vertical RecyclerView of lottery entries. Both
 * constructors inflate the layout and attach a LotteryRecyclerAdapter with a LinearLayoutManager
 * and nested scrolling disabled. initData copies the given entries into this view's own list,
 * passes the dependencies to the adapter and refreshes it. setMarketMessage fills the message bar
 * only on its first call with a non-null bean, using publicMethod, so initData should run before
 * it.
 */
package com.briderel.component.lotteryhall;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.adapter.lotteryhall.LotteryRecyclerAdapter;
import com.briderel.component.ScrollTextViewLayout;
import com.briderel.constants.LotteryManager;
import com.briderel.model.ReturnBean;
import com.briderel.util.LotteryCheckUtil;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UserUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LotteryComponentView extends LinearLayout {

    /**
     * Its first child must be a TextView, because setMarketMessage writes the fallback text into
     * child 0.
     */
    protected ScrollTextViewLayout marketMessageText;

    private RecyclerView lotteryRecyclerView;
    private LotteryRecyclerAdapter recyclerAdapter;
    private Context mContext;
    private LotteryManager lotteryManager;
    private LotteryHelper publicMethod;
    private LotteryCheckUtil checkUtil;
    private UserUtils userUtils;

    /**
     * The adapter holds this list. Callers' later changes to their own list reach the adapter only
     * through another initData call.
     */
    private List<Map<String, String>> lotteryShowList = new ArrayList<Map<String, String>>();
    /**
     * Makes setMarketMessage act once: it becomes true on the first non-null bean, and later calls
     * are ignored.
     */
    private boolean marketMessageFlag = false;

    public LotteryComponentView(Context context) {
        super(context);
        LayoutInflater mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.lottery_hall_lottery_component_layout,
                this);

        marketMessageText = (ScrollTextViewLayout) findViewById(R.id.marketMessageText);
        lotteryRecyclerView = (RecyclerView) findViewById(R.id.lotteryRecyclerView);
        mContext = context;
        // Setup failures are printed and swallowed, which leaves the list without an adapter or
        // layout manager.
        try {
            recyclerAdapter = new LotteryRecyclerAdapter(context);
            lotteryRecyclerView.setAdapter(recyclerAdapter);
            lotteryRecyclerView.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            lotteryRecyclerView.setLayoutManager(layoutManager);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used when inflated from XML; it performs the same inflation and list setup as the
     * one-argument constructor.
     */
    public LotteryComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.lottery_hall_lottery_component_layout,
                this);

        marketMessageText = (ScrollTextViewLayout) findViewById(R.id.marketMessageText);
        lotteryRecyclerView = (RecyclerView) findViewById(R.id.lotteryRecyclerView);
        mContext = context;

        try {
            recyclerAdapter = new LotteryRecyclerAdapter(context);
            lotteryRecyclerView.setAdapter(recyclerAdapter);
            lotteryRecyclerView.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            lotteryRecyclerView.setLayoutManager(layoutManager);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化彩种列表
     */
    public void initData(LotteryManager lotteryManager, LotteryHelper publicMethod, LotteryCheckUtil checkUtil,
                         UserUtils userUtils, List<Map<String, String>> lotteryShowList) {

        this.lotteryManager = lotteryManager;
        this.publicMethod = publicMethod;
        this.checkUtil = checkUtil;
        this.userUtils = userUtils;

        // Clearing and refilling the same list object keeps the adapter's reference valid across
        // calls.
        this.lotteryShowList.clear();
        this.lotteryShowList.addAll(lotteryShowList);

        recyclerAdapter.setDependencies(userUtils, lotteryManager, publicMethod);
        recyclerAdapter.setItems(this.lotteryShowList);
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * 滚动通告
     *
     * @param returnBeans
     */
    public void setMarketMessage(ReturnBean returnBeans) {

        // A result that is empty after trimming shows the built-in fallback text. Any other result
        // is handed to showScrollMessages, so publicMethod must already be set.
        if (returnBeans != null && !marketMessageFlag) {
            marketMessageFlag = true;
            if (returnBeans == null || TextUtils.isEmpty(returnBeans.getResult().trim()
                    .toString())) {
                ((TextView) marketMessageText.getChildAt(0)).setText("精彩人生，为你而赢！");
            } else {
                publicMethod.showScrollMessages(returnBeans,
                        marketMessageText);
            }
        }
    }
}
