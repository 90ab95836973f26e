/*
 * Builds and shows a full-screen drop-down menu of play-method buttons, and reports the user's
 * pick through TopTitleCallback. One shared instance keeps the last pick of each of two button
 * groups in selectedIndexes, so a later showPopup highlights it again. showPopup inflates the menu
 * and collects the buttons in a fixed order into mainButtons or passButtons. It copies their texts
 * into labels and shows only the group that matches the tab type: 3 shows the main group, any
 * other value the pass group. onClick records the choice, calls the callback and dismisses the
 * window, and the dismissal is passed on to an optional DismissListener.
 */
package com.velrevel.componet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;

import app.util2.ResourceHelper;

import java.util.Vector;

public class LotteryTopBase implements View.OnClickListener{

	public interface TopTitleCallback{
		public void onItemSelected(int index, String q);
	}
	/**
	 * Created lazily by getInstance and held in a static field, so selections and listeners carry
	 * over from one popup to the next.
	 */
	private static  LotteryTopBase instance = null;
	/**
	 * Taken from the latest showPopup call. highlightButtons and onClick resolve resource ids and
	 * colours through it, so neither works before the first showPopup.
	 */
	private  Context context;
	private TopTitleCallback selectListener;
	/**
	 * Tab type passed to showPopup. 3 selects the main group, backed by labels[1]; 0, 1 and 2
	 * select the pass group, backed by labels[0].
	 */
	private int tabType;
	public static LotteryTopBase getInstance(){
		if(null == instance){
			instance = new LotteryTopBase();
		}
		return instance;
	}
	
	public void setSelectListener(TopTitleCallback selectListener) {
		this.selectListener = selectListener;
	}
	/**
	 * Window from the latest showPopup. onClick dismisses this one, so a click always acts on the
	 * most recently shown popup.
	 */
	DropDownPopupWindow popupWindow = null;
	/**
	 * Index used by getDisplayText and for highlighting. It is copied from selectedIndexes only in
	 * showPopup, so a click that changes selectedIndexes shows up here at the next showPopup.
	 */
	public int selectedIndex = 0;
	/**
	 * labels[0] holds the pass-group button texts and labels[1] the main-group texts, both filled
	 * in showPopup. Until then both are null, and the fallback branches of getDisplayText would
	 * throw.
	 */
	private String[][] labels = new String[2][];


	//第一个是投注玩法的选中项，第二个是合买玩法的选中项
	private int[] selectedIndexes = {0, 5};
	
	/**
	 * Sets the pass group back to index 8, the mixed-pass button in passButtons order. Sets the
	 * main group to index 5, the last main button.
	 */
	public void resetDefaults(){
		selectedIndexes[0] = 8;
		selectedIndexes[1] = 5;
	}
	
	/**
	 * Sets only the pass-group choice, with no range check. An index outside 0 to 9 leaves every
	 * pass button unhighlighted at the next showPopup.
	 */
	public void setPassIndex(int passIndex){
		selectedIndexes[0] = passIndex;
	}
	
	/**
	 * Some index and type pairs return fixed texts instead of button labels: with tabType 3 that
	 * is index 4 or 5, and with tabType 0 to 2 it is index 8 or 9. Any other pair reads the label
	 * at that index. For example, tabType 1 with selectedIndex 2 returns labels[0][2], the third
	 * pass button's text. Any other tabType value also falls through to labels[0].
	 */
	public String getDisplayText(){
		String rtnVal = null;
		
		if(tabType == 3 && selectedIndex == 4){
			rtnVal = "混合投注";
		}else if((tabType == 0 || tabType == 1 || tabType == 2) && selectedIndex == 8){
			rtnVal =  "混合过关";
		}else if((tabType == 0 || tabType == 1 || tabType == 2) && selectedIndex == 9){
			rtnVal =  "混合单关";
		}else if(tabType == 3 && selectedIndex == 5){
			rtnVal =  "全部合买";
		}else if(tabType == 3){
			rtnVal =  labels[1][selectedIndex];
		}else{
			rtnVal =  labels[0][selectedIndex];
		}
		return rtnVal;
	}

