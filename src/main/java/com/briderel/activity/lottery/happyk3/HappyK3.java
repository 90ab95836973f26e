package com.briderel.activity.lottery.happyk3;

import android.content.Intent;
import android.os.Bundle;

import com.briderel.activity.lottery.k3.OldK3;

public class HappyK3 extends OldK3 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent i) {
        Intent intent = i;
        // Reads the valreDex flag before super so the parent sees it; missing extra means
        // false. The cache, fragment and data are then rebuilt for the new intent.
        isValreDex = intent.getBooleanExtra("valreDex", false);
        super.onNewIntent(intent);
        loadPlayCache();
        restorePlayIndex(0, ballLabelsA, ballLabelsB);
        refreshLayout();
    }

    @Override
    public void initLotNo() {
        // The play key is derived from lotNo, so lotNo must be set first: "1011" gives
        // "1011MV_10".
        lotNo = "1011"; // 彩种标识
        playKey = lotNo + "MV_10";// 游戏编号
    }

    @Override
    public void initRequestCode() {
        // hashCode() keeps this key distinct per instance of the activity.
        requestCode = "happyk3" + hashCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
