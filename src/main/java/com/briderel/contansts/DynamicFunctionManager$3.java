package com.briderel.contansts;

import com.briderel.R;

import java.util.HashMap;

/**
 * Drawable ids of the recommend channels. buildChannels passes these to setResId, so a missing
 * code would yield a null Integer.
 */
class DynamicFunctionManager$3 extends HashMap<String, Integer> {
    final DynamicFunctionManager this$0;

    DynamicFunctionManager$3(DynamicFunctionManager manager) {
        this.this$0 = manager;
        this.put(this.this$0.ptlzCode, R.drawable.recommend_channel_ptlz);
        this.put(this.this$0.lcjdCode, R.drawable.recommend_channel_lcyx);
        this.put(this.this$0.qdtjCode, R.drawable.recommend_channel_qdtj);
        this.put(this.this$0.zckbCode, R.drawable.recommend_channel_zqkb);
    }
}
