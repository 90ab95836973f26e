/*
 * Draws a ring split into two arcs by a percentage, with either one centred line of text or two
 * stacked lines. setProgress stores the percentage as per (progress/100) along with the text, then
 * invalidates. onDraw rotates the canvas so that the rim-coloured arc stays centred on the 0°
 * direction, and fills the rest of the ring with the arc colour. Bounds and paints are built in
 * onAttachedToWindow from the layout params, so the view needs an exact pixel width and height
 * there. A non-empty textS selects the two-line mode and a different arc colour.
 */
package com.velrevel.componet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

/**
 * 玩法竞彩分析XML views
 */
public class JdCustomAnalysisPic extends View {
	
	private Context context;
	/* Colors */
	private int mRectColor;
	private int mArcColor;
	private int mRimColor;
	/**
	 * cText is the main text; an empty textS selects the single-line branch in onDraw.
	 */
	private String cText = "";
	private String textS = "";

	/* Stroke widths */
	private int  mRectWidth;
	private int  mArcWidth;

	/* Paint objects */
	private Paint mRectPaint = new Paint();
	private Paint mArcPaint = new Paint();
	private Paint mRimPaint = new Paint();

	/* For progress bar */
	private Paint mProgressPaint = new Paint();
	private Paint mPercentPaint = new Paint();
	/* For data text */
	private Paint grayTextPaint = new Paint();
	private Paint dataTextPaint = new Paint();

	/* Rectangles and bounds */
	private RectF mRectBounds = new RectF();
	private RectF mArcBounds = new RectF();
	private Rect mProgBounds = new Rect();
	private Rect mPercentBounds = new Rect();

	/* Progress as a fraction of 1 */
	private float per;
	/* Degree */
	int mDegree = 0;

	/* Progress */
	int mProgress = 0;
	private String mProgressText = "0";

