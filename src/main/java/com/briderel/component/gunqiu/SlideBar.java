/*
 * Slide-to-confirm bar. Dragging stretches a child GradientView to the finger's x position, and a
 * release after that view was laid out at the bar's full width reports onUnlockSuccess; otherwise
 * the view returns to the width it had at the first touch. onTouchEvent sends each action to
 * handleDown, handleMove, handleUp or resetControls, which share the drag fields and report each
 * stage to OnTriggerListener. The background is a GradientDrawable built from ShapeTextview
 * attributes, and onDraw centres a fixed prompt over it.
 */
package com.briderel.component.gunqiu;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.widget.RelativeLayout;

import com.briderel.R;
import com.briderel.util.LogUtils;
import com.briderel.util.UiUtils;

public   class SlideBar extends RelativeLayout {

    private static final String TAG = "SlideBar";
    private static final boolean  DEBUG = true;

    private ObjectAnimator animLeftMoveAnimator;
    private ObjectAnimator animRightMoveAnimator;
    private  int mMinVelocityXToUnlock;
    private  int mMinDistanceToUnlock;
    private VelocityTracker mVelocityTracker = null;
    private OnTriggerListener mOnTriggerListener;
    private int MaxDistance = 400;
    private int mLeftAnimationDuration;
    private int mRightAnimationDuration;
    /**
     * When true, set through setUnLoack, onTouchEvent swallows every event and the bar does not
     * move.
     */
    private boolean unLoack = false;
    private float mEventDownX;

    /**
     * Width of the gradient view at the first touch down; resetControls restores this width.
     */
    private int slideWith;


    GradientView mGradientView ;


    public SlideBar(Context context) {
        super(context);
    }

