/*
 * Stretches or shrinks the duration of each five-argument startScroll call on the platform
 * Scroller by one configurable factor, so programmatic scrolls run slower or faster.
 */
package com.velrevel.componet.viewpager;

import android.widget.Scroller;

public class SpeedScroller extends Scroller
{
    
    /**
     * 1.0 keeps the requested duration unchanged.
     */
    private double durationScale = 1.0;


    

    public SpeedScroller(android.content.Context context)
    {
        super(context);
    }
    

    public SpeedScroller(android.content.Context context, android.view.animation.Interpolator interpolator)
    {
        super(context, interpolator);  
    }

    public void setDurationScale(double scale)
    {
        this.durationScale = scale;
    }

    /**
     * Example: 333 ms scaled by 0.5 is 166.5, which the cast truncates to 166.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) 
    {  
        // Scale the scroll duration by the configured factor
        super.startScroll(startX, startY, dx, dy, (int)(duration * this.durationScale));

    }  
}
