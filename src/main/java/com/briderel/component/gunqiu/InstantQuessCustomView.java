/*
 * Shows the odds options of one match row for one play type and turns a tap on an option into a
 * bet request on the hosting activity. Callers set lotNo, the positions, selectMessage and
 * plateState, then call an initView overload. The lotNo string picks a setup method. That method
 * inflates the matching ViewStub once, binds each option layout with the shared beans plus a fresh
 * transmit bean carrying a play-state code, and makes this view their click listener.
 * chooseLayoutShow then shows either the option block or the no-odds text. onClick maps the tapped
 * id to its layout, and createBetDialog rechecks the odds before calling whichever activity
 * mContext is.
 */
package com.briderel.component.gunqiu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.gold.gunqiu.InstantQuessActivity;
import com.briderel.activity.gold.gunqiu.InstantQuessAllPlayActivity;
import com.briderel.model.gunqiu.InstantQuessBean;
import com.briderel.model.gunqiu.OddsBean;
import com.briderel.model.gunqiu.OddsTransmitBean;

import app.toast.ToastUtil;

public class InstantQuessCustomView extends LinearLayout implements View.OnClickListener {

    /**
     * Set only by initView, never by the constructor. It is used for toasts and as the target in
     * createBetDialog, so a bet panel opens only when this is an InstantQuessAllPlayActivity or an
     * InstantQuessActivity.
     */
    private Context mContext;
    private InstantQuessOddsLayout dYHomeWinView = null;
    private InstantQuessOddsLayout dYGuestWinView = null;
    private InstantQuessRqOddsLayout rqHomeWin = null;
    private InstantQuessRqOddsLayout rqGuestWin = null;
    private InstantQuessOddsLayout allRqHomeWin = null;
    private InstantQuessOddsLayout allRqGuestWin = null;
    private InstantQuessOddsLayout homeWinView = null;
    private InstantQuessOddsLayout guestWinView = null;
    private InstantQuessOddsLayout pingView = null;
    private InstantQuessAgainstOddsLayout homeTeamInfo;
    private InstantQuessAgainstOddsLayout guestTeamInfo;
    private InstantQuessBfOddsLayout bfHomeWin = null;
    /**
     * groupPosition, childPosition and oddsBeanPosition are copied into every transmit bean and
     * passed to the activity, so they must be set before initView.
     */
    private int groupPosition;
    private int childPosition;
    private int oddsBeanPosition;
    /**
     * Each of these views holds the root returned by inflating its stub; a non-null value means
     * that stub has already been inflated.
     */
    private View rqView;
    private View allRqView;
    private View yaPanView;
    private View dyView;
    private View spfView;
    private View bfView;
    /**
     * Selects the setup branch in initView; a null or unmatched value runs no setup, so the stubs
     * keep whatever visibility they had.
     */
    private String lotNo;
    private OddsBean oddsBean;
    /**
     * Read only by setBfData, where it becomes the play state of the single score option.
     */
    private String plateState;
    private String selectMessage;
    /**
     * One flag for the whole view, not one per option: every accepted click flips it and applies
     * the new value to the layout that was tapped.
     */
    private boolean isSelector = false;
    private InstantQuessBean instantQuessBean;
    /**
     * Copied into every transmit bean; the against initView sets it, and setSpfData overwrites it
     * with its argument.
     */
    private boolean isAgainst = false;
    private TextView rqNumView;
    private ViewStub instantQuessRqLayout;
    private ViewStub instantQuessYaPanLayout;
    private ViewStub instantQuessDyLayout;
    private ViewStub instantQuessSpfLayout;
    private ViewStub instantQuessAllRqLayout;
    private ViewStub instantQuessBfLayout;
    private TextView noOddsBeanText;

