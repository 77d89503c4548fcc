/*
 * Draws part of a held bitmap, with its width and height packed into one Long, scaled to fill the
 * current draw area. The parent Painter's draw passes alpha and color filter changes to applyAlpha
 * and applyColorFilter. These only store the values, and onDraw passes them with filterQuality to
 * drawImageRect.
 */
package app.graphics.painter

import androidx.compose.ui.graphics.ColorFilter
import app.ui.density.ElapsedTime
import app.ui.density.IntSizeUtils
import q3.BitmapHolder
import app.draw.DrawScope
import app.compose.search.HashUtils
import app.core2.IntSizeToSize

class BitmapPainter(
	val image: BitmapHolder,
	val srcSize: Long
) : Painter() {

	var colorFilter: ColorFilter? = null

	var filterQuality: Int = 1

	val dstSize: Long

	var drawAlpha: Float

	init {
		// srcSize carries the width in its upper 32 bits and the height in its lower 32, e.g.
		// width 100 and height 50 is (100 shl 32) or 50.
		val intWidth = (srcSize shr 32).toInt()
		val intHeight = (srcSize and 0xFFFFFFFF).toInt()
		// Construction throws IllegalArgumentException if either dimension is negative or larger
		// than the held bitmap.
		require(intWidth >= 0 && intHeight >= 0 && intWidth <= image.bitmap.width && intHeight <= image.bitmap.height)
		dstSize = srcSize
		drawAlpha = 1.0f
	}

	override fun applyAlpha(alpha: Float) {
		this.drawAlpha = alpha
	}

	override fun applyColorFilter(colorFilter: ColorFilter?) {
		this.colorFilter = colorFilter
	}

	override fun getIntrinsicSize(): Long {
		return IntSizeToSize.convert(this.dstSize)
	}

	override fun onDraw(drawScope: DrawScope): Unit {
		val size: Long = drawScope.getSize()
		// The draw area's size holds two float bit patterns; each is rounded to an int and
		// repacked, with the height masked so a negative value cannot set the width's bits, e.g.
		// 99.6 by 40.4 becomes 100 by 40.
		val pack: Long = (Math.round(java.lang.Float.intBitsToFloat((size shr 32).toInt())).toLong() shl 32) or (Math.round(java.lang.Float.intBitsToFloat((size and 0xFFFFFFFF).toInt())).toLong() and 0xFFFFFFFF)
		drawScope.drawImageRect(image = this.image, srcSize = this.srcSize, dstSize = pack, alpha = this.drawAlpha, colorFilter = this.colorFilter, filterQuality = this.filterQuality)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if ((other is BitmapPainter) && (image == other.image) && ElapsedTime.areEqual(0L, 0L) && IntSizeUtils.areEqual(srcSize, other.srcSize) && (filterQuality == other.filterQuality)) {
			return true
		}
		return false
	}

	override fun hashCode(): Int {
		return HashUtils.mixLong(HashUtils.mixLong(image.hashCode() * 31, 31, 0L), 31, srcSize) + filterQuality.hashCode()
	}

	override fun toString(): String {
		return "BitmapPainter(image=${image}, srcOffset=${ElapsedTime.format(0L)}, srcSize=${IntSizeUtils.format(srcSize)}, filterQuality=${if ((filterQuality == 0)) {"None"} else {if ((filterQuality == 1)) {"Low"} else {if ((filterQuality == 2)) {"Medium"} else {if ((filterQuality == 3)) {"High"} else {"Unknown"}}}}})"
	}
}
