/*
 * Records one event and one page with fixed strings when the screen is created, and hooks two
 * buttons to listeners that log clicks. A session is opened in onResume and closed in onPause.
 */
package com.briderel.analyse;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import statistics.EventAgent;
import statistics.SessionAgent;

public class MainActivity extends Activity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    EventAgent.recordEvent(this,"channel__ceshi","version__ceshi","productName__ceshi");
    EventAgent.recordPage(this,"userNo__ceshi1");
    ((Button)findViewById(R.id.tempbutton)).setOnClickListener(new TempButtonListener(this));
    ((Button)findViewById(R.id.tempbutton1)).setOnClickListener(new TempButton1Listener(this));
  }

  @Override protected void onResume() {
    super.onResume();
    SessionAgent.start(this);
  }

  @Override protected void onPause() {
    super.onPause();
    // This call pairs with start in onResume, so each stretch in the foreground is bracketed by
    // one start and one end.
    SessionAgent.end(this);
  }

}
