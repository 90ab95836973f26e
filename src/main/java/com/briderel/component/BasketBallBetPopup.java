/*
 * Lets the user pick basketball bet options for one match in a full-screen popup, using either the
 * point-difference layout (code "3003") or the mixed layout (code "3005"). show closes any earlier
 * window and clears pending toggles. It then inflates the layout for the code, fills the check
 * boxes from the match's odds and its selectedStateMap, and shows the window. Each tap flips a
 * box, records its new state in that layout's pending map, and is forwarded to BasketBallActivity
 * when that is the context. Confirm builds the detail text and reports the pending toggles to the
 * TeamSelector under a 10-match limit; cancel and back only close. obtain hands out one shared
 * instance whose fields are rebound on each call.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.toast.ToastUtil;

import com.briderel.R;
import com.briderel.activity.lottery.basketball.BasketBallActivity;
import com.briderel.activity.lottery.basketball.JcLqOrderActivity;
import com.briderel.activity.lottery.basketball.TeamSelector;
import com.briderel.component.jc.QmcCheckBox;
import com.briderel.model.LqTeamsInfo;
import com.briderel.util.LotteryHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 篮球胜分差/混投选择弹出框
 */
public class BasketBallBetPopup implements OnClickListener {
    
    /**
     * The window being shown, or null. It is cleared by dismissPopup, and by a dismiss listener
     * only while the field still refers to the window that listener was made for.
     */
    private PopupWindow popupWindow = null;
    private Context context;
    private LayoutInflater inflater = null;
    private LqTeamsInfo teamsInfo;
    private QmcCheckBox[] sfcCheckBoxes = new QmcCheckBox[12];
    private TextView detailView;
    private List<LqTeamsInfo> selectedTeams;
    private boolean keepSelected = false;
    protected int[] check_selector= new int[]{R.drawable.jc_item_normal, R.drawable.jc_item_click}; 
    /**
     * Pending toggles from the current popup, keyed by box position, holding each box's latest
     * checked state. They are cleared at every show and at the end of each confirm;
     * heSelectedStates below works the same way for the mixed layout.
     */
    private Map<Integer, Boolean> sfcSelectedStates = new HashMap<>();
    private TeamSelector betListener;
    private boolean danGuan; // 是否为单关
    private boolean singleMode; //是否为单关模式
    private TextView homeTeamNameView;
    private TextView guestTeamNameView;
    private LinearLayout sfLayout;
    private LinearLayout rfLayout;
    private LinearLayout dxfLayout;
    private LinearLayout sfcInfoLayout;
    private LinearLayout sfFrame;
    private LinearLayout rfSfFrame;
    private LinearLayout dxfFrame;
    private LinearLayout sfcFrame;
    private LinearLayout noSfDataLayout;
    private LinearLayout noRfDataLayout;
    private LinearLayout noDxfDataLayout;
    /**
     * Shared by every obtain call, so the fields of one popup carry over into the next.
     */
    private static BasketBallBetPopup instance ;
    private Map<Integer, Boolean> heSelectedStates = new HashMap<>();
    private String lotteryCode = "";
    /**
     * Tag passed to BetBoxClickListener to pick which pending map a tap writes to.
     */
    private static final int SFC = 0;
    private static final int HUN = 1;
    private QmcCheckBox[] heCheckBoxes = new QmcCheckBox[18];

    /**
     * Index i in this array and in heCheckIds is the box position. The same position indexes
     * sfcOdds or heOdds and keys selectedStateMap.
     */
    private int[] sfcCheckIds = new int[] {
        com.nibbana.classroom.R.id.lq_sfc_dialog_check01,
        com.nibbana.classroom.R.id.lq_sfc_dialog_check02,
        com.nibbana.classroom.R.id.lq_sfc_dialog_check03,
        com.nibbana.classroom.R.id.lq_sfc_dialog_check04,
        com.nibbana.classroom.R.id.lq_sfc_dialog_check05,
        com.nibbana.classroom.R.id.lq_sfc_dialog_check06,
        com.nibbana.classroom.R.id.lq_sfc_dialog_check07,
        com.nibbana.classroom.R.id.lq_sfc_dialog_check08,
        com.nibbana.classroom.R.id.lq_sfc_dialog_check09,
        com.nibbana.classroom.R.id.lq_sfc_dialog_check010,
        com.nibbana.classroom.R.id.lq_sfc_dialog_check011,
        com.nibbana.classroom.R.id.lq_sfc_dialog_check012
    };

