/*
 * Footer that renders the transfer part of YaPanData: three result titles with current odds, an
 * overall change list, and a per-company change list chosen through a FilterDialog. setData fills
 * the titles and odds, then setPkData. If companies exist it next clamps currentIndex, then
 * setFilterData sets the dialog items and listener, then setChangePkData shows the chosen company.
 * The screen button opens the dialog at currentIndex only once filter data has been set.
 */
package com.briderel.component.analysis;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.nibbana.classroom.R;
import com.briderel.adapter.analysis.ChangeHcAdapter;
import com.briderel.component.BaseRecyclerViewFooter;
import com.briderel.component.QmcListView;
import com.briderel.model.analysis.OuYaTransitionBean;
import com.briderel.model.analysis.YaPanData;

/**
 * 亚盘变化，页面最下方的控件
 */
public class AnalysisYaPanFooter extends BaseRecyclerViewFooter<YaPanData> {
    @BindView(R.id.yaPanFooterLayout)
    protected LinearLayout yaPanFooter;

    @BindView(R.id.screenBtn)
    protected RelativeLayout screenBtn;
    @BindView(R.id.winTitle)
    protected TextView winTitle;
    @BindView(R.id.drawTitle)
    protected TextView drawTitle;
    @BindView(R.id.lossTitle)
    protected TextView lossTitle;
    @BindView(R.id.winOdds)
    protected TextView winOdds;
    @BindView(R.id.drawOdds)
    protected TextView drawOdds;
    @BindView(R.id.lossOdds)
    protected TextView lossOdds;
    @BindView(R.id.pkListView)
    protected QmcListView pkListView;
    @BindView(R.id.changePkListView)
    protected QmcListView changePkListView;
    @BindView(R.id.pkName)
    protected TextView pkName;
    @BindView(R.id.changePkNoDataView)
    protected TextView changePkNoDataView;
    @BindView(R.id.pkNoDataView)
    protected TextView pkNoDataView;
    @BindView(R.id.oddsTips)
    protected TextView oddsTips;



    //盘口变化列表适配器
    ChangeHcAdapter transferAdapter;
    /**
     * Each adapter is made on first use and refilled through setItems afterwards, so each list
     * view keeps one adapter instance.
     */
    ChangeHcAdapter pkAdapter;
    /**
     * Index of the selected company in getBnamAndId and getPerChangeHC. It is reset to 0 when new
     * data has fewer companies.
     */
    int currentIndex = 0;
    /**
     * Set true by setFilterData and never set back to false here, so after any data with companies
     * the button keeps opening the dialog.
     */
    private boolean isCanFilter = false;

    private OuYaTransitionBean transitionBean;

    /**
     * Created in the constructor so it exists before any click or setData call.
     */
    public FilterDialog filterListPopWindow;

    public AnalysisYaPanFooter(Context context) {
        super(context);
        filterListPopWindow = new FilterDialog(context);
    }

    public static AnalysisYaPanFooter inflater(Context context) {
        return new AnalysisYaPanFooter(context);
    }

    @Override
    protected void inflater() {
        itemView = LayoutInflater.from(mContext).inflate(R.layout.analysis_zq_ya_pan_footer, this, true);
    }

