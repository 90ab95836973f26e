/*
 * Click listener for images and links in rich text. An image click first checks the shared
 * pendingRefresh flag. If the flag is set, it clears it and applies the TextSpanner to the
 * TextView again, then opens UrlImagePreviewActivity at the clicked index. A link click goes to
 * LinkOpener unchanged.
 */
package com.qiyukf.unicorn.support;

import android.content.Context;
import android.widget.TextView;

import com.qiyukf.basesdk.common.richtext.ImageClickListener;
import com.qiyukf.basesdk.common.richtext.TextSpanner;
import com.qiyukf.nim.uikit.session.helper.LinkOpener;
import com.qiyukf.unicorn.ui.activity.UrlImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

final class ImageClickHandler implements ImageClickListener {

    final AtomicBoolean pendingRefresh;
    final TextSpanner textSpanner;
    final TextView textView;

    ImageClickHandler(AtomicBoolean pendingRefresh, TextSpanner textSpanner, TextView textView) {
        this.pendingRefresh = pendingRefresh;
        this.textSpanner = textSpanner;
        this.textView = textView;
    }

    @Override
    public void onImageClick(Context context, List<String> urls, int index) {
        if (pendingRefresh.get()) {
            // The flag is cleared before apply, so one setting of the flag causes only one
            // refresh.
            pendingRefresh.set(false);
            textSpanner.apply(textView);
        }
        // The cast works only when urls is an ArrayList. Any other List type throws
        // ClassCastException here.
        UrlImagePreviewActivity.start(context, (ArrayList<String>) urls, index);
    }

    @Override
    public void onLinkClick(Context context, String text, String url) {
        LinkOpener.openLink(context, text, url);
    }
}
