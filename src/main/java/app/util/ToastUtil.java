/*
 * Shows messages through one shared Toast and suppresses rapid repeats of the same text.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
	
	private static String lastMessage;
	
	private static long currentTime = 0;
	
	private static long lastShowTime = 0;
	
	protected static Toast toast = null;
	
	/**
	 * Toast公共方法，显示消息
	 * @param context
	 * @param message
	 * @param duration
	 */
	public static void showToast(Context context, String message, int duration) {
		if (toast == null) {
			lastMessage = message;
			// Later calls reuse this toast, so its context and duration stay those of the first
			// call.
			toast = Toast.makeText(context, message,duration);
			toast.show();
			lastShowTime = System.currentTimeMillis();
		} else {			
			currentTime = System.currentTimeMillis();
			// Once a toast exists, message must be non-null; a repeat of the last text is shown
			// again only after more than duration has passed since it last appeared.
			if (message.equals(lastMessage)) {				
				if (currentTime - lastShowTime > duration) {
					toast.show();
					lastShowTime = currentTime;
				}
			} else {
				lastMessage = message;
				toast.setText(message);
				toast.show();
				lastShowTime = currentTime;
			}			
		}				
	}
}
