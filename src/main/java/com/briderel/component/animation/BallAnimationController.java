/*
 * Plays a dice-style number animation while a looping shake sound runs. Each number view flies out
 * of the shaker image and slides back and forth for a few rounds. The views then get random
 * backgrounds and shrink while flying onto anchor views. Control moves through listeners:
 * CardSettleEndListener is attached to the fly-in, BallSlideListener repeats the slides and then
 * calls randomizeBackgrounds, and BallFlyListener ends the sequence. The static enabled flag
 * blocks a new sequence until BallFlyListener sets it back to true. Most constructors also open
 * TransParentActivity with request code 1, which BallFlyListener closes with finishActivity(1).
 */
package com.briderel.component.animation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.briderel.activity.buy.high.ZixuanAndJiXuan;
import com.briderel.activity.buy.zixuan.NumberPickPanel;
import com.briderel.activity.common.TransParentActivity;
import com.briderel.component.pojo.OneBallView;
import com.velrevel.R;

import java.util.Vector;

public class BallAnimationController {

  TextView numberView1, numberView2, numberView3;
  private View anchorView1, anchorView2, anchorView3;

  ImageView shakeImage;
  private MediaPlayer mediaPlayer;

  /**
   * Ball indices that BallFlyListener passes to selectBalls in TWO_SAME mode; only the last
   * constructor sets them.
   */
  int[] selectedIndices;
  private int selectedCount;
  private int backgroundIndex1;
  private int backgroundIndex2;
  private int backgroundIndex3;
  /**
   * Counts finished slide animations across all number views together; BallSlideListener
   * increments it and compares it with 2 or 3.
   */
  int animationRound;

  /**
   * BallFlyListener calls clearSelection on this outside TWO_SAME mode; constructors without a
   * NumberPickPanel leave it null.
   */
  NumberPickPanel zixuanController;
  AnimationDrawable frameAnimation1;
  AnimationDrawable frameAnimation2;
  AnimationDrawable frameAnimation3;
  Activity activity;

  /**
   * Static, so it is shared by every instance; it is false while a sequence is running.
   */
  public static boolean enabled = true;

  /**
   * Takes the three anchors directly and, unlike the other constructors, does not open
   * TransParentActivity.
   */
  public BallAnimationController(Activity activity, final TextView numberView1,
                                 TextView numberView2, TextView numberView3, TextView anchor1, TextView anchor2,
                                 TextView anchor3, ImageView shaker) {
    this.numberView1 = numberView1;
    this.numberView2 = numberView2;
    this.numberView3 = numberView3;
    anchorView1 = anchor1;
    anchorView2 = anchor2;
    anchorView3 = anchor3;
    shakeImage = shaker;
    this.activity = activity;
    if (enabled) {
      enabled = false;
      startSequence();
    }
  }

  public BallAnimationController(Activity activity, NumberPickPanel controller,
                                 TextView numberView1, TextView numberView2, TextView numberView3,
                                 Vector<OneBallView> anchors, ImageView shaker) {
    this.numberView1 = numberView1;
    this.numberView2 = numberView2;
    this.numberView3 = numberView3;
    zixuanController = controller;
    // With fewer anchors than balls, the last anchor takes the rest: one anchor receives all three
    // balls, and with two anchors balls 2 and 3 go to the second. Sizes other than 1 to 3 assign
    // no anchors.
    if (anchors.size() == 1) {
      anchorView1 = anchors.elementAt(0);
      anchorView2 = anchors.elementAt(0);
      anchorView3 = anchors.elementAt(0);
    }

    if (anchors.size() == 2) {
      anchorView1 = anchors.elementAt(0);
      anchorView2 = anchors.elementAt(1);
      anchorView3 = anchors.elementAt(1);
    }

    if (anchors.size() == 3) {
      anchorView1 = anchors.elementAt(0);
      anchorView2 = anchors.elementAt(1);
      anchorView3 = anchors.elementAt(2);
    }

    shakeImage = shaker;
    this.activity = activity;
    if (enabled) {
      enabled = false;
      startSequence();
      activity.startActivityForResult(new Intent(this.activity,
          TransParentActivity.class), 1);
    }
  }

