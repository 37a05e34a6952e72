// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here. Only the
// members the app calls, under the library's own names; the chart draws its data simply with Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * A line chart: each data set as a line (optionally filled below, with circles at the points),
 * value labels of the left and right axes beside the data, and the x axis labels drawn by its
 * renderer.
 */
public class LineChart extends Chart<LineData> {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected XAxisRenderer mXAxisRenderer;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private Paint mRenderPaint;
    private Paint mGridPaint;
    private Paint mYLabelPaint;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint.setColor(Color.GRAY);
        mGridPaint.setStrokeWidth(Utils.convertDpToPixel(0.5f));
        mGridPaint.setStyle(Paint.Style.STROKE);
        mYLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    /** Turns pinch and double-tap zoom on or off on both axes (this stand-in never zooms). */
    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public XAxisRenderer getRendererXAxis() {
        return mXAxisRenderer;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        mData.notifyDataChanged();
        calcMinMax();
    }

    /**
     * Both y axes take the range of all the data, unlike the library, where each axis spans only
     * the data sets that depend on it.
     */
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    /** The values at which an axis has its labels: its label count, evenly from bottom to top. */
    private float[] yEntries(YAxis axis) {
        // Labels always stand at even steps, as if force were set, whereas the library without
        // force rounds the step to a round interval; here, 6 labels on min 0 and range 100 give 0,
        // 20, 40, 60, 80, 100.
        int count = axis.getLabelCount();
        axis.mEntryCount = count;
        axis.mEntries = new float[count];
        for (int i = 0; i < count; i++) {
            axis.mEntries[i] = axis.mAxisMinimum + axis.mAxisRange * i / (count - 1);
        }
        return axis.mEntries;
    }

    private float widestLabel(YAxis axis) {
        if (!axis.isEnabled()) return 0f;
        mYLabelPaint.setTypeface(axis.getTypeface());
        mYLabelPaint.setTextSize(axis.getTextSize());
        float widest = 0f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            widest = Math.max(widest, mYLabelPaint.measureText(axis.getFormattedLabel(i)));
        }
        return widest + Utils.convertDpToPixel(8f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) return;
        calcMinMax();
        yEntries(mAxisLeft);
        yEntries(mAxisRight);

        float space = Utils.convertDpToPixel(8f);
        mYLabelPaint.setTextSize(mXAxis.getTextSize());
        Paint.FontMetrics xLabel = mYLabelPaint.getFontMetrics();
        float xLabelHeight = mXAxis.isEnabled() ? xLabel.descent - xLabel.ascent + space : space;
        boolean xOnTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        mViewPortHandler.restrainViewPort(
                Math.max(space, widestLabel(mAxisLeft)),
                xOnTop ? xLabelHeight : space,
                Math.max(space, widestLabel(mAxisRight)),
                xOnTop ? space : xLabelHeight);
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
        mXAxisRenderer.computeAxis(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, false);

        drawGrid(canvas);
        for (LineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set);
        }
        drawYLabels(canvas, mAxisLeft, mLeftAxisTransformer, true);
        drawYLabels(canvas, mAxisRight, mRightAxisTransformer, false);
        mXAxisRenderer.renderAxisLabels(canvas);
    }

    private void drawGrid(Canvas canvas) {
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            for (float value : mAxisLeft.mEntries) {
                float[] pt = {mXAxis.mAxisMinimum, value};
                mLeftAxisTransformer.pointValuesToPixel(pt);
                canvas.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], mGridPaint);
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            for (int i = 0; i < mXAxis.mEntryCount; i++) {
                float[] pt = {mXAxis.mEntries[i], mAxisLeft.mAxisMinimum};
                mLeftAxisTransformer.pointValuesToPixel(pt);
                canvas.drawLine(pt[0], mViewPortHandler.contentTop(), pt[0], mViewPortHandler.contentBottom(), mGridPaint);
            }
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        int count = set.getEntryCount();
        if (count == 0) return;
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY();
        }
        getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        Path line = new Path();
        line.moveTo(pts[0], pts[1]);
        for (int i = 2; i < pts.length; i += 2) {
            line.lineTo(pts[i], pts[i + 1]);
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(pts[pts.length - 2], mViewPortHandler.contentBottom());
            fill.lineTo(pts[0], mViewPortHandler.contentBottom());
            fill.close();
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getFillColor());
            // Fill alpha is fixed at 85, whereas the library uses the set's own fill alpha, which
            // is 85 only by default.
            mRenderPaint.setAlpha(85);
            canvas.drawPath(fill, mRenderPaint);
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        // The stroke is fixed at 1dp whatever line width the data set was given, unlike the
        // library, which strokes with the set's own width.
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mRenderPaint.setColor(set.getColor());
        canvas.drawPath(line, mRenderPaint);
        if (set.isDrawCirclesEnabled()) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getCircleColor());
            for (int i = 0; i < pts.length; i += 2) {
                canvas.drawCircle(pts[i], pts[i + 1], Utils.convertDpToPixel(3f), mRenderPaint);
            }
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, Transformer trans, boolean left) {
        if (!axis.isEnabled()) return;
        mYLabelPaint.setTypeface(axis.getTypeface());
        mYLabelPaint.setTextSize(axis.getTextSize());
        mYLabelPaint.setColor(axis.getTextColor());
        mYLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics fm = mYLabelPaint.getFontMetrics();
        float gap = Utils.convertDpToPixel(4f);
        float x = left ? mViewPortHandler.contentLeft() - gap : mViewPortHandler.contentRight() + gap;
        for (int i = 0; i < axis.mEntryCount; i++) {
            float[] pt = {mXAxis.mAxisMinimum, axis.mEntries[i]};
            trans.pointValuesToPixel(pt);
            canvas.drawText(axis.getFormattedLabel(i), x, pt[1] - (fm.ascent + fm.descent) / 2f, mYLabelPaint);
        }
    }
}
