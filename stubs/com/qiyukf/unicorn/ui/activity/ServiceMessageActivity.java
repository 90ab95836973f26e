// Stand-in for the Qiyu customer-service SDK consult screen: a plain screen that shows the
// consult's title, the page it was opened from and the user it is for. No agent can answer.
package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class ServiceMessageActivity extends Activity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SOURCE_TITLE = "sourceTitle";
    public static final String EXTRA_SOURCE_URI = "sourceUri";
    public static final String EXTRA_USER_ID = "userId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra(EXTRA_TITLE));
        StringBuilder text = new StringBuilder();
        if (intent.getStringExtra(EXTRA_SOURCE_TITLE) != null) {
            text.append(intent.getStringExtra(EXTRA_SOURCE_TITLE)).append('\n');
        }
        if (intent.getStringExtra(EXTRA_SOURCE_URI) != null) {
            text.append(intent.getStringExtra(EXTRA_SOURCE_URI)).append('\n');
        }
        if (intent.getStringExtra(EXTRA_USER_ID) != null) {
            text.append(intent.getStringExtra(EXTRA_USER_ID)).append('\n');
        }
        text.append("暂无客服在线");
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
