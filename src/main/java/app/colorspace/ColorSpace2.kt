/*
 * Defines an abstract color space identified by a name, a model value held as a Long and a small
 * id. Subclasses supply component ranges, packing to a Long, luminance and conversion. The base
 * class checks the identity fields when it is built and uses them for equality, hashing and text.
 */
package app.colorspace

import app.compose.search.GeneralUtils

public abstract class ColorSpace2(
    @JvmField val name: String,
    @JvmField val model: Long,
    @JvmField val id: Int,
) {
    init {
        require(name.isNotEmpty()) { "The name of a color space cannot be null and must contain at least 1 character" }
        // Ids from -1 to 63 inclusive pass; 64 or -2 throws IllegalArgumentException during
        // construction.
        require(id in -1..63) { "The id must be between -1 and 63" }
    }

    abstract fun getMinComponent(index: Int): Float

    abstract fun getMaxComponent(index: Int): Float

    open val isWideGamut: Boolean
        get() = false

    abstract fun toLong(xy : Float, xarg : Float, z : Float) : Long

    abstract fun computeLuminance(value: Float, g: Float, b: Float): Float

    abstract fun convert(r: Float, g: Float, b: Float, a: Float, destination: ColorSpace2): Long

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so two different subclasses with the same name, model
        // and id are never equal.
        if (other == null || this::class != other::class) return false

        val that = other as ColorSpace2

        if (id != that.id) return false
        if (name != that.name) return false
        if (!ColorModel.matches(model, that.model)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = GeneralUtils.combineLongHash(result * 31, 31, model)
        result += id
        return result
    }

    final override fun toString(): String {
        return "$name (id=$id, model=${ColorModel.describe(model)})"
    }
}
