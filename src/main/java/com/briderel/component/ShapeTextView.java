/*
 * A TextView shown as a button, whose background is a GradientDrawable built from attributes of
 * the ShapeTextview styleable. Each constructor calls initData, which reads colours, corner radii,
 * stroke and gradient settings, recycles the attribute array, then configures one GradientDrawable
 * and installs it as the background. onTouchEvent swaps that drawable's fill to touchColor on
 * press and puts back the gradient or solidColor on release or cancel. setSolidColor and
 * setRadious edit the same drawable, and the stored solidColor is what a later release restores.
 */
package com.briderel.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.nibbana.classroom.R;

/**
 * 自定义形状的Textview当做 Button展示
 */
public class ShapeTextView extends TextView {

    private int solidColor;//背景填充色
    private int stroke_Color;//背景边框色
    private int stroke_Width;//背景边框的宽度
    private int shapeType;//图形类型    0：矩形，1：椭圆，2：线，3：环
    private int gradientType ;//渐变颜色的改变方式   0线性渐变，1：放射性渐变，2:扫描式渐变
    private int cornesRadius ;//四个角一样的圆角半径
    private int topLeftRadius;//左上角
    private int topRightRadius;//右上角
    private int bottomLeftRadius;//左下角
    private int bottomRightRadius;//右下角
    private  int gradientStartColor;//渐变起始颜色
    private  int gradientEndColor;//渐变结束颜色
    private  int gradientCenterColor;//渐变中心颜色
    /**
     * When true, initData enables the drawable's level-based gradient; false leaves it untouched.
     */
    boolean  gradientUseLevel;
    /**
     * Zero, the default, turns off touch feedback in onTouchEvent.
     */
    private  int touchColor;//触摸颜色
    private  int strokeDashWidth;//破折号宽度
    private  int strokeDashGap;//破折号间距
    private  int gradientAngle;//背景渐变的角度
    /**
     * Codes 0 to 7 are mapped by getOrientation; -1 means no gradient, and onTouchEvent checks it
     * to decide what to restore.
     */
    private  int gradientOrientation;//背景渐变的方向
    private  int gradientRadius;//渐变的半径


    GradientDrawable gradientDrawable;

