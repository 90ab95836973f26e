/*
 * Shows a full-screen, centred confirmation popup with either one OK button or an OK/cancel pair,
 * and reports taps and dismissal through ConfirmCallback. Setters store the strings and the button
 * mode before show(). show() closes any open popup, inflates fresh views and applies the stored
 * values to them. The setters that touch views directly need show() to have run first, because the
 * view fields are null until then. A later show() discards what they changed. Closing the window
 * by any route calls OnDismiss through ConfirmDismissListener.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.briderel.R;

/**
 * Guice keeps one instance, so every caller shares the same window, strings and callback, and
 * setting a callback replaces the previous caller's.
 */
@Singleton
public class ConfirmPopup {

	public interface ConfirmCallback{
		void OnOkClick();
		void OnCancleClick();
		void OnDismiss();
	}

	private TextView onlyOkButton ;
	private TextView subtitleText;
	private TextView cancelButton ;
	private TextView okButton ;
	/**
	 * Package-visible so ConfirmLayoutListener can measure it; null until the first show().
	 */
	TextView promptText ;
	private TextView topText;
	private TextView imgMarkText;
	String promptString;
	private String topString;
	private PopupWindow popupWindow = null;
	/**
	 * Read at event time by the click and dismiss listeners, so it must be set before the user can
	 * tap or close the popup.
	 */
	ConfirmCallback callback;
	private boolean twoButtonMode = false; 
	public boolean dismissed=false;
	private boolean outsideTouchable = true;
	private LinearLayout cardListLayout;
	@Inject
	private Context context;
	private LinearLayout buttonContainer;


	public void setDismissed(boolean dismissed) {
		this.dismissed = dismissed;
	}
	public void setTwoButtonMode(boolean b){
		this.twoButtonMode = b;
	}
	public void setTopAndPromptString(String topString, String promptString){
		this.topString = topString;
		this.promptString = promptString;
	}
	/**
	 * Unlike setTopAndPromptString, this changes the live view. It does nothing before show() or
	 * when the text is null or empty.
	 */
	public void setPromptText(String text){
		if(promptText!=null&&!TextUtils.isEmpty(text)){
			promptText.setText(text);
		}
	}
	/**
	 * Both OK views get the label, so it shows in either button mode; calling this before show()
	 * throws because the buttons are still null.
	 */
	public void setOkText(String text){
		okButton.setText(text);
		onlyOkButton.setText(text);
	}
	public void setCancelText(String text){
		cancelButton.setText(text);
	}
	
	public void setImgMarkBackground(int resurceId){
		imgMarkText.setBackgroundResource(resurceId);
		imgMarkText.setVisibility(View.VISIBLE);
	}
	public void setCallback(ConfirmCallback callback) {
		this.callback = callback;
	}
	public void setImgMarkText(String text){
		imgMarkText.setText(text);
		imgMarkText.setVisibility(View.VISIBLE);
	}
	public void setContext(Context context) {
		this.context = context;
	}

	public void setOutsideTouchable(boolean outsideTouchable){
		this.outsideTouchable=outsideTouchable;
	}
	
	/**
	 * Call after show(). Before show() promptText is null, and the exception is only printed.
	 */
	public void watchLayoutWidth(){
		try {
			promptText.getViewTreeObserver().addOnGlobalLayoutListener(new ConfirmLayoutListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public PopupWindow show(View anchor){
		// Closing the old window runs its dismiss listener, which calls whichever callback is set
		// now, not necessarily the one that opened it.
		dismissIfShowing();
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.common_dialog_layout  , null);
		onlyOkButton=(TextView) layout.findViewById(R.id.dialog_only_ok);
		buttonContainer= (LinearLayout) layout.findViewById(R.id.containOkAndCanclelayout);
		okButton = (TextView) layout.findViewById(R.id.window_ok);
		cancelButton = (TextView) layout.findViewById(R.id.window_cancle);
		promptText = (TextView) layout.findViewById(R.id.windowPromptString);
		topText = (TextView) layout.findViewById(R.id.windowTopString);
		cardListLayout = (LinearLayout) layout.findViewById(R.id.card_list_layout);
		imgMarkText = (TextView) layout.findViewById(R.id.imgMark);
		subtitleText = (TextView) layout.findViewById(R.id.zfb_text_subtitle);
		promptText.setText(promptString);
		topText.setText(topString);
		// Two-button mode hides the lone OK view and shows the OK/cancel container; otherwise the
		// reverse.
		if(twoButtonMode){
			onlyOkButton.setVisibility(View.GONE);
			buttonContainer.setVisibility(View.VISIBLE);
		}else{
			onlyOkButton.setVisibility(View.VISIBLE);
			buttonContainer.setVisibility(View.GONE);
		}
		popupWindow  = new PopupWindow(layout,LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		popupWindow.setOutsideTouchable(outsideTouchable);
		popupWindow.update();
		// A non-null background lets the window react to outside touches and the back key.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
		// Focus is enabled after the window is shown, so the update() that follows is what applies
		// it to the visible window.
		popupWindow.setFocusable(true);
		popupWindow.update();
		onlyOkButton.setOnClickListener(new ConfirmClickListener());
		okButton.setOnClickListener(new ConfirmClickListener());
		cancelButton.setOnClickListener(new ConfirmClickListener());
		popupWindow.setOnDismissListener(new ConfirmDismissListener(this));
		return popupWindow;
	}

	private void dismissIfShowing() {
		try {
			if(isShowing()){
				dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void dismiss(){
		try {
			if (null != popupWindow && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public PopupWindow getPopupWindow() {
		return popupWindow;
	}
	public class ConfirmClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// The callback runs before dismiss(), so an OK or cancel tap is followed by OnDismiss.
			switch (v.getId()) {
			case R.id.dialog_only_ok:
				callback.OnOkClick();
				break;
			case R.id.window_ok:
				callback.OnOkClick();
				break;
			case R.id.window_cancle:
				callback.OnCancleClick();
				break;
			}
			dismiss();
		}

	}

	public boolean isShowing() {
		return null == popupWindow ? false : popupWindow.isShowing();
	}
	
	/**
	 * Only valid after show(). The second argument goes to setTextColor, so it is used as a colour
	 * value, not looked up as a resource.
	 */
	public void setSubtitle(String text,int resureceId){
		subtitleText.setText(text);
		subtitleText.setTextColor(resureceId);
	}
	
	public void showCardList(){
		cardListLayout.setVisibility(View.VISIBLE);
		promptText.setVisibility(View.GONE);
	}

}
