/*
 * Drives a card-dealing animation for a number picker. deal() lays 13 face-down cards in an
 * overlapping row; DealRunnable and DealStepHandler reveal them one by one, then RecallRunnable
 * hides them from both ends. Step 2 builds each chosen card face and starts shrinkCard, and
 * flipCard and pulseCard continue the sequence through their end listeners until
 * TargetsMoveEndListener flies every card to a target. chooseCards rewrites the picked numbers per
 * play category before the faces are built.
 */
package com.briderel.component.animation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.activity.buy.high.ZixuanAndJiXuan;
import com.briderel.activity.buy.zixuan.NumberPickPanel;
import com.briderel.activity.common.TransParentActivity;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class PokerDealView {

    Context context;
    /**
     * Pixels slideUp moves a layout; SlideUpEndListener subtracts the same amount from the
     * layout's top so the view stays where the animation ended.
     */
    int slideDistance = 200;
    /**
     * Text views created in step 2, one per card; flipCard shows them together with suitViews and
     * faceViews by shared index.
     */
    Vector<TextView> valueTexts;
    Vector<RelativeLayout> cardLayouts;
    RelativeLayout container;
    Vector<ImageView> targetViews;
    /**
     * Zero-based card ranks. chooseCards replaces the caller's array for the pattern categories,
     * and its length decides both stopCount and how many faces step 2 builds.
     */
    int[] cardValues;
    /**
     * For TH and THS, the first picked number saved before cardValues is replaced, then used as
     * the suit index of every card.
     */
    private int presetValue;
    /**
     * Index into createValueView's four-entry suit icon table; odd values are drawn in the red
     * text colour.
     */
    private int suit;
    /**
     * One suit index per card position, drawn in deal() for the DZ, BZ and SZ categories only.
     */
    private int[] presetSuits;
    /**
     * The 13 face-down cards of the fan, indexed by dealtCount in DealStepHandler.
     */
    List<ImageView> backCards;
    private Vector<ImageView> suitViews;
    private Vector<ImageView> faceViews;
    /**
     * Recomputed in deal() from the screen and card widths.
     */
    private int cardSpacing = 50;

    public PokerDealView(Context context) {
        this.context = context;
        backCards = new ArrayList<ImageView>();
        valueTexts = new Vector<TextView>();
        suitViews = new Vector<ImageView>();
        faceViews = new Vector<ImageView>();
    }

    /**
     * RecallRunnable keeps posting step 1 while dealtCount is at least this value.
     */
    int stopCount = 0;

    /**
     * The picker whose clearSelection() runs when the first card finishes flying.
     */
    NumberPickPanel listener;
    // 发牌动画进行中为 true
    public static boolean animating = false;

    /**
     * @param listener    动画结束时清除选号的监听
     * @param container   控制的是整个容器
     * @param cardLayouts 控制的是放置选号的容器
     * @param targetViews 控制的是扑克牌飞向的目标
     * @param cardValues  写的还是选好的号码
     */
    public void deal(NumberPickPanel listener, RelativeLayout container, Vector<RelativeLayout> cardLayouts, Vector<ImageView> targetViews, int[] cardValues) {
        this.listener = listener;

        // The static animating flag is shared by all instances; ViewHideEndListener resets it, so
        // only the first card to land runs the end actions.
        animating = true;
        this.cardLayouts = cardLayouts;
        this.targetViews = targetViews;
        this.cardValues = cardValues;

        // createValueView reads presetSuits only for these same three categories, so it stays null
        // for the others.
        if (((ZixuanAndJiXuan) context).playCategory.equals("HAPPY_POKER_DZ") || ((ZixuanAndJiXuan) context).playCategory.equals("HAPPY_POKER_BZ")
                || ((ZixuanAndJiXuan) context).playCategory.equals("HAPPY_POKER_SZ")) {
            presetSuits = UiUtils.randomDistinctNumbers(3, 0, 3);
        }
        // Hidden until step 2 makes each one visible again.
        for (int i = 0; i < cardLayouts.size(); i++) {
            cardLayouts.get(i).setVisibility(View.GONE);
        }

        container.setVisibility(View.VISIBLE);
        this.container = container;
        // Clearing both the container and backCards lets a repeated deal() start a fresh fan
        // instead of appending to the last one.
        container.removeAllViews();
        backCards.clear();

        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.poker_back);
        // Each card is offset by (screenWidth - cardWidth) / 13; e.g. a 1080 px screen and a 200
        // px card give 67 px steps, so card 12 starts at 804 and ends at 1004.
        cardSpacing = (LotteryHelper.getCachedScreenWidth(context) - bmp.getWidth()) / 13;

        // The count of 13 must match the fixed 12 - dealtCount mirror used by step 1.
        for (int i = 0; i < 13; i++) {
            LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.FILL_PARENT);
            param.leftMargin = cardSpacing * i;
            ImageView v = new ImageView(context);
            v.setBackgroundResource(R.drawable.poker_back);
            backCards.add(v);
            // Step 0 reveals it later.
            v.setVisibility(View.INVISIBLE);
            container.addView(v, param);
        }

        startDealThread();

        // chooseCards must finish before step 2 builds faces from cardValues. The transparent
        // activity opened next uses request code 1, and ViewHideEndListener closes it with that
        // same code.
        chooseCards();
        //打开透明页面，动画结束后关闭
        Intent intent  = new Intent(context, TransParentActivity.class);
        ((Activity)context).startActivityForResult(intent,1);



    }

    /**
     * 出牌规则
     */
    private void chooseCards() {
        // Every pattern branch yields three ranks; other categories keep the caller's array as
        // given.
        int[] temp = new int[3];
        if (((ZixuanAndJiXuan) context).playCategory.equals("HAPPY_POKER_DZ")) {//对子

            // A pair: cards 0 and 1 take the picked rank, and card 2 takes a random rank bumped
            // off it. For example, a picked 12 with a random 12 becomes 13, which then wraps to 0.
            for (int i = 0; i < 3; i++) {
                if (i == 2) {
                    temp[i] = (int) (Math.random() * 13);
                    if (temp[i] == cardValues[0])
                        temp[i] = cardValues[0] + 1;

                    if (temp[i] == 13)
                        temp[i] = 0;
                } else {
                    temp[i] = cardValues[0];
                }
            }
            cardValues = temp;
        } else if (((ZixuanAndJiXuan) context).playCategory.equals("HAPPY_POKER_BZ")) {//豹子
            // Three of a kind of the picked rank.
            for (int i = 0; i < 3; i++) {
                temp[i] = cardValues[0];
            }
            cardValues = temp;
        } else if (((ZixuanAndJiXuan) context).playCategory.equals("HAPPY_POKER_TH")) {//同花

            // The picked number becomes the shared suit, and the three ranks come from
            // randomDistinctNumbers(3, 0, 12).
            presetValue = cardValues[0];

            cardValues = UiUtils.randomDistinctNumbers(3, 0, 12);
        } else if (((ZixuanAndJiXuan) context).playCategory.equals("HAPPY_POKER_SZ")) {//顺子
            for (int i = 0; i < 3; i++) {
                // Straight: ranks v, v+1, v+2; v is 0..11 (A23 to QKA), so v+2 = 13 shows as A (value 14).
                temp[i] = cardValues[0] + i;
            }
            cardValues = temp;
        } else if (((ZixuanAndJiXuan) context).playCategory.equals("HAPPY_POKER_THS")) {//同花顺
            // The picked number becomes the shared suit. The run starts at a random rank from 0 to
            // 11; e.g. 11 gives 11, 12, 13, which are labelled Q, K and A.
            presetValue = cardValues[0];
            for (int i = 0; i < 3; i++) {
                if (i != 0) {
                    temp[i] = temp[0] + i;
                } else {
                    temp[i] = (int) (Math.random() * 12);
                }
            }
            cardValues = temp;
        }

    }

    /**
     * 扑克牌的出牌动画
     */
    private Handler handler = new DealStepHandler(this);
    /**
     * Number of back cards shown. Step 0 increments it, step 1 decrements it and step 2 resets it,
     * while both worker threads poll it.
     */
    int dealtCount = 0;

    /**
     * 动画的线程处理
     */
    private void startDealThread() {
        new Thread(new DealRunnable(this)).start();
    }

    /**
     * For three values the stop is 9: as the steps are applied, dealtCount falls from 13 to 8,
     * hiding pairs 12/0 through 8/4 and leaving cards 5, 6 and 7. Four or five values stop at 10,
     * and six stop at 11.
     */
    final void startRecall() {
        //这边要根据不同的玩法 牌的数量时不一样的 所以要根据 牌的长度判断执行顺序
        if (cardValues.length == 6) {
            stopCount = 11;
        } else if (cardValues.length == 5) {
            stopCount = 10;
        } else if (cardValues.length == 4) {
            stopCount = 10;
        } else {
            stopCount = 9;
        }

        new Thread(new RecallRunnable(this)).start();

    }

    /**
     * Worker threads call this so that every view change runs on the handler's thread.
     */
    void postStep(int step) {

        Message msg = handler.obtainMessage();
        msg.what = step;
        msg.sendToTarget();
    }

    /**
     * Spins target once about its centre over 1 s, keeping the last frame, and hands container to
     * CardRotateEndListener.
     */
    private void rotateView(View target, RelativeLayout container) {
        Animation animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1000);
        animation.setRepeatCount(0);
        animation.setFillAfter(true);
        target.startAnimation(animation);
        animation.setAnimationListener(new CardRotateEndListener(this, container));

    }

    /**
     * 翻开扑克牌 输出号码
     */
    TextView createValueView(RelativeLayout layout, int target) {
        // Rebuilds the layout as a card face. The text gets id target + 1, and ids start at 1, so
        // that addSuitIcon can place the suit icon below it.
        layout.removeAllViews();

        layout.setPadding(0, 0, 0, 0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        TextView valueText = new TextView(context);



        // Ranks 0..12 show as A, 2..10, J, Q, K; rank 13 from a straight shows as A.
        valueText.setText(valueLabel(cardValues[target] + 1));
        valueText.setId(target + 1);

        valueText.setPadding(UiUtils.dpToPx(6f, context), UiUtils.dpToPx(6f, context), 0, 0);

        if (LotteryHelper.getCachedScreenWidth(context) >= 1080) {
            valueText.setTextSize(UiUtils.dpToPx(6f, context));
        } else if (LotteryHelper.getCachedScreenWidth(context) >= 720) {
            valueText.setTextSize(UiUtils.dpToPx(12f, context));
        } else if (LotteryHelper.getCachedScreenWidth(context) >= 480) {
            valueText.setTextSize(UiUtils.dpToPx(12f, context));
        } else {
            valueText.setTextSize(UiUtils.dpToPx(18f, context));
        }
        // Stays hidden until flipCard.
        valueText.setVisibility(View.INVISIBLE);
        int[] imgPics = {R.drawable.happy_poker_icon_hei_tao, R.drawable.happy_poker_icon_hong_tao,
                R.drawable.happy_poker_icon_mei_hua, R.drawable.happy_poker_icon_fang};

        // The shared suit is used as an index into imgPics, so presetValue must be 0..3 for TH and
        // THS.
        if (((ZixuanAndJiXuan) context).playCategory.equals("HAPPY_POKER_THS") || ((ZixuanAndJiXuan) context).playCategory.equals("HAPPY_POKER_TH")) { //同花：同花色    同花顺：同花色同序号

            suit = presetValue;
            //对子、豹子、顺子：使用预设的花色
        } else if (((ZixuanAndJiXuan) context).playCategory.equals("HAPPY_POKER_DZ") || ((ZixuanAndJiXuan) context).playCategory.equals("HAPPY_POKER_BZ")
                || ((ZixuanAndJiXuan) context).playCategory.equals("HAPPY_POKER_SZ")) {

            // presetSuits is built only for these categories and holds three entries, so target
            // must stay below 3 here.
            suit = presetSuits[target];
        } else {
            suit = (int) (Math.random() * 4);
        }

        layout.addView(valueText, params);
        addSuitIcon(layout, target, imgPics[suit], valueText, suit);

        return valueText;
    }

    private void addSuitIcon(RelativeLayout layout, int target, int res, TextView valueText, int suit) {

        // Suit indices 1 and 3 get happy_poker_num_color; indices 0 and 2 get black.
        if (suit % 2 == 1) {
            valueText.setTextColor(context.getResources().getColor(R.color.happy_poker_num_color));
        } else {
            valueText.setTextColor(Color.BLACK);
        }

        LayoutParams param = new LayoutParams(UiUtils.dpToPx(10f, context), UiUtils.dpToPx(15f, context));
        param.addRule(RelativeLayout.BELOW, target + 1);
        // 每个扑克牌距离牌的边框偏移
        param.leftMargin = UiUtils.dpToPx(6f, context);

        ImageView suitView = new ImageView(context);
        suitView.setBackgroundResource(res);
        suitView.setVisibility(View.GONE);
        layout.addView(suitView, param);
        // Appended in the same order as valueTexts so that flipCard can reveal each pair by index.
        suitViews.add(suitView);
        addFaceIcon(layout, target, res);
    }

    /**
     * 右下角的图案，JQK时显示人物
     */
    private void addFaceIcon(RelativeLayout layout, int target, int res) {

        LayoutParams params = new LayoutParams(UiUtils.dpToPx(45f, context),
                UiUtils.dpToPx(55f, context));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        params.bottomMargin = UiUtils.dpToPx(6f, context);
        params.rightMargin = UiUtils.dpToPx(6f, context);

        ImageView faceView = new ImageView(context);

        // Ranks 10, 11 and 12 get the J, Q and K figures; every other rank, including 13, repeats
        // the suit icon.
        if (cardValues[target] + 1 == 11) {
            faceView.setBackgroundResource(R.drawable.pk_man_j);
        } else if (cardValues[target] + 1 == 12) {
            faceView.setBackgroundResource(R.drawable.pk_man_q);
        } else if (cardValues[target] + 1 == 13) {
            faceView.setBackgroundResource(R.drawable.pk_man_k);
        } else {
            faceView.setBackgroundResource(res);
        }

        layout.addView(faceView, params);
        faceView.setVisibility(View.GONE);
        faceViews.add(faceView);

    }

    /**
     * Both 1 and 14 show A, so an ace can sit below 2 or above K; values 2 to 10 print as digits.
     */
    private String valueLabel(int value) {
        String label;
        switch (value) {
            case 1:
            case 14:
                label = "A";
                break;
            case 11:
                label = "J";
                break;
            case 12:
                label = "Q";
                break;
            case 13:
                label = "K";
                break;
            default:
                label = "" + value;
        }
        return label;
    }

    /**
     * Shows the card back, moves the layout up by slideDistance over 500 ms, and lets
     * SlideUpEndListener fix the layout and go on to shrink.
     */
    void slideUp(RelativeLayout layout) {
        layout.setBackgroundResource(R.drawable.poker_back);
        TranslateAnimation slide = new TranslateAnimation(0, 0, 0, -slideDistance);
        slide.setDuration(500);
        slide.setFillAfter(true);
        layout.startAnimation(slide);
        slide.setAnimationListener(new SlideUpEndListener(this, layout));
    }

    void shrinkCard(RelativeLayout container) {
        container.setBackgroundResource(R.drawable.poker_back);
        // Scales the width to zero around the center; CardShrinkEndListener is expected to continue the
        // flip.
        Animation shrink = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shrink.setDuration(500);
        shrink.setFillAfter(true);
        container.startAnimation(shrink);
        shrink.setAnimationListener(new CardShrinkEndListener(this, container));
    }

    /**
     * Each call reveals every built face, not only the container's, then swaps to the front image
     * and grows the width from 0 back to full.
     */
    final void flipCard(RelativeLayout container) {
        // 完成动画后显示文本
        for (int i = 0; i < valueTexts.size(); i++) {
            valueTexts.get(i).setVisibility(View.VISIBLE);
            suitViews.get(i).setVisibility(View.VISIBLE);
            faceViews.get(i).setVisibility(View.VISIBLE);
        }

        container.setBackgroundResource(R.drawable.poker_front);
        Animation grow = new ScaleAnimation(0, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        grow.setDuration(500);
        grow.setFillAfter(true);
        container.startAnimation(grow);
        grow.setAnimationListener(new CardGrowEndListener(this, container));

    }

    /**
     * 结束时的动画，完成后扑克牌飞向目标
     *
     * @param container
     */
    final void pulseCard(RelativeLayout container) {
        // The scale runs from 1 to 1, so nothing visibly changes; the 500 ms animation only delays
        // TargetsMoveEndListener.
        Animation pulse = new ScaleAnimation(1.0f, 1.0f, 1.0f, 1.0f);
        pulse.setDuration(500);
        pulse.setFillAfter(true);
        container.startAnimation(pulse);
        pulse.setAnimationListener(new TargetsMoveEndListener(this));
    }

    //缩放并移动到目标位置
    void flyToTarget(final View view, final View target) {
        // scale
        float scaleX = (float) (target.getWidth() * 1.0 / view.getWidth());
        // The scale is the target-to-view size ratio; e.g. a 200 px card flying to a 50 px target
        // ends at 0.25.
        float scaleY = (float) (target.getHeight() * 1.0 / view.getHeight());
        Animation scale = new ScaleAnimation(1.0f, scaleX, 1.0f, scaleY);
        scale.setDuration(200);
        // fly
        int[] targetLoc = new int[2];
        target.getLocationOnScreen(targetLoc);
        int[] viewLoc = new int[2];
        view.getLocationOnScreen(viewLoc);
        // dx and dy are the screen offsets between the two top-left corners, and the scale also
        // pivots at the top left, so the corners meet.
        float dx = -viewLoc[0] + targetLoc[0];
        float dy = -viewLoc[1] + targetLoc[1];
        TranslateAnimation fly = new TranslateAnimation(0, dx, 0, dy);
        fly.setDuration(200);
        fly.setFillAfter(true);

        // Passing true makes both 200 ms parts share one interpolator.
        final AnimationSet set = new AnimationSet(true);
        set.addAnimation(scale);
        set.addAnimation(fly);

        view.startAnimation(set);
        // 动画结束时设置View状态为隐藏
        set.setAnimationListener(new ViewHideEndListener(this, view));
    }

}
