/*
 * Compound order-confirm button that switches between an animated drawable and a
 * ConfirmAnimationButton to show the state of a payment. setConfirmAnimation shows the ImageView
 * with a freshly started ConfirmSwapDrawable and hides the button. stopConfirmAnimation stops that
 * drawable, shows the button again and starts the button's own animation. setBetErrorState stops
 * the drawable and shows the button with a failure background, while clearState hides both views
 * and resets the label. mSwapDrawable links start and stop, so stopping affects only the drawable
 * made by the last setConfirmAnimation call.
 */
package com.briderel.recharge.component.bet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.component.animation.ConfirmAnimationButton;
import com.briderel.recharge.R;

import animation.ConfirmAnimator;
import animation.ConfirmSwapDrawable;

public class OrderConfirmLayout extends LinearLayout implements View.OnClickListener {

    private ConfirmSwapDrawable mSwapDrawable;

    private ImageView orderBetStateImageView;

    private ConfirmAnimationButton orderBetStateView;

    private TextView confirmTextView;

    private Context mContext;

    /**
     * Both constructors inflate the same layout into this view and look up the three child views,
     * so the other methods can be called right after construction.
     */
    public OrderConfirmLayout(Context context) {
        super(context);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.order_confirm_btn_layout, this);
        orderBetStateView = (ConfirmAnimationButton) findViewById(R.id.orderBetStateView);
        confirmTextView = (TextView) findViewById(R.id.confirmTextView);
        orderBetStateImageView = (ImageView) findViewById(R.id.orderBetStateImageView);

        mContext = context;
    }


    public OrderConfirmLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.order_confirm_btn_layout, this);
        orderBetStateView = (ConfirmAnimationButton) findViewById(R.id.orderBetStateView);
        confirmTextView = (TextView) findViewById(R.id.confirmTextView);
        orderBetStateImageView = (ImageView) findViewById(R.id.orderBetStateImageView);

        mContext = context;
    }


    AnimationRepeatListener animationRepeatListener;

    public void setAnimationRepeatListener(AnimationRepeatListener animationRepeatListener) {

        this.animationRepeatListener = animationRepeatListener;
    }

    public void setConfirmAnimation() {

        // A new animator and drawable pair is built on every call and replaces the reference held
        // in mSwapDrawable.
        ConfirmAnimator animator = new ConfirmAnimator(mContext);
        mSwapDrawable = new ConfirmSwapDrawable(animator);
        orderBetStateImageView.setImageDrawable(mSwapDrawable);
        orderBetStateImageView.setVisibility(View.VISIBLE);
        orderBetStateView.setVisibility(View.INVISIBLE);
        mSwapDrawable.start();
        // The repeat listener is attached after the drawable has started and receives this layout
        // as its argument.
        animator.setRepeatListener(new OrderConfirmAnimationRepeatListener(this));

    }

    /**
     * Does nothing if setConfirmAnimation has never run, since mSwapDrawable is still null.
     */
    private void closeDrawable() {

        if (mSwapDrawable != null) {

            mSwapDrawable.stop();
        }

    }

    public void stopConfirmAnimation() {

        closeDrawable();
        // GONE removes the image from the layout here, whereas setConfirmAnimation makes the
        // button only INVISIBLE, so the button keeps its space during the animation.
        orderBetStateImageView.setVisibility(View.GONE);
        orderBetStateView.setVisibility(View.VISIBLE);
        orderBetStateView.startAnimation();
        orderBetStateView.setAnimationStopListener(new ConfirmButtonClickListener(this));

    }

    public void clearState() {

        orderBetStateImageView.setVisibility(View.GONE);
        orderBetStateView.setVisibility(View.GONE);
        // clearState does not stop mSwapDrawable; it only hides both views and resets the label
        // text.
        confirmTextView.setText("立即支付");

    }

    public void setBetErrorState() {
        closeDrawable();
        orderBetStateImageView.setVisibility(View.GONE);
        orderBetStateView.setVisibility(View.VISIBLE);
        orderBetStateView.setBackgroundResource(R.drawable.order_confirm_bet_fail);
    }

    public void setConfirmTextInfo(String str) {
        confirmTextView.setText(str);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Callback type stored through setAnimationRepeatListener, with one method for the start and
     * one for the end of a repeat.
     */
    public interface AnimationRepeatListener {

        public void onRepeatStart();

        public void onRepeatEnd();
    }

}
