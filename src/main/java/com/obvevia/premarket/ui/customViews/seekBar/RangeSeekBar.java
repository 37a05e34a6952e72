package com.obvevia.premarket.ui.customViews.seekBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obvevia.premarket.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;

/**
 * A track between min and max with a left and a right thumb. Each thumb keeps its place as a
 * position from 0 to 1 along the track; values are min + position * (max - min). With the right
 * thumb hidden it works as a single slider. Marks (progress from 0 to max, optional text) are drawn
 * under the track, and a tap on a mark reports it to the mark listener.
 */
public class RangeSeekBar extends View {

    /** Hints (the thumbs' descriptions) only while a thumb is dragged. */
    public static final int HINT_MODE_ON_TOUCH = 0;
    /** Hints never shown. */
    public static final int HINT_MODE_HIDDEN = 1;
    /** Hints always shown. */
    public static final int HINT_MODE_ALWAYS = 2;

    /** Reports a change of either thumb; isFromUser is false for changes made in code. */
    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);
    }

    /** Reports a tap on a mark with its progress and text. */
    public interface OnMarkClickListener {
        void onMarkClick(float progress, String description);
    }

    /** One thumb: its position on the track, its label (below) and description (hint above). */
    public final class SeekBar {
        private float position;
        private String label;
        private String description;
        private boolean enabled = true;
        private boolean visible = true;

        SeekBar(float position) {
            this.position = position;
        }

        public float getPosition() {
            return position;
        }

        /** Clamped to 0..1; the left thumb never passes the right one. */
        public void setPosition(float position) {
            float clamped = clampPosition(this, position);
            // Unchanged positions do not notify, so a listener that places a thumb itself (snapping
            // it to a mark) does not call itself again.
            if (clamped == this.position) {
                invalidate();
                return;
            }
            this.position = clamped;
            notifyChanged(false);
        }

        /** Places the thumb at a value between min and max. */
        public void setValue(float value) {
            setPosition(max > min ? (value - min) / (max - min) : 0f);
        }

        public float getValue() {
            return min + position * (max - min);
        }

        public void setLabel(String label) {
            this.label = label;
            invalidate();
        }

        public String getLabel() {
            return label;
        }

        public String descriptionText() {
            return description;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
            invalidate();
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
            invalidate();
        }

        public boolean isVisible() {
            return visible;
        }
    }

    private final SeekBar leftSB = new SeekBar(0f);
    private final SeekBar rightSB = new SeekBar(1f);
    private float min = 0f;
    private float max = 100f;
    private float minInterval = 0f;
    private int tickCount = 0;
    private int hintMode = HINT_MODE_ON_TOUCH;
    private boolean integerHints;
    private final List<Pair<Float, String>> marks = new ArrayList<>();
    private OnRangeChangedListener rangeChangedListener;
    private OnMarkClickListener markClickListener;

    private SeekBar dragged;
    private float downX;
    private boolean moved;

    private final float density;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(ContextCompat.getColor(context, R.color.range_track));
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.range_selected));
        selectedPaint.setStrokeWidth(4 * density);
        selectedPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(ContextCompat.getColor(context, R.color.text_secondary));
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // android:tag="single" in a layout makes it a single slider (the left thumb only).
        if ("single".equals(getTag())) {
            rightSB.setVisible(false);
        }
    }

    public SeekBar getLeftSB() {
        return leftSB;
    }

    public SeekBar getRightSB() {
        return rightSB;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        notifyChanged(false);
    }

    /** Ends the track at this value and places the right thumb there. */
    public void setMaxValue(float value) {
        max = value;
        rightSB.setValue(value);
    }

    /**
     * Track from min to max. A positive minInterval keeps the thumbs at least that far apart; a
     * tickCount above 1 snaps positions to that many equal steps.
     */
    public void setRange(float min, float max, float minInterval, int tickCount) {
        this.min = min;
        this.max = max;
        this.minInterval = minInterval;
        this.tickCount = tickCount;
        leftSB.position = clampPosition(leftSB, leftSB.position);
        rightSB.position = clampPosition(rightSB, rightSB.position);
        notifyChanged(false);
    }

    /** Single-slider use: places the left thumb at this value. */
    public void setValue(float value) {
        leftSB.setValue(value);
    }

    /** The values of the left and right thumbs. */
    public float[] getCurrentRange() {
        return new float[] {leftSB.getValue(), rightSB.getValue()};
    }

    /** "INT_TYPE" shows hint values without decimals; anything else with two. */
    public void setTypeBage(String type) {
        integerHints = "INT_TYPE".equals(type);
        invalidate();
    }

    /** One of HINT_MODE_ON_TOUCH, HINT_MODE_HIDDEN, HINT_MODE_ALWAYS. */
    public void setProgressHintMode(int mode) {
        hintMode = mode;
        invalidate();
    }

    public void setLeftProgressDescription(String description) {
        leftSB.description = description;
        invalidate();
    }

    public void setRightProgressDescription(String description) {
        rightSB.description = description;
        invalidate();
    }

    /** The description of the single (left) thumb. */
    public void setProgressDescription(String description) {
        setLeftProgressDescription(description);
    }

    /** Marks as (progress from 0 to max, text or null). */
    public void setMarkList(List<Pair<Float, String>> marks) {
        this.marks.clear();
        this.marks.addAll(marks);
        invalidate();
    }

    public void setMarkClickListener(OnMarkClickListener listener) {
        markClickListener = listener;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        rangeChangedListener = listener;
    }

    private float clampPosition(SeekBar bar, float position) {
        float p = Math.max(0f, Math.min(1f, position));
        if (tickCount > 1) {
            p = Math.round(p * (tickCount - 1)) / (float) (tickCount - 1);
        }
        float gap = max > min ? minInterval / (max - min) : 0f;
        // Only a visible right thumb bounds the left one.
        if (bar == leftSB && rightSB.visible) {
            p = Math.min(p, rightSB.position - gap);
        } else if (bar == rightSB && leftSB.visible) {
            p = Math.max(p, leftSB.position + gap);
        }
        return Math.max(0f, Math.min(1f, p));
    }

    private void notifyChanged(boolean fromUser) {
        invalidate();
        if (rangeChangedListener != null) {
            rangeChangedListener.onRangeChanged(this, leftSB.getValue(), rightSB.getValue(), fromUser);
        }
    }

    private float trackStart() {
        return getPaddingLeft() + 12 * density;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - 12 * density;
    }

    private float xOf(float position) {
        return trackStart() + position * (trackEnd() - trackStart());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (72 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + 32 * density;
        canvas.drawLine(trackStart(), y, trackEnd(), y, trackPaint);
        float from = leftSB.visible && rightSB.visible ? leftSB.position : 0f;
        float to = rightSB.visible ? rightSB.position : leftSB.position;
        canvas.drawLine(xOf(from), y, xOf(to), y, selectedPaint);
        for (Pair<Float, String> mark : marks) {
            float x = xOf(max > 0 ? mark.getFirst() / max : 0f);
            canvas.drawCircle(x, y, 3 * density, trackPaint);
            if (mark.getSecond() != null) {
                canvas.drawText(mark.getSecond(), x, y + 34 * density, textPaint);
            }
        }
        drawThumb(canvas, leftSB, y);
        drawThumb(canvas, rightSB, y);
    }

    private void drawThumb(Canvas canvas, SeekBar bar, float y) {
        if (!bar.visible) {
            return;
        }
        float x = xOf(bar.position);
        thumbPaint.setColor(ContextCompat.getColor(getContext(), bar.enabled ? R.color.range_selected : R.color.range_thumb_disabled));
        canvas.drawCircle(x, y, 10 * density, thumbPaint);
        if (bar.label != null) {
            canvas.drawText(bar.label, x, y + 22 * density, textPaint);
        }
        boolean showHint = hintMode == HINT_MODE_ALWAYS || (hintMode == HINT_MODE_ON_TOUCH && dragged == bar);
        if (showHint) {
            String hint = bar.description != null ? bar.description
                    : integerHints ? String.valueOf(Math.round(bar.getValue()))
                    : String.format(Locale.getDefault(), "%.2f", bar.getValue());
            canvas.drawText(hint, x, y - 16 * density, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float span = trackEnd() - trackStart();
        float position = span > 0 ? (event.getX() - trackStart()) / span : 0f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                moved = false;
                dragged = nearestThumb(position);
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > 4 * density) {
                    moved = true;
                }
                if (moved && dragged != null) {
                    dragged.position = clampPosition(dragged, position);
                    notifyChanged(true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    onTap(position);
                }
                dragged = null;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragged = null;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** A tap on a mark goes to the mark listener; elsewhere it moves the nearest thumb there. */
    private void onTap(float position) {
        float tolerance = 12 * density / Math.max(1f, trackEnd() - trackStart());
        for (Pair<Float, String> mark : marks) {
            float markPosition = max > 0 ? mark.getFirst() / max : 0f;
            if (Math.abs(markPosition - position) <= tolerance && markClickListener != null) {
                markClickListener.onMarkClick(mark.getFirst(), mark.getSecond());
                return;
            }
        }
        if (dragged != null) {
            dragged.position = clampPosition(dragged, position);
            notifyChanged(true);
        }
    }

    private SeekBar nearestThumb(float position) {
        boolean left = leftSB.visible && leftSB.enabled;
        boolean right = rightSB.visible && rightSB.enabled;
        if (left && right) {
            return Math.abs(position - leftSB.position) <= Math.abs(position - rightSB.position) ? leftSB : rightSB;
        }
        return left ? leftSB : right ? rightSB : null;
    }
}
