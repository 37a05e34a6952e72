/*
 * Lays out children in a frame that measures both sides from its width spec, so it comes out
 * square whenever the width is exact.
 */
package com.obvevia.premarket.ui.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Uses the width spec for both dimensions so the layout stays square.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height gets the same mode and size as width, so an exact 300px width also measures 300px
        // tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
