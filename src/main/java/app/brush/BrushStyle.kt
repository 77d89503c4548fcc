/*
 * Holds a CameraEvent value with an alpha; size is read from ColorValue2 on every access.
 */
package app.brush

import graphics.CameraEvent
import graphics.ColorValue2

data class BrushStyle(
    override val value: CameraEvent,
    override val alpha: Float,
) : Modifier2 {

    override val size: Long
        get() = ColorValue2.h
}
