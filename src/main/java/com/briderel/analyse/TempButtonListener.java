/*
 * Reports a "tempbutton" event to SessionAgent on each click, using the held activity as the
 * context.
 */
package com.briderel.analyse;

import android.view.View;

import statistics.SessionAgent;

class TempButtonListener implements View.OnClickListener {

  final MainActivity activity;

  TempButtonListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    SessionAgent.onEvent(this.activity,"tempbutton");
  }
}
