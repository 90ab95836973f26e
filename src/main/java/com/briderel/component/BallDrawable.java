/*
 * Draws one of two bitmaps, centred horizontally at the top of the canvas: the second when
 * selected, the first otherwise. Only the selected state also draws the label beneath the bitmap.
 * setSelected invalidates the drawable so the next draw picks the other image. The intrinsic width
 * and height follow whichever bitmap the current selection uses, so the reported size can change
 * with selection. Every draw and size query loads the bitmap again through the context given at
 * construction.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.nibbana.classroom.R;

public class BallDrawable extends Drawable {

	/**
	 * Index 0 is the unselected image and index 1 the selected one. Both must resolve to
	 * BitmapDrawable, because draw and the intrinsic-size methods cast to it.
	 */
	private int[] images = { R.drawable.comm_ball_white,
			com.briderel.R.drawable.comm_ball_mid };
	private boolean isSelected = false;
	private String label = "";
	private Context context;

	public BallDrawable(Context context) {
		this.context = context;
	}
	public void setImages(int[] images){
		// A replacement is taken only when it holds exactly two ids; null or any other length
		// silently keeps the current pair.
		if(images!=null && images.length==2){
			this.images=images;
		}
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
		this.invalidateSelf();
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	@Override
	protected final boolean onStateChange(int[] states) {
		this.invalidateSelf(); // Call invalidate to trigger redraw
		// Returning false reports that the appearance did not change, even though the drawable
		// asks for its own redraw.
		return false;
	}

	@Override
	public final boolean isStateful() {
		// Declaring the drawable stateful makes the framework pass view state changes to
		// onStateChange.
		return true;
	}

	@Override
	public final void draw(Canvas canvas) {
		// Setup Initial Variables
		int centerY = this.getBounds().centerY();
		// The label baseline is the bounds centre moved down 15dp, then halved in drawText. For
		// example, bounds from 0 to 100 px at density 2 give 50 + 30 = 80, so the text sits at y =
		// 40.
		centerY = centerY + dpToPx(15);
		int centerX = this.getBounds().centerX();

		// Setup Paint
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(dpToPx(12));

		if (isSelected) {
			BitmapDrawable bd = (BitmapDrawable) context.getResources()
					.getDrawable(images[1]);
			Bitmap bitMap = bd.getBitmap();
			// The bitmap top is fixed at canvas y = 0, not at the top of the bounds.
			canvas.drawBitmap(bitMap, centerX - (bitMap.getWidth() / 2), 0,
					paint);
			float textWidth = paint.measureText(label);
			// Subtracting half the measured width centres the label on centerX.
			textWidth = textWidth / 2;
			canvas.drawText(label, centerX - textWidth, centerY / 2, paint);
		} else {
			BitmapDrawable bd = (BitmapDrawable) context.getResources()
					.getDrawable(images[0]);
			Bitmap bitMap = bd.getBitmap();
			canvas.drawBitmap(bitMap, centerX - (bitMap.getWidth() / 2), 0,
					paint);
		}
	}

	@Override
	public final int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public int getIntrinsicHeight() {
		BitmapDrawable bd = null;
		if (isSelected) {
			bd = (BitmapDrawable) context.getResources().getDrawable(
					images[1]);
		} else {
			bd = (BitmapDrawable) context.getResources().getDrawable(
					images[0]);
		}
		return bd.getBitmap().getHeight();
	}

	@Override
	public int getIntrinsicWidth() {
		BitmapDrawable bd = null;
		if (isSelected) {
			bd = (BitmapDrawable) context.getResources().getDrawable(
					images[1]);
		} else {
			bd = (BitmapDrawable) context.getResources().getDrawable(
					images[0]);
		}
		return bd.getBitmap().getWidth();
	}

	public int dpToPx(float dps) {
		// applyDimension returns a float that the cast truncates; 15dp at density 1.5 gives 22.5,
		// which becomes 22.
		int scale = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dps, context.getResources().getDisplayMetrics());

		return scale;
	}

}
