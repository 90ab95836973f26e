/*
 * Shows a full-screen popup with an optional top image, lines of text, a bottom text and a bottom
 * button, and reports taps and dismissal through ImageTextCallback. The caller sets the context,
 * the words, the bottom text and the image URL before show(). show() inflates new views, fills
 * them and sizes the image area. It then closes any earlier window and shows the new one. A tap
 * closes the window before the callback learns which control was tapped.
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
 * Guice shares one instance, so all callers use the same callback, texts and window.
 */
@Singleton
public class ImageTextPopup {

	public interface ImageTextCallback{
		void onBottomText();
		void onBottomButton();
		void onDismiss();
	}

	/**
	 * Lines separated by "/"; for example "First/Second" produces two line views.
	 */
	private String wordsText;
	private String bottomTextValue;
	private String imageUrl; 
	private ImageView topImage;
	private TextView titleText;
	private TextView bottomText;
	private Button bottomButton; 
	private PopupWindow popupWindow = null;
	private ImageTextCallback callback;
	private boolean outsideTouchable = true;
	private Context context;
	private String imageDir;
	private String imageFileName;
	private LinearLayout wordsLayout;
	public boolean dismissed=false;


	public void setDismissed(boolean dismissed) {
		this.dismissed = dismissed;
	}
	public void setCallback(ImageTextCallback callback) {
		this.callback = callback;
	}
	public void setWordsAndBottomText(String wordsText,String bottomText){
		this.wordsText = wordsText;
		this.bottomTextValue = bottomText;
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

	/**
	 * Every call inflates fresh views and replaces popupWindow, after closing a popup that is
	 * still open.
	 */
	public PopupWindow show(View anchor){
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout view = (LinearLayout) inflater.inflate(R.layout.common_img_text_mix_dialog_layout  , null);
		topImage = (ImageView) view.findViewById(R.id.dialog_top_img);
		bottomText = (TextView) view.findViewById(R.id.dialog_bottom_text);
		bottomButton = (Button) view.findViewById(R.id.dialog_bottom_btn);
		wordsLayout = (LinearLayout) view.findViewById(R.id.words_content_layout);
		LinearLayout topLayout = (LinearLayout) view.findViewById(R.id.topLayout);
		// Must follow the findViewById calls, because fillText writes into bottomText and
		// wordsLayout and, through loadImage, into topImage.
		fillText();
		Bitmap bmp = loadImage();
		if (bmp != null) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topLayout.getLayoutParams();
			int margin = UiUtils.dpToPx(46, topLayout.getContext());
			int width = UiUtils.getScreenWidth(context) - margin * 2;
			double scale = width / (double)bmp.getWidth();
			int height = (int) (bmp.getHeight() * scale)  + UiUtils.dpToPx(40, context);
			// Heights above 400 are treated as 400 before scaling. Example: 804 px target width
			// and a 600x900 bitmap give scale 1.34, so the height becomes 536 plus 40 dp instead
			// of 1206 plus 40 dp.
			if(bmp.getHeight() > 400){    //直接设置默认为400高
				height = (int) (400 * scale)  + UiUtils.dpToPx(40, context);
			}
			params.width = width;
			params.height = height;
			topLayout.setLayoutParams(params);
		}
		
		// If the old window is still showing, closing it runs its listener, so callback.onDismiss
		// fires for it before the new one appears.
		dismiss();
		popupWindow  = new PopupWindow(view,LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		// Follows the outsideTouchable field set by the caller.
		popupWindow.setOutsideTouchable(outsideTouchable);
		popupWindow.update();
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
		// Any dismissal, including back key or outside tap, is reported to the callback.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (callback != null) {
					callback.onDismiss();
				}
			}
		});
		// Unlike the dismiss listener, these click paths call the callback without a null check.
		bottomText.setOnClickListener(new ImageTextClickListener());
		bottomButton.setOnClickListener(new ImageTextClickListener());
		return popupWindow;
	}

	/**
	 * Null or empty wordsText adds no lines. Each show() inflates a fresh wordsLayout, so lines
	 * from earlier shows never pile up.
	 */
	private void fillText() {
		if(!TextUtils.isEmpty(wordsText)){
			String[] split = wordsText.split("/");
			if(split != null && split.length > 0){
				for(int i = 0; i < split.length;i++){
					addWordLine(split[i]);
				}
			}
		}
		bottomText.setText(bottomTextValue);
		loadImage();
	}
	
	private void addWordLine(String wordLine){
		View view = LayoutInflater.from(context).inflate(R.layout.popwindow_text_layout, null);
		TextView words = (TextView) view.findViewById(R.id.text_words_line);
		words.setText(wordLine);
		wordsLayout.addView(view);
	}

	/**
	 * Returns null when imageUrl is empty or no bitmap loads from the popwindow directory. The
	 * file name is the part after the last "/", e.g. "img/banner.png" gives "banner.png".
	 */
	private Bitmap loadImage(){
		imageDir = FileUtil.getDirPath(context, "/popwindow/");
		if(!TextUtils.isEmpty(imageUrl)){
			int index = imageUrl.lastIndexOf("/");
			imageFileName = imageUrl.substring(index+1, imageUrl.length());
			Bitmap bmp = BitmapCache.getInstance().loadFile(imageDir + imageFileName);
			if(bmp != null){
				topImage.setImageBitmap(bmp);
				return bmp;
			}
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


	public class ImageTextClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// Closing first means onDismiss reaches the callback before onBottomText or
			// onBottomButton.
			dismiss();
			switch (v.getId()) {
			case R.id.dialog_bottom_text:
				callback.onBottomText();
				break;
			case R.id.dialog_bottom_btn:
				callback.onBottomButton();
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
