/*
 * Rich text transformer that passes the text first through EmojiParser.parse and then through
 * LinkHelper.addLinks, using the context given at construction.
 */
package com.qiyukf.unicorn.support;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.qiyukf.basesdk.common.richtext.TextSpanner;
import com.qiyukf.nim.uikit.session.emoji.EmojiParser;
import com.qiyukf.nim.uikit.session.helper.LinkHelper;

final class EmojiLinkSpanTransformer implements TextSpanner.SpanTransformer {

    final Context context;

    EmojiLinkSpanTransformer(Context context) {
        this.context = context;
    }

    @Override
    public CharSequence transform(SpannableStringBuilder ssb) {
        SpannableString emojiSpan = EmojiParser.parse(context, ssb);
        // Links are added to the emoji-parsed result, so the returned text carries the spans from
        // both steps.
        return LinkHelper.addLinks(context, emojiSpan);
    }
}
