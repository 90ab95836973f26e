/*
 * Click listener bound to one ball view; every click calls that ball's changeBallColor and ignores
 * the clicked view.
 */
package com.briderel.component.pojo;

import android.view.View;

class BallClickListener implements View.OnClickListener {
    final OneBallView ball;

    BallClickListener(OneBallView ball) {
        this.ball = ball;
    }

    @Override
    public void onClick(View v) {
        ball.changeBallColor();
    }
}
