package com.briderel.activity.common;

import android.app.Activity;

/**
 * 摇骰子、发牌动画期间盖在选号页上的透明页面（清单里用透明主题），挡住动画过程中的点击；
 * 选号页以请求码 1 打开，动画结束时用 finishActivity(1) 关闭。
 */
public class TransParentActivity extends Activity {
}
