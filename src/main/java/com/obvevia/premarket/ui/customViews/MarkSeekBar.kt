package com.obvevia.premarket.ui.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import kotlin.math.abs

/**
 * A seek bar with one mark on its track (the price alert screen marks the current price there). A
 * tap on the mark calls the mark listener instead of moving the thumb; without a mark (the filter
 * panel) it is a plain seek bar.
 */
class MarkSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {

    /** Tapped when the user touches the mark. */
    fun interface OnMarkClickListener {
        fun onMarkClick()
    }

    private var markProgress: Int? = null
    private var markClickListener: OnMarkClickListener? = null
    private var markTouch = false
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 3 * resources.displayMetrics.density
        color = 0xFF0B3D6B.toInt()
    }

    /** Puts the mark at [progress] (on the bar's 0..max scale). */
    fun setMarkProgress(progress: Int) {
        markProgress = progress
        invalidate()
    }

    fun setOnMarkClickListener(listener: OnMarkClickListener?) {
        markClickListener = listener
    }

    /** The x of the mark on the track, in this view's pixels. */
    private fun markX(progress: Int): Float {
        val track = width - paddingLeft - paddingRight
        return paddingLeft + track * (if (max > 0) progress.toFloat() / max else 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        markProgress?.let { progress ->
            val x = markX(progress)
            canvas.drawLine(x, height * 0.2f, x, height * 0.8f, markPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val progress = markProgress
        val listener = markClickListener
        if (event.action == MotionEvent.ACTION_DOWN) markTouch = false
        // A touch that starts within a finger's width of the mark is taken as a tap on the mark.
        if (progress != null && listener != null && event.action == MotionEvent.ACTION_DOWN &&
            abs(event.x - markX(progress)) <= 16 * resources.displayMetrics.density
        ) {
            markTouch = true
            listener.onMarkClick()
            return true
        }
        if (markTouch) {
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) markTouch = false
            return true
        }
        return super.onTouchEvent(event)
    }
}
