/*
 * Shows a list of texts one at a time in a single-line bar, sliding each in from below and out
 * upwards with TranslateAnimations, while mHandler and the tasks and listeners it is given drive
 * the steps. Each setter stores the texts, sets the index back to 0 and drops whatever the handler
 * still had queued before starting again, so only one cycle runs. animationOpen and animationClose
 * grow and fold the bar's layout height. A tap reports a statistics event and opens the current
 * link, and detaching drops all pending handler work.
 */
package com.briderel.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.model.MsgBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;

import java.util.List;

/**
 * One-line message bar that scrolls its texts upwards, one after the other, every 3 seconds. A
 * text with a link shows a turn mark and opens the link on a tap. With isLastScroll set the bar
 * closes after the last text.
 */
public class ScrollTextViewLayout extends LinearLayout {

    /**
     * Length in ms of each slide and of the open and close height animations.
     */
    private static final int ANIMATION_DURATION = 500;

    TextView mTextView;
    private TextView turnView;
    /**
     * Slide distance; set by ShowAnimation and reused by moveOutAnimation, so a text leaves by the
     * same amount it came in.
     */
    int mTextHight;
    String[] mTextArray;
    /**
     * Matched to mTextArray by index when filled from messages; null for plain texts.
     */
    String[] mLinkUrlArray;
    /**
     * Link of the text on show; openLink and addTurnImage both read it, and an empty one means no
     * turn mark and nothing to open.
     */
    String mLinkUrl;
    /**
     * Read modulo the text count in ShowAnimation, so with 3 texts an index of 4 shows the second.
     */
    int mIndex = 0;
    boolean bonusFlag = false;
    boolean isLastScroll = false;
    final Handler mHandler = new ScrollHandler(this);
    private LotteryHelper publicMethod;
    private String qmcAnalyseString;

    /**
     * Moves the current text out, or closes the bar after the last text of a last scroll.
     */
    final Runnable dismiss = new Runnable() {
        @Override
        public void run() {
            // The bar closes only once the index has passed the last text; without isLastScroll
            // the texts slide out and the cycle goes on.
            if (isLastScroll && mTextArray != null && mIndex >= mTextArray.length) {
                mHandler.post(new DismissTask(ScrollTextViewLayout.this));
            } else {
                moveOutAnimation();
            }
        }
    };

    public ScrollTextViewLayout(Context context) {
        super(context);
        init(context);
    }

