/*
 * Lays out the lottery hall as a RecyclerView grid whose rows hold four LoteryListCustomView cells
 * each. setItems stores the list, inserts an empty entry at index 7 when there are more than seven
 * items, and derives displayList: the first eight entries while collapsed, or every entry when
 * expanded. Each row binds the cells for displayList indexes 4*position to 4*position+3 and leaves
 * unused cells invisible. Row 1 swaps its fourth cell, which holds the empty entry, for the
 * expand/collapse button. setDependencies must run before any row is bound, because every cell
 * reads lotteryManager.
 */
package com.briderel.adapter.lotteryhall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.component.lotteryhall.LoteryListCustomView;
import com.briderel.constants.LotteryManager;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LotteryRecyclerAdapter extends RecyclerView.Adapter {

    private LotteryHelper lotteryHelper;
    private UserUtils userUtils;
    private LotteryManager lotteryManager;
    private List<Map<String, String>> lotteryList;
    private Context context;
    /**
     * Cells per row; bindRow's indexes and getItemCount's row count are both derived from it.
     */
    private int columnCount = 4;
    List<Map<String, String>> displayList;
    private LayoutInflater inflater;
    /**
     * Chooses between the full list and the first eight entries in getVisibleItems, and picks the
     * button label.
     */
    boolean expanded = false;
    /**
     * Four series keys starting at false; this map and seriesIndexMap (entries start at -1) are
     * the same instances handed to every cell in bindItemView.
     */
    private Map<String, Boolean> selectedSeries = new HashMap<String, Boolean>() {{
        put("11x5", false);
        put("k3", false);
        put("kl10", false);
        put("ssc", false);
    }};
    private Map<String, Integer> seriesIndexMap = new HashMap<String, Integer>() {{
        put("11x5", -1);
        put("k3", -1);
        put("kl10", -1);
        put("ssc", -1);
    }};

    public LotteryRecyclerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The list passed in is changed in place: the empty entry is added to it, not to a copy.
     */
    public void setItems(List<Map<String, String>> lotteryList) {
        this.lotteryList = lotteryList;
        insertMorePlaceholder();
        displayList = getVisibleItems();
    }

    // 第8个位置插入空项，该位置显示"展开更多"按钮
    private void insertMorePlaceholder() {
        // Example: 10 lotteries become 11 entries with the empty one at index 7, which is the
        // fourth cell of row 1 (4*1+3).
        if (lotteryList.size() > 7) {
            Map<String, String> moreItem = new HashMap<>();
            lotteryList.add(7, moreItem);
        }
    }

    public void setDependencies(UserUtils userUtils, LotteryManager lotteryManager, LotteryHelper lotteryHelper) {
        this.userUtils = userUtils;
        this.lotteryManager = lotteryManager;
        this.lotteryHelper = lotteryHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lottery_hall_lottery_list_item_layout, parent, false);
        return new LotteryListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LotteryListViewHolder viewHolder = (LotteryListViewHolder) holder;
        bindRow(viewHolder, position);

    }

    private void bindMoreButton(final LotteryListViewHolder holder, final int position) {
        holder.moreBtnText.setText(expanded ? "点击收起" : "展开更多");
        holder.moreInfoLayout.setVisibility(View.VISIBLE);
        // The fourth cell of row 1 would show the empty entry, so the button takes its place.
        holder.fourthView.setVisibility(View.GONE);
        holder.moreInfoLayout.setOnClickListener(new MoreButtonClickListener(this, holder));
    }


    private void bindItemView(LotteryListViewHolder holder, LoteryListCustomView itemView, int index, int position) {
        itemView.setRecyclerAdapter(this);
        itemView.setPulldownLayout(holder.pulldownLayout);
        itemView.setSeriesMap(selectedSeries, seriesIndexMap);
        itemView.setVisibility(View.VISIBLE);
        // lotteryManager is dereferenced here, so a row bound before setDependencies throws.
        itemView.initData(userUtils, lotteryManager, lotteryHelper, index, displayList, lotteryManager.lotteryHallInfoMap, position);

    }

    private void bindRow(LotteryListViewHolder holder, final int position) {
        // Holders are reused across positions, so each one is reset first; otherwise a recycled
        // row could keep the button or show stale cells past the end of the list.
        holder.moreInfoLayout.setVisibility(View.GONE);
        holder.firstView.setVisibility(View.INVISIBLE);
        holder.secondView.setVisibility(View.INVISIBLE);
        holder.thirdView.setVisibility(View.INVISIBLE);
        holder.fourthView.setVisibility(View.INVISIBLE);
        // The first cell needs no bound check: getItemCount only counts a row when its first index
        // exists.
        bindItemView(holder, holder.firstView, columnCount * position, position);
        if (columnCount * position + 1 < displayList.size()) {
            bindItemView(holder, holder.secondView, columnCount * position + 1, position);
        }
        if (columnCount * position + 2 < displayList.size()) {
            bindItemView(holder, holder.thirdView, columnCount * position + 2, position);
        }
        if (columnCount * position + 3 < displayList.size()) {
            bindItemView(holder, holder.fourthView, columnCount * position + 3, position);
        }
        // Only row 1 passes 4*position+4 == 8. After setItems, lotteryList is larger than 8
        // exactly when the empty entry was inserted (8 or more items become 9 or more). This runs
        // after the fourth cell is bound, so its GONE wins.
        if (lotteryList.size() > 8 && columnCount * position + 4 == 8) {
            bindMoreButton(holder, position);
        }
    }


    public class LotteryListViewHolder extends RecyclerView.ViewHolder {
        private LoteryListCustomView firstView;
        private LoteryListCustomView secondView;
        private LoteryListCustomView thirdView;
        private LoteryListCustomView fourthView;
        private LinearLayout pulldownLayout;
        private LinearLayout moreInfoLayout;
        TextView moreBtnText;
        ImageView moreBtnImage;

        public LotteryListViewHolder(View itemView) {
            super(itemView);
            firstView = (LoteryListCustomView) itemView.findViewById(R.id.loteryListCustomFirstView);
            secondView = (LoteryListCustomView) itemView.findViewById(R.id.loteryListCustomEscondView);
            thirdView = (LoteryListCustomView) itemView.findViewById(R.id.loteryListCustomThirdView);
            fourthView = (LoteryListCustomView) itemView.findViewById(R.id.loteryListCustomFourView);
            pulldownLayout = (LinearLayout) itemView.findViewById(R.id.pulldownLayout);
            moreInfoLayout = (LinearLayout) itemView.findViewById(R.id.moreLotteryInfoLayout);
            moreBtnText = (TextView) itemView.findViewById(R.id.moreBtnTextView);
            moreBtnImage = (ImageView) itemView.findViewById(R.id.moreBtnImageView);

        }
    }

    /**
     * Recomputed after setItems and after each toggle. Rows are counted from displayList, not
     * lotteryList.
     */
    final List<Map<String, String>> getVisibleItems() {
        if (expanded) {
            return lotteryList;
        } else {
            // subList returns a view backed by lotteryList, not a copy.
            return lotteryList.size() > 8 ? lotteryList.subList(0, 8) : lotteryList;
        }
    }

    @Override
    public int getItemCount() {
        // Rounds up: 8 collapsed entries give 2 rows; 11 expanded entries give 3 rows, the last
        // one with three cells and its fourth invisible.
        return displayList == null ? 0 : displayList.size() % columnCount == 0 ? displayList.size() / columnCount : displayList.size() / columnCount + 1;
    }
}
