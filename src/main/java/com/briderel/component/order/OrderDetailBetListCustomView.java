/*
 * Renders one row of an order's bet list, picking one of seven sport-lottery layouts that sit as
 * ViewStubs in a shared container. The required order is initOrderBetListView, then
 * setBetListData. The first stores the row index and lottery code, inflates the matching stub once
 * and caches its child views. The second reads that stored code to take the same branch, fills the
 * cached views from the row's bean and rounds the corners of the last row. setDefaultView hides
 * every variant between uses. These three methods each catch and print any exception, so a null
 * field leaves the row partly filled instead of crashing.
 */
package com.briderel.component.order;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.component.ShapeBackGroundView;
import com.briderel.component.ShapeTextView;
import com.briderel.model.order.OrderDetailBetListBean;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;

import java.util.List;

public class OrderDetailBetListCustomView extends LinearLayout {

    /**
     * Each variant pairs a stub with the view it inflates into; the view stays null until the
     * first inflation, and that null is what the init methods test to inflate only once.
     */
    private View jcBetListView;
    private ViewStub jcBetListLayout;

    private View zcBetListView;
    private ViewStub zcBetListLayout;

    private View jcLqBetListView;
    private ViewStub jcLqBetListLayout;

    private View bdBetListView;
    private ViewStub bdBetListLayout;

    private View eurocupBetListView;
    private ViewStub eurocupBetListLayout;

    private View instantQuessBetListView;
    private ViewStub instantQuessBetListLayout;

    private View worldcupBetListView;
    private ViewStub worldcupBetListLayout;

    /**
     * Child views of the football variant, looked up by shared ids after its stub is inflated and
     * reused for every later bind.
     */
    private ShapeTextView jcTeamId, jcTeamSelected;
    private TextView jcTeamAgainst, jcTeamScore, jcTeamPlay;

    /**
     * The pool variant uses a ShapeBackGroundView behind its id cell, so it needs the second
     * setListRadious overload.
     */
    private ImageView zcDanImage;
    private ShapeBackGroundView zcTeamIdLayout;
    private TextView zcTeamId, zcTeamAgainst, teamBf;
    private ShapeTextView zcTeamSelected;

    private TextView jcLqTeamAgainst, jcLqTeamPlay, jcLqTeamScore;
    private ShapeTextView jcLqTeamId, jcLqTeamSelected;

    private TextView bdTeamAgainst, bdTeamPlay, bdTeamScore, bdTeamType;
    private ShapeTextView bdTeamId, bdTeamSelected;

    private TextView eurocupTeamScore, eurocupTeamPlay, eurocupTeamAgainst;
    private ShapeTextView eurocupTeamId, eurocupTeamSelected;

    private TextView instantQuessTeamScore, instantQuessTeamPlay, instantQuessTeamAgainst;
    private ShapeTextView instantQuessTeamId, instantQuessTeamSelected;

    /**
     * In the world cup variant the odds cell, not the selection cell, is the shaped view whose
     * corner gets rounded.
     */
    private ShapeTextView worldcupTeamId, worldcupTeamOdds;
    private TextView worldcupTeamPlay, worldcupTeamSelected;

    /**
     * Bean for this row, replaced on every setBetListData call and read by all the set...Data
     * methods.
     */
    private OrderDetailBetListBean orderDetailBetListBean;
    /**
     * Only its size is used, to tell whether this row is the last one; a null list makes
     * setListRadious throw, which setBetListData catches.
     */
    private List<OrderDetailBetListBean> mList;
    /**
     * Zero-based index of this row within mList, stored by initOrderBetListView.
     */
    private int position;
    /**
     * Lottery code stored by initOrderBetListView and re-tested by setBetListData and by several
     * data methods that vary text per code.
     */
    private String lotNo;
    /**
     * Kept only to convert the 9dp corner radius to pixels.
     */
    private Context mContext;

    /**
     * Inflates the container layout into this LinearLayout and keeps references to all seven
     * stubs; none is inflated here, so a row pays only for the variant it shows.
     */
    public OrderDetailBetListCustomView(Context context) {
        super(context);

        LayoutInflater inflater;
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.order_detail_betlist_custom_view_layout, this);

