// Stand-in for the Qiyu UI kit emoji parser (com.qiyukf.nim.uikit.session.emoji.EmojiParser):
// the SDK's emoji images are not available, so emoji codes stay as text.
package com.qiyukf.nim.uikit.session.emoji;

import android.content.Context;
import android.text.SpannableString;

public class EmojiParser {

    public static SpannableString parse(Context context, CharSequence text) {
        return new SpannableString(text);
    }
}
