/*
 * Custom view that draws an even grid of dashed lines across one axis, a centre line across the
 * other, and optionally a solid bar at a percent position. Style attributes set the line count,
 * dash sizes, colour, orientation and selected position once in the constructor; onDraw computes
 * the spacing from the current size on every draw. The dashes are drawn with the stroke paint and
 * the bar with the fill paint, and setColor keeps both paints in step.
 */
package com.obvevia.premarket.ui.customViews;

import kotlin.internal.ProgressionUtilKt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.obvevia.premarket.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DividerView extends View {
    /**
     * Orientation values compared with the orientation attribute: 0 means horizontal lines, and 1
     * is the other choice.
     */
    private static int horizontalOrientation;
    private int color;
    private int dividerCount;
    private float dividerWidth;
    private final Paint fillPaint;
    private int orientation;
    private float selectedPosition;
    private boolean showSelected;
    private final Paint strokePaint;
    public static final Companion companion = new Companion(null);
    private static int verticalOrientation = 1;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public DividerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Defaults used when the attribute is missing: bar at 50 percent, 2 px wide.
        this.selectedPosition = 50.0f;
        this.dividerCount = 1;
        this.dividerWidth = 2.0f;
        // Flag 1 is ANTI_ALIAS_FLAG, so the dashed lines are smoothed.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        this.strokePaint = paint;
        Paint paint2 = new Paint();
        paint2.setStyle(Paint.Style.FILL);
        this.fillPaint = paint2;
        this.color = -16777216;
        // Layer type 1 is LAYER_TYPE_SOFTWARE, so the view draws without hardware acceleration.
        setLayerType(1, null);
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.DividerView, 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
        try {
            this.showSelected = obtainStyledAttributes.getBoolean(8, this.showSelected);
            // getFraction with base 100 turns "50%" into 50, which matches the percent scale that
            // onDraw reads.
            setSelectedPos(obtainStyledAttributes.getFraction(7, 100, 100, this.selectedPosition));
            // Clamped to at least 2, so the divisor dividerCount - 1 in onDraw is never zero.
            this.dividerCount = Math.max(2, obtainStyledAttributes.getInt(5, this.dividerCount));
            this.dividerWidth = obtainStyledAttributes.getDimension(4, this.dividerWidth);
            int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(1, 5);
            int dimensionPixelSize2 = obtainStyledAttributes.getDimensionPixelSize(2, 5);
            int dimensionPixelSize3 = obtainStyledAttributes.getDimensionPixelSize(3, 3);
            setColor(obtainStyledAttributes.getColor(0, this.color));
            this.orientation = obtainStyledAttributes.getInt(6, horizontalOrientation);
            paint.setStrokeWidth(dimensionPixelSize3);
            // The interval array is {on, off}, so attribute index 2 sets the dash length and index
            // 1 sets the gap.
            paint.setPathEffect(new DashPathEffect(new float[]{dimensionPixelSize2, dimensionPixelSize}, 0.0f));
        } finally {
            // Recycled in finally, so the TypedArray goes back to the pool even if reading an
            // attribute throws.
            obtainStyledAttributes.recycle();
        }
    }

    public final int getColor() {
        return this.color;
    }

    public final float getDividerWidth() {
        return this.dividerWidth;
    }

    public final float getSelectedPos() {
        return this.selectedPosition;
    }

    public final boolean getShowSelected() {
        return this.showSelected;
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (this.orientation == horizontalOrientation) {
            // Horizontal dashed lines evenly spaced over the height, crossed by a vertical center line.
            int step = getHeight() / (this.dividerCount - 1);
            int height = getHeight();
            // With a height below dividerCount - 1, or 0 before layout, the step is 0 and drawing
            // throws here.
            if (step <= 0) {
                throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
            }
            // For height 210 with 5 dividers, the step is 52 and the last element is 208, so lines
            // fall at 0, 52, 104, 156 and 208.
            int last = ProgressionUtilKt.getProgressionLastElement(0, height, step);
            if (last >= 0) {
                int y = 0;
                while (true) {
                    float lineY = y;
                    canvas.drawLine(0.0f, lineY, getWidth(), lineY, this.strokePaint);
                    if (y == last) {
                        break;
                    }
                    y += step;
                }
            }
            float centerX = getWidth() / 2.0f;
            canvas.drawLine(centerX, 0.0f, centerX, getHeight(), this.strokePaint);
            if (this.showSelected) {
                float halfWidth = this.dividerWidth / 2.0f;
                // selectedPosition is read as a percent, so 50 on a height of 200 gives 100 before
                // the bar is centred on it.
                float selectedY = this.selectedPosition * getHeight() / 100.0f;
                canvas.drawRect(0.0f, selectedY - halfWidth, getWidth(), selectedY + halfWidth, this.fillPaint);
                return;
            }
        } else {
            // Vertical dashed lines evenly spaced over the width, crossed by a horizontal center line.
            int step = getWidth() / (this.dividerCount - 1);
            int width = getWidth();
            if (step <= 0) {
                throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
            }
            // The same spacing rule applies across the width: width 100 with 3 dividers gives
            // lines at 0, 50 and 100.
            int last = ProgressionUtilKt.getProgressionLastElement(0, width, step);
            if (last >= 0) {
                int x = 0;
                while (true) {
                    float lineX = x;
                    canvas.drawLine(lineX, 0.0f, lineX, getHeight(), this.strokePaint);
                    if (x == last) {
                        break;
                    }
                    x += step;
                }
            }
            float centerY = getHeight() / 2.0f;
            canvas.drawLine(0.0f, centerY, getWidth(), centerY, this.strokePaint);
            if (this.showSelected) {
                float halfWidth = this.dividerWidth / 2.0f;
                // A position of 25 on a width of 400 centres the bar at x 100.
                float selectedX = this.selectedPosition * getWidth() / 100.0f;
                canvas.drawRect(selectedX - halfWidth, 0.0f, selectedX + halfWidth, getHeight(), this.fillPaint);
            }
        }
    }

    /**
     * Updates both paints; the new colour shows on the next draw.
     */
    public final void setColor(int i) {
        this.color = i;
        this.strokePaint.setColor(i);
        this.fillPaint.setColor(this.color);
    }

    public final void setDividerWidth(float f) {
        this.dividerWidth = f;
    }

    public final void setSelectedPos(float f) {
        // An equal value skips invalidate(), so setting the same position twice does not redraw.
        if (this.selectedPosition == f) {
            return;
        }
        this.selectedPosition = f;
        invalidate();
    }

    /**
     * Only stores the flag; the bar appears or disappears on the next draw.
     */
    public final void setShowSelected(boolean z) {
        this.showSelected = z;
    }
}
