/*
 * Shows short text through one shared Toast with a custom rounded TextView, and sends the
 * showToastMessage family to ToastDialog instead. The first displayToast call builds and shows the
 * Toast. Later calls reuse it and swap in the new text; a different text is shown at once, and the
 * same text is shown only after the time argument has passed. Many of the short methods are
 * aliases that just forward to these two paths.
 */
package app.toast;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.briderel.R;
import com.briderel.util.UiUtils;

public class ToastUtil {
	/**
	 * Created on the first call and reused by every later one; nothing here resets it to null.
	 */
	private static Toast toast=null; 
	private static long lastShowTime=0l;
	private static long currentTime=0l;
	private static String lastMessage;
	
	public static void showToast(Context context,int msg){
		try{
			// A missing resource id throws here and is caught, so nothing is shown.
			displayToast(context,context.getResources().getString(msg),Toast.LENGTH_SHORT);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void showToastRes(Context context,int msg) { showToast(context, msg); }

	public static void showToast(Context context,int msg,int time){
		try{
			displayToast(context,context.getResources().getString(msg),time);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void showToast(Context context,String msg){
		displayToast(context,msg,Toast.LENGTH_SHORT);
		
	}
	public static void show(Context context,String msg) { showToast(context, msg); }
	public static void showText(Context context,String msg) { showToast(context, msg); }
	public static void showToastText(Context context,String msg) { showToast(context, msg); }


	public static void showToast(Context context,String msg,int time){
		displayToast(context,msg, time);
	}

	
	public static void displayToast(Context context,final String msg,final int time){
		try{
			if(toast==null){
				lastMessage=msg;
				toast = Toast.makeText(context, msg,time);
				TextView sToastContentView = createToastView(context);
				if(!TextUtils.isEmpty(msg)&&sToastContentView!=null){
					sToastContentView.setText(msg);
				}
				toast.setView(sToastContentView);
				toast.show();
				lastShowTime=System.currentTimeMillis();
			}else{
				currentTime=System.currentTimeMillis();
				// The reused view is the TextView from createToastView, so its text is replaced in
				// place.
				if(toast.getView()!=null&&toast.getView() instanceof TextView){
					((TextView)toast.getView()).setText(msg);
				}
				// The same text is shown again only when more than time milliseconds have passed;
				// e.g. with time 3000, a repeat 1200 ms after the last show is dropped and one
				// after 3500 ms is shown.
				if(msg.equals(lastMessage)){
					if(currentTime-lastShowTime>time){
						toast.show();
						lastShowTime=currentTime;
					}
				}else{
					lastMessage=msg;
					toast.show();
					lastShowTime=currentTime;
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * Gives 8dp vertical and 17dp horizontal padding and 14sp text; if inflating fails, falls back
	 * to a plain TextView with no styling.
	 */
	private static TextView createToastView(Context context) {
		TextView sToastContentView = null;
		try {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			sToastContentView = (TextView) inflater.inflate(
					R.layout.custom_toast_textview, null);
			sToastContentView.setBackgroundResource(R.drawable.custom_toast_circle_shape);
			int paddingVertical = UiUtils.dpToPx(8.0f, context);
			int paddingHorizontal = UiUtils.dpToPx(17.0f, context);
			sToastContentView.setPadding(paddingHorizontal, paddingVertical,
					paddingHorizontal, paddingVertical);
			sToastContentView.setTextSize(14.0f);
		} catch (Exception ex) {
			ex.printStackTrace();
			sToastContentView = new TextView(context);
		}
		return sToastContentView;
	}

	public static void showToastMessage(Context context, String content) {
		ToastDialog.showMessage(context, content);
	}
	public static void showMessage(Context context, String content) { showToastMessage(context, content); }

	public static void showToastMessage(Context context, int resid) {
		try{
			ToastDialog.showMessage(context, context.getResources().getString( resid));
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void showMessageRes(Context context, int resid) { showToastMessage(context, resid); }
	public static void showMessage(Context context, int resid) { showToastMessage(context, resid); }
	/**
	 * Unlike the other showMessage overloads, this one goes to the Toast path, not to ToastDialog.
	 */
	public static void showMessage(Context context, String msg, int time) { showToast(context, msg, time); }
	public static void showToastMessageRes(Context context, int resid) { showToastMessage(context, resid); }
}
