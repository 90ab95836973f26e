/*
 * Shows a full-screen popup where the user picks leagues from a comma-separated list, laid out as
 * three swipeable pages whose presets select all leagues, select those
 * LotteryHelper.containsEuropeanLeague accepts, or invert the current choice. Every page shows one
 * shared list of EventFilterBean toggles, so a tap or preset on any page changes what all pages
 * display. Callers set leagueNames, and optionally the earlier selection and page, before
 * showFilterPopup, which rebuilds views and state on each call. Confirm sends the chosen names and
 * page to EventFilterCallback, cancel reports onCancel, and every close reports onDismiss.
 */
package com.briderel.component.gunqiu;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.nibbana.classroom.R;
import com.briderel.component.ShapeTextView;
import com.briderel.component.SlidingView;
import com.briderel.model.gunqiu.EventFilterBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;

import app.toast.ToastUtil;
import football.EventFilterAdapter;
import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class EventFilterPopup implements View.OnClickListener {

    // 可选的联赛，逗号分隔
    private String leagueNames;

    // 确认选择
    private ShapeTextView confirmButton;

    // 取消选择
    private ShapeTextView cancelButton;

    /**
     * Holds the window built by the latest showFilterPopup call; each call replaces it.
     */
    private PopupWindow popupWindow = null;

    // 弹框的高度
    private int popupHeight = 300;

    private Context context;

    private LayoutInflater inflater;

    private LinearLayout filterContainer;

    private int lastSelectedIndex = 0;

    /**
     * Applied only when a window is built, so it must be set before showFilterPopup to take
     * effect.
     */
    private boolean outsideTouchable = true;

    /**
     * The title order fixes each page's preset: index 0 selects all, 1 selects the major leagues
     * and 2 inverts the current state.
     */
    protected String[] filterNames = {"全选", "五大联赛", "反选"};

    protected List<View> pageViews = new ArrayList<View>();

    private PreferenceStore playCacheStore;

    private RadioGroup filterRadioGroup;

    private RadioButton defaultSortButton;

    private RadioButton hotSortButton;

    /**
     * One adapter per page, matching the three titles; every adapter is given the same
     * eventFilters list.
     */
    private EventFilterAdapter[] adapters = new EventFilterAdapter[3];

    /**
     * Shared toggle state behind every page, rebuilt from leagueNames each time the popup is
     * shown.
     */
    private List<EventFilterBean> eventFilters = new ArrayList<EventFilterBean>();

    /**
     * Page shown when the popup opens and reported on confirm; FilterPageChangeListener updates it
     * when the user swipes.
     */
    int currentPage = 0;

    /**
     * SortRadioListener overwrites this when a sort radio button is checked.
     */
    String sortType = "jczqdef";

    SlidingView slidingView = null;

    /**
     * Leagues chosen earlier; when non-empty they override the page preset on open. The setter
     * stores the caller's list itself, not a copy.
     */
    private List<String> selectedLeagues = new ArrayList<String>();

    public interface EventFilterCallback {
        public void onConfirm(List<String> selectedLeagues, int currentPage);

        public void onDismiss();

        public void onCancel();
    }

    public void setFilterListener(EventFilterCallback filterListener) {
        this.filterListener = filterListener;
    }

    EventFilterCallback filterListener;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
    }

    public PopupWindow showFilterPopup(Context context, View anchor) {
        try {
            this.context = context;
            inflater = LayoutInflater.from(context);

            // Closing a window that is still open before building a new one keeps a single popup
            // on screen, and that close still reaches onDismiss.
            dismissIfShowing();

            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            RelativeLayout parentView = (RelativeLayout) layoutInflater.inflate(
                    R.layout.instant_quess_filter_dialog_layout, null);

            filterRadioGroup = (RadioGroup) parentView.findViewById(R.id.filterRadioGroup);
            defaultSortButton = (RadioButton) parentView.findViewById(R.id.defaultSortBtn);
            hotSortButton = (RadioButton) parentView.findViewById(R.id.hotSortBtn);
            cancelButton = (ShapeTextView) parentView.findViewById(R.id.cancelBtn);
            confirmButton = (ShapeTextView) parentView.findViewById(R.id.confirmBtn);
            filterContainer = (LinearLayout) parentView.findViewById(R.id.eventFilterLayout);

            confirmButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);

            // Needs inflater and filterContainer, which are assigned above.
            initSlidingView();

            popupWindow = new PopupWindow(parentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            popupWindow.setOutsideTouchable(outsideTouchable);
            popupWindow.update();

            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.showAtLocation(anchor, Gravity.CENTER, -1, -1);
            popupWindow.setOnDismissListener(new PopupDismissListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If anything above throws, popupWindow keeps its earlier value, so the result may be null
        // or the previous, already dismissed window.
        return popupWindow;
    }

    private void initSlidingView() {
        // Drops the pages of any earlier showing before new ones are added.
        filterContainer.removeAllViews();
        slidingView = new SlidingView(context);
        createPages();
        slidingView.initTabs(filterNames, pageViews, filterContainer, 15, context.getResources().getColor(com.briderel.R.color.slidingView_title_color));
        bindPageListener();
        slidingView.setTitleHeight(40.0F);
        // The cursor spans one tab, for example a 1080 px screen divided by 3 titles gives 360 px.
        slidingView.setCursor(UiUtils.getScreenWidth(context) / filterNames.length, 0, com.briderel.R.drawable.comm_corsor);
        slidingView.setTitleBackground(com.briderel.R.drawable.slidingview_title_bg);
        // The page is set before refreshPage, so the preset applied there matches the page the
        // user sees.
        slidingView.setCurrentPage(currentPage);
        refreshPage();
    }

    /**
     * Applies the preset first and then restoreSelections, so a saved choice wins: on page 1 with
     * a saved list of [A], only A ends up selected.
     */
    private void refreshPage() {
        if (currentPage == 0) {
            selectAll();
        } else if (currentPage == 1) {
            selectMajorLeagues();
        } else if (currentPage == 2) {
            invertSelections();
        }
        restoreSelections();
        notifyCurrentAdapter();
    }

    private void createPages() {
        try {
            pageViews.clear();
            buildEventFilters();
            for (int i = 0; i < filterNames.length; i++) {
                // Each page gets its own grid and adapter, but all of them display the one
                // eventFilters list.
                LinearLayout filterLayout = (LinearLayout) inflater.inflate(R.layout.instant_quess_filter_slinding_view_layout, null);
                GridView filterGridView = (GridView) filterLayout.findViewById(R.id.filterGridView);
                adapters[i] = new EventFilterAdapter(context, new EventFilterToggleListener());
                adapters[i].setFilters(eventFilters);
                filterGridView.setAdapter(adapters[i]);
                adapters[i].setFilters(eventFilters);
                pageViews.add(filterLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void buildEventFilters() {
        try {
            eventFilters.clear();
            // Splitting "A,B" gives two toggles and "A,B," also gives two, because trailing empty
            // parts are dropped; "" gives one toggle with an empty name. A null leagueNames
            // throws, is caught, and leaves the list empty.
            String[] leagueList = leagueNames.split(",");
            for (int leagueIndex = 0; leagueIndex < leagueList.length; leagueIndex++) {
                EventFilterBean filterToggle = new EventFilterBean();
                filterToggle.setLeague(leagueList[leagueIndex]);
                eventFilters.add(filterToggle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void restoreSelections() {
        // An empty saved list leaves the preset untouched.
        if (selectedLeagues.size() != 0) {
            for (int i = 0; i < eventFilters.size(); i++) {
                EventFilterBean filter = eventFilters.get(i);
                // Each toggle is cleared first and then set if its name matches any saved entry,
                // so leagues missing from the saved list end up unselected.
                filter.setSelector(false);
                for (int j = 0; j < selectedLeagues.size(); j++) {
                    if (filter.getLeague().equals(selectedLeagues.get(j))) {
                        filter.setSelector(true);
                    }
                }
            }
        }
    }

    /**
     * @methodsName: selectAll
     * @description: 全选
     */
    final void selectAll() {
        for (int i = 0; i < eventFilters.size(); i++) {
            eventFilters.get(i).setSelector(true);
        }
    }

    /**
     * @methodsName: selectMajorLeagues
     * @description: 选择五大联赛
     */
    final void selectMajorLeagues() {
        for (int i = 0; i < eventFilters.size(); i++) {
            EventFilterBean filter = eventFilters.get(i);
            if (LotteryHelper.containsEuropeanLeague(filter.getLeague())) {
                filter.setSelector(true);
            } else {
                filter.setSelector(false);
            }
        }
    }

    /**
     * @methodsName: invertSelections
     * @description: 反选
     */
    final void invertSelections() {
        for (int i = 0; i < eventFilters.size(); i++) {
            EventFilterBean filter = eventFilters.get(i);
            // Flips whatever the shared list holds at that moment: with A on and B off, the result
            // is A off and B on.
            filter.setSelector(!filter.isSelector());
        }
    }

    /**
     * @methodsName: notifyCurrentAdapter
     * @description: 刷新当前选择项
     */
    final void notifyCurrentAdapter() {
        // Only the visible page's adapter is refreshed; the other pages are refreshed when they
        // become current.
        adapters[currentPage].setFilters(eventFilters);
        adapters[currentPage].notifyDataSetChanged();
    }


    public class EventFilterToggleListener implements EventFilterAdapter.ItemClickCallback {

        @Override
        public void onItemClick(View view, int position) {
            // The position indexes eventFilters directly, because the adapter was given that same
            // list.
            EventFilterBean filter = eventFilters.get(position);
            eventFilters.get(position).setSelector(!filter.isSelector());
            adapters[currentPage].notifyDataSetChanged();
        }

    }


    private void loadSortPreference() {
        try {
            playCacheStore = new PreferenceStore();
            playCacheStore.init(context);

            // The listener is attached before setChecked, so checking the stored button also
            // updates sortType through SortRadioListener.
            filterRadioGroup.setOnCheckedChangeListener(new SortRadioListener(this));
            // Reads the sort saved under "jczqsort" with "gqdef" as the default; only the value
            // "jczqhot" checks the hot button, and anything else checks the default one.
            sortType = playCacheStore.getString("lottery_play_cache", "jczqsort", "gqdef");
            if ("jczqhot".equals(sortType)) {
                hotSortButton.setChecked(true);
            } else {
                defaultSortButton.setChecked(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private boolean pageChangeSuppressed = true;

    /**
     * Returns false exactly once after pageChangeSuppressed was cleared, setting it again, and
     * returns true otherwise. After setCurrentPage(2), the first page-change callback skips the
     * preset so the restored selection stays, and later callbacks apply presets.
     */
    final boolean consumePageChange() {
        if (!pageChangeSuppressed) {
            pageChangeSuppressed = true;
            return false;
        }
        return true;
    }

    private void bindPageListener() {
        slidingView.setOnPageChangeListener(new FilterPageChangeListener(this));
    }

    private void dismissIfShowing() {
        try {
            // Safe to call before any popup exists, because isPopupShowing returns false when
            // popupWindow is null.
            if (isPopupShowing()) {
                dismissPopup();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissPopup() {
        try {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.confirmBtn:
                    List<String> arr = new ArrayList<String>();
                    for (int i = 0; i < eventFilters.size(); i++) {
                        EventFilterBean temp = eventFilters.get(i);
                        if (temp.isSelector()) {
                            arr.add(temp.getLeague());
                        }
                    }
                    if (filterListener != null) {
                        // An empty selection shows a toast and keeps the popup open. With no
                        // callback set, the earlier return also leaves it open.
                        if (arr.size() == 0) {
                            ToastUtil.showToastMessage(context, com.briderel.R.string.jc_event_filter);
                            return;
                        } else {
                            // onConfirm runs before dismissPopup, so the callback sees onConfirm
                            // followed by onDismiss.
                            filterListener.onConfirm(arr, currentPage);
                        }
                    } else {
                        return;
                    }
                    break;
                case R.id.cancelBtn:
                    if (filterListener != null) {
                        // In the same way, onCancel comes before the onDismiss caused by
                        // dismissPopup.
                        filterListener.onCancel();
                    } else {
                        return;
                    }
                    break;
            }
            dismissPopup();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveSortPreference() {
        try {
            // Writes under the same key loadSortPreference reads. If loadSortPreference has not
            // run, playCacheStore is null, the exception is caught and nothing is saved.
            playCacheStore.putString("lottery_play_cache", "jczqsort", sortType);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String getLeagueNames() {
        return leagueNames;
    }

    public void setLeagueNames(String leagueNames) {
        this.leagueNames = leagueNames;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * @return boolean
     * @Title : isPopupShowing
     * @Description: 返回popupWindow是否正在显示
     */
    public boolean isPopupShowing() {
        // Returns false before any window has been built.
        return popupWindow == null ? false : popupWindow.isShowing();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        // Any nonzero page clears pageChangeSuppressed, so the next page change keeps the restored
        // selection; page 0 sets it, so presets apply at once.
        this.pageChangeSuppressed = currentPage == 0;
    }

    public List<String> getSelectedLeagues() {
        return selectedLeagues;
    }

    public void setSelectedLeagues(List<String> selectedLeagues) {
        this.selectedLeagues = selectedLeagues;
    }
}