    // 混投
    private int[] heCheckIds = new int[] {
        com.nibbana.classroom.R.id.lq_he_dialog_check01,
        com.nibbana.classroom.R.id.lq_he_dialog_check02,
        com.nibbana.classroom.R.id.lq_he_dialog_check03,
        com.nibbana.classroom.R.id.lq_he_dialog_check04,
        com.nibbana.classroom.R.id.lq_he_dialog_check05,
        com.nibbana.classroom.R.id.lq_he_dialog_check06,
        com.nibbana.classroom.R.id.lq_he_dialog_check07,
        com.nibbana.classroom.R.id.lq_he_dialog_check08,
        com.nibbana.classroom.R.id.lq_he_dialog_check09,
        com.nibbana.classroom.R.id.lq_he_dialog_check010,
        com.nibbana.classroom.R.id.lq_he_dialog_check011,
        com.nibbana.classroom.R.id.lq_he_dialog_check012,
        com.nibbana.classroom.R.id.lq_he_dialog_check013,
        com.nibbana.classroom.R.id.lq_he_dialog_check014,
        com.nibbana.classroom.R.id.lq_he_dialog_check015,
        com.nibbana.classroom.R.id.lq_he_dialog_check016,
        com.nibbana.classroom.R.id.lq_he_dialog_check017,
        com.nibbana.classroom.R.id.lq_he_dialog_check018
    };

    /**
     * Only stores references; no view exists until show inflates one.
     */
    public BasketBallBetPopup(Context ctx, LqTeamsInfo info, TeamSelector listener, TextView detailBtn, List<LqTeamsInfo> teams, boolean keepSelected) {
        this.context = ctx;
        this.teamsInfo = info;
        this.betListener = listener;
        this.detailView = detailBtn;
        this.selectedTeams = teams;
        this.keepSelected = keepSelected;
        this.inflater = LayoutInflater.from(ctx);
    }

    /**
     * Reuses one shared instance across callers. Only the six passed fields are replaced on reuse;
     * the check-box arrays, danGuan and lotteryCode keep the values left by the previous show
     * (show clears the two pending-state maps), so call setDanGuan before show whenever it matters.
     */
    public static BasketBallBetPopup obtain(Context ctx, LqTeamsInfo info, TeamSelector listener, TextView detailBtn, List<LqTeamsInfo> teams, boolean keepSelected){
        if(instance == null){
            instance = new BasketBallBetPopup(ctx,info,listener,detailBtn,teams,keepSelected);
        }else {
            instance.context = ctx;
            instance.teamsInfo = info;
            instance.betListener = listener;
            instance.detailView = detailBtn;
            instance.selectedTeams = teams;
            instance.keepSelected = keepSelected;
        }
        return instance;
    }

    /**
     * Read only when building the mixed layout and choosing backgrounds, and singleMode overrides
     * it. A null argument throws NullPointerException on unboxing.
     */
    public void setDanGuan(Boolean danGuan){
        this.danGuan = danGuan;
    }
    
