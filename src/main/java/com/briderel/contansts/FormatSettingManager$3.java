package com.briderel.contansts;

import com.briderel.R;

import java.util.HashMap;

/**
 * Drawable ids of the format slots. The four top positions and three bottom positions match the
 * keys used by the other FormatSettingManager maps.
 */
class FormatSettingManager$3 extends HashMap<String, Integer> {
    final FormatSettingManager this$0;

    FormatSettingManager$3(FormatSettingManager manager) {
        this.this$0 = manager;
        this.put("top_position_one", R.drawable.image_jchd);
        this.put("top_position_two", R.drawable.lottery_give_money);
        this.put("top_position_three", R.drawable.image_kjxx);
        this.put("top_position_four", R.drawable.image_hot_active);
        this.put("bottom_position_one", R.drawable.lottery_hall_bottom_bg_one);
        this.put("bottom_position_two", R.drawable.lottery_hall_bottom_bg_two);
        this.put("bottom_position_three", R.drawable.lottery_hall_bottom_bg_three);
    }
}