    public ScrollTextViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScrollTextViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTextView = new TextView(context);
        mTextView.setSingleLine(true);
        mTextView.setEllipsize(TextUtils.TruncateAt.END);
        mTextView.setGravity(Gravity.CENTER_VERTICAL);
        // Width 0 with weight 1 gives the text the space left over, so a turn mark added later
        // sits at the right end and long texts are cut with an ellipsis before it.
        addView(mTextView, 0, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        turnView = new TextView(context);
        turnView.setText("›");
        // Raw pixels, not scaled by density.
        turnView.setPadding(8, 0, 8, 0);
        // The whole bar is the tap target, not only the text.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink();
            }
        });
    }

    public void setPublicMethod(LotteryHelper publicMethod) {
        this.publicMethod = publicMethod;
    }

    /**
     * @param key statistics event sent on each tap of the bar
     */
    public void setQmcAnalyseString(String key) {
        this.qmcAnalyseString = key;
    }

    public void setIsLastScroll(boolean isLastScroll) {
        this.isLastScroll = isLastScroll;
    }

    public void setTextColor(int color) {
        mTextView.setTextColor(color);
        turnView.setTextColor(color);
    }

    public void setTextArray(String[] textArray) {
        bonusFlag = false;
        // Cleared so links from an earlier message list cannot be paired with the new texts.
        mLinkUrlArray = null;
        start(textArray);
    }

    /**
     * @param bonus with true the numbers in each text are highlighted
     */
    public void setBonusTipsText(String[] textArray, boolean bonus) {
        bonusFlag = bonus;
        mLinkUrlArray = null;
        start(textArray);
    }

    /**
     * Shows the contents of the messages; a message with a link opens it on a tap.
     */
    public void setMsgBeanList(List<MsgBean> msgBeanList) {
        bonusFlag = false;
        // With no messages the bar hides.
        if (msgBeanList == null || msgBeanList.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        String[] texts = new String[msgBeanList.size()];
        String[] links = new String[msgBeanList.size()];
        for (int i = 0; i < msgBeanList.size(); i++) {
            texts[i] = msgBeanList.get(i).getContent();
            links[i] = msgBeanList.get(i).getLink();
        }
        mLinkUrlArray = links;
        mTextArray = texts;
        mIndex = 0;
        // Queued work of the earlier texts is dropped first, so their steps cannot run against the
        // new arrays.
        mHandler.removeCallbacksAndMessages(null);
        Message message = mHandler.obtainMessage();
        message.arg1 = 1;
        mHandler.sendMessage(message);
    }

    private void start(String[] textArray) {
        mTextArray = textArray;
        mIndex = 0;
        // Same reset as for messages; the first slide is then posted, so it runs on a later turn
        // of the main loop after the caller returns.
        mHandler.removeCallbacksAndMessages(null);
        setVisibility(VISIBLE);
        mHandler.post(new ShowAnimationTask(this));
    }

    /**
     * Slides the next text in from below.
     */
    void ShowAnimation() {
        // a screen may hand over its one text before it has one (null): nothing to show yet
        if (mTextArray == null || mTextArray.length == 0 || mTextArray[mIndex % mTextArray.length] == null) {
            return;
        }
        // Before the first layout the height is 0, so the line height stands in; a bar 48 px high
        // slides each text 48 px.
        mTextHight = getHeight() > 0 ? getHeight() : mTextView.getLineHeight();
        // From one bar height below up to its place.
        TranslateAnimation showAnimation = new TranslateAnimation(0, 0, mTextHight, 0);
        showAnimation.setDuration(ANIMATION_DURATION);
        showAnimation.setAnimationListener(new TextSwitchAnimationListener(this));
        mTextView.startAnimation(showAnimation);
    }

    private void moveOutAnimation() {
        // From its place to one bar height above, out through the top.
        TranslateAnimation moveOut = new TranslateAnimation(0, 0, 0, -mTextHight);
        moveOut.setDuration(ANIMATION_DURATION);
        moveOut.setAnimationListener(new MoveOutAnimationListener(this));
        mTextView.startAnimation(moveOut);
    }

    /**
     * Closes the bar after the last text.
     */
    void disMissAnimation() {
        Message message = mHandler.obtainMessage();
        message.arg1 = 2;
        mHandler.sendMessage(message);
    }

    /**
     * Opens the bar from no height to its text height, then starts the texts.
     */
    void animationOpen() {
        setVisibility(VISIBLE);
        // Example: a line height of 40 and padding of 10 top and bottom open the bar from 0 to 60.
        final int height = mTextView.getLineHeight() + getPaddingTop() + getPaddingBottom();
        ValueAnimator animator = ValueAnimator.ofInt(0, height);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setBarHeight((Integer) animation.getAnimatedValue());
                // At the end the height goes back to WRAP_CONTENT, so later changes of text size
                // still fit, and the first text slides in.
                if ((Integer) animation.getAnimatedValue() == height) {
                    setBarHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    ShowAnimation();
                }
            }
        });
        animator.start();
    }

    /**
     * Folds the bar to no height and hides it.
     */
    void animationClose() {
        // Starts from the current height, so a bar that is already 0 high only hides.
        ValueAnimator animator = ValueAnimator.ofInt(getHeight(), 0);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setBarHeight((Integer) animation.getAnimatedValue());
                if ((Integer) animation.getAnimatedValue() == 0) {
                    setVisibility(GONE);
                    // WRAP_CONTENT is restored after hiding, so the next time the bar is shown it
                    // takes its natural height.
                    setBarHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        });
        animator.start();
    }

    private void setBarHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Before the bar is attached there are no layout params and the height is left as it is.
        if (lp != null) {
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    /**
     * Shows the text with each run of digits in red.
     */
    void setRemindTextColor(String text) {
        if (text == null) {
            mTextView.setText("");
            return;
        }
        SpannableString span = new SpannableString(text);
        int start = -1;
        // Runs to length inclusive so a run of digits at the very end of the text is closed too.
        for (int i = 0; i <= text.length(); i++) {
            // A dot counts only inside a run a digit has started: in "Won 12.5 yuan" characters 4
            // to 7, "12.5", turn red, while a dot with no digit before it stays plain.
            boolean digit = i < text.length() && (Character.isDigit(text.charAt(i)) || text.charAt(i) == '.' && start >= 0);
            if (digit && start < 0) {
                start = i;
            } else if (!digit && start >= 0) {
                span.setSpan(new ForegroundColorSpan(Color.RED), start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = -1;
            }
        }
        mTextView.setText(span);
    }

    void addTurnImage() {
        // Adding a view that already has a parent throws, so the mark is added once and only while
        // the current text has a link.
        if (!TextUtils.isEmpty(mLinkUrl) && turnView.getParent() == null) {
            addView(turnView);
        }
    }

    void removeTurnImage() {
        if (turnView.getParent() != null) {
            removeView(turnView);
        }
    }

    private void openLink() {
        // The event is sent on every tap, with or without a link.
        if (!TextUtils.isEmpty(qmcAnalyseString)) {
            StatisticsHelper.trackEventIfValid(getContext(), qmcAnalyseString);
        }
        if (TextUtils.isEmpty(mLinkUrl)) {
            return;
        }
        // App links go through the deep-link handler; other links open in the activity page.
        if (publicMethod == null || !publicMethod.handleSchemeUrl(mLinkUrl, true)) {
            LotteryHelper.openActivityLink(getContext(), mLinkUrl);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops queued text steps so none of them run against a view that has left the window.
        mHandler.removeCallbacksAndMessages(null);
    }
}
