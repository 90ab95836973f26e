/*
 * Injected singleton that shows a grid of play methods as a drop-down under an anchor. Each show
 * builds a new adapter and a new popup. Tapping an item records it in selectedIndex, reports it
 * through the callback and then dismisses. Every dismissal, including a tap on the blank layout,
 * reports onDismiss. The callback must be set before show, because both paths call it without a
 * null check.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.briderel.R;
import com.briderel.adapter.LotterySelectAdapter;

import java.util.List;

import storage.PreferenceStore;

@Singleton
public class JoinPlayMethodPopup {

//	一种弹出的下拉菜单
	@Inject
	private Context context;
	MenuPopupWindow popupWindow = null;
	PlayMethodCallback dismissCallback;
	private LotterySelectAdapter adapter;
	//选中下标
	public int selectedIndex = 0;
	@Inject 
	private PreferenceStore rwSharedPreferences;
	
	/**
	 * Two background drawables for the grid items, passed to each new adapter; setPlayIcons only
	 * affects later shows.
	 */
	private int[] playIcons = new int[]{R.drawable.lottery_select_normal,R.drawable.lottery_select_click};
	
	private int[] playColors;
	
	public void setPlayIcons(int[] playIcons) {
		this.playIcons = playIcons;
	}
	
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}
	
	public void setCallback(PlayMethodCallback dismissCallback) {
		this.dismissCallback = dismissCallback;
	}
	
	public PopupWindow show(RelativeLayout parentLayout, View anchor,List<String> menuList) {
        try {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout layout = (LinearLayout) inflater.inflate(com.nibbana.classroom.R.layout.join_play_method_window_layout, null);
            GridView gridView = (GridView) layout.findViewById(com.nibbana.classroom.R.id.lotteryGridView);

            adapter = new LotterySelectAdapter(context, menuList, new PlayMethodItemListener());
            adapter.setBackgrounds(playIcons);
            playColors = new int[]{context.getResources().getColor(R.color.jc_xi_data_text), context.getResources().getColor(R.color.pull_play_text_color)};
            adapter.setTextColors(playColors);
            // The highlight comes from the stored int under lottery_play_cache/joinLotno, default
            // 0, not from selectedIndex.
            int selectLotno = rwSharedPreferences.getInt2("lottery_play_cache", "joinLotno", 0);
            adapter.setSelectedIndex(selectLotno);
            gridView.setAdapter(adapter);


            popupWindow = new MenuPopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.update();
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.showAsDropDown(anchor);

            popupWindow.setOnDismissListener(new PlayMethodDismissListener(this));
            layout.setOnClickListener(new PlayMethodBlankClickListener(this));

            adapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
		// After a caught failure this returns null if no popup was created yet, otherwise the last
		// popup created.
		return popupWindow;
	}
	
	/**
	 * onPlaySelected runs before dismissPopup, so it precedes the onDismiss that the dismissal
	 * then triggers.
	 */
	public class PlayMethodItemListener implements LotterySelectAdapter.LotterySelectListener {

		@Override
		public void onItemClick(View view, int position, String item) {
			selectedIndex = position;
			dismissCallback.onPlaySelected(position, item);
			dismissPopup();
		}
		
	}

	/**
	 * Only dismisses a popup that exists and is currently showing.
	 */
	private void dismissPopup() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	/**
	 * Receives the chosen position and label, and a notice on every dismissal.
	 */
	public interface PlayMethodCallback{
		
		void onPlaySelected(int position,String name);
		
		void onDismiss();
		
	}
	
}
