/*
 * Shows a full-screen popup where the user picks betting options for one football match, either as
 * a score grid (game type "3007") or a mixed grid ("3011"). One shared instance is reused:
 * getInstance rebinds the match, listener, buy bar and list, and show fills the match's odds
 * arrays once, inflates the layout by resource name, and builds check boxes whose state starts
 * from the match's selectedStateMap. Each tap toggles a box, validates the whole grid and records
 * the result in bfSelectedState or hunSelectedState. confirmSelection later reports those recorded
 * changes to the OrdersSelectionManager, clears the map and updates the buy bar, while
 * resetSelection clears the match and refreshes the hosting activity.
 */
package com.velrevel.componet;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lottery.prize.JcPrizeCalculator;
import app.toast.ToastUtil;
import com.briderel.util.DensityUtil;
import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

import com.velrevel.activity.lottery.code.jingcai.JcTicketBuilder;
import com.velrevel.activity.lottery.code.jingcai.MixCodeBuilder;
import com.velrevel.activity.lottery.football.JdJCBaseActivity;
import com.velrevel.activity.lottery.football.JdJCOrdersActivity;
import com.velrevel.activity.lottery.football.OrdersSelectionManager;
import com.velrevel.activity.lottery.jc.zq.JdZqMainActivity;
import com.velrevel.model.JdJCAgainstDataBean;
import com.velrevel.model.JdJCPrizeSelectTeamBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendBuyDialog {
	/**
	 * Shared by every caller of getInstance, so only one match's selection can be edited at a
	 * time.
	 */
	private static RecommendBuyDialog instance;
	private int screenWidth;
	private PopupWindow popupWindow=null;
	private LayoutInflater inflater = null;
	private Context context;
	
	private int itemWidth = 0;
	private JdJCAgainstDataBean match;
	private JdMyCheckBox[]checkBoxes;
	private OrdersSelectionManager selectListener;
	private ViewHolders.DetailItemHolder buyBar;
	private List<JdJCAgainstDataBean>selectedMatches;
	private String gameType="";
	private LinearLayout mainRow,rangqiuRow,secondRow,thirdRow,zbfRow;
	private TextView spfTitleView;
	/**是否包含让球数据*/
	private boolean isLetVs,keepInList=false;
	protected String errorMessage="";
	
	/**
	 * Position to checked state after the latest tap on that box, gathered between opening the
	 * grid and confirming; confirmSelection reads and then clears the map for the current game
	 * type.
	 */
	private Map<Integer,Boolean> bfSelectedState=new HashMap<Integer, Boolean>();
	private Map<Integer,Boolean> hunSelectedState=new HashMap<Integer, Boolean>();
	/**
	 * Indexed by box position in initSpfBoxes and initBfBoxes; getInstance assigns them empty
	 * arrays when it first creates the instance.
	 */
	private static int[]spfViewIds,bfViewIds;
	
	
	/**
	 * Only the first call builds the instance, so the inflater and itemWidth keep the values
	 * measured from the first context; later calls replace just the six listed fields, and
	 * gameType and isLetVs are set later by show.
	 */
	public static RecommendBuyDialog getInstance(Context context, JdJCAgainstDataBean match, OrdersSelectionManager listener, ViewHolders.DetailItemHolder buyBar, List<JdJCAgainstDataBean>selectedMatches,boolean keepInList){
		if(instance==null){
			instance=new RecommendBuyDialog(context, match, listener, buyBar, selectedMatches,keepInList);
			spfViewIds=new int[]{};
			bfViewIds=new int[]{};
		}else{
			instance.context=context;
			instance.match=match;
			instance.selectListener=listener;
			instance.buyBar=buyBar;
			instance.selectedMatches=selectedMatches;
			instance.keepInList=keepInList;
		}
		return instance;
	}

	public RecommendBuyDialog(Context context,JdJCAgainstDataBean match,OrdersSelectionManager listener,ViewHolders.DetailItemHolder buyBar,List<JdJCAgainstDataBean>selectedMatches,boolean keepInList){
		this.context=context;
		this.match=match;
		selectListener=listener;
		this.buyBar=buyBar;
		this.selectedMatches=selectedMatches;
		this.keepInList=keepInList;
		inflater=LayoutInflater.from(context);
		initSizes();
	}
	
	private void initSizes(){
		screenWidth = RecommendUtil.getDisplayWidth(context);
		// Screen width less 60dp, split into five equal columns; if dpToPx gives 180 for 60dp on a
		// 1080-pixel screen, each item is (1080-180)/5 = 180 pixels.
		itemWidth = (screenWidth - DensityUtil.dpToPx(60.0F, context)) / 5;
	}
	
	/***
	* 弹出详细投注窗口
	* */
	public PopupWindow show(View v,String gameType,boolean isLetVs){
		// Stored first because fillOddsArrays, initRowsVisibility and every later validation read
		// these two fields.
		this.gameType=gameType;
		this.isLetVs=isLetVs;
		View melonShowingLayout=null;
		// Closes any window still open from an earlier call, so at most one popup is referenced.
		dismissPopup();
		ImageView popWindowExit = null;
		try {
			// Must run before the boxes are built, since setSpfOdds and setBfOdds read the arrays
			// it fills on the match.
			fillOddsArrays();
			// Only these two codes inflate a layout; for any other code melonShowingLayout stays
			// null.
			if("3007".equals(this.gameType)){
				int resId = ResourceHelper.getInstance(context).getLayoutResId("recommend_buy_zq_bf_dialog");
				melonShowingLayout = inflater.inflate(resId, null);
				initBfBoxes(melonShowingLayout);
			}else if("3011".equals(this.gameType)){
				int resId = ResourceHelper.getInstance(context).getLayoutResId("recommend_buy_zq_hun_dialog");
				melonShowingLayout = inflater.inflate(resId, null);
				initSpfBoxes(melonShowingLayout);
			}
			bindButtons(melonShowingLayout);
			
			// A non-null background together with outside-touchable is what lets a PopupWindow
			// close on an outside touch or on back.
			popupWindow = new PopupWindow(melonShowingLayout,LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.update();
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
			
			int popWindowBackId = ResourceHelper.getInstance(context).getIdResId("popWindowBack");
			popWindowExit =(ImageView)melonShowingLayout.findViewById(popWindowBackId);
			popWindowExit.setOnClickListener(new ShowPanelClickListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return popupWindow;
	}
	

	
	private void initSpfBoxes(View dialogView){
		try {
			// Row visibility is set before the boxes so rows with no data are hidden whatever the
			// boxes hold.
			initRowsVisibility(dialogView);
			checkBoxes=new JdMyCheckBox[MixCodeBuilder.extraLabels.length];
			final int bgColor0=ResourceHelper.getInstance(context).getColorResId("white");
			final int bgColor1=ResourceHelper.getInstance(context).getColorResId("");
			int[] bgColors = new int[2];
			bgColors[0]=bgColor0;
			bgColors[1]=bgColor1;
			
			for(int i=0;i<checkBoxes.length;i++){
				checkBoxes[i]=(JdMyCheckBox)dialogView.findViewById(spfViewIds[i]);
				checkBoxes[i].setPosition(i);
				checkBoxes[i].setJcDataHandle(selectListener);
				checkBoxes[i].setBgArray(bgColors);
				checkBoxes[i].setTextPaintColorArray(new int[]{context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("jc_xi_data_text")), Color.WHITE});
				checkBoxes[i].setOddsPaintColorArray(new int[]{context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("gray_little_color")), Color.WHITE});
				// Seeds each box from the match's saved state so reopening the dialog shows
				// earlier picks; positions absent from the map start unchecked.
				if(match.selectedStateMap.containsKey(i)){
					checkBoxes[i].setChecked(match.selectedStateMap.get(i));
				}else{
					checkBoxes[i].setChecked(false);
				}
				// Type 3 makes taps land in hunSelectedState rather than bfSelectedState.
				OddsClickListener clickListener=new OddsClickListener(3);
				checkBoxes[i].setOnClickListener(clickListener);
				setSpfOdds(i,checkBoxes[i]);
				// Box 3 is the first handicap option, so its title carries the let point, e.g. the
				// label followed by "(-1)".
				if(i==3){
					checkBoxes[i].setCheckTitle(MixCodeBuilder.extraLabels[i]+"("+match.getLetVs_letPoint()+")");
				}else{
					checkBoxes[i].setCheckTitle(MixCodeBuilder.extraLabels[i]);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**根据对阵情况确定可购买数据的赛事显示隐藏*/
	private void initRowsVisibility(View dialogView) {
		// Views are looked up by resource name, so a renamed layout id yields 0 and a null view
		// here.
		int idMainRow = ResourceHelper.getInstance(context).getIdResId("linearLayout1");
		mainRow = (LinearLayout)dialogView.findViewById(idMainRow);
		int idRangqiuRow = ResourceHelper.getInstance(context).getIdResId("linearLayout_rangqiu");
		rangqiuRow  = (LinearLayout)dialogView.findViewById(idRangqiuRow);
		int idSecondRow = ResourceHelper.getInstance(context).getIdResId("");
		secondRow  = (LinearLayout)dialogView.findViewById(idSecondRow);
		int idThirdRow = ResourceHelper.getInstance(context).getIdResId("");
		thirdRow  = (LinearLayout)dialogView.findViewById(idThirdRow);
		int idZbfRow = ResourceHelper.getInstance(context).getIdResId("zbfframe");
		zbfRow = (LinearLayout)dialogView.findViewById(idZbfRow);
		int idSpfTitleView = ResourceHelper.getInstance(context).getIdResId("textView_spf");
		spfTitleView = (TextView)dialogView.findViewById(idSpfTitleView);
		// The two branches differ only in the first argument given to isShowData for each row; the
		// title height follows from how many of the two result rows are shown.
		if(isLetVs){
			boolean isShowSpf = match.isShowData(4, 0);
			boolean isShowRq = match.isShowData(4, 1);
			mainRow.setVisibility(isShowSpf?View.VISIBLE:View.GONE);
			rangqiuRow.setVisibility(isShowRq?View.VISIBLE:View.GONE);
			
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) spfTitleView.getLayoutParams();
			// Two visible result rows give the title 98dp and one gives 49dp, so the title spans
			// exactly the rows beside it.
			if(isShowSpf&&isShowRq){
				lp.height=DensityUtil.dpToPx(98.0F, context);
			}else{
				lp.height=DensityUtil.dpToPx(49.0F, context);
			}
			spfTitleView.setLayoutParams(lp);
			spfTitleView.setVisibility(isShowSpf||isShowRq?View.VISIBLE:View.GONE);
			
			secondRow.setVisibility(match.isShowData(7, -1)?View.VISIBLE:View.GONE);
			thirdRow.setVisibility(match.isShowData(5, -1)?View.VISIBLE:View.GONE);
			zbfRow.setVisibility(match.isShowData(6, -1)?View.VISIBLE:View.GONE);
		}else{
			boolean isShowSpf = match.isShowData(0, 0);
			boolean isShowRq = match.isShowData(0, 1);
			mainRow.setVisibility(isShowSpf?View.VISIBLE:View.GONE);
			rangqiuRow.setVisibility(isShowRq?View.VISIBLE:View.GONE);
			
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) spfTitleView.getLayoutParams();
			if(isShowSpf&&isShowRq){
				lp.height=DensityUtil.dpToPx(98.0F, context);
			}else{
				lp.height=DensityUtil.dpToPx(49.0F, context);
			}
			spfTitleView.setLayoutParams(lp);
			spfTitleView.setVisibility(isShowSpf||isShowRq?View.VISIBLE:View.GONE);
			
			zbfRow.setVisibility(match.isShowData(2, -1)?View.VISIBLE:View.GONE);
			secondRow.setVisibility(match.isShowData(3, -1)?View.VISIBLE:View.GONE);
			thirdRow.setVisibility(match.isShowData(1, -1)?View.VISIBLE:View.GONE);
		}
	}

	private void initBfBoxes(View dialogView){
		try {
			// Same wiring as initSpfBoxes, but sized by the score labels, with no let point in any
			// title, and type 0 so taps are recorded in bfSelectedState.
			checkBoxes=new JdMyCheckBox[JcTicketBuilder.scoreLabels.length];
			final int bgColor0=ResourceHelper.getInstance(context).getColorResId("white");
			final int bgColor1=ResourceHelper.getInstance(context).getColorResId("");
			int[] bgColors = new int[2];
			bgColors[0]=bgColor0;
			bgColors[1]=bgColor1;
			
			for(int i=0;i<checkBoxes.length;i++){
				checkBoxes[i]=(JdMyCheckBox)dialogView.findViewById(bfViewIds[i]);
				checkBoxes[i].setPosition(i);
				checkBoxes[i].setJcDataHandle(selectListener);
				checkBoxes[i].setBgArray(bgColors);
				checkBoxes[i].setTextPaintColorArray(new int[]{context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("jc_xi_data_text")), Color.WHITE});
				checkBoxes[i].setOddsPaintColorArray(new int[]{context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("gray_little_color")), Color.WHITE});
				if(match.selectedStateMap.containsKey(i)){
					checkBoxes[i].setChecked(match.selectedStateMap.get(i));
				}else{
					checkBoxes[i].setChecked(false);
				}
				
				OddsClickListener clickListener=new OddsClickListener(0);
				checkBoxes[i].setOnClickListener(clickListener);
				setBfOdds(i,checkBoxes[i]);
				checkBoxes[i].setCheckTitle(JcTicketBuilder.scoreLabels[i]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The type selects which state map a tap is recorded in: 0 for the score grid, 3 for the mixed
	 * grid; any other value records nothing.
	 */
	private class OddsClickListener implements OnClickListener{
		int type;
		public OddsClickListener(int type){
			this.type=type;
		}
		
		@Override
		public void onClick(View v) {
			JdMyCheckBox checkBox=(JdMyCheckBox) v;
			// An empty odds text means the option has no odds yet, so the tap is refused with a
			// toast and no state changes.
			if(TextUtils.isEmpty(checkBox.getCheckText())){
				ToastUtil.showMessage(context, "暂无赔率 请稍后再试");
				return;
			}else{
				int containsPos=checkBox.getPosition();
				// The box is toggled before validation because the checks count checked boxes
				// across the grid, including this one; a failing grid unchecks it again and shows
				// errorMessage.
				checkBox.setChecked(!checkBox.isChecked());
				if(!validateSelection()){
					checkBox.setChecked(false);
					ToastUtil.showMessage(context, errorMessage);
				}
				// The final checked state is recorded, so a refused tap is stored as false.
				switch (type) {
				case 0:
					bfSelectedState.put(containsPos, checkBox.isChecked());
					break;
				case 3:
					hunSelectedState.put(containsPos, checkBox.isChecked());
					break;
				}
			}
		}
	}
	

	
	/**
	 * Maps the mixed grid's flat index to the odds arrays: 0–5 spfOdds, 6–14 bqcOdds, 15–22
	 * jqsOdds, 23–35 bfWinOdds, 36–40 bfLevelOdds, 41–53 bfFailOdds. For example i=38 reads
	 * bfLevelOdds[2]; an index of 54 or more leaves the text unset.
	 */
	private void setSpfOdds(int i, JdMyCheckBox checkBox) {
		try {
			if(i>=0&&i<6){
				checkBox.setCheckText(match.spfOdds[i]);
			}else if(i>=6&&i<15){
				checkBox.setCheckText(match.bqcOdds[i-6]);
			}else if(i>=15&&i<23){
				checkBox.setCheckText(match.jqsOdds[i-15]);
			}else if(i>=23&&i<36){
				checkBox.setCheckText(match.bfWinOdds[i-23]);
			}else if(i>=36&&i<41){
				checkBox.setCheckText(match.bfLevelOdds[i-36]);			
			}else if(i>=41&&i<54){
				checkBox.setCheckText(match.bfFailOdds[i-41]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	


	
	/**
	 * Score grid layout: 0–12 bfWinOdds, 13–17 bfLevelOdds, 18–30 bfFailOdds, so i=20 reads
	 * bfFailOdds[2].
	 */
	private void setBfOdds(int i, JdMyCheckBox checkBox) {
		try {
			if(i>=0&&i<13){
				checkBox.setCheckText(match.bfWinOdds[i]);
			}else if(i>=13&&i<18){
				checkBox.setCheckText(match.bfLevelOdds[i-13]);
			}else if(i>=18&&i<31){
				checkBox.setCheckText(match.bfFailOdds[i-18]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void bindButtons(View melonShowingLayout) {
		try {
			int resId = ResourceHelper.getInstance(context).getIdResId("buy_jc_bj_cancel");
			Button cancelBtn = (Button)melonShowingLayout.findViewById(resId);
			int idBuyJcBj = ResourceHelper.getInstance(context).getIdResId("");
			Button affirmBtn = (Button)melonShowingLayout.findViewById(idBuyJcBj);
			
			int tvHome = ResourceHelper.getInstance(context).getIdResId("home_team_name");
			TextView teamHome = (TextView)melonShowingLayout.findViewById(tvHome);
			int tvguest = ResourceHelper.getInstance(context).getIdResId("guest_team_name");
			TextView teamGuest = (TextView)melonShowingLayout.findViewById(tvguest);
			teamHome.setText(match.getHomeTeam());
			teamGuest.setText(match.getGuestTeam());
			
			// Cancel resets the match's picks and the affirm button confirms them, each through a
			// listener handed this dialog.
			cancelBtn.setOnClickListener(new ResetPanelClickListener(this));
			affirmBtn.setOnClickListener(new ClosePanelClickListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	final void dismissPopup(){
		// Nulled after dismissing so a repeat call does nothing and show can tell no window is
		// open.
		if(popupWindow!=null){
			popupWindow.dismiss();
			popupWindow=null;
		}
	}

	/**重置投注项*/
	final void resetSelection(){
		try {
			// Clears the match's saved picks; the match leaves selectedMatches unless keepInList
			// asks to keep it there.
			match.clearSelectedState();
			if(!keepInList){
				if(selectedMatches.contains(match)){
					selectedMatches.remove(match);
				}
			}
			// A JdJCBaseActivity gets the count of matches left after removeUnselectedBeans; any
			// other context goes through refreshOrders instead.
			if(context instanceof JdJCBaseActivity){
				JdJCBaseActivity act=(JdJCBaseActivity)context;
				act.updateSelectedTeamCount(RecommendUtil.removeUnselectedBeans(selectedMatches).size());
				act.refreshAdapters();
			}else{
				refreshOrders();
			}
			buyBar.detailButton.setText(context.getResources().getString(ResourceHelper.getInstance(context).getStringResId("recommend_buy_jc_click_select_text")));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**确定投注项*/
	final void confirmSelection(){
		try {
			// Collects each checked box title followed by a space, so boxes titled A and B give "A
			// B ".
			StringBuffer buffer=new StringBuffer();
			
			boolean exceedTop=false;//是否已超出串关限制
			if("3007".equals(gameType)){
				/*************************比分**********************/
				if(checkBoxes!=null){
					for(int i=0;i<checkBoxes.length;i++){
						JdMyCheckBox mcb=checkBoxes[i];
						if(mcb!=null&&mcb.isChecked()){
							buffer.append(mcb.getChcekTitle()).append(" ");
						}
						// Runs for every box, checked or not, so unchecks are reported too; an
						// exceeded limit does not stop the loop.
						boolean breakLoop=checkAndDeselect(mcb, bfSelectedState);
						if(breakLoop){
							exceedTop=true;
						}
					}
					// Cleared after the pass so the next opening records only fresh taps.
					bfSelectedState.clear();
				}
			}else if("3011".equals(gameType)){
				/**************************混合************************/
				if(checkBoxes!=null){
					for(int i=0;i<checkBoxes.length;i++){
						JdMyCheckBox mcb=checkBoxes[i];
						if(mcb!=null&&mcb.isChecked()){
							buffer.append(mcb.getChcekTitle()).append(" ");
						}
						if(checkAndDeselect(mcb, hunSelectedState)){
							exceedTop=true;
						}
					}
					hunSelectedState.clear();
				}
			}
			
			String selectedTeam=buffer.toString();
			// The text is built before checkAndDeselect may force boxes off, so it is kept only
			// when nothing was forced off; otherwise the button text is cleared.
			if(!TextUtils.isEmpty(selectedTeam) && !exceedTop){
				match.detailBtnText=selectedTeam;
				buyBar.detailButton.setText(selectedTeam);
				// Both lists are local and passed to calculatePrizeGroups; nothing here reads them
				// afterwards.
				ArrayList<List<JdJCPrizeSelectTeamBean>> countModel = new ArrayList<List<JdJCPrizeSelectTeamBean>>();
				ArrayList<List<JdJCPrizeSelectTeamBean>> letModel = new ArrayList<List<JdJCPrizeSelectTeamBean>>();
				JcPrizeCalculator.calculatePrizeGroups(match, countModel, letModel);
				match.setSelectedBqc(hasSelectedFromBqc());
			}else{
				// Both branches clear the button text the same way.
				if("3011".equals(gameType)){
					match.detailBtnText="";
					buyBar.detailButton.setText(match.detailBtnText);
				}else{
					match.detailBtnText="";
					buyBar.detailButton.setText(match.detailBtnText);
				}
				match.setSelectedBqc(false);
			}
			
			if(exceedTop){
				if(isLetVs){
					ToastUtil.showMessage(context, "");
				}else{
					ToastUtil.showMessage(context, "");
				}
			}
			// Runs whether or not a selection was kept, so the host view always redraws.
			refreshOrders();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	private boolean hasSelectedFromBqc() {
		try {
			// Scans saved positions 6 through 57 of the match's map; any true entry means a pick
			// beyond the first six result options.
			for(int i=6;i<58;i++){
				if(match.selectedStateMap.containsKey(i)){
					if(match.selectedStateMap.get(i).booleanValue()){
						return true;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	private void refreshOrders(){
		// Orders screens are told the selection changed, the main screen redraws its adapters; any
		// other context gets no refresh.
		if(context instanceof JdJCOrdersActivity){
			JdJCOrdersActivity act=(JdJCOrdersActivity)context;
			act.onSelectionChanged();
		}else if(context instanceof JdZqMainActivity){
			JdZqMainActivity act=(JdZqMainActivity)context;
			act.refreshAdapters();
		}
	}
	
	private void fillOddsArrays() {
		// Half-time, goal-count and result odds only feed the mixed grid; score odds are filled
		// for both grids.
		if("3011".equals(gameType)){
			fillBqcOdds();
			fillJqsOdds();
			fillSpfOdds();
		}
		fillBfWinOdds();
		fillBfLevelOdds();
		fillBfFailOdds();
	}

	private void fillBfWinOdds() {
		// Filled only while the array is null, so odds are copied from the bean once and later
		// edits to the bean's score fields do not reach the grid.
		if(match.bfWinOdds==null){
			int loseScoreLength=JcTicketBuilder.loseScoreLabels.length;
			match.bfWinOdds=new String[loseScoreLength];
			// Index order here is the order setBfOdds and setSpfOdds read, so a reorder shifts
			// every box's odds.
			match.bfWinOdds[0]=match.getScore_v10();
			match.bfWinOdds[1]=match.getScore_v20();
			match.bfWinOdds[2]=match.getScore_v21();
			match.bfWinOdds[3]=match.getScore_v30();
			match.bfWinOdds[4]=match.getScore_v31();
			match.bfWinOdds[5]=match.getScore_v32();
			match.bfWinOdds[6]=match.getScore_v40();
			match.bfWinOdds[7]=match.getScore_v41();
			match.bfWinOdds[8]=match.getScore_v42();
			match.bfWinOdds[9]=match.getScore_v50();
			match.bfWinOdds[10]=match.getScore_v51();
			match.bfWinOdds[11]=match.getScore_v52();
			match.bfWinOdds[12]=match.getScore_v90();
		}
	}
	
	private void fillBfLevelOdds() {
		if(match.bfLevelOdds==null){
			int drawScoreLength=JcTicketBuilder.drawScoreLabels.length;
			match.bfLevelOdds=new String[drawScoreLength];
			// Five draw entries, read through indices 13–17 of the score grid and 36–40 of the
			// mixed grid.
			match.bfLevelOdds[0]=match.getScore_v00();
			match.bfLevelOdds[1]=match.getScore_v11();
			match.bfLevelOdds[2]=match.getScore_v22();
			match.bfLevelOdds[3]=match.getScore_v33();
			match.bfLevelOdds[4]=match.getScore_v99();
		}
	}
	
	private void fillBfFailOdds() {
		if(match.bfFailOdds==null){
			int failScoreLength=JcTicketBuilder.loseScoreLabels.length;
			match.bfFailOdds=new String[failScoreLength];
			match.bfFailOdds[0]=match.getScore_v01();
			match.bfFailOdds[1]=match.getScore_v02();
			match.bfFailOdds[2]=match.getScore_v12();
			match.bfFailOdds[3]=match.getScore_v03();
			match.bfFailOdds[4]=match.getScore_v13();
			match.bfFailOdds[5]=match.getScore_v23();
			match.bfFailOdds[6]=match.getScore_v04();
			match.bfFailOdds[7]=match.getScore_v14();
			match.bfFailOdds[8]=match.getScore_v24();
			match.bfFailOdds[9]=match.getScore_v05();
			match.bfFailOdds[10]=match.getScore_v15();
			match.bfFailOdds[11]=match.getScore_v25();
			match.bfFailOdds[12]=match.getScore_v09();
		}
	}
	private void fillBqcOdds() {
		if(match.bqcOdds==null){
			// Nine entries, read by mixed-grid positions 6 to 14.
			match.bqcOdds=new String[9];
			match.bqcOdds[0]=match.getHalf_v33();
			match.bqcOdds[1]=match.getHalf_v31();
			match.bqcOdds[2]=match.getHalf_v30();
			match.bqcOdds[3]=match.getHalf_v13();
			match.bqcOdds[4]=match.getHalf_v11();
			match.bqcOdds[5]=match.getHalf_v10();
			match.bqcOdds[6]=match.getHalf_v03();
			match.bqcOdds[7]=match.getHalf_v01();
			match.bqcOdds[8]=match.getHalf_v00();
			
		}
	}
	
	private void fillJqsOdds() {
		if(match.jqsOdds==null){
			// Eight entries in getter order 0 to 7, read by mixed-grid positions 15 to 22.
			match.jqsOdds=new String[8];
			match.jqsOdds[0]=match.getGoal_v0();
			match.jqsOdds[1]=match.getGoal_v1();
			match.jqsOdds[2]=match.getGoal_v2();
			match.jqsOdds[3]=match.getGoal_v3();
			match.jqsOdds[4]=match.getGoal_v4();
			match.jqsOdds[5]=match.getGoal_v5();
			match.jqsOdds[6]=match.getGoal_v6();
			match.jqsOdds[7]=match.getGoal_v7();
		}
	}

	private void fillSpfOdds() {
		if(match.spfOdds==null){
			// Entries 0–2 come from the plain getters and 3–5 from the let getters, the same split
			// isHunValid counts as two groups.
			match.spfOdds=new String[6];
			match.spfOdds[0]=match.getV3();
			match.spfOdds[1]=match.getV1();
			match.spfOdds[2]=match.getV0();
			match.spfOdds[3]=match.getLetVs_v3();
			match.spfOdds[4]=match.getLetVs_v1();
			match.spfOdds[5]=match.getLetVs_v0();
		}
	}

	/**检测投注项是否超出串关限制*/
	private boolean validateSelection(){
		boolean isValid=true;
		// Reset to the default message on every check so that a message set by an earlier failure
		// does not linger; isHunValid may overwrite it.
		errorMessage="荐单同一玩法不可包选";
		// Other game types have no rule here and are always valid.
		if("3007".equals(gameType)){
			/*************************比分**********************/
			isValid=isSpfValid();
		}else if("3011".equals(gameType)){
			/**************************混合************************/
			isValid=isHunValid();
		}
		return isValid;
	}

	private boolean isSpfValid(){
		boolean isValid=false;
		int count=0;
		// Valid while 30 or fewer boxes are checked; a 31st check makes it invalid.
		for(int i=0;i<checkBoxes.length;i++){
			if(checkBoxes[i].isChecked()){
				count++;
			}
		}
		if(!(count>30)){
			isValid=true;
		}
		return isValid;
	}
	
	private boolean isHunValid(){
		/**
		 * 0：3个胜平负 1 ：3个让球胜平负 2：9个半全场 3:8个总进球 4:31个比分
		 */
		int group[]={0,0,0,0,0};
		// Every group must stay below its full size, so checking all three boxes 0–2 gives
		// group[0]=3 and fails with the default message.
		boolean isValid=false;
		for(int i=0;i<checkBoxes.length;i++){
			if(checkBoxes[i].isChecked()){
				if(i<3){//胜平负
					group[0]=group[0]+1;
				}else if(i>=3&&i<6){//让球胜平负
					group[1]=group[1]+1;
				}else if(i>=6&&i<15){//半全场
					group[2]=group[2]+1;
				}else if(i>=15&&i<23){//总进球
					group[3]=group[3]+1;
				}else if(i>=23&&i<23+13+5+13){
					group[4]=group[4]+1;
				}
			}
		}
		if(group[0]<3&&group[1]<3&&group[2]<9&&group[3]<8&&group[4]<31){
			isValid=true;
		}
		
		// With a let point containing "-", boxes 0 and 5 may not both be checked; with "+", boxes
		// 2 and 3 may not.
		if(!TextUtils.isEmpty(match.getLetVs_letPoint())){
			//让球为负时不可同选第0项和第5项，为正时不可同选第2项和第3项
			if(match.getLetVs_letPoint().contains("-")&&
					checkBoxes[0].isChecked()&&checkBoxes[5].isChecked()){
				errorMessage="不可包选比赛";
				isValid=false;
			}else if(match.getLetVs_letPoint().contains("+")&&
					checkBoxes[2].isChecked()&&checkBoxes[3].isChecked()){
				errorMessage="不可包选比赛";
				isValid=false;
			}
		}
		
		// The plain and handicap result groups share a limit of three, so two in each gives 4 and
		// fails; this message overrides any earlier one.
		int count=group[0]+group[1];
		if(count>3){
			errorMessage="胜平负玩法选项不可超过3个";
			isValid=false;
		}
		return isValid;
	}

	/**取消对阵项时检测是否超出串关限制*/
	private boolean checkAndDeselect(JdMyCheckBox mcb,Map<Integer,Boolean>stateMap){
		// Reports one box's recorded change to the listener, forcing it off when the match would
		// exceed a limit.
		boolean exceedTop=false;
		if(mcb!=null){
			int containsPos=mcb.getPosition();
			// Without a let game the limit is three listed matches; the next branch uses ten.
			// Example: three matches listed, this match absent, position 4 recorded true, so the
			// box is unchecked, setItemChecked(1, 4) is called and true is returned.
			if(selectedMatches!=null&&selectedMatches.size()>=3&&!selectedMatches.contains(match)&&!isLetVs){
				if(stateMap.containsKey(containsPos)&&stateMap.get(containsPos)){
					exceedTop=true;
					mcb.setChecked(false);
					selectListener.setItemChecked(1, mcb.getPosition());
				}
			}else if(selectedMatches!=null&&selectedMatches.size()>=10&&!selectedMatches.contains(match)&&isLetVs){
				if(stateMap.containsKey(containsPos)&&stateMap.get(containsPos)){
					exceedTop=true;
					mcb.setChecked(false);
					selectListener.setItemChecked(1, mcb.getPosition());
				}
			}else{
				// Within the limit, a recorded position is reported with 0 when the box is checked
				// and 1 when not; unrecorded positions report nothing.
				if(stateMap.containsKey(containsPos)){
					if(mcb.isChecked()){
						selectListener.setItemChecked(0, mcb.getPosition());
					}else{
						selectListener.setItemChecked(1, mcb.getPosition());
					}
				}
			}
		}
		return exceedTop;
	}
}
