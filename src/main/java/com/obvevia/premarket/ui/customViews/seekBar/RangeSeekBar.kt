package com.obvevia.premarket.ui.customViews.seekBar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.obvevia.premarket.R
import kotlin.math.abs

/**
 * A slider with two thumbs (a range) or, with android:tag="single", one. Values run from min to
 * max ("slider units"); each thumb keeps its place as a fraction from 0 to 1. A thumb shows its
 * label above it and its progress description below. Marks are points of the scale with an
 * optional text; tapping one reports it to the mark click listener.
 */
class RangeSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface OnRangeChangedListener {
        fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean)
    }

    /** One thumb of the bar. */
    inner class SeekBar internal constructor() {
        private var position = 0f
        private var label: String? = null
        private var description: String? = null
        private var enabled = true

        fun getPosition(): Float = position

        /** Places the thumb at a fraction of the bar (clamped to 0..1); it does not notify. */
        fun setPosition(position: Float) {
            this.position = position.coerceIn(0f, 1f)
        }

        /** Places the thumb at a value in slider units. */
        fun setValue(value: Float) = setPosition(if (max > min) (value - min) / (max - min) else 0f)

        fun getValue(): Float = min + position * (max - min)

        fun setLabel(label: String?) {
            this.label = label
        }

        fun getLabel(): String? = label

        fun descriptionText(): String? = description

        internal fun setDescription(description: String?) {
            this.description = description
        }

        fun setEnabled(enabled: Boolean) {
            this.enabled = enabled
        }

        fun isEnabled(): Boolean = enabled
    }

    private val single = "single" == tag
    var min = 0f
    var max = 100f
    val leftSB: SeekBar? = SeekBar()
    val rightSB: SeekBar? = if (single) null else SeekBar().apply { setPosition(1f) }

    /** 0 shows the descriptions while a thumb is dragged, 1 hides them, 2 always shows them. */
    private var hintMode = 2
    private var marks: List<Pair<Float, String?>> = emptyList()
    private var rangeListener: OnRangeChangedListener? = null
    private var markClickListener: ((Float, String?) -> Unit)? = null
    private var dragged: SeekBar? = null
    private var downX = 0f
    private var moved = false

    private val density = context.resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.divider); strokeWidth = 4 * density
    }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorAccent); strokeWidth = 4 * density
    }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.colorAccent) }
    private val disabledPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.divider) }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.text_secondary); textSize = 11 * density; textAlign = Paint.Align.CENTER
    }

    /** Sets the scale; the minimum interval and tick count are not enforced here. */
    fun setRange(min: Float, max: Float, minInterval: Float, tickCount: Int) {
        this.min = min
        this.max = max
        invalidate()
    }

    /** Places the (left) thumb at a value in slider units. */
    fun setValue(value: Float) {
        leftSB?.setValue(value)
        invalidate()
    }

    /** The thumbs' values in slider units: left, then right (the left again for one thumb). */
    val currentRange: Array<Float>
        get() = arrayOf(leftSB?.getValue() ?: min, (rightSB ?: leftSB)?.getValue() ?: max)

    fun setLeftProgressDescription(description: String?) {
        leftSB?.setDescription(description)
        invalidate()
    }

    fun setRightProgressDescription(description: String?) {
        rightSB?.setDescription(description)
        invalidate()
    }

    /** The description of the one thumb of a single slider (the left one). */
    fun setProgressDescription(description: String?) = setLeftProgressDescription(description)

    fun setProgressHintMode(mode: Int) {
        hintMode = mode
        invalidate()
    }

    /** Marks as (value in slider units, text or null). */
    fun setMarkList(marks: List<Pair<Float, String?>>) {
        this.marks = marks
        invalidate()
    }

    fun setMarkClickListener(listener: (Float, String?) -> Unit) {
        markClickListener = listener
    }

    fun setOnRangeChangedListener(listener: OnRangeChangedListener?) {
        rangeListener = listener
    }

    private val startX get() = paddingLeft + 12 * density
    private val trackWidth get() = (width - paddingRight - 12 * density - startX).coerceAtLeast(1f)
    private val trackY get() = height / 2f

    private fun xOf(position: Float) = startX + position * trackWidth

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = leftSB ?: return
        canvas.drawLine(startX, trackY, startX + trackWidth, trackY, trackPaint)
        val from = if (rightSB == null) 0f else left.getPosition()
        val to = rightSB?.getPosition() ?: left.getPosition()
        canvas.drawLine(xOf(from), trackY, xOf(to), trackY, rangePaint)
        for ((value, text) in marks) {
            val x = xOf(if (max > min) (value - min) / (max - min) else 0f)
            canvas.drawCircle(x, trackY, 3 * density, rangePaint)
            if (text != null) canvas.drawText(text, x, trackY + 24 * density, textPaint)
        }
        val showHints = hintMode == 2 || (hintMode == 0 && dragged != null)
        for (thumb in listOfNotNull(leftSB, rightSB)) {
            val x = xOf(thumb.getPosition())
            canvas.drawCircle(x, trackY, 9 * density, if (thumb.isEnabled()) thumbPaint else disabledPaint)
            thumb.getLabel()?.let { canvas.drawText(it, x, trackY - 14 * density, textPaint) }
            if (showHints && marks.isEmpty()) thumb.descriptionText()?.let { canvas.drawText(it, x, trackY + 24 * density, textPaint) }
        }
        if (showHints && marks.isNotEmpty()) left.descriptionText()?.let { canvas.drawText(it, xOf(0.5f), trackY - 14 * density, textPaint) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                moved = false
                dragged = listOfNotNull(leftSB, rightSB).filter { it.isEnabled() }
                    .minByOrNull { abs(xOf(it.getPosition()) - event.x) }
                    ?.takeIf { abs(xOf(it.getPosition()) - event.x) < 24 * density }
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val thumb = dragged ?: return true
                if (abs(event.x - downX) > 4 * density) moved = true
                var position = ((event.x - startX) / trackWidth).coerceIn(0f, 1f)
                if (thumb === leftSB && rightSB != null) position = position.coerceAtMost(rightSB.getPosition())
                if (thumb === rightSB && leftSB != null) position = position.coerceAtLeast(leftSB.getPosition())
                thumb.setPosition(position)
                notifyRangeChanged(true)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                if (!moved) clickedMark(event.x)?.let { (value, text) -> markClickListener?.invoke(value, text) }
                dragged = null
                invalidate()
            }
            MotionEvent.ACTION_CANCEL -> {
                dragged = null
                invalidate()
            }
        }
        return true
    }

    private fun clickedMark(x: Float): Pair<Float, String?>? = marks.minByOrNull {
        abs(xOf(if (max > min) (it.first - min) / (max - min) else 0f) - x)
    }?.takeIf { abs(xOf(if (max > min) (it.first - min) / (max - min) else 0f) - x) < 16 * density }

    private fun notifyRangeChanged(isFromUser: Boolean) {
        val values = currentRange
        rangeListener?.onRangeChanged(this, values[0], values[1], isFromUser)
    }
}
