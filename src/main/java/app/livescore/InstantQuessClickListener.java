/*
 * Opens the screen listing all instant-quiz plays for a match, passing the InstantQuessBean that
 * LiveScoreAdapter.bindInstantQuess parsed from the match's JSON data. It is attached only when
 * that bean's support field is non-empty.
 */
package app.livescore;

import android.content.Intent;
import android.view.View;

import com.briderel.activity.gold.gunqiu.InstantQuessAllPlayActivity;
import com.briderel.model.gunqiu.InstantQuessBean;

class InstantQuessClickListener implements View.OnClickListener {
    final LiveScoreAdapter adapter;
    final InstantQuessBean bean;

    InstantQuessClickListener(LiveScoreAdapter adapter, InstantQuessBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent =new Intent();
        intent.setClass(InstantQuessClickListener.this.adapter.context, InstantQuessAllPlayActivity.class);
        intent.putExtra("InstantQuessBean", bean);
        InstantQuessClickListener.this.adapter.context.startActivity(intent);
    }
}
