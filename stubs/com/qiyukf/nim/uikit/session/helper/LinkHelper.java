// Stand-in for the Qiyu UI kit link helper (com.qiyukf.nim.uikit.session.helper.LinkHelper):
// marks web addresses, e-mail addresses and phone numbers as links.
package com.qiyukf.nim.uikit.session.helper;

import android.content.Context;
import android.text.SpannableString;
import android.text.util.Linkify;

public class LinkHelper {

    public static CharSequence addLinks(Context context, SpannableString text) {
        Linkify.addLinks(text, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        return text;
    }
}
