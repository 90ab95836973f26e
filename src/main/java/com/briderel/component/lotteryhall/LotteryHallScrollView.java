/*
 * A ScrollView that drives a LotteryHallTitleView from its vertical offset and forwards each
 * scroll change to an optional listener. The title view must be set with setLotteryHallTitleView;
 * until then, scroll changes reach neither the title nor the listener. A static helper reads the
 * platform ScrollView's private scroller through reflection to tell whether a fling has finished.
 */
package com.briderel.component.lotteryhall;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.OverScroller;
import android.widget.ScrollView;

import com.briderel.util.UiUtils;

import java.lang.reflect.Field;

public class LotteryHallScrollView extends ScrollView {

    private Context mContext;

    private LotteryHallTitleView lotteryHallTitleView;

    //定义接口
    public interface OnScrollChangeListener {
        public  void onScrollChanged2(LotteryHallScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private OnScrollChangeListener onScrollChangeListener;

    public LotteryHallScrollView(Context context) {
        super(context);
        mContext = context;
    }

    public LotteryHallScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }



    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);

        try{
            if(lotteryHallTitleView != null){
                // Offsets are sorted against a 90dp band. At or above the top the title hides,
                // past the band it is fully shown, and inside the band it fades. For example, if
                // the band measures 270 px, top 135 fades it to half.
                int directoryHeight = UiUtils.dpToPx(90.0F,mContext);

                if(top <= 0){
                    // Clamps a negative offset back to zero before hiding the title.
                    scrollTo(0 , 0);
                    lotteryHallTitleView.setTopViewInVisible();
                }else if (top > directoryHeight) {
                    lotteryHallTitleView.setTopViewVisible();
                }else if(top <= directoryHeight && top > 0){
                    lotteryHallTitleView.setTopViewAlphaShoow(top,directoryHeight);
                }

                if(onScrollChangeListener !=null){
                    onScrollChangeListener.onScrollChanged2(this, left, top, oldLeft, oldTop);
                }

            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns false for a null view, when the field is missing or unreadable, or when the field
     * does not hold an OverScroller.
     */
    public static boolean isScrollOver(ScrollView scrollView) {
        try {
            if (scrollView != null){
                Field field = ScrollView.class.getDeclaredField("mScroller");
                field.setAccessible(true);
                Object o = field.get(scrollView);
                if (o instanceof OverScroller) {
                    OverScroller scroller = (OverScroller) o;
                    return scroller.isFinished();
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setLotteryHallTitleView(LotteryHallTitleView lotteryHallTitleView) {
        this.lotteryHallTitleView = lotteryHallTitleView;
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }
}