        jcBetListLayout = (ViewStub) findViewById(R.id.jcBetListLayout);
        zcBetListLayout = (ViewStub) findViewById(R.id.zcBetListLayout);
        jcLqBetListLayout = (ViewStub) findViewById(R.id.jcLqBetListLayout);
        bdBetListLayout = (ViewStub) findViewById(R.id.bdBetListLayout);
        eurocupBetListLayout = (ViewStub) findViewById(R.id.eurocupBetListLayout);
        instantQuessBetListLayout = (ViewStub) findViewById(R.id.instantQuessBetListLayout);
        worldcupBetListLayout = (ViewStub) findViewById(R.id.worldcupBetListLayout);

        mContext = context;

    }

    /**
     * XML constructor with the same setup as the single-argument one: container inflated, stubs
     * looked up, nothing inflated yet.
     */
    public OrderDetailBetListCustomView(Context context, AttributeSet atts) {
        super(context, atts);

        LayoutInflater inflater;
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.order_detail_betlist_custom_view_layout, this);

        jcBetListLayout = (ViewStub) findViewById(R.id.jcBetListLayout);
        zcBetListLayout = (ViewStub) findViewById(R.id.zcBetListLayout);
        jcLqBetListLayout = (ViewStub) findViewById(R.id.jcLqBetListLayout);
        bdBetListLayout = (ViewStub) findViewById(R.id.bdBetListLayout);
        eurocupBetListLayout = (ViewStub) findViewById(R.id.eurocupBetListLayout);
        instantQuessBetListLayout = (ViewStub) findViewById(R.id.instantQuessBetListLayout);
        worldcupBetListLayout = (ViewStub) findViewById(R.id.worldcupBetListLayout);

        mContext = context;
    }

    /**
     * Stores the row index and code, then shows the one layout variant that matches the code; a
     * code matching no branch leaves every stub as it was.
     */
    public void initOrderBetListView(int position, String lotNo) {
        try {
            this.position = position;
            this.lotNo = lotNo;
            // The first matching test wins, so a code that two predicates both accept gets the
            // earlier variant; setBetListData repeats this exact order, so any new branch must be
            // added at the same place in both chains.
            if (LotteryTypeUtil.isJcLottery(lotNo)) {
                initJcBetDetailView();
            } else if ("4001".equals(lotNo) || "4002".equals(lotNo)) {
                initZcBetDetailView();
            } else if (LotteryTypeUtil.isLqLottery(lotNo)) {
                initJcLqBetDetailView();
            } else if (LotteryTypeUtil.isBdLottery(lotNo)) {
                initBdBetDetailView();
            } else if ("3012".equals(lotNo) || "3013".equals(lotNo)) {
                initWorldcupBetDetailView();
            } else if (LotteryTypeUtil.isInstantQuessLottery(lotNo)) {
                initInstantQuessBetDetailView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds a bean into the variant chosen earlier; without a prior initOrderBetListView the
     * cached widgets are null and the resulting exception is only printed.
     */
    public void setBetListData(OrderDetailBetListBean orderDetailBetListBean, List<OrderDetailBetListBean> mList) {
        try {
            this.orderDetailBetListBean = orderDetailBetListBean;
            this.mList = mList;
            if (LotteryTypeUtil.isJcLottery(lotNo)) {
                setJcBetListData();
                // Rounding runs after the text is set and resets corners to zero on non-last rows,
                // so a reused view that was once the last row loses its rounded corner.
                setListRadious(jcTeamId, jcTeamSelected);
            } else if ("4001".equals(lotNo) || "4002".equals(lotNo)) {
                setZcBetListData();
                setListRadious(zcTeamIdLayout, zcTeamSelected);
            } else if (LotteryTypeUtil.isLqLottery(lotNo)) {
                setJcLqBetListData();
                setListRadious(jcLqTeamId, jcLqTeamSelected);
            } else if (LotteryTypeUtil.isBdLottery(lotNo)) {
                setBdBetListData();
                setListRadious(bdTeamId, bdTeamSelected);
            } else if ("3012".equals(lotNo) || "3013".equals(lotNo)) {
                setWorldcupBetListData();
                setListRadious(worldcupTeamId, worldcupTeamOdds);
            } else if (LotteryTypeUtil.isInstantQuessLottery(lotNo)) {
                setInstantQuessBetListData();
                setListRadious(instantQuessTeamId, instantQuessTeamSelected);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides every stub to reset a recycled row. The world cup stub is included in this list.
     */
    public void setDefaultView() {
        // Once a stub has been inflated, ViewStub.setVisibility is forwarded to the inflated
        // layout, so this call also hides rows shown earlier, not only stubs that never inflated.
        try {
            jcBetListLayout.setVisibility(View.GONE);
            zcBetListLayout.setVisibility(View.GONE);
            jcLqBetListLayout.setVisibility(View.GONE);
            bdBetListLayout.setVisibility(View.GONE);
            eurocupBetListLayout.setVisibility(View.GONE);
            instantQuessBetListLayout.setVisibility(View.GONE);
            worldcupBetListLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the football variant, inflating it only on first use.
     */
    private void initJcBetDetailView() {
        try {

            if (jcBetListView == null) {
                // After inflation a stub is removed from its parent, and inflating it again would
                // throw; the parent check stops a second inflate.
                if (jcBetListLayout.getParent() != null) {
                    jcBetListView = jcBetListLayout.inflate();
                }
                // These lookups search this whole view by ids the variant layouts share, and they
                // run once per view because they sit inside the null check.
                jcTeamId = (ShapeTextView) findViewById(R.id.teamId);
                jcTeamAgainst = (TextView) findViewById(R.id.teamAgainst);
                jcTeamScore = (TextView) findViewById(R.id.teamScore);
                jcTeamPlay = (TextView) findViewById(R.id.teamPlay);
                jcTeamSelected = (ShapeTextView) findViewById(R.id.teamSelected);
            }
            jcBetListLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates and shows the pool variant; its id cell is a plain TextView inside a
     * ShapeBackGroundView, which carries the shape instead.
     */
    private void initZcBetDetailView() {
        try {
            if (zcBetListView == null) {
                if (zcBetListLayout.getParent() != null) {
                    zcBetListView = zcBetListLayout.inflate();
                }
                zcTeamId = (TextView) findViewById(R.id.teamId);
                teamBf = (TextView) findViewById(R.id.teamBf);
                zcDanImage = (ImageView) findViewById(R.id.danImage);
                zcTeamAgainst = (TextView) findViewById(R.id.teamAgainst);
                zcTeamSelected = (ShapeTextView) findViewById(R.id.teamSelected);
                zcTeamIdLayout = (ShapeBackGroundView) findViewById(R.id.zcTeamIdLayout);
            }
            zcBetListLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Basketball variant; same lazy inflation and lookup as football.
     */
    private void initJcLqBetDetailView() {
        try {
            if (jcLqBetListView == null) {
                if (jcLqBetListLayout.getParent() != null) {
                    jcLqBetListView = jcLqBetListLayout.inflate();
                }
                jcLqTeamId = (ShapeTextView) findViewById(R.id.teamId);
                jcLqTeamAgainst = (TextView) findViewById(R.id.teamAgainst);
                jcLqTeamScore = (TextView) findViewById(R.id.teamScore);
                jcLqTeamPlay = (TextView) findViewById(R.id.teamPlay);
                jcLqTeamSelected = (ShapeTextView) findViewById(R.id.teamSelected);

                // This is the view already held in jcLqTeamPlay, hidden once at inflation, so the
                // lottery name written later by setJcLqBetListData stays hidden.
                TextView teamPlay = (TextView) findViewById(R.id.teamPlay);
                teamPlay.setVisibility(View.GONE);
            }
            jcLqBetListLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Beijing variant; teamType is its extra cell, shown or hidden per code in setBdBetListData.
     */
    private void initBdBetDetailView() {
        try {
            if (bdBetListView == null) {
                if (bdBetListLayout.getParent() != null) {
                    bdBetListView = bdBetListLayout.inflate();
                }
                bdTeamId = (ShapeTextView) findViewById(R.id.teamId);
                bdTeamAgainst = (TextView) findViewById(R.id.teamAgainst);
                bdTeamScore = (TextView) findViewById(R.id.teamScore);
                bdTeamPlay = (TextView) findViewById(R.id.teamPlay);
                bdTeamSelected = (ShapeTextView) findViewById(R.id.teamSelected);
                bdTeamType = (TextView) findViewById(R.id.teamType);
            }
            bdBetListLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initEurocupBetDetailView() {
        try {
            if (eurocupBetListView == null) {
                if (eurocupBetListLayout.getParent() != null) {
                    eurocupBetListView = eurocupBetListLayout.inflate();
                }
                eurocupTeamId = (ShapeTextView) findViewById(R.id.teamId);
                eurocupTeamAgainst = (TextView) findViewById(R.id.teamAgainst);
                eurocupTeamScore = (TextView) findViewById(R.id.teamScore);
                eurocupTeamPlay = (TextView) findViewById(R.id.teamPlay);
                eurocupTeamSelected = (ShapeTextView) findViewById(R.id.teamSelected);
            }
            eurocupBetListLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Instant-guess variant, built the same way as football.
     */
    private void initInstantQuessBetDetailView() {
        try {
            if (instantQuessBetListView == null) {
                if (instantQuessBetListLayout.getParent() != null) {
                    instantQuessBetListView = instantQuessBetListLayout.inflate();
                }
                instantQuessTeamId = (ShapeTextView) findViewById(R.id.teamId);
                instantQuessTeamAgainst = (TextView) findViewById(R.id.teamAgainst);
                instantQuessTeamScore = (TextView) findViewById(R.id.teamScore);
                instantQuessTeamPlay = (TextView) findViewById(R.id.teamPlay);
                instantQuessTeamSelected = (ShapeTextView) findViewById(R.id.teamSelected);
            }
            instantQuessBetListLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * World cup variant with odds in place of the score cell; teamSelected here is a plain
     * TextView.
     */
    private void initWorldcupBetDetailView() {
        try {
            if (worldcupBetListView == null) {
                if (worldcupBetListLayout.getParent() != null) {
                    worldcupBetListView = worldcupBetListLayout.inflate();
                }
                worldcupTeamId = (ShapeTextView) findViewById(R.id.teamId);
                worldcupTeamPlay = (TextView) findViewById(R.id.teamPlay);
                worldcupTeamSelected = (TextView) findViewById(R.id.teamSelected);
                worldcupTeamOdds = (ShapeTextView) findViewById(R.id.teamOdds);
            }
            worldcupBetListLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On the last row (e.g. size 5, position 4) the id cell gets a 9dp radius as its third corner
     * argument and the content cell as its fourth, giving the list a rounded end; all other rows
     * get four zeros.
     */
    private void setListRadious(ShapeTextView itemIdView, ShapeTextView itemContentView) {
        if (position == mList.size() - 1) {
            itemIdView.setRadious(0, 0, UiUtils.dpToPx(9.0F, mContext), 0);
            itemContentView.setRadious(0, 0, 0, UiUtils.dpToPx(9.0F, mContext));
        } else {
            itemIdView.setRadious(0, 0, 0, 0);
            itemContentView.setRadious(0, 0, 0, 0);
        }
    }

    /**
     * Same rule for the pool variant, whose id cell is a ShapeBackGroundView and not a
     * ShapeTextView.
     */
    private void setListRadious(ShapeBackGroundView itemIdView, ShapeTextView itemContentView) {
        if (position == mList.size() - 1) {
            itemIdView.setRadious(0, 0, UiUtils.dpToPx(9.0F, mContext), 0);
            itemContentView.setRadious(0, 0, 0, UiUtils.dpToPx(9.0F, mContext));
        } else {
            itemIdView.setRadious(0, 0, 0, 0);
            itemContentView.setRadious(0, 0, 0, 0);
        }
    }

    /**
     * Code "3012" is labelled champion guessing and "3013" champion and runner-up guessing, since
     * only those two codes reach this method.
     */
    private void setWorldcupBetListData() {
        worldcupTeamId.setText(orderDetailBetListBean.getTeamId());
        if ("3012".equals(lotNo)) {
            worldcupTeamPlay.setText("冠军竞猜");
        } else {
            worldcupTeamPlay.setText("冠亚军竞猜");
        }
        // A comma-separated pair such as "A,B" is shown on three lines, A, a grey VS, then B; any
        // other value is shown as it stands.
        if (orderDetailBetListBean.getTeam().contains(",")) {
            String[] team = orderDetailBetListBean.getTeam().split(",");
            worldcupTeamSelected.setText(Html.fromHtml(LotteryHelper.wrapFontColor(team[0], "#333333") + "<br>" + LotteryHelper.wrapFontColor("VS", "#666666")
                    + "<br>" + LotteryHelper.wrapFontColor(team[1], "#333333")));
        } else {
            worldcupTeamSelected.setText(orderDetailBetListBean.getTeam());
        }
        // An empty or null odds value shows "--"; the value is passed through Html.fromHtml, so
        // markup in it is rendered.
        String peiLv = TextUtils.isEmpty(orderDetailBetListBean.getPeiLv()) ? "--" : orderDetailBetListBean.getPeiLv();
        worldcupTeamOdds.setText(Html.fromHtml(peiLv));
    }

    /**
     * Fills the football row: week above match id, home over guest, score, lottery name and the
     * selection.
     */
    private void setJcBetListData() {
        jcTeamId.setText(orderDetailBetListBean.getWeek() + "\n" + orderDetailBetListBean.getTeamId());

        String vs ="VS";
        // The VS label is replaced only when the let score is a non-zero handicap, so a zero
        // handicap still shows "VS".
        if (!TextUtils.isEmpty(orderDetailBetListBean.getLetScore()) && !"0".equals(orderDetailBetListBean.getLetScore())) {
             vs = orderDetailBetListBean.getLetScore();
        }
        // Home team comes first here and guest second, with the VS or handicap text between them
        // on its own line.
        jcTeamAgainst.setText(Html.fromHtml(LotteryHelper.wrapFontColor(orderDetailBetListBean.getHomeTeam(), "#333333")
                + "<br>" + vs + "<br>" + LotteryHelper.wrapFontColor(orderDetailBetListBean.getGuestTeam(), "#333333")));

        // Each missing score becomes "-", so a null home score and guest "2" shows "-:2".
        jcTeamScore.setText(checkString(orderDetailBetListBean.getHomeScore()) + ":" + checkString(orderDetailBetListBean.getGuestScore()));
        jcTeamPlay.setText(orderDetailBetListBean.getLotName());
        // Defaults to an empty string so Html.fromHtml never gets null.
        String betContent = "";
        if (!TextUtils.isEmpty(orderDetailBetListBean.getBetContent())) {
            betContent = orderDetailBetListBean.getBetContent();
        }
        // Only the exact value "1" counts as a banker pick and appends the (胆) marker after the
        // selection.
        if ("1".equals(orderDetailBetListBean.getIsDanMa())) {
            if ("3006".equals(lotNo)) {
                jcTeamSelected.setText(Html.fromHtml(betContent + "(胆)"));
            } else {
                jcTeamSelected.setText(Html.fromHtml(betContent + "(胆)"));
            }
        } else {
            if ("3006".equals(lotNo)) {
                jcTeamSelected.setText(Html.fromHtml(betContent));
            } else {
                jcTeamSelected.setText(Html.fromHtml(betContent));
            }
        }
    }

    /**
     * Fills the pool row with teams on one line, the selection, the final score and the banker
     * icon.
     */
    private void setZcBetListData() {
        zcTeamId.setText(orderDetailBetListBean.getTeamId());
        zcTeamAgainst.setText(orderDetailBetListBean.getHomeTeam()+ "  VS  " + orderDetailBetListBean.getGuestTeam());
        zcTeamSelected.setText(Html.fromHtml(orderDetailBetListBean.getBetContent()));
        // Falls back to "-:-" when no score result exists yet.
        if (!TextUtils.isEmpty(orderDetailBetListBean.getScoreResult())) {
            teamBf.setText(Html.fromHtml(orderDetailBetListBean.getScoreResult()));
        } else {
            teamBf.setText("-:-");
        }
        // Any non-empty value shows the banker icon; only null or empty hides it, unlike the "1"
        // test used for football.
        if (!TextUtils.isEmpty(orderDetailBetListBean.getIsDanMa())) {
            zcDanImage.setVisibility(View.VISIBLE);
        } else {
            zcDanImage.setVisibility(View.GONE);
        }
    }

    /**
     * Basketball lists guest before home, in both the team lines and the score, the reverse of
     * football.
     */
    private void setJcLqBetListData() {
        jcLqTeamId.setText(orderDetailBetListBean.getWeek() + "\n" + orderDetailBetListBean.getTeamId());

        String vs ="VS";
        if (!TextUtils.isEmpty(orderDetailBetListBean.getLetScore()) && !"0".equals(orderDetailBetListBean.getLetScore())) {
            vs = orderDetailBetListBean.getLetScore();
        }

        jcLqTeamAgainst.setText(Html.fromHtml(LotteryHelper.wrapFontColor(orderDetailBetListBean.getGuestTeam(), "#333333")
                + "<br>" + vs + "<br>" + LotteryHelper.wrapFontColor(orderDetailBetListBean.getHomeTeam(), "#333333")));

        jcLqTeamScore.setText(checkString(orderDetailBetListBean.getGuestScore()) + ":" + checkString(orderDetailBetListBean.getHomeScore()));
        // Null bet content becomes empty here; on a banker pick, "1", the marker goes on a new
        // line below the selection.
        String betContent = orderDetailBetListBean.getBetContent();
        if (betContent == null) {
            betContent = "";
        }
        if ("1".equals(orderDetailBetListBean.getIsDanMa())) {
            jcLqTeamSelected.setText(Html.fromHtml(betContent + "<br>(胆)"));
        } else {
            jcLqTeamSelected.setText(Html.fromHtml(betContent));
        }
        jcLqTeamPlay.setText(orderDetailBetListBean.getLotName());
    }

    /**
     * Beijing rows always show a plain VS with no handicap, and compare the banker flag with
     * "true" and not "1".
     */
    private void setBdBetListData() {
        bdTeamId.setText(orderDetailBetListBean.getTeamId());
        bdTeamAgainst.setText(Html.fromHtml(LotteryHelper.wrapFontColor(orderDetailBetListBean.getHomeTeam(), "#333333")
                + "<br>" + "  VS  " + "<br>" + LotteryHelper.wrapFontColor(orderDetailBetListBean.getGuestTeam(), "#333333")));

        bdTeamScore.setText(checkString(orderDetailBetListBean.getHomeScore()) + ":" + checkString(orderDetailBetListBean.getGuestScore()));
        bdTeamType.setText(orderDetailBetListBean.getMatchType());
        String betContent = orderDetailBetListBean.getBetContent();
        if (betContent == null) {
            betContent = "";
        }
        if ("true".equals(orderDetailBetListBean.getIsDanMa())) {
            bdTeamSelected.setText(Html.fromHtml(betContent + "(胆)"));
        } else {
            bdTeamSelected.setText(Html.fromHtml(betContent));
        }
        // The play cell is hidden for every Beijing code; the match-type cell shows only for
        // "5006".
        bdTeamPlay.setVisibility(View.GONE);
        if ("5006".equals(lotNo)) {
            bdTeamType.setVisibility(View.VISIBLE);
        } else {
            bdTeamType.setVisibility(View.GONE);
        }
    }

    private void setEurocupBetListData() {
        eurocupTeamId.setText(orderDetailBetListBean.getTeamId());
        eurocupTeamAgainst.setText(orderDetailBetListBean.getPlay());
        if (orderDetailBetListBean.getTeam().contains("—")) {
            String[] team = orderDetailBetListBean.getTeam().split("—");
            eurocupTeamScore.setText(team[0] + "VS" + team[1]);
        } else {
            eurocupTeamScore.setText(orderDetailBetListBean.getTeam());
        }
        eurocupTeamSelected.setText(Html.fromHtml(orderDetailBetListBean.getPeiLv()));
    }

    /**
     * Fills the instant-guess row like football, except that the score cell also carries the match
     * state.
     */
    private void setInstantQuessBetListData() {
        instantQuessTeamId.setText(orderDetailBetListBean.getWeek() + "\n" + orderDetailBetListBean.getTeamId());

        String vs ="VS";
        if (!TextUtils.isEmpty(orderDetailBetListBean.getLetScore()) && !"0".equals(orderDetailBetListBean.getLetScore())) {
            vs = orderDetailBetListBean.getLetScore();
        }

        instantQuessTeamAgainst.setText(Html.fromHtml(LotteryHelper.wrapFontColor(orderDetailBetListBean.getHomeTeam(), "#333333")
                + "<br>" + vs + "<br>" + LotteryHelper.wrapFontColor(orderDetailBetListBean.getGuestTeam(), "#333333")));

        // Score and state text come from the bean's matchState, so this must run after the bean is
        // set.
        setTeamInfo();

        instantQuessTeamPlay.setText(orderDetailBetListBean.getLotName());
        String betContent = orderDetailBetListBean.getBetContent();
        if (betContent == null ){
            betContent = "";
        }
        instantQuessTeamSelected.setText(Html.fromHtml(betContent));
    }

    /**
     * State "0" shows a kickoff label over the start time, "5" and "6" show only the state text,
     * and any other state shows the score over the state text, e.g. state "1", scores "2" and "1",
     * time "67" gives "2:1" over "67'".
     */
    private void setTeamInfo() {
        if ("0".equals(orderDetailBetListBean.getMatchState())) {
            instantQuessTeamScore.setText("开赛时间" + "\n" + setMatchState());
        } else if ("5".equals(orderDetailBetListBean.getMatchState()) || "6".equals(orderDetailBetListBean.getMatchState())) {
            instantQuessTeamScore.setText(setMatchState());
        } else {
            instantQuessTeamScore.setText(checkString(orderDetailBetListBean.getHomeScore()) + ":" + checkString(orderDetailBetListBean.getGuestScore()) + "\n" + setMatchState());
        }
    }

    /**
     * Maps the match state code to its display text: "0" start time, "1" or "3" running minute,
     * "2" halftime, "4", "7" or "8" finished, "5" paused, "6" cancelled, any other the raw match
     * time.
     */
    private String setMatchState() {
        String matchTime = "";
        try {
            String state = orderDetailBetListBean.getMatchState();
            if ("0".equals(state)) {
                matchTime = orderDetailBetListBean.getStartTime();
            } else if ("1".equals(state) || "3".equals(state)) {
                matchTime = setMatchScore(orderDetailBetListBean.getMatchTime());
            } else if ("2".equals(state)) {
                matchTime = "中场";
            } else if ("4".equals(state) || "7".equals(state) || "8".equals(state)) {
                matchTime = "完场";
            } else if ("5".equals(state)) {
                matchTime = "暂停";
            } else if ("6".equals(state)) {
                matchTime = "取消";
            } else {
                matchTime = orderDetailBetListBean.getMatchTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the raw match time is returned, so the cell still shows something.
            matchTime = orderDetailBetListBean.getMatchTime();
        }
        return matchTime;
    }

    /**
     * 比赛时间判断
     */
    private String setMatchScore(String time) {
        try {
            // Appends a minute mark only to a non-empty time with no CJK characters and no "+":
            // "45" becomes "45'", while "45+2" and text labels are left unchanged.
            if (!TextUtils.isEmpty(time) && !LotteryHelper.containsCjkChars(time) && (TextUtils.isEmpty(time) || !time.contains("+"))) {
                time += "'";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Turns a null or empty score into "-" so the "home:guest" text always has both sides.
     */
    private String checkString(String str) {
        if (TextUtils.isEmpty(str)) {
            str = "-";
        }
        return str;
    }


}
