/*
 * Resolves color state lists for a Context; below API 23 it inflates XML lists itself and caches
 * them by Context and resource id. getColorStateList checks the cache first, then inflates with
 * ColorStateListInflater, and falls back to ContextCompat when the resource is a plain color or
 * inflation fails. The cache is a weak map from Context to a sparse array of entries, guarded by
 * cacheLock. Each entry keeps the configuration it was built under and is dropped once that no
 * longer matches. Drawables are passed to AppCompatDrawableManager.
 */
package app.colorstate;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatDrawableManager;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

public final class ColorStateListResources {
    private static final String TAG = "AppCompatResources";

    /**
     * Keeps one reusable TypedValue per thread, so isColorResource does not allocate on each
     * lookup and threads never share the buffer.
     */
    private static final ThreadLocal<TypedValue> TYPED_VALUE_CACHE = new ThreadLocal<>();

    /**
     * Weak keys let a Context and its entries be collected once nothing else holds the Context.
     * The initial capacity of zero keeps the map empty until it is used.
     */
    private static final WeakHashMap<Context, SparseArray<CacheEntry>> colorStateCache = new WeakHashMap<>(0);
    /**
     * Guards every read and write of colorStateCache, because neither the map nor the sparse
     * arrays are thread-safe.
     */
    private static final Object cacheLock = new Object();

    private ColorStateListResources() {
    }

    public static ColorStateList getColorStateList(@NonNull final Context context, @ColorRes final int colorId) {
        final ColorStateList colorStateList;
        // From API 23 the framework handles the whole lookup, so the cache is not used at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            colorStateList = context.getColorStateList(colorId);
        } else {
            final ColorStateList cachedCsl = getCachedColorStateList(context, colorId);
            if (cachedCsl != null) {
                colorStateList = cachedCsl;
            } else {
                final ColorStateList newCsl = inflateColorStateList(context, colorId);
                // Only successful inflations are cached. A null result is never stored, so plain
                // colors and failing XML go through inflation and the fallback again on every
                // call.
                if (newCsl != null) {
                    cacheColorStateList(context, colorId, newCsl);
                    colorStateList = newCsl;
                } else {
                    colorStateList = ContextCompat.getColorStateList(context, colorId);
                }
            }
        }
        return colorStateList;
    }

    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int id) {
        return AppCompatDrawableManager.get().getDrawable(context, id);
    }

    @Nullable
    private static ColorStateList inflateColorStateList(Context context, int resId) {
        // Color literals, including references that resolve to one, take the null path to
        // ContextCompat.
        if (isColorResource(context, resId)) {
            // Plain color values are left to the framework
            return null;
        }
        Resources r = context.getResources();
        XmlResourceParser parser = r.getXml(resId);
        // Any exception, such as a malformed document or a non-selector root, is logged and turned
        // into null so the caller falls back. The finally block closes the parser on both paths.
        try {
            return ColorStateListInflater.createFromXml(r, parser, context.getTheme());
        } catch (Exception e) {
            Log.e(TAG, "Failed to inflate ColorStateList, leaving it to the framework", e);
            return null;
        } finally {
            parser.close();
        }
    }

    @Nullable
    private static ColorStateList getCachedColorStateList(@NonNull final Context context, @ColorRes final int colorId) {
        synchronized (cacheLock) {
            final SparseArray<CacheEntry> entries = colorStateCache.get(context);
            if (entries == null || entries.size() <= 0) {
                return null;
            }

            final CacheEntry entry = entries.get(colorId);
            if (entry != null) {
                // An entry is reused only under an equal configuration. After a rotation or a
                // locale change, for example, the stale entry is removed and the null return makes
                // the caller inflate again.
                if (entry.configuration.equals(context.getResources().getConfiguration())) {
                    return entry.colorStateList;
                } else {
                    entries.remove(colorId);
                }
            }
        }
        return null;
    }

    private static void cacheColorStateList(@NonNull final Context context, @ColorRes final int colorId,
                                            @NonNull final ColorStateList colorStateList) {
        synchronized (cacheLock) {
            SparseArray<CacheEntry> entries = colorStateCache.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                colorStateCache.put(context, entries);
            }
            // Replaces any existing entry for the same id, which is what happens after a stale
            // entry was removed.
            entries.append(colorId, new CacheEntry(colorStateList, context.getResources().getConfiguration()));
        }
    }

    private static boolean isColorResource(@NonNull final Context context, @ColorRes final int colorId) {
        Resources r = context.getResources();
        TypedValue value = getTypedValue();
        // May be a simple color resource, or color int
        // May be a File: res/color/...xml
        r.getValue(colorId, value, true);
        // True for the color int types. An XML file under res/color resolves to a string path, so
        // it gives false and is sent on to inflation.
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    @NonNull
    private static TypedValue getTypedValue() {
        TypedValue typedValue = TYPED_VALUE_CACHE.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            TYPED_VALUE_CACHE.set(typedValue);
        }
        return typedValue;
    }

    /**
     * Pairs an inflated list with the configuration in effect when it was cached, so
     * getCachedColorStateList can tell when the list is stale.
     */
    private static class CacheEntry {
        final ColorStateList colorStateList;
        final Configuration configuration;

        CacheEntry(@NonNull final ColorStateList colorStateList, @NonNull final Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }
}
