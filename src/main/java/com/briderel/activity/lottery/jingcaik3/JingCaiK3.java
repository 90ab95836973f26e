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
    public void initColors() {

        // Replaces the parent's colour setup with only the lottery number and the key its miss
        // values are stored under; with lotno "1015" the key is "1015MV_10".
        lotno = "1015";
        missValueKey = lotno + "MV_10";
    }

    @Override
    protected void onNewIntent(Intent intent) {

        // Read before the parent handles the intent, so the parent sees the flag from the new
        // intent.
        valreDex = intent.getBooleanExtra("valreDex", false);
        super.onNewIntent(intent);

        resetSelection();
        switchPlayMethod(0, playMethodNames, playMethodCodes);
        refreshIssueInfo();
    }

    @Override
    public void loadBetAwardInfo() {
        listenerTag = "jingcaik3" + hashCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
