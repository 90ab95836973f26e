/*
 * Shows a full-screen popup with an image loaded from a local popwindow directory, together with a
 * delete button. The image file is named after the last path segment of imageUrl. When the bitmap
 * loads, the container is sized to the screen width less the side margins, with its height scaled
 * to the image's aspect ratio. A tap closes the popup and then reports delete or image click. Any
 * close calls onDismiss through ImagePopupDismissListener. Context must be set with setContext
 * before show().
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.image.BitmapCache;
import com.google.inject.Singleton;
import com.nibbana.classroom.R;
import com.briderel.util.FileUtil;
import com.briderel.util.UiUtils;

/**
 * Guice shares one instance, so the callback, URL and window are common to all callers.
 */
@Singleton
public class ImagePopup {

	public interface ImageCallback{
		void onDeleteClick();
		void onImageClick();
		void onDismiss();
	}

	private String imageUrl; 
	private ImageView imageView;
	private Button deleteButton;
	private PopupWindow popupWindow = null;
	ImageCallback callback;
	private boolean outsideTouchable = true;
	private Context context;
	private TextView titleText;
	private String imageDir;
	public boolean dismissed=false;

	public void setDismissed(boolean dismissed) {
		this.dismissed = dismissed;
	}
	public void setCallback(ImageCallback callback) {
		this.callback = callback;
	}

	public void setImageUrl(String url) {
		this.imageUrl = url;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setOutsideTouchable(boolean outsideTouchable){
		this.outsideTouchable=outsideTouchable;
	}

	public PopupWindow show(View anchor){
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.common_img_dialog_layout  , null);
		LinearLayout containerLayout = (LinearLayout) layout.findViewById(R.id.imgContaner);
		deleteButton = (Button) layout.findViewById(R.id.dialog_delete_btn);
		imageView = (ImageView) layout.findViewById(R.id.dialog_marketing_img);
		// Must come after imageView is found, because loadImage puts the bitmap straight into it.
		Bitmap bmp = loadImage();
		if (bmp != null) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) containerLayout.getLayoutParams();
			// Example: a 1080 px wide screen with 46 dp = 138 px gives width 804; a 600x300 bitmap
			// scales by 1.34 to 402, plus 40 dp (120 px), giving height 522.
			int margin = UiUtils.dpToPx(46, containerLayout.getContext());
			int width = UiUtils.getScreenWidth(context) - margin * 2;
			double scale = width / (double)bmp.getWidth();
			int height = (int) (bmp.getHeight() * scale)  + UiUtils.dpToPx(40, context);
			params.width = width;
			params.height = height;
			containerLayout.setLayoutParams(params);
		}

		// show() does not close a window from an earlier call before creating this one.
		popupWindow  = new PopupWindow(layout,LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		// Honours setOutsideTouchable.
		popupWindow.setOutsideTouchable(outsideTouchable);
		popupWindow.update();
		// A non-null background lets outside touches and the back key close the window.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
		deleteButton.setOnClickListener(new ImageClickListener());
		imageView.setOnClickListener(new ImageClickListener());
		popupWindow.setOnDismissListener(new ImagePopupDismissListener(ImagePopup.this));
		return popupWindow;
	}

	/**
	 * Returns null when imageUrl is empty or the bitmap cannot be loaded. The file name is taken
	 * after the last "/", so "img/banner.png" becomes "banner.png", and a URL without "/" is used
	 * whole.
	 */
	private Bitmap loadImage(){
		imageDir = FileUtil.getDirPath(context, "/popwindow/");
		if(!TextUtils.isEmpty(imageUrl)){
			int index = imageUrl.lastIndexOf("/");
			String imageName = imageUrl.substring(index+1, imageUrl.length());
			Bitmap bmp = BitmapCache.getInstance().loadFile(imageDir + imageName);
			if(bmp != null){
				imageView.setImageBitmap(bmp);
			}
			return bmp;
		}
		return null;
	}

	public void dismiss(){
		try {
			if (null != popupWindow) {
				popupWindow.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public class ImageClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// Closing first means the callback's onDismiss runs before onDeleteClick or
			// onImageClick.
			dismiss();
			switch (v.getId()) {
			case R.id.dialog_delete_btn:
				callback.onDeleteClick();
				break;
			case R.id.dialog_marketing_img:
				callback.onImageClick();
				break;
			default:
				break;
			}
		}
	}

	public boolean isShowing() {
		return null == popupWindow ? false : popupWindow.isShowing();
	}
}