    /**
     * Without filter data a short no-data toast is shown instead of the dialog.
     */
    @OnClick({R.id.screenBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.screenBtn:
                if (isCanFilter) {
                    filterListPopWindow.setSelectedIndex(currentIndex);
                    filterListPopWindow.show();
                } else {
                    Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Applies the first argument to the whole footer layout, which is how the content layout shows
     * the footer only for the switch tab.
     */
    public void setFooterVisible(int yaPanFooterVisible, int changePkVisible) {
        yaPanFooter.setVisibility(yaPanFooterVisible);
    }

    @Override
    public void setData(YaPanData yaPanData) {
        // Null data shows both no-data views; data whose transfer is null leaves every view as it
        // was.
        if (yaPanData == null) {
            setNoDataView();
        } else if (yaPanData.getTransfer() != null) {
            transitionBean = yaPanData.getTransfer();
            // Titles change only when the fixed odds text is non-empty, otherwise they keep their
            // previous text; each odds value falls back to "--" when empty.
            if (!TextUtils.isEmpty(transitionBean.getFixedodds())) {
                winTitle.setText("胜(" + transitionBean.getFixedodds() + ")");
                drawTitle.setText("平(" + transitionBean.getFixedodds() + ")");
                lossTitle.setText("负 (" + transitionBean.getFixedodds() + ")");
            }
            winOdds.setText(TextUtils.isEmpty(transitionBean.getJcWinNow()) ? "--" : transitionBean.getJcWinNow());
            drawOdds.setText(TextUtils.isEmpty(transitionBean.getJcDrawNow()) ? "--" : transitionBean.getJcDrawNow());
            lossOdds.setText(TextUtils.isEmpty(transitionBean.getJcLossNow()) ? "--" : transitionBean.getJcLossNow());
            setPkData();//盘口数据
            if ((transitionBean.getBnamAndId() != null) && (transitionBean.getBnamAndId().size() != 0)) {
                // Clamp example: if index 3 was chosen and new data lists 2 companies, 3 >= 2
                // resets it to 0, so get(currentIndex) on the company list stays in range.
                if (currentIndex >= transitionBean.getBnamAndId().size()) {
                    currentIndex = 0;
                }
                setFilterData();//过滤数据
                setChangePkData();//公司分页变化盘
            } else {
                pkNoDataView.setVisibility(View.VISIBLE);
                pkListView.setVisibility(View.GONE);
            }
        }
    }

    private void setNoDataView() {
        changePkNoDataView.setVisibility(View.VISIBLE);
        changePkListView.setVisibility(View.GONE);
        pkNoDataView.setVisibility(View.VISIBLE);
        pkListView.setVisibility(View.GONE);
    }

    /**
     * Gives the dialog the company list and a listener built around this footer, and enables the
     * screen button.
     */
    private void setFilterData() {
        this.filterListPopWindow.setItems(transitionBean.getBnamAndId());
        isCanFilter = true;
        this.filterListPopWindow.setListener (new YaPanFooterIndexListener(AnalysisYaPanFooter.this));
    }

    /**
     * A non-empty overall change list is shown in place of its no-data text; otherwise the no-data
     * text replaces the list.
     */
    private void setPkData() {
        if ((transitionBean.getChangeHc() != null) && (transitionBean.getChangeHc().size() != 0)) {
            changePkNoDataView.setVisibility(View.GONE);
            changePkListView.setVisibility(View.VISIBLE);
            if (transferAdapter == null) {
                transferAdapter = new ChangeHcAdapter(mContext, transitionBean.getChangeHc());
            } else {
                transferAdapter.setItems(transitionBean.getChangeHc());
            }
            changePkListView.setAdapter(transferAdapter);
        } else {
            changePkNoDataView.setVisibility(View.VISIBLE);
            changePkListView.setVisibility(View.GONE);
        }
    }


    /**
     * Any exception, such as getPerChangeHC being null or shorter than currentIndex + 1, is caught
     * and printed, and the per-company views keep their previous state.
     */
    final void setChangePkData() {
        try {
            if ((transitionBean.getPerChangeHC().get(currentIndex) != null) && (transitionBean.getPerChangeHC().get(currentIndex).size() != 0)) {
                // The title uses the text before the first "-", e.g. "Alpha-12" gives "Alpha"
                // followed by the suffix.
                pkName.setText(transitionBean.getBnamAndId().get(currentIndex).split("-")[0] + "盘口");
                pkNoDataView.setVisibility(View.GONE);
                pkListView.setVisibility(View.VISIBLE);

                if (pkAdapter == null) {
                    pkAdapter = new ChangeHcAdapter(mContext, transitionBean.getPerChangeHC().get(currentIndex));
                } else {
                    pkAdapter.setItems(transitionBean.getPerChangeHC().get(currentIndex));
                }
                pkListView.setAdapter(pkAdapter);
            } else {
                pkNoDataView.setVisibility(View.VISIBLE);
                pkListView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
