/*
 * Bottom sheet offering take photo, choose from album and cancel. show inflates a full-screen
 * popup and wires all four text views to this object. onClick closes the popup, then passes either
 * photo choice to the registered listener; cancel and the blank area only close it.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nibbana.classroom.R;

public class HeadPicPopupWindow implements View.OnClickListener{

	private  Context context;
	private TextView takePhotosView,selectAlbumView,cancelView,shareBlankView;
	private PhotoOptionListener listener;
	/**
	 * Held per instance; onClick dismisses the window this instance showed last.
	 */
	private PopupWindow popupWindow = null;
	private boolean outsideTouchable = true;
	
	
	/**
	 * Each call inflates a new layout and replaces this instance's window, so the previous window
	 * reference is dropped.
	 */
	public PopupWindow show(View view, Context context){
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.headpic_popupwindow, null);
		takePhotosView = (TextView) layout.findViewById(R.id.take_Photos);
		selectAlbumView = (TextView) layout.findViewById(R.id.select_From_Album);
		cancelView = (TextView) layout.findViewById(R.id.cancel);
		shareBlankView = (TextView) layout.findViewById(R.id.share_linear_blank);
		// The window fills the parent in both directions. With the background set below, touches
		// outside the content can dismiss it.
		popupWindow = new PopupWindow(layout, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(outsideTouchable);
		popupWindow.update();
		// A background drawable is needed for outside touches and the back key to dismiss a
		// PopupWindow on older Android releases.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		//动画效果
		popupWindow.setAnimationStyle(com.velrevel.R.id.chu_sheng);
		//在底部显示
	    popupWindow.showAtLocation(view, Gravity.BOTTOM, 0,
	    		0);
	    takePhotosView.setOnClickListener(this);
	    selectAlbumView.setOnClickListener(this);
	    cancelView.setOnClickListener(this);
	    shareBlankView.setOnClickListener(this);
		return popupWindow;
		
	}

	@Override
	public void onClick(View v) {
		// Dismisses first, so the window is gone before the listener runs, whichever view was
		// tapped.
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		switch (v.getId()) {
		case R.id.take_Photos:
			// listener is called without a null check, so setListener must be called before a
			// photo option can be picked.
			listener.onTakePhotos();
			break;
		case R.id.select_From_Album:
			listener.onSelectAlbum();
			break;
		}
	}
	
	 /**
	  * Callback for the two photo options; cancel has no callback.
	  */
	 public interface PhotoOptionListener {
		 void onTakePhotos();
		 void onSelectAlbum();
	    }
	
	 public void setListener(PhotoOptionListener listener) {
        this.listener = listener;
	    }
	
	
	
}