    public ShapeTextView(Context context) {
        super(context);
        // With no attribute set, every value falls back to the default passed to its getter in
        // initData, unless the theme supplies one.
        initData(context,null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every constructor creates gradientDrawable through initData.
        initData(context,attrs);
    }

    //读取各属性值，构建背景
    private void initData(Context context, AttributeSet attrs) {
        // The TypedArray is recycled once all values are read.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextview);
        solidColor=attributes.getColor(R.styleable.ShapeTextview_solidColor,0);
        stroke_Color=attributes.getColor(R.styleable.ShapeTextview_stroke_Color,0);
        gradientStartColor=attributes.getColor(R.styleable.ShapeTextview_gradientStartColor,0);
        gradientEndColor=attributes.getColor(R.styleable.ShapeTextview_gradientEndColor,0);
        gradientCenterColor=attributes.getColor(R.styleable.ShapeTextview_gradientCenterColor,0);
        touchColor=attributes.getColor(R.styleable.ShapeTextview_touchColor,0);

        // Dimensions come back as float pixels and are truncated, so 10.7 px becomes 10.
        cornesRadius=(int)attributes.getDimension(R.styleable.ShapeTextview_cornesRadius,0);
        topLeftRadius=(int)attributes.getDimension(R.styleable.ShapeTextview_topLeftRadius,0);
        topRightRadius=(int)attributes.getDimension(R.styleable.ShapeTextview_topRightRadius,0);
        bottomLeftRadius=(int)attributes.getDimension(R.styleable.ShapeTextview_bottomLeftRadius,0);
        bottomRightRadius=(int)attributes.getDimension(R.styleable.ShapeTextview_bottomRightRadius,0);

        stroke_Width=(int)attributes.getDimension(R.styleable.ShapeTextview_stroke_Width,0);
        strokeDashWidth=(int)attributes.getDimension(R.styleable.ShapeTextview_strokeDashWidth,0);
        strokeDashGap=(int)attributes.getDimension(R.styleable.ShapeTextview_strokeDashGap,0);

        gradientAngle=(int)attributes.getDimension(R.styleable.ShapeTextview_gradientAngle,0);
        gradientRadius=(int)attributes.getDimension(R.styleable.ShapeTextview_gradientRadius,0);
        gradientUseLevel=attributes.getBoolean(R.styleable.ShapeTextview_gradientUseLevel,false);
        // A default of -1 marks these three as unset so initData skips the matching setters.
        gradientType=attributes.getInt(R.styleable.ShapeTextview_gradientType,   -1);
        gradientOrientation=attributes.getInt(R.styleable.ShapeTextview_gradientOrientation, -1);
        shapeType=attributes.getInt(R.styleable.ShapeTextview_gradientShape, -1);
        attributes.recycle();
        gradientDrawable=new GradientDrawable();
        // Applied in every case; with the defaults the stroke is zero wide, and a dash width of
        // zero draws a solid line.
        gradientDrawable.setStroke(stroke_Width, stroke_Color, strokeDashWidth,strokeDashGap);

        // A set orientation selects a three-colour gradient from start through center to end and
        // ignores solidColor; codes outside 0 to 7 map to null.
        if (gradientOrientation!=-1){
            gradientDrawable.setOrientation(getOrientation(gradientOrientation));
            gradientDrawable.setColors(new int[]{gradientStartColor, gradientCenterColor, gradientEndColor});
        }else {
            gradientDrawable.setColor(solidColor);
        }
        if (shapeType!=-1) {
            // Shape codes 0 to 3 line up with GradientDrawable's rectangle, oval, line and ring
            // constants.
            gradientDrawable.setShape(shapeType);
        }
        // Corners are configured for every shape except oval, including when the shape was left
        // unset; a nonzero uniform radius wins over the four corner values.
        if(shapeType!=GradientDrawable.OVAL){
            if (cornesRadius!=0){
                gradientDrawable.setCornerRadius(cornesRadius);
            }else{
                gradientDrawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                        bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});

            }
        }
        if (gradientUseLevel){
           gradientDrawable.setUseLevel(gradientUseLevel);
        }
        if (gradientType!=-1) {
            gradientDrawable.setGradientType(gradientType);
        }
        // Always set, default 0; the radius only affects a radial gradient.
        gradientDrawable.setGradientRadius(gradientRadius);
        setBackgroundDrawable(gradientDrawable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if(touchColor!=0){
                    // Release or cancel restores the gradient colours when an orientation is
                    // set, otherwise solidColor.
                    if (gradientOrientation!=-1){
                        gradientDrawable.setColors(new int[]{gradientStartColor, gradientCenterColor, gradientEndColor});
                    }else {
                        gradientDrawable.setColor(solidColor);
                    }
                    setBackgroundDrawable(gradientDrawable);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if(touchColor!=0){
                    // setColor replaces any gradient with the flat touch colour, which stays until
                    // release or cancel.
                    gradientDrawable.setColor(touchColor);
                    setBackgroundDrawable(gradientDrawable);
                }
                break;
            default:
                break;
        }

        // Runs after the colour change, so click handling and the return value still come from
        // TextView.
        return super.onTouchEvent(event);
    }

    public void setSolidColor(int solidColor){
        // Stored so that a release after a touch restores this new colour when no gradient
        // orientation is set.
        this.solidColor=solidColor;
        gradientDrawable.setColor(solidColor);
    }
    
/*
*设置四个圆角的半径
* */
 public void setRadious(int topLeftRadius, int topRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        // Replaces whatever corners initData set, including a uniform radius. The array lists each
        // corner twice, as x and y, clockwise from top-left, so the bottom-right argument goes
        // before bottom-left; setRadious(8, 8, 0, 0) rounds only the top two corners.
        gradientDrawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});

    }


    public ShapeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData(context,attrs);
    }


    private GradientDrawable.Orientation getOrientation(int gradientOrientation) {
        // Follows the direction codes read into gradientOrientation; any other code returns null.
        Orientation orientation=null;
        switch (gradientOrientation){
            case 0:
                 orientation=Orientation.BL_TR;
                break;
            case 1:
                orientation=Orientation.BOTTOM_TOP;
                break;
            case 2:
                orientation=Orientation.BR_TL;
                break;
            case 3:
                orientation=Orientation.LEFT_RIGHT;
                break;
            case 4:
                orientation=Orientation.RIGHT_LEFT;
                break;
            case 5:
                orientation=Orientation.TL_BR;
                break;
            case 6:
                orientation=Orientation.TOP_BOTTOM;
                break;
            case 7:
                orientation=Orientation.TR_BL;
                break;
            default:
                break;
        }
        return orientation;
    }
}
