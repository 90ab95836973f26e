/*
 * Finishes the ball animation when a ball's shrink-and-fly ends. It re-enables
 * BallAnimationController, clears the number backgrounds, stops the sound and closes the
 * TransParentActivity opened with request code 1. Only the end for numberView1 also updates the
 * picking screen.
 */
package com.briderel.component.animation;

import android.view.View;
import android.view.animation.Animation;

import com.briderel.activity.buy.BaseActivity;
import com.briderel.activity.buy.high.ZixuanAndJiXuan;

class BallFlyListener implements Animation.AnimationListener {
  
  final BallAnimationController owner;
  final View view;
  
  BallFlyListener(BallAnimationController owner, View view) {
    this.owner = owner;
    this.view = view;
  }
  
  @Override
  public void onAnimationStart(Animation animation) {
  }
  
  @Override
  public void onAnimationRepeat(Animation animation) {
  }
  
  /**
   * Runs once per flown ball, so the reset steps repeat up to three times; after the first call
   * they change nothing.
   */
  @Override
  public void onAnimationEnd(Animation animation) {
    try {
      
      BallAnimationController.enabled = true;
      
      owner.numberView1.setBackgroundColor(android.graphics.Color.TRANSPARENT);
      owner.numberView2.setBackgroundColor(android.graphics.Color.TRANSPARENT);
      owner.numberView3.setBackgroundColor(android.graphics.Color.TRANSPARENT);
      
      owner.stopSound();
      
      if (view == owner.numberView1) {
        // TWO_SAME marks the saved indices in rows 0 and 1, and other modes clear the picker
        // instead; both reset hasLoaded. The casts need a ZixuanAndJiXuan.
        if (((ZixuanAndJiXuan) owner.activity).playCategory.equals("TWO_SAME")) {
          owner.activity.finishActivity(1);
          ((BaseActivity) owner.activity).selectBalls(0, owner.selectedIndices);
          ((BaseActivity) owner.activity).selectBalls(1, owner.selectedIndices);
          ((ZixuanAndJiXuan) owner.activity).hasLoaded = false;
        } else {
          owner.activity.finishActivity(1);
          owner.zixuanController.clearSelection();
          ((ZixuanAndJiXuan) owner.activity).hasLoaded = false;
        }
      } else {
        owner.activity.finishActivity(1);
      }
    } catch (Exception e) {
      // Any failure still tries to close the request-1 activity, so the transparent screen does
      // not stay open.
      e.printStackTrace();
      try {
        owner.activity.finishActivity(1);
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
  }
}
