package app.bff.param

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import app.text.Span

/**
 * Mutable pair of integers whose [toString] format depends on [kind].
 */
class Range2 {
    /**
     * The range's start position.
     */
    @JvmField
    var start: Int = 0

    /**
     * The range's end position.
     */
    @JvmField
    var end: Int = 0

    @JvmField
    val kind: Int

    constructor(end: Int) {
        // start is always 2 for this constructor.
        this.kind = 5
        this.start = 2
        this.end = end
    }

    /**
     * start and end stay 0; marker only selects this overload.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
    }

    constructor(start: Int, end: Int, kind: Int) {
        this.kind = kind
        this.start = start
        this.end = end
    }

    constructor(marker: Boolean) {
        this.kind = 7
    }

    /**
     * Fills [start] and [end] with the screen's width and height in density-independent pixels.
     */
    constructor(context: Context) {
        this.kind = 6
        val manager = context.getSystemService("window") as WindowManager
        val metrics = DisplayMetrics()
        manager.defaultDisplay.getRealMetrics(metrics)
        val density = metrics.density
        // Pixels are divided by density and truncated, e.g. 1080 px at density 2.75 gives 392.
        this.start = (metrics.widthPixels / density).toInt()
        this.end = (metrics.heightPixels / density).toInt()
    }

    /**
     * Bitwise OR, not a sum: 4 or 1 gives 5, but 3 or 1 gives 3.
     */
    fun flags(): Int {
        return start or end
    }

    fun setStart(newStart: Int) {
        start = newStart
    }

    /**
     * Sets [end] to [newValue] if [flag] is 1, otherwise [start].
     */
    fun setBound(newValue: Int, flag: Int) {
        // Any flag other than 1, including 0 or negative values, targets start.
        if (flag == 1) {
            end = newValue
        } else {
            start = newValue
        }
    }

    fun resetStart() {
        start = 0
    }

    /**
     * Resets [end] to zero if [flag] is 1, otherwise [start].
     */
    fun resetBound(flag: Int) {
        if (flag == 1) {
            end = 0
        } else {
            start = 0
        }
    }

    /**
     * Returns a [Span] of [start] and [end].
     */
    fun toRange(): Span {
        return Span(start, end)
    }


    override fun toString(): String {
        // Only kinds 0, 9 and 10 get custom text; kinds 5, 6 and 7 set by the constructors fall
        // back to the default.
        return when (kind) {
            0->"Location(line = $start, column = $end)"
            9->"MutableRange(start=$start, end=$end)"
            10->"<$start $end>"
            else -> super.toString()
        }

    }

}
