// Stand-in for the Ulopay H5 pay library (com.ulopay.android.h5_library.manager.WebViewManager):
// the real library opens the WeChat H5 pay page, which hands over to the WeChat client. With no
// WeChat client behind it, the page is not opened: the user is told so, and the order stays unpaid.
package com.ulopay.android.h5_library.manager;

import android.app.Activity;
import android.widget.Toast;

public class WebViewManager {

    private final Activity activity;

    public WebViewManager(Activity activity, boolean closeOnFinish) {
        this.activity = activity;
    }

    public void showWeiXinView(String url) {
        Toast.makeText(activity, "微信H5支付暂不可用", Toast.LENGTH_SHORT).show();
    }
}