    /**
     * Only this constructor runs initView and initData and sets mContext, which onDraw needs to
     * size the text.
     */
    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context, attrs);
        initData(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        gradientViewStartX = context.getResources().getDimensionPixelSize(R.dimen.gradient_view_margin_left) + 8;

        final TypedArray a = context.obtainStyledAttributes(attrs, com.nibbana.classroom.R.styleable.SlideBar);
        // Attributes are read by index: 0 is the minimum unlock velocity (default 2000), 1 the
        // minimum distance (300), and 2 and 3 the left and right animation durations (250 and
        // 300).
        mMinVelocityXToUnlock = a.getInt(0, 2000);
        mMinDistanceToUnlock = a.getInt(1, 300);
        mLeftAnimationDuration = a.getInt(2, 250);
        mRightAnimationDuration = a.getInt(3, 300);
        a.recycle();

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (unLoack) {
            return true;
        }
        boolean dealed = false;
        int action = event.getActionMasked();
        // The tracker is created on the first event and then fed every event.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }

        mVelocityTracker.addMovement(event);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                dealed = true;
                handleDown(event);
                // isSelector is set on down and on move and cleared only in resetControls, so it
                // stays true after a release that unlocked.
                isSelector = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                dealed = true;
                handleUp(event);
                // onSlideReset is sent after every release, including one that unlocked; a short
                // release also gets one from resetControls.
                if (mOnTriggerListener != null) {
                    mOnTriggerListener.onSlideReset();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dealed = true;
                // DEBUG is a constant true, so a cancel always resets the listener. Like an
                // incomplete ACTION_UP, cancel shrinks the gradient view back.
                resetControls();
                if (DEBUG)
                    if (mOnTriggerListener != null) {
                        mOnTriggerListener.onSlideReset();
                    }
                break;
            case MotionEvent.ACTION_MOVE:
                dealed = true;
                handleMove(event);
                isSelector = true;
                break;
            default:
                // do nothing
                break;
        }

        invalidate();
        // Every handled action returns true so the bar keeps receiving the rest of the gesture;
        // other actions go to the parent class.
        return dealed ? true : super.onTouchEvent(event);
    }

    /**
     * The gradient view's width as laid out when the previous move arrived.
     */
    private float mGradientViewIndicateLeft;

    public void handleUp(MotionEvent event) {
        LogUtils.logInvocation(TAG, "handleUp,mIndicateLeft: == " + mGradientViewIndicateLeft + ",,,getWidth(): ==" + getWidth());
        // With a bar 600 px wide, a release unlocks once the view had been laid out at 600 px or
        // more; a view that reached only 590 px is reset.
        if (mGradientViewIndicateLeft >= (getWidth() )) {
            unlockSuccess();
        } else {
            resetControls();
        }
    }

    private boolean isUnLoack = false;

    private void unlockSuccess() {
        // The guard makes onUnlockSuccess fire once per slide until resetControls clears the flag.
        if (!isUnLoack) {
            isUnLoack = true;
            if (mOnTriggerListener != null) {
                mOnTriggerListener.onUnlockSuccess();
            }
        }
    }

    private void handleMove(MotionEvent event) {
        // The width is read before the new one is applied, and getWidth reflects the last layout
        // pass, so this value lags the finger by at least one move.
        mGradientViewIndicateLeft = mGradientView.getWidth();

        LayoutParams params = (LayoutParams) mGradientView.getLayoutParams();
        // The width follows the finger's x inside the bar, so dragging back to the left shrinks
        // the view again.
        params.width = (int) event.getX();
        mGradientView.setLayoutParams(params);

        if (mOnTriggerListener != null) {
            mOnTriggerListener.onSlideProgress();
        }
    }

    private int gradientViewStartX;

    private void handleDown(MotionEvent event) {
        mEventDownX = event.getX();
        // The view is found on the first down only, and its width then becomes the resting width;
        // later downs keep that first value.
        if (mGradientView == null) {
            mGradientView = (GradientView) findViewById(com.nibbana.classroom.R.id.gradientView);
            slideWith = mGradientView.getWidth();
        }
        if (mOnTriggerListener != null) {
            mOnTriggerListener.onSlideProgress();
        }
    }


    public void setOnTriggerListener(OnTriggerListener listener) {
        mOnTriggerListener = listener;
    }

    public void resetControls() {
        // Uses mGradientView, which handleDown finds, so this runs correctly only after a first
        // touch down.
        LayoutParams params = (LayoutParams) mGradientView.getLayoutParams();
        params.width = slideWith;
        mGradientView.setLayoutParams(params);

        // Clearing both flags lets a new slide unlock again and lets clicks elsewhere through.
        isUnLoack = false;
        isSelector = false;
        LogUtils.logInvocation(TAG, params.height + "");
        if (mOnTriggerListener != null) {
            mOnTriggerListener.onSlideReset();
        }
    }

    public void setUnLoack(boolean locked) {
        this.unLoack = locked;
    }

    public static interface OnTriggerListener {
        public void onSlideProgress(); // 滑动中

        public void onSlideReset(); // 滑动重置

        public void onUnlockSuccess(); // 滑动成功
    }

    //绘制图形属性
    GradientDrawable gradientDrawable;
    //本控件背景边框，填充属性
    private int stroke_Width;
    private int stroke_Color;
    private int strokeDashWidth;
    private int strokeDashGap;
    private int solidColor;

    //梯度属性
    private int gradientEndColor;
    private int gradientCenterColor;
    private int gradientStartColor;
    private int gradientAngle;
    private int gradientRadius;
    boolean gradientUseLevel;
    private int gradientType;
    private int gradientOrientation;


    //角属性
    private int bottomRightRadius;
    private int bottomLeftRadius;
    private int topRightRadius;
    private int topLeftRadius;
    private int cornesRadius;
    private int shapeType;
    private int touchColor;//点击状态颜色
    private Context mContext;

    private void initData(Context context, AttributeSet attrs) {
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, com.nibbana.classroom.R.styleable.ShapeTextview);

        //填充属性
        solidColor = mTypedArray.getColor(1, 0);
        stroke_Color = mTypedArray.getColor(8, 0);
        gradientStartColor = mTypedArray.getColor(11, 0);
        gradientEndColor = mTypedArray.getColor(12, 0);
        gradientCenterColor = mTypedArray.getColor(13, 0);
        touchColor = mTypedArray.getColor(0, 0);

        //圆角半径
        cornesRadius = (int) mTypedArray.getDimension(2, 0);
        topLeftRadius = (int) mTypedArray.getDimension(3, 0);
        topRightRadius = (int) mTypedArray.getDimension(4, 0);
        bottomLeftRadius = (int) mTypedArray.getDimension(5, 0);
        bottomRightRadius = (int) mTypedArray.getDimension(6, 0);

        //描边
        stroke_Width = (int) mTypedArray.getDimension(7, 0);
        strokeDashWidth = (int) mTypedArray.getDimension(9, 0);
        strokeDashGap = (int) mTypedArray.getDimension(10, 0);

        //梯度
        gradientAngle = (int) mTypedArray.getDimension(15, 0);
        gradientRadius = (int) mTypedArray.getDimension(19, 0);
        gradientUseLevel = mTypedArray.getBoolean(14, false);
        gradientType = mTypedArray.getInt(18, -1);

        gradientOrientation = mTypedArray.getInt(16, -1);
        shapeType = mTypedArray.getInt(17, -1);
        mTypedArray.recycle();

        gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(stroke_Width, stroke_Color, strokeDashWidth, strokeDashGap);//描边和虚线
        // An orientation of -1 means a solid fill; any other value draws a three-colour gradient
        // from start through centre to end.
        if (gradientOrientation != -1) {//渐变
            gradientDrawable.setOrientation(getOrientation(gradientOrientation));
            gradientDrawable.setColors(new int[]{gradientStartColor, gradientCenterColor, gradientEndColor});
        } else {//背景
            gradientDrawable.setColor(solidColor);
        }

        if (shapeType != -1) {
            gradientDrawable.setShape(shapeType);
        }

        //角半径（5个参数只能四个一组或一个）
        if (shapeType != GradientDrawable.OVAL) {
            if (cornesRadius != 0) {
                gradientDrawable.setCornerRadius(cornesRadius);
            } else {
                float[] radius = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
                gradientDrawable.setCornerRadii(radius);
            }
        }

        if (gradientUseLevel) {
            gradientDrawable.setUseLevel(gradientUseLevel);//用在LevelListDrawable中
        }
        if (gradientType != -1) {
            gradientDrawable.setGradientType(gradientType);
        }
        gradientDrawable.setGradientRadius(gradientRadius);
        setBackgroundDrawable(gradientDrawable);

    }

    /**
     * 梯度方向
     */
    private GradientDrawable.Orientation getOrientation(int gradientOrientation) {
        // Codes outside 0 to 7 return null.
        GradientDrawable.Orientation orientation = null;
        switch (gradientOrientation) {
            case 0:
                orientation = GradientDrawable.Orientation.BL_TR;
                break;
            case 1:
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case 2:
                orientation = GradientDrawable.Orientation.BR_TL;
                break;
            case 3:
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case 4:
                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case 5:
                orientation = GradientDrawable.Orientation.TL_BR;
                break;
            case 6:
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case 7:
                orientation = GradientDrawable.Orientation.TR_BL;
                break;
            default:
                break;
        }
        return orientation;
    }


    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float titleSize = 18;
    /**
     * Stays 0, so the text is centred against the full height.
     */
    private float titleHight = 0;
    private float titleWidth = 0;
    private float divideHight = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //设置文字居中
        mPaint.setTypeface(null);
        mPaint.setColor(Color.WHITE);

        canvas.save();
        //设置字体的大小
        mPaint.setTextSize(UiUtils.dpToPx(titleSize, mContext));
        if ("向右滑动竞猜" != null) {
            titleWidth = mPaint.measureText("向右滑动竞猜");
            //计算出文字高度,baseline才是文字下边界，bounds.bottom会比baseline低一些，包括descent
            Rect bounds = new Rect();
            mPaint.getTextBounds("向右滑动竞猜", 0, "向右滑动竞猜".length(), bounds);

            canvas.translate(titleWidth, titleHight);
        }
        canvas.restore();
        //向右滑动竞猜.高度的问题
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // With ascent -40 and descent 10 this gives 50 / 2 - 10 = 15, and a baseline 15 px below
        // the centre line centres the glyph box vertically.
        divideHight = (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
        // x centres the measured text, for example a 600 px bar with 240 px of text starts drawing
        // at 180.
        canvas.drawText("向右滑动竞猜", (getWidth() - titleWidth) / 2, (getHeight() - (titleHight)) / 2 + divideHight, mPaint);
    }

    public boolean isUnLoack() {
        return isUnLoack;
    }


    /**
     * Read by BetSubmitClickListener to ignore clicks while a slide is in progress.
     */
    private boolean isSelector = false;

    public boolean isSelector() {
        return isSelector;
    }

    public void setSelector(boolean selector) {
        isSelector = selector;
    }
}