	/**
	 * The order in which buttons are added fixes the indexes used by selectedIndexes,
	 * highlightButtons and onClick.
	 */
	private Vector<Button> mainButtons = new Vector<Button>();
	private Vector<Button> passButtons = new Vector<Button>();
	
	public DropDownPopupWindow showPopup(Context context, View anchorView, View popCenter, int type) {
		this.context = context;
		// Each call inflates new views, so the old buttons are cleared first. Without this the new
		// buttons would be appended after the old ones, and indexes 0 to 5 and 0 to 9 would point
		// at stale views.
		mainButtons.removeAllElements();
		passButtons.removeAllElements();
		this.tabType = type;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout menuView = (LinearLayout) inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_zq_playmethod_screen_window_new"), null);

		LinearLayout heMNailayout = (LinearLayout)menuView.findViewById(ResourceHelper.getInstance(context).getIdResId("heMaiLayout"));
		LinearLayout touzhulayout = (LinearLayout)menuView.findViewById(ResourceHelper.getInstance(context).getIdResId("touzhuLayout"));
		
		Button btnSheng = (Button)menuView.findViewById(ResourceHelper.getInstance(context).getIdResId("shengpingfu"));
		Button btnBifen = (Button)menuView.findViewById(ResourceHelper.getInstance(context).getIdResId("bifen"));
		Button btnPanqiu = (Button)menuView.findViewById(ResourceHelper.getInstance(context).getIdResId("banquanchang"));
		Button btnSum = (Button)menuView.findViewById(ResourceHelper.getInstance(context).getIdResId("jinqiushu"));
		Button btnPajueguangg = (Button)menuView.findViewById(ResourceHelper.getInstance(context).getIdResId("hunheguoguan"));
		Button btnPajue = (Button)menuView.findViewById(ResourceHelper.getInstance(context).getIdResId("quanbuhemai"));
		
		mainButtons.add(btnSheng);
		mainButtons.add(btnBifen);
		mainButtons.add(btnPanqiu);
		mainButtons.add(btnSum);
		mainButtons.add(btnPajueguangg);
		mainButtons.add(btnPajue);
		// labels[1] is sized from the six main buttons, and each entry copies the text of the
		// button at the same index.
		labels[1] = new String[mainButtons.size()];
		for(int i = 0;i<mainButtons.size();i++){
			mainButtons.get(i).setOnClickListener(this);
			labels[1][i] = mainButtons.get(i).getText().toString();
		}
		
		Button btnpshg 		= (Button)menuView.findViewById(ResourceHelper.getInstance(context).getIdResId("shengpingfuguoguan"));
		Button btnsshg 		= (Button)menuView.findViewById(ResourceHelper.getInstance(context).getIdResId("jinqiushuguoguan"));
		Button btnbfsr 		= (Button)menuView.findViewById(ResourceHelper.getInstance(context).getIdResId("bifenguoguan"));
		Button btnBqcd 		= (Button)menuView.findViewById(ResourceHelper.getInstance(context).getIdResId("banquanchangguoguan"));
		
		Button btnpshd 		= (Button)menuView.findViewById(ResourceHelper.getInstance(context).getIdResId("shengpingfudanguan"));
		Button btnsshd 		= (Button)menuView.findViewById(ResourceHelper.getInstance(context).getIdResId("jinqiushudanguan"));
		Button btnbfsd 		= (Button)menuView.findViewById(ResourceHelper.getInstance(context).getIdResId("bifendanguan"));
		Button btnBqcdangg 	= (Button)menuView.findViewById(ResourceHelper.getInstance(context).getIdResId("banquanchangdanguan"));
		
		Button btnHhgg 		= (Button)menuView.findViewById(ResourceHelper.getInstance(context).getIdResId("hunheguoguantouzhu"));
		Button btnHdd 		= (Button)menuView.findViewById(ResourceHelper.getInstance(context).getIdResId("hunhedanguan"));

		
		
		passButtons.add(btnpshg);
		passButtons.add(btnsshg);
		passButtons.add(btnbfsr);
		passButtons.add(btnBqcd);
		passButtons.add(btnpshd);
		passButtons.add(btnsshd);
		passButtons.add(btnbfsd);
		passButtons.add(btnBqcdangg);
		passButtons.add(btnHhgg);
		passButtons.add(btnHdd);
		
		// Same as for the main group: ten entries, each holding the text of the pass button at
		// that position.
		labels[0] = new String[passButtons.size()];
		for(int i = 0;i<passButtons.size();i++){
			passButtons.get(i).setOnClickListener(this);
			labels[0][i] = passButtons.get(i).getText().toString();
		}
		
		// The remembered choice of the shown group becomes selectedIndex. With the defaults, a
		// type-3 popup highlights index 5 and any other type highlights index 0.
		if(tabType == 3){
			selectedIndex = selectedIndexes[1];
		}else{
			selectedIndex = selectedIndexes[0];
		}
		
		if(tabType == 3){
			heMNailayout.setVisibility(View.VISIBLE);
			touzhulayout.setVisibility(View.GONE);
			highlightButtons(selectedIndex,mainButtons);
		}else{
			heMNailayout.setVisibility(View.GONE);
			touzhulayout.setVisibility(View.VISIBLE);
			highlightButtons(selectedIndex,passButtons);
		}
		popupWindow = new DropDownPopupWindow(menuView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		
		popupWindow.showAsDropDown(anchorView);
		// The forwarder reads dismissListener only when the window is dismissed, so a listener set
		// after showPopup is still notified.
		popupWindow.setOnDismissListener(new TopPopupDismissForwarder(this));
		// The menu background is also wired to onClick. Unless its id equals a button id, a tap
		// there falls through every branch and only dismisses the popup, and only when a
		// selectListener is set.
		menuView.setOnClickListener(this);
		
		return popupWindow;
	}
	
	/**
	 * Only the button at index gets the clicked background and colour; all others get the normal
	 * background and black text. An index outside the group, such as -1, leaves every button
	 * normal.
	 */
	private void highlightButtons(int index, Vector<Button> buttonGroup){
		for(int i=0; i < buttonGroup.size(); i++){
			if(i == index){
				buttonGroup.get(i).setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("common_btn_click"));
				buttonGroup.get(i).setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("common_btn_shot_def")));
			}else{
				buttonGroup.get(i).setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("common_btn_normal"));
				buttonGroup.get(i).setTextColor(Color.BLACK);
			}
		}
	}
	
	/**
	 * Does nothing, not even dismissing, when no selectListener is set. Each branch stores the
	 * button's position in its group's slot and passes an index to the callback. For most buttons
	 * that index equals the position, but the main button at position 4 reports 8 and the last
	 * main button reports -1. The popup is dismissed after any click, including one that matches
	 * no branch.
	 */
	@Override
	public void onClick(View v) {
		
		if(selectListener != null){
			
			if(v.getId() == ResourceHelper.getInstance(context).getIdResId("shengpingfu")){
				selectedIndexes[1] = 0;
				markSelected(mainButtons.get(0));
				selectListener.onItemSelected(0, mainButtons.get(0).getText().toString());
			}else if(v.getId() == ResourceHelper.getInstance(context).getIdResId("bifen")){
				selectedIndexes[1] = 1;
				markSelected(mainButtons.get(1));
				selectListener.onItemSelected(1, mainButtons.get(1).getText().toString());
			}else if(v.getId() == ResourceHelper.getInstance(context).getIdResId("banquanchang")){
				selectedIndexes[1] = 2;
				markSelected(mainButtons.get(2));
				selectListener.onItemSelected(2, mainButtons.get(2).getText().toString());
			}else if(v.getId() == ResourceHelper.getInstance(context).getIdResId("jinqiushu")){
				selectedIndexes[1] = 3;
				markSelected(mainButtons.get(3));
				selectListener.onItemSelected(3, mainButtons.get(3).getText().toString());
			}else if(v.getId() == ResourceHelper.getInstance(context).getIdResId("hunheguoguan")){
				selectedIndexes[1] = 4;
				markSelected(mainButtons.get(4));
				selectListener.onItemSelected(8, mainButtons.get(4).getText().toString());
			}else if(v.getId() == ResourceHelper.getInstance(context).getIdResId("quanbuhemai")){
				selectedIndexes[1] = 5;
				markSelected(mainButtons.get(5));
				selectListener.onItemSelected(-1, mainButtons.get(5).getText().toString());
			}else if(v.getId() == ResourceHelper.getInstance(context).getIdResId("shengpingfuguoguan")){
				selectedIndexes[0] = 0;
				markSelected(passButtons.get(0));
				selectListener.onItemSelected(0, passButtons.get(0).getText().toString());
			}else if(v.getId() == ResourceHelper.getInstance(context).getIdResId("jinqiushuguoguan")){
				selectedIndexes[0] = 1;
				markSelected(passButtons.get(1));
				selectListener.onItemSelected(1, passButtons.get(1).getText().toString());
			}else if(v.getId() == ResourceHelper.getInstance(context).getIdResId("bifenguoguan")){
				selectedIndexes[0] = 2;
				markSelected(passButtons.get(2));
				selectListener.onItemSelected(2, passButtons.get(2).getText().toString());
			}else if(v.getId() == ResourceHelper.getInstance(context).getIdResId("banquanchangguoguan")){
				selectedIndexes[0] = 3;
				markSelected(passButtons.get(3));
				selectListener.onItemSelected(3, passButtons.get(3).getText().toString());
			}else if(v.getId() == ResourceHelper.getInstance(context).getIdResId("shengpingfudanguan")){
				selectedIndexes[0] = 4;
				markSelected(passButtons.get(4));
				selectListener.onItemSelected(4, passButtons.get(4).getText().toString());
			}else if(v.getId() == ResourceHelper.getInstance(context).getIdResId("jinqiushudanguan")){
				selectedIndexes[0] = 5;
				markSelected(passButtons.get(5));
				selectListener.onItemSelected(5, passButtons.get(5).getText().toString());
			}else if(v.getId() == ResourceHelper.getInstance(context).getIdResId("bifendanguan")){
				selectedIndexes[0] = 6;
				markSelected(passButtons.get(6));
				selectListener.onItemSelected(6, passButtons.get(6).getText().toString());
			}else if(v.getId() == ResourceHelper.getInstance(context).getIdResId("banquanchangdanguan")){
				selectedIndexes[0] = 7;
				markSelected(passButtons.get(7));
				selectListener.onItemSelected(7, passButtons.get(7).getText().toString());
			}else if(v.getId() == ResourceHelper.getInstance(context).getIdResId("hunheguoguantouzhu")){
				selectedIndexes[0] = 8;
				markSelected(passButtons.get(8));
				selectListener.onItemSelected(8, passButtons.get(8).getText().toString());
			}else if(v.getId() == ResourceHelper.getInstance(context).getIdResId("hunhedanguan")){
				selectedIndexes[0] = 9;
				markSelected(passButtons.get(9));
				selectListener.onItemSelected(9, passButtons.get(9).getText().toString());
			}
			popupWindow.dismiss();
		}
	}
	private void markSelected(Button btn){
	}
	
	DismissListener dismissListener;
	
	 public void setDismissListener(DismissListener dismissListener){
	  this.dismissListener = dismissListener;
	 }
	 
	 
	 public interface DismissListener{
	  abstract public void onDismiss();
	 }


}
