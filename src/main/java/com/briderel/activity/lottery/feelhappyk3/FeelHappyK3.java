package com.briderel.activity.lottery.feelhappyk3;

import android.content.Intent;
import android.os.Bundle;

import com.briderel.activity.lottery.k3.OldK3;

public class FeelHappyK3 extends OldK3 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent i) {
        // Reads the valreDex flag before calling super, so the parent's handling of the new
        // intent already sees it; missing extra means false.
        Intent intent = i;
        isValreDex = intent.getBooleanExtra("valreDex", false);
        super.onNewIntent(intent);
        loadPlayCache();
        restorePlayIndex(0, ballLabelsA, ballLabelsB);
        refreshLayout();
    }

    @Override
    public void initLotNo() {
        // The play key is derived from lotNo, so lotNo must be set first: "1016" gives
        // "1016MV_10".
        lotNo = "1016"; // 彩种标识
        playKey = lotNo + "MV_10";// 游戏编号
    }

    @Override
    public void initRequestCode() {
        // hashCode() makes the key differ between instances, so two open screens do not share one
        // request key.
        requestCode = "feelhappyk3" + hashCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
