package app.draw

import androidx.compose.ui.graphics.PathEffect

/**
 * Defines the visual characteristics for a stroked line.
 *
 * @param width The thickness of the stroke.
 * @param miter The limit at which a miter join becomes beveled. Defaults to 4.0f.
 * @param cap The decoration to apply to the ends of an open path, defaults to Butt.
 * @param join The treatment used at the connection of two line segments, defaults to Miter.
 * @param pathEffect the path effect to apply to the stroke
 */
public class Stroke (
    public val width: Float,
    public  val miter: Float = 4.0f,
    public val cap: Int = 0,
    public val join: Int = 0,
    public val pathEffect: PathEffect? = null
) : DrawStyle() {

    /**
     * Equal only when width, miter, cap, join and pathEffect all match. The float fields use ==,
     * so a NaN width never equals another stroke.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stroke) return false

        if (width != other.width) return false
        if (miter != other.miter) return false
        if (cap != other.cap) return false
        if (join != other.join) return false
        return pathEffect == other.pathEffect
    }

    /**
     * Mixes the same five fields with multiplier 31; a null pathEffect contributes 0.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + miter.hashCode()
        result = 31 * result + cap
        result = 31 * result + join
        result = 31 * result + (pathEffect?.hashCode() ?: 0)
        return result
    }

    /**
     * Cap and join codes are printed by name; any value outside 0..2 prints as "Unknown".
     */
    override fun toString(): String {
        return "Stroke(width=$width, miter=$miter, cap=" +
            "${when (cap) {
                0 -> "Butt"
                1 -> "Round"
                2 -> "Square"
                else -> "Unknown"
            }}" +
            ", join=" +
            "${when (join) {
                0 -> "Miter"
                1 -> "Round"
                2 -> "Bevel"
                else -> "Unknown"
            }}" +
            ", pathEffect=$pathEffect)"
    }
}
