/*
 * A RelativeLayout whose background is a GradientDrawable built from ShapeTextview attributes.
 * initData reads colours, corner radii, stroke and gradient settings by raw index, and uses -1 to
 * mean an unset enum. A set orientation gives a three-colour gradient, otherwise a solid fill, and
 * the result becomes the background. The constructor also loads a slide icon and records its
 * minimum height.
 */
package com.briderel.component.gunqiu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.nibbana.classroom.R;

public class GradientView extends RelativeLayout{

	private Context mContext;
	private Drawable mSlideIcon;
	private int mSlideIconHeight;
	private static final int mSlideIconOffSetTop = 2;
	private int mHeight;
	private int solidColor,stroke_Color,gradientStartColor,gradientEndColor,gradientCenterColor,gradientAngle,gradientRadius,touchColor,gradientOrientation,shapeType,gradientType,
	cornesRadius,topLeftRadius,topRightRadius,bottomLeftRadius,bottomRightRadius,stroke_Width,strokeDashWidth,strokeDashGap;
	boolean gradientUseLevel;
	GradientDrawable gradientDrawable;
	/**
	 * This constructor skips initData, so a view built in code gets no gradient background.
	 */
	public GradientView(Context context) {
		super(context);
	}
	public GradientView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initData(context, attrs);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GradientView);
		mSlideIcon = context.getResources().getDrawable(com.briderel.R.drawable.slide_icon);
		mSlideIconHeight = mSlideIcon.getMinimumHeight();
		ta.recycle();
	}
	private void initData(Context context,AttributeSet attrs){
		 // The raw indices must match the declaration order of the ShapeTextview styleable;
		 // reordering that declaration silently swaps values.
		 TypedArray  attributes = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextview);
		solidColor = attributes.getColor(1, 0);
		stroke_Color = attributes.getColor(8, 0);
		gradientStartColor = attributes.getColor(11, 0);
		gradientEndColor = attributes.getColor(12, 0);
		gradientCenterColor = attributes.getColor(13, 0);
		touchColor = attributes.getColor(0, 0);
		cornesRadius = (int)attributes.getDimension(2, 0f);
		topLeftRadius = (int)attributes.getDimension(3, 0f);
		topRightRadius = (int)attributes.getDimension(4, 0f);
		bottomLeftRadius = (int)attributes.getDimension(5, 0f);
		bottomRightRadius = (int)attributes.getDimension(6, 0f);
		stroke_Width = (int)attributes.getDimension(7, 0);
		strokeDashWidth = (int)attributes.getDimension(9, 0);
		strokeDashGap = (int)attributes.getDimension(10, 0);
		gradientAngle = (int)attributes.getDimension(15, 0);
		gradientRadius = (int)attributes.getDimension(19, 0);
		gradientUseLevel = attributes.getBoolean(14, false);
		// -1 is a sentinel that later leaves the GradientDrawable default in place;
		// gradientOrientation and shapeType use it too.
		gradientType = attributes.getInt(18, -1);
		gradientOrientation = attributes.getInt(16, -1);
		shapeType = attributes.getInt(17, -1);
		attributes.recycle();
		
		gradientDrawable = new GradientDrawable();
		gradientDrawable.setStroke(stroke_Width, stroke_Color, strokeDashWidth, strokeDashGap);
		// Any set orientation switches to the start/centre/end gradient and ignores solidColor.
		if(gradientOrientation != -1){
			gradientDrawable.setOrientation(getOrientation(	gradientOrientation));
			gradientDrawable.setColors(new int[]{gradientStartColor,gradientCenterColor,gradientEndColor});
		}else{
			gradientDrawable.setColor(solidColor);
		}
			
		if(shapeType != -1)
		  gradientDrawable.setShape(shapeType);
		// Shape 1 is GradientDrawable.OVAL, which takes no corners; an unset shape (-1) keeps the
		// default rectangle and still gets radii.
		if(shapeType != 1){
		  // A non-zero uniform radius overrides the per-corner values; the radii array holds x,y
		  // pairs in the order top-left, top-right, bottom-right, bottom-left.
		  if(cornesRadius != 0)
		    gradientDrawable.setCornerRadius(cornesRadius);
		  else
			gradientDrawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, 
					bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
		}
		if(gradientUseLevel)
		  gradientDrawable.setUseLevel(gradientUseLevel);
		if(gradientType != -1)
		  gradientDrawable.setGradientType(gradientType);
		gradientDrawable.setGradientRadius(gradientRadius);
		setBackgroundDrawable(gradientDrawable);
		
	}
	/**
	 * Maps the 0–7 attribute values to orientations (e.g. 3 gives LEFT_RIGHT); any other value
	 * returns null.
	 */
	private GradientDrawable.Orientation getOrientation(int gradientOrientation){
		switch(gradientOrientation){
				case 0: return GradientDrawable.Orientation.BL_TR;
				case 1:return GradientDrawable.Orientation.BOTTOM_TOP;
				case 2:return GradientDrawable.Orientation.BR_TL;
				case 3:return GradientDrawable.Orientation.LEFT_RIGHT;
				case 4:return GradientDrawable.Orientation.RIGHT_LEFT;
				case 5:return GradientDrawable.Orientation.TL_BR;
				case 6:return GradientDrawable.Orientation.TOP_BOTTOM;
				case 7:return GradientDrawable.Orientation.TR_BL;
		}
		return null;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
}
