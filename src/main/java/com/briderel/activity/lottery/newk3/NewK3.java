/*
 * Reuses the OldK3 screen for lottery number 1009, supplying its own lotNo, play key and request
 * code.
 */
package com.briderel.activity.lottery.newk3;

import android.content.Intent;
import android.os.Bundle;

import com.briderel.activity.lottery.k3.OldK3;

public class NewK3 extends OldK3 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The valreDex flag is set before super.onNewIntent runs, so the parent sees the new
        // value; the cache, play index and layout are then restored.
        isValreDex = intent.getBooleanExtra("valreDex", false);
        super.onNewIntent(intent);
        loadPlayCache();
        restorePlayIndex(0, ballLabelsA, ballLabelsB);
        refreshLayout();
        // This step is not in the LuckK3 variant; it runs after the layout is refreshed.
        subscribeMarketing();
    }

    @Override
    public void initLotNo() {
        lotNo = "1009";
        playKey = lotNo + "MV_10";
    }

    @Override
    public void initRequestCode(){
        // Adding the hash code gives each instance its own request code.
        requestCode = "newk3" + this.hashCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
