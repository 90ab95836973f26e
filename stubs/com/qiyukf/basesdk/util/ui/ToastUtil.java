// Stand-in for the Qiyu base SDK toast helper (com.qiyukf.basesdk.util.ui.ToastUtil): shows a
// short toast with the SDK's application context.
package com.qiyukf.basesdk.util.ui;

import android.widget.Toast;

import com.qiyukf.unicorn.Unicorn2;

public class ToastUtil {

    public static void showToast(int resId) {
        if (Unicorn2.getContext() != null) {
            showToast(Unicorn2.getContext().getString(resId));
        }
    }

    public static void showToast(String text) {
        if (Unicorn2.getContext() != null) {
            Toast.makeText(Unicorn2.getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
