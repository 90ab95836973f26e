/*
 * Shows a full-screen popup with two swipeable tabs, an explanatory text page and a list of bet
 * sites, and reports the result of the confirm button to a listener. show stores the context and
 * the list, inflates the layout, builds the SlidingView pages into mainLayout and then opens the
 * PopupWindow centered on the given view. Pressing confirm asks the adapter for its text, passes
 * it on and closes the popup. The fields are reassigned on each show, so one instance serves one
 * popup at a time.
 */
package app.toast;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.adapter.BetSitesAdapter;
import com.briderel.component.SlidingView;
import com.briderel.model.LotteryBetSitesBean;

import java.util.ArrayList;
import java.util.List;

public class BetSitesPopup {

    private List<LotteryBetSitesBean> betSites;

    /**
     * Receives the adapter's text on confirm, or an empty string if no adapter was built.
     */
    public interface BetSitesListener {
        void onBetSitesSelected(String selected);
    }
    private BetSitesListener listener;


    public void setListener(BetSitesListener listener) {
        this.listener = listener;
    }

    /**
     * Applies only to popups opened by later show calls, because the value is read when the
     * PopupWindow is created.
     */
    public void setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
    }

    private Context context;

    /**
     * Returns the shown window so callers can dismiss it themselves. Context, betSites and
     * inflater must be set before initSlidingView, because initPages inflates the pages and builds
     * the adapter from them.
     */
    public PopupWindow show(Context context, View view, List<LotteryBetSitesBean> betSites) {

        this.context = context;
        this.betSites = betSites;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(com.nibbana.classroom.R.layout.betsites_dialog_layout, null);

        // set the confirm button
        okButton = (Button) layout.findViewById(com.nibbana.classroom.R.id.okBtn);

        TextView title = (TextView) layout.findViewById(R.id.title);
        title.setText(R.string.betSitesTiele);

        // set the content
        mainLayout = (LinearLayout) layout.findViewById(com.nibbana.classroom.R.id.mainLayout);
        initSlidingView();

        // FILL_PARENT in both directions makes the popup cover the whole available area.
        popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.update();
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Focus is set before showAtLocation so that it takes effect without a later update,
        // letting the popup receive key events.
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // OkClickListener is an inner class, so it reads adapter and listener as they are at click
        // time.
        okButton.setOnClickListener(new OkClickListener());

        return popupWindow;
    }



    /**
     * Pages, icons and labels must line up by index: tab 0 is the text page with the first label,
     * and tab 1 is the list page.
     */
    private void initSlidingView() {
        slidingView = new SlidingView(context);
        initPages();

        slidingView.setTitleIcons(titleIcons);

        slidingView.initTabs(titleLabels, pages, mainLayout, Gravity.CENTER, LinearLayout.LayoutParams.MATCH_PARENT);
        // 绑定页改事件监听器
        bindPageChange();
        slidingView.setTitleHeight(40.0f);
        // Titles and indicator use a transparent color, so the selected-tab drawable is what marks
        // the current tab.
        slidingView.setTitleBackground(R.color.transparent);
        slidingView.setTitleSelectedBackground(R.drawable.jc_event_filter_league_bg);
        slidingView.setIndicatorColor(context.getResources().getColor(R.color.transparent));
        slidingView.setDividerColor(R.color.transparent);
    }

    private PopupWindow popupWindow = null;
    private LayoutInflater inflater = null;
    private Button okButton;

    private LinearLayout mainLayout;
    SlidingView slidingView;// 滑动窗口

    private int[] titleIcons = {
            R.drawable.sliding_title_left,
            R.drawable.sliding_title_right
    };// 队列窗口标题Icon

    private String[] titleLabels = {
            "随机分配",
            "指定分配"
    };// 队列窗口标题文字

    /**
     * Each call to show rebuilds this list with two fresh pages.
     */
    private List<View> pages = new ArrayList<View>();// 滑动窗口所需的各页面View

    private void bindPageChange() {
        slidingView.setOnPageChangeListener(new BetSitesPageListener(this));
    }


    /**
     * 初始化各页
     */
    private void initPages() {

        pages.clear();
        TextView textView = (TextView) inflater.inflate(com.nibbana.classroom.R.layout.bet_sites_textview, null);
        textView.setText(R.string.betSitesText);

        View mainView = inflater.inflate(com.nibbana.classroom.R.layout.bet_sites_listview, null);
        ListView listView = (ListView) mainView.findViewById(com.nibbana.classroom.R.id.betSitesListView);
        // The adapter is kept in a field because the confirm button reads its text later; it is
        // built from the list passed to show.
        adapter = new BetSitesAdapter(context, betSites);
        listView.setAdapter(adapter);

        pages.add(textView);
        pages.add(mainView);

    }

    private BetSitesAdapter adapter;

    private boolean outsideTouchable = true;

    /**
     * 关闭popupWindow
     */
    public void dismiss() {

        try {
            // Does nothing before the first show or when the popup is already closed; errors are
            // logged.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean isShowing() {
        // False until show has created the window.
        return popupWindow == null ? false : popupWindow.isShowing();
    }


    public class OkClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Any other view id skips the callback but still reaches dismiss below.
            switch (view.getId()) {
                case com.nibbana.classroom.R.id.okBtn:
                    try {
                        String text = "";
                        if (adapter != null) {
                            text = adapter.getText();
                        }
                        if (listener != null) {
                            listener.onBetSitesSelected(text);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
            // Runs on every click, so the popup closes even if the callback throws.
            dismiss();
        }
    }

}
