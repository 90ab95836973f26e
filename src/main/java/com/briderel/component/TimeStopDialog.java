/*
 * Builds a full-width dialog with no title, showing a prompt and either one OK button or an
 * OK/cancel pair, and reports taps through TimeStopCallback. All three constructors do the same
 * setup. Each inflates the layout, wires one shared click listener, sets the view as content,
 * widens the window to the display width and gives it a plain background. The views exist from
 * construction, so setPromptText and setOnlyOkMode work before or after show(). Taps do not close
 * the dialog; the callback decides.
 */
package com.briderel.component;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;

public class TimeStopDialog extends Dialog{
	private TextView promptText ;
	private TextView cancelButton ;
	private TextView okButton ;
	private TextView onlyOkButton;
	/**
	 * Must be set before the user can tap a button, because onClick calls it with no null check.
	 */
	private TimeStopCallback callback;
	private LinearLayout buttonContainer;
	private Context context;

	public interface TimeStopCallback{
		void onOk();   //确定
		void onCancel();  //取消
	}
	public void setCallback(TimeStopCallback mCallback){
		callback=mCallback;
	}
	public void setPromptText(String promptString){
		promptText.setText(promptString);
	}
	/**
	 * true shows the lone OK view and hides the OK/cancel container; false does the reverse.
	 */
	public void setOnlyOkMode(boolean onlyOk){
		if(onlyOk){
			onlyOkButton.setVisibility(View.VISIBLE);
			buttonContainer.setVisibility(View.GONE);
		}
		else{
			onlyOkButton.setVisibility(View.GONE);
			buttonContainer.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Of the three constructors, only this one also stores the context in the field.
	 */
	public TimeStopDialog(@android.support.annotation.NonNull Context context) {
		super(context);
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.comm_time_stop_window_layout  , null);
		promptText = (TextView) view.findViewById(R.id.windowPromptString);
		cancelButton = (TextView) view.findViewById(R.id.window_cancle);
		okButton = (TextView) view.findViewById(R.id.window_ok);
		onlyOkButton=(TextView) view.findViewById(R.id.dialog_only_ok);

		buttonContainer= (LinearLayout) view.findViewById(R.id.containOkAndCanclelayout);

		TimeStopClickListener listener = new TimeStopClickListener();

		// The prompt text shares the listener, but its id matches no case, so tapping it does
		// nothing.
		promptText.setOnClickListener(listener);
		cancelButton.setOnClickListener(listener);
		okButton.setOnClickListener(listener);
		onlyOkButton.setOnClickListener(listener);


		setContentView(view);

		// Setting the window width to the display width after setContentView stretches the dialog
		// across the screen.
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = display.getWidth();
		getWindow().setAttributes(lp); 
		
		// A ColorDrawable with no colour set is transparent and replaces the default dialog
		// background.
		getWindow().setBackgroundDrawable(new ColorDrawable());  

		this.context = context;

	}

	/**
	 * Same setup as the first constructor, with a theme passed to Dialog.
	 */
	public TimeStopDialog(@android.support.annotation.NonNull Context context,
			@android.support.annotation.StyleRes int themeResId) {
		super(context, themeResId);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.comm_time_stop_window_layout  , null);
		promptText = (TextView) view.findViewById(R.id.windowPromptString);
		cancelButton = (TextView) view.findViewById(R.id.window_cancle);
		okButton = (TextView) view.findViewById(R.id.window_ok);
		onlyOkButton=(TextView) view.findViewById(R.id.dialog_only_ok);
		buttonContainer= (LinearLayout) view.findViewById(R.id.containOkAndCanclelayout);

		TimeStopClickListener listener = new TimeStopClickListener();

		promptText.setOnClickListener(listener);
		cancelButton.setOnClickListener(listener);
		okButton.setOnClickListener(listener);
		onlyOkButton.setOnClickListener(listener);


		setContentView(view);

		Display display = getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = display.getWidth();
		getWindow().setAttributes(lp); 
		getWindow().setBackgroundDrawable(new ColorDrawable());  

	}

	/**
	 * Same setup, with the cancelable flag and cancel listener passed to Dialog.
	 */
	protected TimeStopDialog(@android.support.annotation.NonNull Context context,
			boolean cancelable,
			@android.support.annotation.Nullable DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.comm_time_stop_window_layout  , null);
		promptText = (TextView) view.findViewById(R.id.windowPromptString);
		cancelButton = (TextView) view.findViewById(R.id.window_cancle);
		okButton = (TextView) view.findViewById(R.id.window_ok);
		onlyOkButton=(TextView) view.findViewById(R.id.dialog_only_ok);
		buttonContainer= (LinearLayout) view.findViewById(R.id.containOkAndCanclelayout);

		TimeStopClickListener listener = new TimeStopClickListener();
		
		promptText.setOnClickListener(listener);
		cancelButton.setOnClickListener(listener);
		okButton.setOnClickListener(listener);
		onlyOkButton.setOnClickListener(listener);

		setContentView(view);

		Display display = getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = display.getWidth();
		getWindow().setAttributes(lp); 
		
		getWindow().setBackgroundDrawable(new ColorDrawable());  
	}

	class TimeStopClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {

			// Both OK views share one case, so onOk fires in either button mode.
			switch (v.getId()) {
			case R.id.window_ok:
			case R.id.dialog_only_ok:
				callback.onOk();
				break;
			case R.id.window_cancle:
				callback.onCancel();
				break;
			}

		}

	}

}
