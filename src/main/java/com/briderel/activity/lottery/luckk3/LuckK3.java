/*
 * Reuses the OldK3 screen for lottery number 1010, supplying its own lotNo, play key and request
 * code.
 */
package com.briderel.activity.lottery.luckk3;

import android.content.Intent;
import android.os.Bundle;

import com.briderel.activity.lottery.k3.OldK3;

public class LuckK3 extends OldK3 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The valreDex flag is set before super.onNewIntent runs, so the parent sees the new
        // value. Afterwards the play cache is reloaded, play index 0 is restored and the layout is
        // refreshed.
        isValreDex = intent.getBooleanExtra("valreDex", false);
        super.onNewIntent(intent);
        loadPlayCache();
        restorePlayIndex(0, ballLabelsA, ballLabelsB);
        refreshLayout();
    }

    @Override
    public void initLotNo() {
        lotNo = "1010";
        playKey = lotNo + "MV_10";
    }

    @Override
    public void initRequestCode(){
        // Adding the hash code gives each instance its own request code.
        requestCode = "luckk3" + this.hashCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
