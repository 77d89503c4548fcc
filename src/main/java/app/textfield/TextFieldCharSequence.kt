package app.textfield

import t4.g0_2
import t4.p0_2

/**
 * The text of a text field together with its selection. Optionally it also carries a
 * composition range and a highlighted range.
 */
class TextFieldCharSequence(
    text: CharSequence,
    selection: Long,
    composition: p0_2? = null,
    overwrite: Pair<Any?, p0_2>? = null,
    val spanStyles: List<Any?>? = null,
    val paragraphStyles: List<Any?>? = null
) : CharSequence {

    // Nested instances are unwrapped so only the plain text is kept.
    val text: CharSequence = if (text is TextFieldCharSequence) text.text else text

    // All ranges are coerced into the bounds of the text.
    val selection = g0_2.c(text.length, selection)
    /**
     * Only the range is coerced, and the result is wrapped in a new p0_2.
     */
    val composition = composition?.let {
        g0_2.c(text.length, it.a).let {
            p0_2(it)
        }
    }
    /**
     * The first element of the pair is kept as given; only its range is coerced.
     */
    val overwrite: Pair<Any?, p0_2>? = overwrite?.let {
        g0_2.c(text.length, it.second.a).let {
            Pair(overwrite.first, p0_2(it))
        }
    }

    override val length: Int
        get() = text.length

    override fun get(index: Int): Char {
        return text.get(index)
    }

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return text.subSequence(startIndex, endIndex)
    }

    /**
     * paragraphStyles is left out of both equality and the hash code. Text is compared by its
     * characters, not by its CharSequence type.
     */
    override fun equals(other: Any?): Boolean {
        // Check identity.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // When both are TextFieldCharSequence.
        val that = other as TextFieldCharSequence
        if (!p0_2.c(selection, that.selection)) return false
        if (composition != that.composition) return false
        if (overwrite != that.overwrite) return false
        if (spanStyles != that.spanStyles) return false

        val s1 = this.text
        val s2 = that.text
        if (!s1.contentEquals(s2)) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = text.toString().hashCode()
        result = 31 * result + selection.hashCode()
        result = 31 * result + (composition?.a?.hashCode() ?: 0)
        result = 31 * result + (overwrite?.hashCode() ?: 0)
        result = 31 * result + (spanStyles?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return text.toString()
    }
}
