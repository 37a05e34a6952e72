/*
 * Builds a themed Context for a view from its XML attributes. It reads materialThemeOverlay
 * through the given default style attribute and resource, and only when that is set wraps the
 * context in a ContextThemeWrapper. On that wrapper it layers the overlay first, then any styles
 * named by the extra style attributes, then the view's android:theme or theme attribute, each
 * applied with force so later layers win. If no overlay is found, or the context is already a
 * wrapper for that same overlay, the original context is returned unchanged.
 */
package app.theme;


import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlayUtils {

    private static final int[] THEME_ATTRS = {
            android.R.attr.theme,
            androidx.appcompat.R.attr.theme
    };

    private static final int[] OVERLAY_ATTRS = {
            com.google.android.material.R.attr.materialThemeOverlay
    };

    @StyleRes
    private static int getThemeOverlayResId(Context context, AttributeSet attributeSet) {
        TypedArray array = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);

        @StyleRes int themeOverlayId = array.getResourceId(0, 0);
        @StyleRes int namespacedThemeOverlayId = array.getResourceId(1, 0);

        array.recycle();

        return themeOverlayId != 0 ? themeOverlayId : namespacedThemeOverlayId;
    }

    private static int[] getStyleResIds(
            Context context,
            AttributeSet attributeSet,
            int[] attrs,
            int defStyleAttr,
            int defStyleRes
    ) {
        // One resource id per requested attribute, 0 where unset, resolved through the default
        // style attribute and resource; an empty attrs array skips the TypedArray entirely and
        // yields an empty result.
        int[] result = new int[attrs.length];

        if (attrs.length > 0) {
            TypedArray array = context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, defStyleRes);
            for (int i = 0; i < attrs.length; i++) {
                result[i] = array.getResourceId(i, 0);
            }
            array.recycle();
        }

        return result;
    }

    @StyleRes
    private static int getOverlayStyleResId(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int[] themeOverlayIds = getStyleResIds(context, attributeSet, OVERLAY_ATTRS, defStyleAttr, defStyleRes);

        // OVERLAY_ATTRS has exactly one entry, so the returned array always has exactly one
        // element.
        return themeOverlayIds[0];
    }

    public static Context wrapContext(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        return createThemeWrapper(context, attributeSet, defStyleAttr, defStyleRes, new int[0]);
    }

    public static Context createThemeWrapper(
            Context context,
            AttributeSet attributeSet,
            int defStyleAttr,
            int defStyleRes,
            int[] styleAttrs
    ) {
        @StyleRes int overlayStyleResId = getOverlayStyleResId(context, attributeSet, defStyleAttr, defStyleRes);
        // Rejecting a context already wrapped with this exact overlay keeps a second identical
        // wrapper from being nested around the first.
        boolean shouldApplyOverlay = overlayStyleResId != 0 && !(context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == overlayStyleResId);

        if (shouldApplyOverlay) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(context, overlayStyleResId);

            // These ids are resolved against the original context rather than the wrapper, so the
            // overlay does not change which styles these attributes name.
            int[] styleResIds = getStyleResIds(context, attributeSet, styleAttrs, defStyleAttr, defStyleRes);
            for (@StyleRes int styleResId : styleResIds) {
                if (styleResId != 0) {
                    themeWrapper.getTheme().applyStyle(styleResId, true);
                }
            }

            // Apply the theme set via the android:theme or the theme attribute
            @StyleRes int themeOverlayResId = getThemeOverlayResId(context, attributeSet);
            if (themeOverlayResId != 0) {
                themeWrapper.getTheme().applyStyle(themeOverlayResId, true);
            }

            return themeWrapper;
        }

        return context;
    }
}
