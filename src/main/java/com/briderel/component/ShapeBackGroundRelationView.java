/*
 * A RelativeLayout whose background is a GradientDrawable built from attributes of the
 * ShapeTextview styleable. Each constructor calls initData, which reads colours, corner radii,
 * stroke and gradient settings into fields, recycles the attribute array, then configures one
 * GradientDrawable and installs it as the background. The drawable stays in gradientDrawable so
 * setSolidColor can change its fill later. Integer settings use -1 to mean unset, in which case
 * the drawable's own default is left alone.
 */
package com.briderel.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.nibbana.classroom.R;

/**
 * 自定义形状背景的RelativeLayout
 */
public class ShapeBackGroundRelationView extends RelativeLayout {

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
     * When true, initData turns on the drawable's level-based gradient; false leaves it untouched.
     */
    boolean  gradientUseLevel;
    private  int touchColor;//触摸颜色
    private  int strokeDashWidth;//破折号
    private  int strokeDashGap;//破折间隔
    private  int gradientAngle;//背景渐变的角度
    private  int gradientOrientation;//渐变的方向        0:从左下到右上，1：从下到上，2：从右下到左上，3：从左到右，4：从右到左
                                                       // 5：从左上到右下，6：从上到下，7：从右上到左下
    private  int gradientRadius;//渐变的半径


    /**
     * The one background drawable; setSolidColor edits it in place rather than building a new one.
     */
    GradientDrawable gradientDrawable;

    public ShapeBackGroundRelationView(Context context) {
        super(context);
        // With no attribute set, each value falls back to the default passed to its getter in
        // initData, unless the theme supplies one.
        initData(context,null);
    }

    public ShapeBackGroundRelationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every constructor reads attributes and builds gradientDrawable.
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
        // A default of -1 marks these three as unset so the steps below can skip them.
        gradientType=attributes.getInt(R.styleable.ShapeTextview_gradientType,-1);
        gradientOrientation=attributes.getInt(R.styleable.ShapeTextview_gradientOrientation,-1);
        shapeType=attributes.getInt(R.styleable.ShapeTextview_gradientShape, -1);
        attributes.recycle();
        gradientDrawable=new GradientDrawable();
        // Applied in every case; with the defaults the stroke is zero wide, and a dash width of
        // zero draws a solid line.
        gradientDrawable.setStroke(stroke_Width, stroke_Color, strokeDashWidth,strokeDashGap);

        // A set orientation selects a three-colour gradient from start through center to end, and
        // solidColor is not used; codes outside 0 to 7 map to null.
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
        // unset.
        if(shapeType!=GradientDrawable.OVAL){
            // A nonzero uniform radius wins; otherwise each corner's radius is written twice, as x
            // and y, clockwise from top-left to bottom-left, so all-zero attributes give square
            // corners.
            if (cornesRadius!=0){
                gradientDrawable.setCornerRadius(cornesRadius);
            }else{
                gradientDrawable.setCornerRadii(new float[]{topLeftRadius,topLeftRadius, topRightRadius,topRightRadius,
                        bottomRightRadius, bottomRightRadius,bottomLeftRadius,bottomLeftRadius});

            }
        }
        if (gradientUseLevel){
           gradientDrawable.setUseLevel(gradientUseLevel);
        }
        if (gradientType!=-1) {
            // Type codes 0, 1 and 2 line up with the linear, radial and sweep gradient constants.
            gradientDrawable.setGradientType(gradientType);
        }
        // Always set, default 0; the radius only affects a radial gradient.
        gradientDrawable.setGradientRadius(gradientRadius);
        setBackgroundDrawable(gradientDrawable);
    }

    /**
     * setColor turns the drawable into a single-colour fill, replacing any gradient that initData
     * built.
     */
    public void setSolidColor(int solidColor){
        this.solidColor=solidColor;
        gradientDrawable.setColor(solidColor);
    }

    public ShapeBackGroundRelationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData(context,attrs);
    }



    private GradientDrawable.Orientation getOrientation(int gradientOrientation) {
        // Follows the direction list in the field comment; any other code returns null.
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
