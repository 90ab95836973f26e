/*
 * Reports a "tempbutton" event to SessionAgent on each click, using the held activity as the
 * context.
 */
package com.briderel.analyse;

import android.view.View;

import statistics.SessionAgent;

class TempButton1Listener implements View.OnClickListener {

  final MainActivity activity;

  TempButton1Listener(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    SessionAgent.onEvent(this.activity,"tempbutton");
  }
}