  /**
   * Same anchor mapping as the NumberPickPanel constructor, but for plain View anchors and with no
   * picker controller.
   */
  public BallAnimationController(Activity activity, TextView numberView1,
                                 TextView numberView2, TextView numberView3, Vector<View> anchors,
                                 ImageView shaker) {
    this.numberView1 = numberView1;
    this.numberView2 = numberView2;
    this.numberView3 = numberView3;

    if (anchors.size() == 1) {
      anchorView1 = anchors.elementAt(0);
      anchorView2 = anchors.elementAt(0);
      anchorView3 = anchors.elementAt(0);
    }

    if (anchors.size() == 2) {
      anchorView1 = anchors.elementAt(0);
      anchorView2 = anchors.elementAt(1);
      anchorView3 = anchors.elementAt(1);
    }

    if (anchors.size() == 3) {
      anchorView1 = anchors.elementAt(0);
      anchorView2 = anchors.elementAt(1);
      anchorView3 = anchors.elementAt(2);
    }

    shakeImage = shaker;
    this.activity = activity;
    if (enabled) {
      enabled = false;
      startSequence();
      activity.startActivityForResult(new Intent(this.activity,
          TransParentActivity.class), 1);
    }
  }

  /**
   * Unlike the other constructors, this sets hasLoaded and opens TransParentActivity before
   * checking enabled, so both happen even while a sequence is running. The activity must be a
   * ZixuanAndJiXuan because of the casts.
   */
  public BallAnimationController(Activity activity, NumberPickPanel controller,
                                 TextView numberView1, TextView numberView2, TextView numberView3,
                                 Vector<OneBallView> anchors, ImageView shaker,
                                 int nextIndex, int[] indices) {
    this.numberView1 = numberView1;
    this.numberView2 = numberView2;
    this.numberView3 = numberView3;
    selectedCount = nextIndex;
    selectedIndices = indices;

    this.zixuanController = controller;

    if (anchors.size() == 1) {
      anchorView1 = anchors.elementAt(0);
      anchorView2 = anchors.elementAt(0);
      anchorView3 = anchors.elementAt(0);
    }

    if (anchors.size() == 2) {

      // In TWO_SAME mode the first two balls go to the first anchor and the third to the second;
      // otherwise the first ball goes to the first anchor and balls 2 and 3 to the second.
      if (((ZixuanAndJiXuan) activity).playCategory.equals("TWO_SAME")) {
        anchorView1 = anchors.elementAt(0);
        anchorView2 = anchors.elementAt(0);
        anchorView3 = anchors.elementAt(1);
      } else {
        anchorView1 = anchors.elementAt(0);
        anchorView2 = anchors.elementAt(1);
        anchorView3 = anchors.elementAt(1);
      }
    }

    if (anchors.size() == 3) {
      anchorView1 = anchors.elementAt(0);
      anchorView2 = anchors.elementAt(1);
      anchorView3 = anchors.elementAt(2);
    }

    shakeImage = shaker;
    this.activity = activity;
    ((ZixuanAndJiXuan) activity).hasLoaded = true;
    activity.startActivityForResult(new Intent(this.activity,
        TransParentActivity.class), 1);
    if (enabled) {
      enabled = false;
      startSequence();
    }
  }