	/**
	 * Colours are chosen here and again whenever the three-argument setProgress sets textS.
	 */
	public JdCustomAnalysisPic(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setDefaultAttr(context);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		try {
			// Layout params are read here, once the view is attached; an exception is only
			// printed, and the view then draws with the empty initial bounds.
			setupBounds();
			setuPaints();
			invalidate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		try {
			// Empty textS: one line of cText in mProgressPaint, centred horizontally, with its
			// baseline half the text height below the vertical centre.
			if("".equals(textS)){
				// Draw text inside circle /
				float mProgTextWidth = mProgressPaint.measureText(cText);
				mProgressPaint.getTextBounds(cText, 0, cText.length(),
						mProgBounds);
				 canvas.drawText(cText,
							(getWidth() - mProgTextWidth) / 2,
							(getHeight() / 2 + (mProgBounds.height() / 2)),
							mProgressPaint);
				// Draw arc /
				canvas.rotate(per * 356 / 2 + 2, getWidth() / 2, getHeight() / 2);
				 
				// The rotation just above, per*178+2 degrees, centres the rim arc on 0°. For
				// example, per 0.25 rotates 46.5°, so a rim drawn from -2° to -91° lands on 44.5°
				// to -44.5°. The two sweeps total 356°, leaving 2° gaps at both joins. Here the
				// sweeps are cast to int, so per 0.333 gives a rim of -118° rather than -118.5°.
				canvas.drawArc(mArcBounds, -2, (int)( -356 * per), false,
						mRimPaint);	
				canvas.drawArc(mArcBounds, 0, (int)(356 * (1-per)), false, mArcPaint);
			} else {
				float mProgTextWidth = dataTextPaint.measureText(cText);
				float mProgTextWidth2 = grayTextPaint.measureText(textS);
				grayTextPaint.getTextBounds(cText, 0, cText.length(),
						mProgBounds);
				// This second getTextBounds overwrites mProgBounds, so both lines below are
				// positioned from textS's height as measured with dataTextPaint.
				dataTextPaint.getTextBounds(textS, 0, textS.length(), mProgBounds);
				// cText is drawn 8dp below and textS 8dp above the baseline used in single-line
				// mode, both shifted 2dp to the right.
				canvas.drawText(
						cText,
						(getWidth() - mProgTextWidth) / 2
								+ RecommendUtil.dpToPx(2f, context),
						(getHeight() / 2 + (mProgBounds.height() / 2))
								+ RecommendUtil.dpToPx(8f, context),
								dataTextPaint);
				canvas.drawText(
						textS,
						(getWidth() - mProgTextWidth2) / 2
								+ RecommendUtil.dpToPx(2f, context),
						(getHeight() / 2 + (mProgBounds.height() / 2)
								- RecommendUtil.dpToPx(8f, context)),
						grayTextPaint);
				// Draw arc /
				canvas.rotate(356 * per / 2 + 2, getWidth() / 2, getHeight() / 2);
				// Same geometry as the single-line branch, but with float sweeps.
				canvas.drawArc(mArcBounds, -2, -356 * per, false, mRimPaint);
				canvas.drawArc(mArcBounds, 0, 356 * (1-per), false, mArcPaint);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Set default values for attributes
	 */
	private void setDefaultAttr(Context context) {
		// Paint width set /
		mRectWidth = RecommendUtil.dpToPx(1, context);
		// The 5dp width is shared by the arc and rim paints, and it also sets the inset used in
		// setupBounds.
		mArcWidth = RecommendUtil.dpToPx(5, context);
	
		// Set color values /
		if("".equals(textS)){
			//默认背景色
			mArcColor = context.getResources().getColor(
					ResourceHelper.getInstance(context).getColorResId("default_arc_color"));
		} else {
			// Reached only after the three-argument setProgress has set a non-empty textS, since
			// the constructor runs this while textS is still empty.
			mArcColor = context.getResources().getColor(
					ResourceHelper.getInstance(context).getColorResId("lq_guest_per_num_color"));
		}
		mRectColor = context.getResources().getColor(
				ResourceHelper.getInstance(context).getColorResId("default_rect_color"));
		mRimColor = context.getResources()
				.getColor(ResourceHelper.getInstance(context).getColorResId("default_rim_color"));
		

	}

	/**
	 * Set the rectangle and bounds
	 */
	private void setupBounds() {
		// Set rectangle dimensions / bounds
		mRectBounds = new RectF(0,
				0, getLayoutParams().width,
				getLayoutParams().height);

		// X, Y represents top left corner of the rectangle and Right, Bottom Right corner
		mArcBounds = new RectF((mArcWidth + 1) / 2,
				(mArcWidth + 1) / 2,
				getLayoutParams().width - (mArcWidth + 1) / 2,
				getLayoutParams().height - (mArcWidth + 1) / 2);
	}

	/**
	 * Runs only from onAttachedToWindow, so a colour changed later has to be pushed to its paint
	 * directly, as the three-argument setProgress does for mArcPaint.
	 */
	private void setuPaints() {
		// Setup paint for rectangle /
		mRectPaint.setColor(mRectColor);
		mRectPaint.setAntiAlias(true);
		mRectPaint.setStyle(Paint.Style.STROKE);
		mRectPaint.setStrokeWidth(mRectWidth);

		// Setup paint for arc /
		mArcPaint.setColor(mArcColor);
		mArcPaint.setAntiAlias(true);
		mArcPaint.setStyle(Paint.Style.STROKE);
		mArcPaint.setStrokeWidth(mArcWidth);

		// Setup paint for arc rim /
		mRimPaint.setColor(mRimColor);
		mRimPaint.setAntiAlias(true);
		mRimPaint.setStyle(Paint.Style.STROKE);
		mRimPaint.setStrokeWidth(mArcWidth);

		// Black 14dp text for single-line mode; the grey 11dp paint and the data-coloured 12dp
		// paint below serve the two-line mode.
		mProgressPaint.setColor(Color.BLACK);
		mProgressPaint.setStyle(Paint.Style.FILL);
		mProgressPaint.setAntiAlias(true);
		mProgressPaint.setTextSize(RecommendUtil.dpToPx(14.0f, context));
		mProgressPaint.setTypeface(Typeface.DEFAULT);
		
		//设置灰色文字paint
		grayTextPaint.setColor(getResources().getColor(ResourceHelper.getInstance(context).getColorResId("gray_little_color")));
		grayTextPaint.setStyle(Paint.Style.FILL);
		grayTextPaint.setAntiAlias(true);
		grayTextPaint.setTextSize(RecommendUtil.dpToPx(11.0f, context));
		grayTextPaint.setTypeface(Typeface.DEFAULT);
		
		//设置data 文字颜色
		dataTextPaint.setColor(getResources().getColor(
				ResourceHelper.getInstance(context).getColorResId("jc_xi_data_text")));
		dataTextPaint.setStyle(Paint.Style.FILL);
		dataTextPaint.setAntiAlias(true);
		dataTextPaint.setTextSize(RecommendUtil.dpToPx(12.0f, context));
		dataTextPaint.setTypeface(Typeface.DEFAULT);
	}
	
	/**
	 * per is the progress divided by 100; for example, 40 gives 0.4 and a rim sweep of 142.4°. A
	 * value above 100 makes per exceed 1 and turns the arc sweep negative.
	 */
	public void setProgress(int mProgress,String cText){
		
		this.mProgress = mProgress;
		this.cText = cText;
		this.per = (float)this.mProgress/100;
		this.mDegree = Math.round((per * 360));
		invalidate();
		
	}
	public void setProgress(int mProgress,String cText,String textS){
		
		this.mProgress = mProgress;
		this.cText = cText;
		this.textS = textS;
		// Running the colour setup again after textS is set picks the arc colour for the new mode;
		// mArcPaint is updated here because setuPaints is not called again.
		setDefaultAttr(context);
		mArcPaint.setColor(mArcColor);
		this.per = (float)this.mProgress/100;
		this.mDegree = Math.round((per * 360));
		invalidate();
		
	}
}
