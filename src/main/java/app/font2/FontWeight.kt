/*
 * Wraps a font weight number that orders, equals and hashes by that number alone, and offers the
 * nine standard weights from 100 to 900 as shared constants; SemiBold is a second name for the
 * same 600 instance, which AllWeights lists once, in ascending order.
 */
package app.font2

import app.errors.ErrorReporter

class FontWeight(val weight: Int) :
    Comparable<FontWeight> {

    /**
     * Values outside 1..1000 go to ErrorReporter.report; this block does not throw on its own.
     */
    init {
        val message = "Font weight can be in range [1, 1000]. Current value: $weight"
        if (weight !in 1..1000) {
            ErrorReporter.report(message)
        }
    }

    override operator fun compareTo(other: FontWeight): Int = weight.compareTo(other.weight)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FontWeight) return false
        return weight == other.weight
    }

    override fun hashCode(): Int = weight

    override fun toString(): String = "FontWeight(weight=$weight)"

    companion object {
        val Thin = FontWeight(100)

        val ExtraLight = FontWeight(200)

        val Light = FontWeight(300)

        val Normal = FontWeight(400)

        val Medium = FontWeight(500)

        val SemiBold2 = FontWeight(600)

        val SemiBold = SemiBold2

        val Bold = FontWeight(700)

        val ExtraBold = FontWeight(800)

        val Black = FontWeight(900)

        val AllWeights = listOf(
            Thin, ExtraLight, Light,
            Normal, Medium, SemiBold,
            Bold, ExtraBold, Black
        )
    }
}