  /**
   * Creates the looping player, resets the round counter, loads the frames, starts the sound and
   * then the fly-in. Any exception is printed and the remaining steps are skipped.
   */
  private void startSequence() {
    try {
      mediaPlayer = MediaPlayer.create(activity, com.nibbana.classroom.R.raw.dice_shake);
      mediaPlayer.setLooping(true);
      animationRound = 0;
      loadFrames();
      playSound();
      animateIn();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void playShake() {
    Animation shake = AnimationUtils.loadAnimation(activity, com.nibbana.classroom.R.anim.hualanshake);
    shake.reset();
    shake.setFillAfter(false);
    shakeImage.startAnimation(shake);
    shake.setAnimationListener(new ShakeEndListener(this));
  }

  private void loadFrames() {
    frameAnimation1 = (AnimationDrawable) activity.getApplication().getResources()
        .getDrawable(com.briderel.R.drawable.frame);
    frameAnimation2 = (AnimationDrawable) activity.getApplication().getResources()
        .getDrawable(com.briderel.R.drawable.frame);
    frameAnimation3 = (AnimationDrawable) activity.getApplication().getResources()
        .getDrawable(com.briderel.R.drawable.frame);
  }

  /**
   * A player from MediaPlayer.create is already prepared; stop moves it to the stopped state, so
   * prepare must run again before start.
   */
  private void playSound() {
    try {
      if (mediaPlayer != null) {
        mediaPlayer.stop();
      }
      mediaPlayer.prepare();
      mediaPlayer.start();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Runs a 500 ms slide. BallSlideListener gets the end points so it can move the view there and
   * start the mirrored slide.
   */
  final void slideView(float fromXValue, float toXValue, float fromYValue,
                       float toYValue, TextView view) {
    TranslateAnimation slide = new TranslateAnimation(fromXValue, toXValue, fromYValue,
        toYValue);
    slide.setDuration(500);
    view.startAnimation(slide);
    slide.setAnimationListener(new BallSlideListener(this, view, toXValue,
        fromXValue, toYValue, fromYValue));
  }

  /**
   * Running animations are cleared first so the new backgrounds are not drawn under an old
   * translation. Math.random() * 4 lies in [0, 4), so each cast gives 0 to 3 and a valid array
   * index. In TWO_DIFF mode the third view keeps its background because it never flew in.
   */
  final void randomizeBackgrounds() {
    numberView1.clearAnimation();
    numberView2.clearAnimation();
    numberView3.clearAnimation();

    int[] backgroundArray = new int[]{
        com.briderel.R.drawable.p1,
        com.briderel.R.drawable.p2,
        com.briderel.R.drawable.p3,
        com.briderel.R.drawable.p4,};
    backgroundIndex1 = (int) (Math.random() * 4);
    backgroundIndex2 = (int) (Math.random() * 4);
    backgroundIndex3 = (int) (Math.random() * 4);

    numberView1.setBackgroundResource(backgroundArray[backgroundIndex1]);
    numberView2.setBackgroundResource(backgroundArray[backgroundIndex2]);

    if (!isTwoDiff()) {
      numberView3.setBackgroundResource(backgroundArray[backgroundIndex3]);
    }
    flyBalls();

  }

  /**
   * Builds the offset from the ball's top-left corner to the anchor's centre in screen
   * coordinates. For example, a ball at (100,500) and an 80x80 anchor at (40,200) give a target of
   * (-20,-260). Both animations last 1000 ms and share one interpolator, so the listener on shrink
   * fires when the whole flight ends.
   */
  private void flyToView(final View ballView, final View anchorView) {
    Animation shrink = new ScaleAnimation(1f, 0f, 1f, 0f);
    shrink.setDuration(1000);
    int[] anchorLoc = new int[2];
    anchorView.getLocationOnScreen(anchorLoc);
    int[] tvLoc = new int[2];
    ballView.getLocationOnScreen(tvLoc);
    float targetMx = -tvLoc[0] + anchorLoc[0] + anchorView.getWidth() / 2;
    float targetMy = -tvLoc[1] + anchorLoc[1] + anchorView.getHeight() / 2;
    Animation fly = new TranslateAnimation(0, targetMx, 0, targetMy);
    fly.setDuration(1000);
    AnimationSet flySet = new AnimationSet(true);
    flySet.addAnimation(shrink);
    flySet.addAnimation(fly);
    ballView.startAnimation(flySet);
    shrink.setAnimationListener(new BallFlyListener(this, ballView));

  }

  /**
   * Releases the player and nulls it, so the repeated calls from each ball's BallFlyListener do
   * nothing after the first.
   */
  public void stopSound() {
    if (mediaPlayer != null) {
      mediaPlayer.setLooping(false);
      mediaPlayer.stop();
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }

  /**
   * Flies all three views even in TWO_DIFF mode; an exception stops the remaining flights.
   */
  private void flyBalls() {
    try {
      flyToView(numberView1, anchorView1);
      flyToView(numberView2, anchorView2);
      flyToView(numberView3, anchorView3);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

  }

  /**
   * The view starts at the shaker's centre, measured against its own parent-relative
   * getLeft/getTop, and grows from 0 to full size as it moves back to its layout spot over 500 ms.
   */
  private void flyFromShaker(final TextView view) {
    view.setBackgroundResource(com.briderel.R.drawable.s6);
    Animation grow = new ScaleAnimation(0f, 1f, 0f, 1f);
    TranslateAnimation fly = new TranslateAnimation(
        -view.getLeft() + shakeImage.getLeft() + shakeImage.getWidth() / 2, 0,
        -view.getTop() + shakeImage.getTop() + shakeImage.getHeight() / 2, 0);
    grow.setDuration(500);
    fly.setDuration(500);
    AnimationSet flySet = new AnimationSet(true);
    flySet.addAnimation(grow);
    flySet.addAnimation(fly);
    view.startAnimation(flySet);
    fly.setAnimationListener(new CardSettleEndListener(this));

  }

  /**
   * In TWO_DIFF mode only two number views fly in.
   */
  final void animateIn() {
    if (isTwoDiff()) {
      flyFromShaker(numberView1);
      flyFromShaker(numberView2);
    } else {
      flyFromShaker(numberView1);
      flyFromShaker(numberView2);
      flyFromShaker(numberView3);
    }
  }

  /**
   * Any activity that is not a ZixuanAndJiXuan counts as not TWO_DIFF.
   */
  final boolean isTwoDiff() {
    if (activity instanceof ZixuanAndJiXuan) {
      return "TWO_DIFF".equals(((ZixuanAndJiXuan) activity).playCategory);
    }
    return false;
  }


}
