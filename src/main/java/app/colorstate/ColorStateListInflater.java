/*
 * Turns a color state list XML resource into a ColorStateList. createFromXml skips to the root
 * element, createFromXmlInner accepts only a selector root, and parseSelector walks that
 * selector's direct item children. Each item gives one color, whose alpha is scaled by an optional
 * alpha attribute, and one state spec built from its other boolean attributes. Attributes are read
 * through the theme when one is given, so theme references can resolve, and through plain
 * resources otherwise. Specs and colors go into parallel arrays, which are cut to the item count
 * before the list is built.
 */
package app.colorstate;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.appcompat.R;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

final class ColorStateListInflater {
    private static final int OPAQUE_RED = 0xffff0000;

    private ColorStateListInflater() {
    }

    @NonNull
    public static ColorStateList createFromXml(@NonNull final Resources resources, @NonNull final XmlPullParser parser,
                                               @Nullable final Resources.Theme theme) throws XmlPullParserException, IOException {
        // The attribute set reads from the parser itself, so it describes whichever tag the parser
        // is on when it is read; this is why parseSelector can reuse it for each item.
        final AttributeSet attributeSet = Xml.asAttributeSet(parser);
        int eventType;
        // Skips leading events such as whitespace and comments until the first element. Reaching
        // the end of the document first means there is no root element.
        do {
            eventType = parser.next();
        } while (eventType != XmlPullParser.START_TAG && eventType != XmlPullParser.END_DOCUMENT);
        if (eventType != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        return createFromXmlInner(resources, parser, attributeSet, theme);
    }

    @NonNull
    private static ColorStateList createFromXmlInner(@NonNull final Resources resources, @NonNull final XmlPullParser parser,
                                                     @NonNull final AttributeSet attrs, @Nullable final Resources.Theme theme)
            throws XmlPullParserException, IOException {
        final String tag = parser.getName();
        // Only a selector root is accepted; any other root tag fails, and the message includes the
        // parser position.
        if (tag.equals("selector")) {
            return parseSelector(resources, parser, attrs, theme);
        }
        throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + tag);
    }

    private static ColorStateList parseSelector(@NonNull final Resources resources, @NonNull final XmlPullParser parser,
                                                @NonNull final AttributeSet attrs, @Nullable final Resources.Theme theme) throws XmlPullParserException, IOException {
        // Direct children sit one level below the selector, e.g. a selector at depth 1 puts its
        // items at depth 2.
        final int innerDepth = parser.getDepth() + 1;
        int depth;
        int type;
        // Loop until we reach the end of this XML node
        int[][] states = new int[20][];
        int[] colors = new int[states.length];
        int listSize = 0;
        // The loop stops at the end of the document or at an END_TAG shallower than innerDepth,
        // which is the selector's own closing tag. End tags of items and of deeper elements keep
        // it going.
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && ((depth = parser.getDepth()) >= innerDepth
                || type != XmlPullParser.END_TAG)) {
            // Reads only item tags that are direct children. Deeper item tags and all other tags
            // are passed over.
            if (type == XmlPullParser.START_TAG
                    && depth <= innerDepth
                    && parser.getName().equals("item")) {
                TypedArray a = obtainAttributes(resources, theme, attrs, R.styleable.ColorStateListItem);
                // A missing android:color falls back to a fixed default color instead of failing.
                final int baseColor = a.getColor(R.styleable.ColorStateListItem_android_color, 0xffff00ff);
                float alphaMod = 1.0f;

                // When both alpha attributes are present, the platform android:alpha wins; when
                // neither is present, the multiplier stays 1.
                if (a.hasValue(R.styleable.ColorStateListItem_android_alpha)) {
                    alphaMod = a.getFloat(R.styleable.ColorStateListItem_android_alpha, 1.0f);
                } else if (a.hasValue(R.styleable.ColorStateListItem_alpha)) {
                    alphaMod = a.getFloat(R.styleable.ColorStateListItem_alpha, 1.0f);
                }
                a.recycle();

                // Parse out the state specs for this item.
                int numAttrs = 0;
                final int stateSpecSize = attrs.getAttributeCount();
                int[] stateSpec = new int[stateSpecSize];
                // Every attribute except color and alpha becomes one state entry: its resource id
                // when its boolean value is true, the negated id otherwise. For example,
                // state_pressed="true" adds +id and state_enabled="false" adds -id.
                for (int i = 0; i < stateSpecSize; i++) {
                    final int stateResId = attrs.getAttributeNameResource(i);
                    switch (stateResId) {
                        case android.R.attr.color:
                        case android.R.attr.alpha:
                        case R.attr.alpha:
                            // these are ignored since we explicitly read them above
                            break;
                        default:
                            stateSpec[numAttrs++] = attrs.getAttributeBooleanValue(i, false)
                                    ? stateResId : -stateResId;
                    }
                }
                // The spec array was sized for every attribute, so trimming drops the unused tail
                // left by the skipped color and alpha slots. An item with no state attributes gets
                // an empty spec, which matches every state; because the first matching spec wins,
                // items after it can never be chosen.
                stateSpec = StateSet.trimStateSet(stateSpec, numAttrs);

                // Apply alpha modulation. If we couldn't resolve the color or
                // alpha yet, the default values leave us with a simple
                // pass-through value.
                final int color = applyAlpha(baseColor, alphaMod);
                if (listSize != 0 && stateSpec.length == 0) {
                }
                // The results are reassigned because the append helper returns the array to use
                // from then on; listSize is the index being written.
                states = ArrayAppender.append(states, listSize, stateSpec);
                colors = ArrayAppender.append(colors, listSize, color);

                listSize++;
            }
        }

        // Copies exactly listSize entries so the constructor gets arrays without spare capacity.
        // With no items, both arrays are empty.
        int[] colors2 = new int[listSize];
        int[][] states2 = new int[listSize][];
        System.arraycopy(colors, 0, colors2, 0, listSize);
        System.arraycopy(states, 0, states2, 0, listSize);
        return new ColorStateList(states2, colors2);
    }


    private static TypedArray obtainAttributes(final Resources resources, final Resources.Theme theme,
                                               final AttributeSet attributeSet, final int[] attrs) {
        // Without a theme, theme attribute references in an item cannot be resolved, so only
        // direct values are read.
        if (theme == null) {
            return resources.obtainAttributes(attributeSet, attrs);
        }
        return theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
    }

    /**
     * Modulates the alpha channel of <code>baseColor</code> by
     * <code>alphaMod</code>.
     *
     * @param baseColor The base color on which the alpha should be
     *                  modulated.
     * @param alphaMod  The alpha multiplier.
     * @return A new color with an appropriately modulated alpha
     * channel.
     */
    private static int applyAlpha(final int baseColor, final float alphaMod) {
        int baseAlpha = Color.alpha(baseColor);
        // Scales the existing alpha instead of replacing it: alpha 255 times 0.5 rounds 127.5 to
        // 128, and alpha 128 times 0.5 gives 64. A multiplier above 1 can push the result past
        // 255, which setAlphaComponent rejects with an exception.
        int alpha = Math.round(baseAlpha * alphaMod);
        return ColorUtils.setAlphaComponent(baseColor, alpha);
    }
}