    /**
     * The stubs are looked up here while they are still in the hierarchy. After inflate() a stub
     * removes itself from its parent, so a later findViewById for its id would not find it; the
     * fields keep the reference.
     */
    public InstantQuessCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.instant_quess_custom_view_layout, this);
        instantQuessYaPanLayout = (ViewStub) findViewById(R.id.instantQuessYaPanLayout);
        instantQuessDyLayout = (ViewStub) findViewById(R.id.instantQuessDyLayout);
        instantQuessSpfLayout = (ViewStub) findViewById(R.id.instantQuessSpfLayout);
        instantQuessAllRqLayout = (ViewStub) findViewById(R.id.instantQuessAllRqLayout);
        instantQuessBfLayout = (ViewStub) findViewById(R.id.instantQuessBfLayout);
        noOddsBeanText = (TextView) findViewById(R.id.noOddsBeanText);
    }

    /**
     * Stores the beans and context, then dispatches on lotNo. "3022" and "3023" both reach
     * setSpfData(false), and "3020" uses the all-Rq layout rather than the YaPan stub.
     */
    public void initView(InstantQuessBean instantQuessBean, OddsBean oddsBean, Context context) {
        try {
            this.instantQuessBean = instantQuessBean;
            mContext = context;
            this.oddsBean = oddsBean;
            // 亚盘
            if ("3020".equals(lotNo)) {
                setYaPanfData();
            } else if ("3021".equals(lotNo)) {
                setDxqData();
                // 胜平负
            } else if ("3022".equals(lotNo)) {
                setSpfData(false);
            } else if ("3023".equals(lotNo)) {
                setSpfData(false);
                // 大小
            } else if ("3024".equals(lotNo)) {
                setDyData();
            } else if ("3025".equals(lotNo)) {
                setSxData();
                // 比分
            } else if ("3026".equals(lotNo)) {
                setBfData();
                // 单双盘
            } else if ("3027".equals(lotNo)) {
                setDanShuangData();
                // 两队进球
            } else if ("3028".equals(lotNo)) {
                setLiangduiJinQiuData();
            }

        } catch (Exception e) {
            // Any failure during setup is only printed, so the view can be left partly bound.
            e.printStackTrace();
        }
    }

    /**
     * The against variant only handles "3020", "3021" and "3022". The isAgainst argument is
     * stored before any setup runs, so initOddsTransBean reads this call's value.
     */
    public void initView(Context context, InstantQuessBean instantQuessBean, OddsBean oddsBean, boolean isAgainst) {
        try {
            mContext = context;
            this.isAgainst = isAgainst;
            this.oddsBean = oddsBean;
            this.instantQuessBean = instantQuessBean;

            // 亚盘
            if ("3020".equals(lotNo)) {
                setYaPanAginstData();
            } else if ("3021".equals(lotNo)) {
                setDxqAginstData();
                // 胜平负
            } else if ("3022".equals(lotNo)) {
                setSpfData(isAgainst);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 初始化进球玩法
     */
    protected void setJQData() {
        try {
            // A ViewStub can be inflated only once. The null field and the parent check both stop
            // a second call, which would throw because the stub is no longer attached.
            if (allRqView == null && instantQuessAllRqLayout.getParent() != null) {
                allRqView = instantQuessAllRqLayout.inflate();
            }

            // findViewById searches this view's subtree, which now holds the inflated layout. On a
            // repeat call the same children are found and rebound.
            allRqHomeWin = (InstantQuessOddsLayout) findViewById(R.id.allRqHomeWin);
            allRqGuestWin = (InstantQuessOddsLayout) findViewById(R.id.allRqGuestWin);

            // The home option gets play state "1" and the guest option "2"; each call builds its
            // own transmit bean.
            allRqHomeWin.initData(instantQuessBean, oddsBean, initOddsTransBean("1"));
            allRqGuestWin.initData(instantQuessBean, oddsBean, initOddsTransBean("2"));

            allRqHomeWin.setOnClickListener(this);
            allRqGuestWin.setOnClickListener(this);
            // Once inflated, a ViewStub forwards setVisibility to the inflated root.
            // chooseLayoutShow may hide it again right after.
            instantQuessAllRqLayout.setVisibility(View.VISIBLE);
            chooseLayoutShow(instantQuessAllRqLayout, allRqHomeWin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new bean on every call, holding the field values at that moment. Changing the
     * positions or selectMessage later does not reach layouts that are already bound until the
     * setup runs again.
     */
    private OddsTransmitBean initOddsTransBean(String playType) {
        OddsTransmitBean oddsTransmitBean = new OddsTransmitBean();
        oddsTransmitBean.setLotNo(lotNo);
        oddsTransmitBean.setSelectMessage(selectMessage);
        oddsTransmitBean.setPlayState(playType);
        oddsTransmitBean.setGroupPosition(groupPosition);
        oddsTransmitBean.setChildPosition(childPosition);
        oddsTransmitBean.setOddsBeanPosition(oddsBeanPosition);
        oddsTransmitBean.setAgainst(isAgainst);
        return oddsTransmitBean;
    }

    /**
     * Same binding as setDxqData; only the isAgainst value captured in each transmit bean differs.
     */
    protected void setDxqAginstData() {
        try {
            if (allRqView == null && instantQuessAllRqLayout.getParent() != null) {
                allRqView = instantQuessAllRqLayout.inflate();
            }
            allRqHomeWin = (InstantQuessOddsLayout) findViewById(R.id.allRqHomeWin);
            allRqGuestWin = (InstantQuessOddsLayout) findViewById(R.id.allRqGuestWin);

            allRqHomeWin.initData(instantQuessBean, oddsBean, initOddsTransBean("1"));
            allRqGuestWin.initData(instantQuessBean, oddsBean, initOddsTransBean("2"));

            allRqHomeWin.setOnClickListener(this);
            allRqGuestWin.setOnClickListener(this);
            instantQuessAllRqLayout.setVisibility(View.VISIBLE);
            chooseLayoutShow(instantQuessAllRqLayout, allRqHomeWin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The only path that inflates the YaPan stub and uses homeTeamInfo and guestTeamInfo, with
     * play states "3" and "0".
     */
    protected void setYaPanAginstData() {
        try {
            if (yaPanView == null && instantQuessYaPanLayout.getParent() != null) {
                yaPanView = instantQuessYaPanLayout.inflate();
            }

            homeTeamInfo = (InstantQuessAgainstOddsLayout) findViewById(R.id.homeTeamInfo);
            guestTeamInfo = (InstantQuessAgainstOddsLayout) findViewById(R.id.guestTeamInfo);

            homeTeamInfo.initData(instantQuessBean, oddsBean, initOddsTransBean("3"));
            guestTeamInfo.initData(instantQuessBean, oddsBean, initOddsTransBean("0"));

            homeTeamInfo.setOnClickListener(this);
            guestTeamInfo.setOnClickListener(this);
            instantQuessYaPanLayout.setVisibility(View.VISIBLE);
            chooseLayoutShow(instantQuessYaPanLayout, homeTeamInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /****
     * 初始化亚盘玩法
     */
    protected void setYaPanfData() {
        // Shares allRqView with setJQData, setDxqData and setDxqAginstData, so whichever of them
        // runs first does the inflating.
        try {
            if (allRqView == null && instantQuessAllRqLayout.getParent() != null) {
                allRqView = instantQuessAllRqLayout.inflate();
            }
            allRqHomeWin = (InstantQuessOddsLayout) findViewById(R.id.allRqHomeWin);
            allRqGuestWin = (InstantQuessOddsLayout) findViewById(R.id.allRqGuestWin);

            // Same layouts as setDxqData, but with play states "3" and "0" instead of "1" and "2".
            allRqHomeWin.initData(instantQuessBean, oddsBean, initOddsTransBean("3"));
            allRqGuestWin.initData(instantQuessBean, oddsBean, initOddsTransBean("0"));

            allRqHomeWin.setOnClickListener(this);
            allRqGuestWin.setOnClickListener(this);
            instantQuessAllRqLayout.setVisibility(View.VISIBLE);
            chooseLayoutShow(instantQuessAllRqLayout, allRqHomeWin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setDxqData() {
        try {
            if (allRqView == null && instantQuessAllRqLayout.getParent() != null) {
                allRqView = instantQuessAllRqLayout.inflate();
            }

            allRqHomeWin = (InstantQuessOddsLayout) findViewById(R.id.allRqHomeWin);
            allRqGuestWin = (InstantQuessOddsLayout) findViewById(R.id.allRqGuestWin);

            allRqHomeWin.initData(instantQuessBean, oddsBean, initOddsTransBean("1"));
            allRqGuestWin.initData(instantQuessBean, oddsBean, initOddsTransBean("2"));

            allRqHomeWin.setOnClickListener(this);
            allRqGuestWin.setOnClickListener(this);
            instantQuessAllRqLayout.setVisibility(View.VISIBLE);
            chooseLayoutShow(instantQuessAllRqLayout, allRqHomeWin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 初始化胜平负玩法
     */
    protected void setSpfData(boolean isAgainst) {
        try {
            // Overwrites the field before any transmit bean is built. A call from the plain
            // initView therefore passes false and clears an earlier against value.
            this.isAgainst = isAgainst;
            if (spfView == null && instantQuessSpfLayout.getParent() != null) {
                spfView = instantQuessSpfLayout.inflate();
            }
            homeWinView = (InstantQuessOddsLayout) findViewById(R.id.homeWinView);
            pingView = (InstantQuessOddsLayout) findViewById(R.id.pingView);

            guestWinView = (InstantQuessOddsLayout) findViewById(R.id.guestWinView);

            // Three options are bound here with play states "3", "1" and "0". chooseLayoutShow
            // checks only homeWinView.
            homeWinView.initData(instantQuessBean, oddsBean, initOddsTransBean("3"));
            pingView.initData(instantQuessBean, oddsBean, initOddsTransBean("1"));
            guestWinView.initData(instantQuessBean, oddsBean, initOddsTransBean("0"));

            homeWinView.setOnClickListener(this);
            pingView.setOnClickListener(this);
            guestWinView.setOnClickListener(this);
            instantQuessSpfLayout.setVisibility(View.VISIBLE);
            chooseLayoutShow(instantQuessSpfLayout, homeWinView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 初始化大小玩法
     */
    protected void setDyData() {
        try {
            if (dyView == null && instantQuessDyLayout.getParent() != null) {
                dyView = instantQuessDyLayout.inflate();
            }
            dYHomeWinView = (InstantQuessOddsLayout) findViewById(R.id.dYHomeWinView);

            dYGuestWinView = (InstantQuessOddsLayout) findViewById(R.id.dYGuestWinView);

            dYHomeWinView.initData(instantQuessBean, oddsBean, initOddsTransBean("3"));
            dYGuestWinView.initData(instantQuessBean, oddsBean, initOddsTransBean("0"));

            dYHomeWinView.setOnClickListener(this);
            dYGuestWinView.setOnClickListener(this);
            instantQuessDyLayout.setVisibility(View.VISIBLE);
            chooseLayoutShow(instantQuessDyLayout, dYHomeWinView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 使用胜平负布局，三个选项
     */
    protected void setSxData() {
        try {
            if (spfView == null && instantQuessSpfLayout.getParent() != null) {
                spfView = instantQuessSpfLayout.inflate();
            }
            homeWinView = (InstantQuessOddsLayout) findViewById(R.id.homeWinView);
            pingView = (InstantQuessOddsLayout) findViewById(R.id.pingView);
            guestWinView = (InstantQuessOddsLayout) findViewById(R.id.guestWinView);

            homeWinView.initData(instantQuessBean, oddsBean, initOddsTransBean("31"));
            pingView.initData(instantQuessBean, oddsBean, initOddsTransBean("30"));
            guestWinView.initData(instantQuessBean, oddsBean, initOddsTransBean("10"));

            homeWinView.setOnClickListener(this);
            guestWinView.setOnClickListener(this);
            pingView.setOnClickListener(this);
            instantQuessSpfLayout.setVisibility(View.VISIBLE);
            chooseLayoutShow(instantQuessSpfLayout, homeWinView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 初始化比分
     */
    protected void setBfData() {
        // Binds a single option whose play state is plateState, so a null plateState yields a null
        // play state in the transmit bean.
        try {
            if (bfView == null && instantQuessBfLayout.getParent() != null) {
                bfView = instantQuessBfLayout.inflate();
            }
            bfHomeWin = (InstantQuessBfOddsLayout) findViewById(R.id.bfHomeWin);

            // initOddsTransBean is evaluated before initData runs, so plateState must be set
            // before initView is called with "3026".
            bfHomeWin.initData(instantQuessBean, oddsBean, initOddsTransBean(plateState));

            bfHomeWin.setOnClickListener(this);
            instantQuessBfLayout.setVisibility(View.VISIBLE);
            chooseLayoutShow(instantQuessBfLayout, bfHomeWin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 初始化单双盘,使用大小平台布局
     */
    protected void setDanShuangData() {
        try {
            if (dyView == null && instantQuessDyLayout.getParent() != null) {
                dyView = instantQuessDyLayout.inflate();
            }
            dYHomeWinView = (InstantQuessOddsLayout) findViewById(R.id.dYHomeWinView);

            dYGuestWinView = (InstantQuessOddsLayout) findViewById(R.id.dYGuestWinView);

            dYHomeWinView.initData(instantQuessBean, oddsBean, initOddsTransBean("1"));
            dYGuestWinView.initData(instantQuessBean, oddsBean, initOddsTransBean("2"));

            dYHomeWinView.setOnClickListener(this);
            dYGuestWinView.setOnClickListener(this);
            instantQuessDyLayout.setVisibility(View.VISIBLE);
            chooseLayoutShow(instantQuessDyLayout, dYHomeWinView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 两队进球，使用大小平台布局
     */
    protected void setLiangduiJinQiuData() {
        try {
            if (dyView == null && instantQuessDyLayout.getParent() != null) {
                dyView = instantQuessDyLayout.inflate();
            }
            dYHomeWinView = (InstantQuessOddsLayout) findViewById(R.id.dYHomeWinView);

            dYGuestWinView = (InstantQuessOddsLayout) findViewById(R.id.dYGuestWinView);

            dYHomeWinView.initData(instantQuessBean, oddsBean, initOddsTransBean("1"));
            dYGuestWinView.initData(instantQuessBean, oddsBean, initOddsTransBean("0"));

            dYHomeWinView.setOnClickListener(this);
            dYGuestWinView.setOnClickListener(this);
            instantQuessDyLayout.setVisibility(View.VISIBLE);
            chooseLayoutShow(instantQuessDyLayout, dYHomeWinView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*****
     * 初始化view视图，全部隐藏
     *****/
    public void setDefaultView() {
        try {
            instantQuessYaPanLayout.setVisibility(View.GONE);
            instantQuessDyLayout.setVisibility(View.GONE);
            instantQuessSpfLayout.setVisibility(View.GONE);
            instantQuessBfLayout.setVisibility(View.GONE);
            instantQuessAllRqLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 选择布局是否显示
     * ****/
    private void chooseLayoutShow(View targetView, InstantQuessBaseOddsLayout useLayout) {
        // Only the given layout is tested. For example, odds of "0" give true, which hides the
        // block and shows the no-odds text; odds of "1.85" give false, which shows the block.
        if (isHasOdds(useLayout)) {
            targetView.setVisibility(View.GONE);
            noOddsBeanText.setVisibility(View.VISIBLE);
        } else {
            targetView.setVisibility(View.VISIBLE);
            noOddsBeanText.setVisibility(View.GONE);
        }
    }

    /***
     * 赔率数据缺失或无效时返回true
     ****/
    private boolean isHasOdds(InstantQuessBaseOddsLayout useLayout) {
        // The three tests run in order, so getOdds is parsed only when it is non-empty.
        // Non-numeric text makes Double.valueOf throw, and the exception reaches the calling setup
        // method's catch, leaving the stub visible.
        return useLayout.getOddsBean() == null || TextUtils.isEmpty(useLayout.getOdds()) || Double.valueOf(useLayout.getOdds()) <= 0.0;
    }

    public String getLotNo() {
        return lotNo;
    }

    /**
     * Must be called before initView; changing it afterwards does not rebind what is already
     * shown.
     */
    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    /***
     * 赔率无效时返回true
     *****/
    private boolean checkOdds(InstantQuessBaseOddsLayout instantQuessBaseOddsLayout) {
        // Starts as true, meaning the option cannot be bet. Only passing all three checks reaches
        // the final return false.
        boolean resultState = true;
        try {
            if (instantQuessBaseOddsLayout.getOddsBean() == null) {
                // A missing OddsBean blocks the bet without a toast, unlike the empty-odds and
                // non-positive-odds cases.
                return resultState;
            }

            if (TextUtils.isEmpty(instantQuessBaseOddsLayout.getOdds())) {
                ToastUtil.showToastMessage(mContext, "盘口变化，请稍后竞猜");
                return resultState;
            }

            if (Double.valueOf(instantQuessBaseOddsLayout.getOdds()) <= 0.0) {
                ToastUtil.showToastMessage(mContext, "盘口变化，请稍后竞猜");
                return resultState;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure such as odds "abc" also blocks the bet, but without a toast.
            return resultState;
        }
        return false;
    }

    private void createBetDialog(InstantQuessBaseOddsLayout instantQuessBaseOddsLayout, OddsBean oddsBean) {
        try {
            // Proceeds only when checkOdds returns false. A bet is never offered on empty, zero,
            // negative or unparsable odds.
            if (!checkOdds(instantQuessBaseOddsLayout)) {
                // The two activities take different arguments: the all-play one also receives
                // oddsBeanPosition and lotNo, while the other receives only positions, play state
                // and bean.
                if (mContext instanceof InstantQuessAllPlayActivity) {
                    ((InstantQuessAllPlayActivity) mContext).showBetPanel(groupPosition, childPosition, oddsBeanPosition, lotNo, oddsBean, instantQuessBaseOddsLayout.getPlayState());
                } else if (mContext instanceof InstantQuessActivity) {
                    ((InstantQuessActivity) mContext).openBetDialog(groupPosition, childPosition, instantQuessBaseOddsLayout.getPlayState(),
                            oddsBean);
                }

                // Runs whenever the odds check passes, even when mContext is neither activity and
                // no panel opened.
                isSelector = !isSelector;
                instantQuessBaseOddsLayout.setSelector(isSelector);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Listeners are set only inside the setup methods, so a tapped id belongs to a layout
            // that was found and bound by the latest setup.
            switch (v.getId()) {
                case R.id.allRqHomeWin:
                    createBetDialog(allRqHomeWin, oddsBean);
                    break;
                case R.id.allRqGuestWin:
                    createBetDialog(allRqGuestWin, oddsBean);
                    break;
                case R.id.bfHomeWin:
                    createBetDialog(bfHomeWin, oddsBean);
                    break;
                case R.id.dYHomeWinView:
                    createBetDialog(dYHomeWinView, oddsBean);
                    break;
                case R.id.dYGuestWinView:
                    createBetDialog(dYGuestWinView, oddsBean);
                    break;
                case R.id.rqHomeWin:
                    createBetDialog(rqHomeWin, oddsBean);
                    break;
                case R.id.rqGuestWin:
                    createBetDialog(rqGuestWin, oddsBean);
                    break;
                case R.id.homeWinView:
                    createBetDialog(homeWinView, oddsBean);
                    break;
                case R.id.pingView:
                    createBetDialog(pingView, oddsBean);
                    break;
                case R.id.guestWinView:
                    createBetDialog(guestWinView, oddsBean);
                    break;
                case R.id.homeTeamInfo:
                    createBetDialog(homeTeamInfo, oddsBean);
                    break;
                case R.id.guestTeamInfo:
                    createBetDialog(guestTeamInfo, oddsBean);
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Getters and setters only store or return the fields; initOddsTransBean reads those fields
     * when an initView call runs a setup method.
     */
    public int getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public int getOddsBeanPosition() {
        return oddsBeanPosition;
    }

    public void setOddsBeanPosition(int oddsBeanPosition) {
        this.oddsBeanPosition = oddsBeanPosition;
    }

    public String getPlateState() {
        return plateState;
    }

    public void setPlateState(String plateState) {
        this.plateState = plateState;
    }

    public String getSelectMessage() {
        return selectMessage;
    }

    /**
     * The value is copied into each transmit bean, so it has to be set before initView to reach
     * the bound options.
     */
    public void setSelectMessage(String selectMessage) {
        this.selectMessage = selectMessage;
    }
}
