package com.briderel.activity.lottery.jingcaik3;

import android.content.Intent;
import android.os.Bundle;

import com.briderel.activity.lottery.k3.OldK3;

public class JingCaiK3 extends OldK3 {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initLotNo() {

        // Replaces the parent's colour setup with only the lottery number and the key its miss
        // values are stored under; with lotNo "1015" the key is "1015MV_10".
        lotNo = "1015";
        playKey = lotNo + "MV_10";
    }

    @Override
    protected void onNewIntent(Intent intent) {

        // Read before the parent handles the intent, so the parent sees the flag from the new
        // intent.
        isValreDex = intent.getBooleanExtra("valreDex", false);
        super.onNewIntent(intent);

        loadPlayCache();
        restorePlayIndex(0, ballLabelsA, ballLabelsB);
        refreshLayout();
    }

    @Override
    public void initRequestCode() {
        requestCode = "jingcaik3" + hashCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