    /**
     * The lottery code picks the layout and is also kept for confirm and for the code sent to the
     * activity on each tap. Exceptions are caught and printed, so the caller gets whatever
     * popupWindow holds at that point.
     */
    public PopupWindow show(View parentView,String lotCode,boolean singleMode) {
        lotteryCode = lotCode;
        this.singleMode = singleMode;
        View contentView = null;
        // Closes a window still open from an earlier call before building the new one. On the
        // shared instance, teamsInfo has already been rebound here, so this also clears the dialog
        // flag on the new match.
        this.dismissPopup();
        // Toggles left from a popup closed without confirming belong to that match.
        sfcSelectedStates.clear();
        heSelectedStates.clear();
        try {
            // 3003: 胜分差, 3005: 混投
            if("3003".equals(lotteryCode)){
                contentView = this.createSfcView();
            }
            else if("3005".equals(lotteryCode)){
                contentView = this.createHunView();
            }
             
            this.addListener(contentView);
            
            // Fills the parent and is focusable, so the popup takes key and touch input ahead of
            // the screen behind it.
            popupWindow = new PopupWindow(contentView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.update();
            // PopupWindow only reacts to outside touches and the back key on older platform
            // versions when a background drawable is set, so an empty one is installed.
            BitmapDrawable bt = new BitmapDrawable();
            popupWindow.setBackgroundDrawable(bt);
            // Final copies are captured because obtain and show can rebind the shared fields
            // before this window closes. Without them, the listener would clear the flag on the
            // wrong match.
            final PopupWindow shownWindow = popupWindow;
            final LqTeamsInfo shownInfo = teamsInfo;
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The field is reset only while it still points at this window. This keeps a
                    // late dismiss of an old window from dropping a newer one.
                    if (popupWindow == shownWindow) {
                        popupWindow = null;
                    }
                    shownInfo.setDialogShowing(false);
                }
            });
            popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
            // Marks the match as having its dialog open. The dismiss listener clears the flag
            // again on every close path, a touch outside and back included.
            teamsInfo.setDialogShowing(true);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        return popupWindow;
    }

    /**
     * sfcInfoLayout must be found before updateSfcInfoBackground runs. Exceptions are swallowed,
     * so the result can be null or a view that is only partly set up.
     */
    private View createSfcView() {
        View contentView = null;
        try {
            contentView = inflater.inflate(com.nibbana.classroom.R.layout.buy_jclq_sfc_popwindow_layout, null);
            sfcInfoLayout = (LinearLayout) contentView.findViewById(com.nibbana.classroom.R.id.sfcBetInfoLayout);
            this.initSfcCheckBoxes(contentView);
            this.setTeamNames(contentView);
            this.updateSfcInfoBackground();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentView;
    }

    /**
     * initHunLayouts must run before updateSfcFrameBackground, which uses the sfcFrame it looks
     * up.
     */
    private View createHunView() {
        View contentView = null;
        try {
            contentView = inflater.inflate(com.nibbana.classroom.R.layout.buy_lq_hun_dialog, null);
            TextView rangFenLayout = (TextView) contentView.findViewById(com.nibbana.classroom.R.id.rangFenLayout);
            TextView basePointLayout = (TextView) contentView.findViewById(com.nibbana.classroom.R.id.basePointLayout);
            rangFenLayout.setText("主 "+teamsInfo.getLetPoint());
            basePointLayout.setText(teamsInfo.getBasePoint());
            this.initHunLayouts(contentView);
            this.initHeCheckBoxes(contentView);
            this.setTeamNames(contentView);
            TextView homeTeamName = (TextView) contentView.findViewById(com.nibbana.classroom.R.id.homeTeamName);
            TextView guestTeamName = (TextView) contentView.findViewById(com.nibbana.classroom.R.id.guestTeamName);
            homeTeamName.setText("主胜");
            guestTeamName.setText("客胜");
            this.updateSfcFrameBackground();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentView;
    }

    /**
     * singleMode takes priority: the danGuan frame set is used only when singleMode is false and
     * danGuan is true.
     */
    private void initHunLayouts(View contentView) {
        sfFrame = (LinearLayout) contentView.findViewById(com.nibbana.classroom.R.id.sfFrame);
        rfSfFrame = (LinearLayout) contentView.findViewById(com.nibbana.classroom.R.id.rfSfFrame);
        dxfFrame = (LinearLayout) contentView.findViewById(com.nibbana.classroom.R.id.dxfFrame);
        sfcFrame = (LinearLayout) contentView.findViewById(com.nibbana.classroom.R.id.sfcFrame);

        // 除胜分差外的三个玩法layout
        sfLayout = (LinearLayout) contentView.findViewById(com.nibbana.classroom.R.id.sfLinearLayout);
        rfLayout = (LinearLayout) contentView.findViewById(com.nibbana.classroom.R.id.rfLinearLayout);
        dxfLayout = (LinearLayout) contentView.findViewById(com.nibbana.classroom.R.id.dxfLinearLayout);
        // 暂无数据layout
        noSfDataLayout = (LinearLayout) contentView.findViewById(com.nibbana.classroom.R.id.noSfDataView);
        noRfDataLayout = (LinearLayout) contentView.findViewById(com.nibbana.classroom.R.id.noRfDataView);
        noDxfDataLayout = (LinearLayout) contentView.findViewById(com.nibbana.classroom.R.id.noDxfDataView);

        if (singleMode){
            showNormalFrames();
        }
        else if (danGuan)
        {
            showDanGuanFrames();
        }
        else
        {
            showNormalFrames();
        }
    }

    /**
     * On this path whole frames are shown or hidden per play, using isShowData indices 5, 6, 8 and
     * 7.
     */
    private void showDanGuanFrames() {
        sfFrame.setVisibility(teamsInfo.isShowData(5, -1) ? View.VISIBLE : View.GONE);
        rfSfFrame.setVisibility(teamsInfo.isShowData(6, -1) ? View.VISIBLE : View.GONE);
        dxfFrame.setVisibility(teamsInfo.isShowData(8, -1) ? View.VISIBLE : View.GONE);
        sfcFrame.setVisibility(!teamsInfo.isShowData(7, -1) ? View.GONE : View.VISIBLE);
    }

    /**
     * On this path the point-difference frame follows isShowData(2); the other plays are handled
     * inside showPlayLayouts.
     */
    private void showNormalFrames() {
        showPlayLayouts();
        sfcFrame.setVisibility(teamsInfo.isShowData(2, -1) ? View.VISIBLE : View.GONE);
    }

    /**
     * Each play with no data swaps its option row for its no-data placeholder, while the frames
     * stay visible.
     */
    private void showPlayLayouts() {
        boolean showSf = teamsInfo.isShowData(0, -1);
        boolean showRf = teamsInfo.isShowData(1, -1);
        boolean showDxf = teamsInfo.isShowData(3, -1);
        if(showSf){
            sfLayout.setVisibility(View.VISIBLE);
            noSfDataLayout.setVisibility(View.GONE);
        }else{
            sfLayout.setVisibility(View.GONE);
            noSfDataLayout.setVisibility(View.VISIBLE);
        }
        if(showRf){
            rfLayout.setVisibility(View.VISIBLE);
            noRfDataLayout.setVisibility(View.GONE);
        }else{
            rfLayout.setVisibility(View.GONE);
            noRfDataLayout.setVisibility(View.VISIBLE);
        }
        if(showDxf){
            dxfLayout.setVisibility(View.VISIBLE);
            noDxfDataLayout.setVisibility(View.GONE);
        }else{
            dxfLayout.setVisibility(View.GONE);
            noDxfDataLayout.setVisibility(View.VISIBLE);
        }
        
        // The three frames are hidden only when none of the three plays has data; otherwise their
        // visibility is left as inflated.
        if(!showSf && !showRf && !showDxf){
            sfFrame.setVisibility(View.GONE);
            rfSfFrame.setVisibility(View.GONE);
            dxfFrame.setVisibility(View.GONE);
        }
    }

    // 设置队名
    private void setTeamNames(View contentView) {
        TextView homeTextView = (TextView) contentView.findViewById(com.nibbana.classroom.R.id.home_team_name);
        TextView awayTextView = (TextView) contentView.findViewById(com.nibbana.classroom.R.id.guest_team_name); 
        awayTextView.setText(teamsInfo.getHomeTeam()+"(主)");
        homeTextView.setText(teamsInfo.getGuestTeam()+"(客)");
    }
    
    /**
     * fillSfcOdds runs first because setCheckText below reads teamsInfo.sfcOdds[i]. The box ids
     * must resolve in the inflated view, or the calls on a null box throw.
     */
    private void initSfcCheckBoxes(View popupView){
        fillSfcOdds();
        
        for (int i = 0; i < sfcCheckBoxes.length; i++) {
            sfcCheckBoxes[i] = (QmcCheckBox)popupView.findViewById(sfcCheckIds[i]);
            sfcCheckBoxes[i].setTextPaintColorArray(new int[] {context.getResources().getColor(R.color.jc_xi_data_text), Color.WHITE});  
            sfcCheckBoxes[i].setPosition(i);
            sfcCheckBoxes[i].setLotno("3003");
            sfcCheckBoxes[i].setBgArray(new int[] {context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.jc_against_selected_color)});
            // The restored state comes from the match's selectedStateMap keyed by box position; a
            // missing key means unchecked.
            if (teamsInfo.selectedStateMap.containsKey(i)) {
                sfcCheckBoxes[i].setChecked(teamsInfo.selectedStateMap.get(i) ? true : false);
            } else {
                sfcCheckBoxes[i].setChecked(false);
            }
            sfcCheckBoxes[i].setOddsPaintColorArray(new int[] {context.getResources().getColor(R.color.gray_little_color), Color.WHITE});
            sfcCheckBoxes[i].setCheckText(teamsInfo.sfcOdds[i]);
            sfcCheckBoxes[i].setOnClickListener(new BetBoxClickListener(SFC));
            sfcCheckBoxes[i].setHorizontal(true);
        }
    }

    /**
     * Does nothing in danGuan mode unless singleMode is also set. Otherwise it is red when the
     * match carries the single-match flag for "3003" and gray when not.
     */
    private void updateSfcInfoBackground() {
        if (singleMode || !danGuan) {
            if(teamsInfo.isShowDanGuanFlag("3003")){
                sfcInfoLayout.setBackgroundColor(context.getResources().getColor(R.color.red));
            }else {
                sfcInfoLayout.setBackgroundColor(context.getResources().getColor(R.color.new_qiu_gray));
            }
        }
    }

    private void updateSfcFrameBackground() {
        if (singleMode || !danGuan) {
            if(teamsInfo.isShowDanGuanFlag("3003")){
                sfcFrame.setBackgroundColor(context.getResources().getColor(R.color.red));
            }else {
                sfcFrame.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Every mixed-layout box gets lotno "3003", the same tag as the point-difference boxes.
     */
    private void setHeBoxLotno(int position) {
        heCheckBoxes[position].setLotno("3003");
    }

    /**
     * fillHeOdds runs first so that heOdds[i] is ready for each box. Box state is restored from
     * selectedStateMap with the same positions as the point-difference layout.
     */
    private void initHeCheckBoxes(View popupView){
        fillHeOdds(teamsInfo);
        for (int i = 0; i < heCheckBoxes.length; i++) {
            heCheckBoxes[i] = (QmcCheckBox)popupView.findViewById(heCheckIds[i]);
            heCheckBoxes[i].setTextPaintColorArray(new int[] {context.getResources().getColor(R.color.jc_xi_data_text), Color.WHITE});  
            heCheckBoxes[i].setPosition(i);
            setHeBoxLotno(i);
            heCheckBoxes[i].setBgArray(new int[] {context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.jc_against_selected_color)});
            
            if (teamsInfo.selectedStateMap.containsKey(i)) {
                heCheckBoxes[i].setChecked(teamsInfo.selectedStateMap.get(i) ? true : false);
            } else {
                heCheckBoxes[i].setChecked(false);
            }
            heCheckBoxes[i].setOddsPaintColorArray(new int[] {context.getResources().getColor(R.color.gray_little_color), Color.WHITE});
            heCheckBoxes[i].setHorizontal(true);
            // Positions 0–3 alternate titles "客胜" (even) and "主胜" (odd), positions 4 and 5 get "大"
            // and "小", and positions 6–17 get odds only. For example, box 2 gets title "客胜" and
            // the odds from getLetVs_v0.
            if(i <= 3){
                if(i % 2 == 0){
                    heCheckBoxes[i].setCheckTitle("客胜");
                    heCheckBoxes[i].setCheckText(teamsInfo.heOdds[i]);
                }else{
                    heCheckBoxes[i].setCheckTitle("主胜");
                    heCheckBoxes[i].setCheckText(teamsInfo.heOdds[i]);
                }
            }
            else if (i <= 5)
            {
                if(i % 2 == 0){
                    heCheckBoxes[i].setCheckTitle("大");
                    heCheckBoxes[i].setCheckText(teamsInfo.heOdds[i]);
                }else{
                    heCheckBoxes[i].setCheckTitle("小");
                    heCheckBoxes[i].setCheckText(teamsInfo.heOdds[i]);
                }
            }else{
                heCheckBoxes[i].setCheckText(teamsInfo.heOdds[i]);
            }
            
            heCheckBoxes[i].setOnClickListener(new BetBoxClickListener(HUN));
        }
    }
    
    /**
     * 设置胜分差数据项
     */
    private void fillSfcOdds() {
        // Allocates the array only when it is null and otherwise overwrites it in place. Slots 0–5
        // take V01–V06 and slots 6–11 take V11–V16, the split that confirm labels "主胜" and "客胜".
        if (null == teamsInfo.sfcOdds) {
            teamsInfo.sfcOdds = new String[12];
        }

        teamsInfo.sfcOdds[0] = teamsInfo.getV01();
        teamsInfo.sfcOdds[1] = teamsInfo.getV02();
        teamsInfo.sfcOdds[2] = teamsInfo.getV03();
        teamsInfo.sfcOdds[3] = teamsInfo.getV04();
        teamsInfo.sfcOdds[4] = teamsInfo.getV05();
        teamsInfo.sfcOdds[5] = teamsInfo.getV06();
        teamsInfo.sfcOdds[6] = teamsInfo.getV11();
        teamsInfo.sfcOdds[7] = teamsInfo.getV12();
        teamsInfo.sfcOdds[8] = teamsInfo.getV13();
        teamsInfo.sfcOdds[9] = teamsInfo.getV14();
        teamsInfo.sfcOdds[10] = teamsInfo.getV15();
        teamsInfo.sfcOdds[11] = teamsInfo.getV16();
    }

    /**
     * 混投赔率匹配
     */
    public static void  fillHeOdds(LqTeamsInfo info){
        if (null == info.heOdds) {
            info.heOdds = new String[18];
        }

        info.heOdds[0] = info.getV0();
        info.heOdds[1] = info.getV3();

        info.heOdds[2] = info.getLetVs_v0();
        info.heOdds[3] = info.getLetVs_v3();

        info.heOdds[4] = info.getG();
        info.heOdds[5] = info.getL();

        info.heOdds[6] = info.getV01();
        info.heOdds[7] = info.getV02();
        info.heOdds[8] = info.getV03();
        info.heOdds[9] = info.getV04();
        info.heOdds[10] = info.getV05();
        info.heOdds[11] = info.getV06();

        info.heOdds[12] = info.getV11();
        info.heOdds[13] = info.getV12();
        info.heOdds[14] = info.getV13();
        info.heOdds[15] = info.getV14();
        info.heOdds[16] = info.getV15();
        info.heOdds[17] = info.getV16();

    }
    
    /**
     * 投注选项点击监听，切换选中状态并记录
     */
    private class BetBoxClickListener implements OnClickListener {

        /**
         * SFC or HUN; selects the pending map that onClick writes to.
         */
        int type = 0;
        
        public BetBoxClickListener(int type) {
            this.type = type;
        }
        
        @Override
        public void onClick(View v) {
            
            int p;
            QmcCheckBox box = (QmcCheckBox) v;
            
            // A box with no odds text cannot be toggled and leaves no pending entry.
            if (TextUtils.isEmpty(box.getCheckText())) {
                ToastUtil.showToastMessage(context, "暂无赔率 请稍后再试");
                return;
            }
            
            p = box.getPosition();
            
            // The box is flipped before recording, so the map holds its new state. For example,
            // checking box 3 and then unchecking it leaves {3: false}, which syncCheckState later
            // reports as a deselection.
            box.setChecked(box.isChecked() ? false : true);
            switch (type) {
            case SFC:
                sfcSelectedStates.put(p, box.isChecked() ? true : false);
                break;
                
            case HUN:
                heSelectedStates.put(p, box.isChecked() ? true : false);
                
                break;

            default:
                break;
            }
            
            // Forwarded right away on every tap, before any confirm, together with the lottery
            // code passed to show.
            if(context instanceof BasketBallActivity){
                 ((BasketBallActivity)context).onCheckBoxChanged(box, teamsInfo, lotteryCode);
            }
        }
    }
    
    /**
     * 弹出框初始化监听
     * 
     * @param contentView
     */
    private void addListener(View contentView) {
        // Back, cancel and OK all route to this object's onClick. A missing view is caught here,
        // so show still continues.
        try {
            Button btnCancel = (Button) contentView.findViewById(com.nibbana.classroom.R.id.buy_jc_bj_cancel);
            Button btnOK = (Button) contentView.findViewById(com.nibbana.classroom.R.id.buy_jc_bj_ok);
            ImageView back = (ImageView) contentView.findViewById(com.nibbana.classroom.R.id.popWindowBack);
            homeTeamNameView = (TextView) contentView.findViewById(com.nibbana.classroom.R.id.home_team_name);
            guestTeamNameView = (TextView) contentView.findViewById(com.nibbana.classroom.R.id.guest_team_name);
            
            back.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            btnOK.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any id other than the three wired in addListener is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case com.nibbana.classroom.R.id.buy_jc_bj_cancel:
            this.dismissPopup();
            break;

        // Confirm applies the selection before closing. Cancel and back close without confirming;
        // the next show clears the boxes' pending state in the maps.
        case com.nibbana.classroom.R.id.buy_jc_bj_ok:
            this.confirmSelection();
            this.dismissPopup();
            break;

        case com.nibbana.classroom.R.id.popWindowBack:
            this.dismissPopup();
            break;  

        default:
            break;
        }
    }
    
    /**
     * 关闭弹出框
     */
    private void dismissPopup() {
        // Clears the dialog flag on the current match even when no window is open.
        if (null != popupWindow) {
            popupWindow.dismiss();
            popupWindow = null;
        }

        teamsInfo.setDialogShowing(false);
    }

    /**
     * 重置当前item选择情况,并从已选队伍中移除当前队伍
     */
    private void resetSelection(){
        try {
            teamsInfo.clearSelectedState();
            // The match stays in the selected list when keepSelected is true; only its state is
            // cleared.
            if (!keepSelected && selectedTeams.contains(teamsInfo)) {
                selectedTeams.remove(teamsInfo);
            }
            if(context instanceof BasketBallActivity){
                BasketBallActivity basketBallActivity = (BasketBallActivity)context;
                // The count passed on is the size after LotteryHelper.removeEmptyTeams, not the
                // raw list size.
                basketBallActivity.updateTeamNum(LotteryHelper.removeEmptyTeams(selectedTeams).size());
                basketBallActivity.refreshAdapter();
            }
            else
            {
                notifyOrderActivity();
            }

            if("3005".equals(lotteryCode)){
                detailView.setText(context.getResources().getString(R.string.buy_jclq_sfc_select_text));
            }else{
                detailView.setText(context.getResources().getString(R.string.buy_jc_click_select_text));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 同步选中状态,判断选中场次是否超过限制，
     * 如果超过，则取消当前选项并返回true
     * 
     * @param checkbox
     * @param checkboxMap
     */
    private boolean syncCheckState(QmcCheckBox checkbox, Map<Integer, Boolean> checkboxMap) {
        // Only boxes toggled in this popup, that is those with a key in checkboxMap, are reported;
        // untouched boxes send nothing.
        if (checkbox != null ) {
            
            int p = checkbox.getPosition();
            // Over the limit means 10 or more matches are already selected and this match is not
            // one of them. In that case each box toggled on here is unchecked and reported with 1.
            // For example, with 10 other matches and box 3 checked, the box is cleared,
            // updateSelection(1, 3) is sent, and the method returns true.
            if (selectedTeams != null && selectedTeams.size() >= 10 && !selectedTeams.contains(teamsInfo)) {
                
                if (checkboxMap.containsKey(p) && checkboxMap.get(p)) {
                    checkbox.setChecked(false);
                    betListener.updateSelection(1, checkbox.getPosition());
                    return true;
                }
                
            } else {
                
                // Within the limit, the final state is reported: 0 for checked and 1 for
                // unchecked.
                if (checkboxMap.containsKey(p)) {
                    if (checkbox.isChecked()) {
                        betListener.updateSelection(0, checkbox.getPosition());
                    } else {
                        betListener.updateSelection(1, checkbox.getPosition());
                    }
                }
            } 
        } 
        
        return false;
    }
    
    /**
     * 确定所选
     */
    private void confirmSelection() {
    	
        // Runs only from the OK button, before dismissPopup. Failures are printed and the popup
        // still closes.
        try {
            
            // 是否超过选择场次限制
            boolean syncResult = false;

            StringBuffer detailBuffer = new StringBuffer();
            
            if("3003".equals(lotteryCode)){
                if (sfcCheckBoxes != null) {
                    
                    QmcCheckBox checkbox;
                    for (int i = 0; i < sfcCheckBoxes.length; i++) {
                        checkbox = sfcCheckBoxes[i];
                        
                        if(checkbox!=null){
                            if(checkbox.isChecked()){
                                // Point-difference positions 0–5 are prefixed "主胜" and 6–11 "客胜",
                                // followed by the box's title and a space. For example, box 7
                                // checked with title T gives "客胜T ".
                                if (i <= 5) {
                                    detailBuffer.append("主胜");
                                } else {
                                    detailBuffer.append("客胜");
                                }
                                detailBuffer.append(checkbox.getChcekTitle()).append(" ");
                            }
                        }
                        
                        // Runs after the text is built, so a box unchecked for the limit still
                        // adds text. That text is dropped below because syncResult forces the
                        // empty branch.
                        if (syncCheckState(checkbox, sfcSelectedStates)) {
                            syncResult = true;
                        }
                    }
                    
                    sfcSelectedStates.clear();
                }

            }
            else if("3005".equals(lotteryCode)){
                if (heCheckBoxes != null) {

                    QmcCheckBox checkbox;
                    for (int i = 0; i < heCheckBoxes.length; i++) {
                        checkbox = heCheckBoxes[i];

                        if(checkbox!=null){
                            if(checkbox.isChecked()){
                                // Mixed positions 0–5 add no prefix because their titles already
                                // name the option; 6–11 get "主胜" and 12–17 get "客胜".
                                if (i > 5 && i <=11) {
                                    detailBuffer.append("主胜");
                                } else if(i > 11){
                                    detailBuffer.append("客胜");
                                }
                                detailBuffer.append(checkbox.getChcekTitle()).append(" ");
                            }
                        }

                        if (syncCheckState(checkbox, heSelectedStates)) {
                            syncResult = true;
                        }
                    }

                    heSelectedStates.clear();
                }
            }
            
            String detail = detailBuffer.toString();
            // The text is stored and shown only when something is checked and the limit was not
            // hit. isHun comes from the match's selectedStateMap, not from the boxes.
            if (!TextUtils.isEmpty(detail) && !syncResult) {
                teamsInfo.detailBtnText = detail;
                detailView.setText(detail);
                boolean isHun = false;
                if(hasSelectedHeBox()){
                    isHun = true;
                }
                teamsInfo.setSelectedSfc(isHun);
                
            } else {
                // The mixed layout shows an empty detail text, while the point-difference layout
                // falls back to the "click to select" string.
                if("3005".equals(lotteryCode)){
                    teamsInfo.detailBtnText = "";
                    detailView.setText(teamsInfo.detailBtnText);
                }
                else{
                    teamsInfo.detailBtnText = "";
                    detailView.setText(context.getResources().getString(R.string.buy_jc_click_select_text));
                }
                teamsInfo.setSelectedSfc(false);
            }
            
            // Shown after the text is reset, so the user sees both the cleared selection and the
            // reason.
            if(syncResult) {
                ToastUtil.showToastMessage(context, "最多选择10场比赛");
            }

            this.notifyOrderActivity();
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 判断是否选中了位置6~17的胜分差选项
    private boolean hasSelectedHeBox() {
        // Reads teamsInfo.selectedStateMap rather than the popup's boxes. A missing key counts as
        // unselected, and any exception yields false.
        try {
            for (int i =6;i < 18; i++)
            {
                if(teamsInfo.selectedStateMap.containsKey(i))
                {
                    if(teamsInfo.selectedStateMap.get(i))
                    {
                        return true;
                    }
                }
            }
            return false;
        }catch (Exception exception){
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 通知页面更新数据
     */
    private void notifyOrderActivity() {
        // JcLqOrderActivity is checked first. Contexts of any other type get no notification.
        if (context instanceof JcLqOrderActivity) {
            ((JcLqOrderActivity) context).onSelectionChanged();
        }
        else if(context instanceof BasketBallActivity){
            ((BasketBallActivity)context).refreshAdapter();
        }
    }
}
