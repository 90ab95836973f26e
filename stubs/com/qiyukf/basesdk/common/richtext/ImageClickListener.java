// Stand-in for the Qiyu base SDK rich-text click callback (com.qiyukf.basesdk.common.richtext.ImageClickListener).
package com.qiyukf.basesdk.common.richtext;

import android.content.Context;

import java.util.List;

public interface ImageClickListener {

    void onImageClick(Context context, List<String> urls, int index);

    void onLinkClick(Context context, String text, String url);
}
