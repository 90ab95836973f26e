// Stand-in for the Qiyu base SDK rich-text helper (com.qiyukf.basesdk.common.richtext.TextSpanner):
// runs a text through a span transformer and shows the result in a text view.
package com.qiyukf.basesdk.common.richtext;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

public class TextSpanner {

    public interface SpanTransformer {
        CharSequence transform(SpannableStringBuilder ssb);
    }

    private final CharSequence text;
    private final SpanTransformer transformer;

    public TextSpanner(CharSequence text, SpanTransformer transformer) {
        this.text = text;
        this.transformer = transformer;
    }

    public void apply(TextView textView) {
        textView.setText(transformer.transform(new SpannableStringBuilder(text)));
    }
}
