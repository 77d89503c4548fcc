/*
 * Defines the value key used for typeface caching, with equality and hashing over all five fields,
 * and renders the style and synthesis codes as readable names in toString.
 */
package app.font2

/**
 * Defines a unique request for a given [fontFamily] at a combination of
 * [fontWeight], [fontStyle], [fontSynthesis] and a [resourceLoaderCacheKey]
 */
internal class TypefaceRequest(
    val fontFamily: FontFamilies?,
    val fontWeight: FontWeight,
    val fontStyle: Int,
    val fontSynthesis: Int,
    val resourceLoaderCacheKey: Any?
) {
    /**
     * This comparison covers the same fields as hashCode, so equal requests map to the same cache
     * entry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypefaceRequest) return false

        if (fontFamily != other.fontFamily) return false
        if (fontWeight != other.fontWeight) return false
        if (fontStyle != other.fontStyle) return false
        if (fontSynthesis != other.fontSynthesis) return false
        if (resourceLoaderCacheKey != other.resourceLoaderCacheKey) return false

        return true
    }

    /**
     * A null fontFamily or cache key hashes to 0 through Kotlin's nullable hashCode, so null
     * fields still mix into the 31-based combination.
     */
    override fun hashCode(): Int {
        var result = fontFamily.hashCode()
        result = 31 * result + fontWeight.hashCode()
        result = 31 * result + fontStyle
        result = 31 * result + fontSynthesis
        result = 31 * result + resourceLoaderCacheKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "TypefaceRequest(" +
                "fontFamily=$fontFamily, " +
                "fontWeight=$fontWeight, " +
                "fontStyle=${fontStyle.fontStyleString()}, " +
                "fontSynthesis=${fontSynthesis.fontSynthesisString()}, " +
                "resourceLoaderCacheKey=$resourceLoaderCacheKey" +
                ")"
    }
}

/**
 * Only 0, 1, 2 and 65535 have names; any other code, such as 3, prints as Invalid.
 */
private fun Int.fontSynthesisString(): String {
    return when (this) {
        0 -> {
            "None"
        }

        1 -> {
            "Weight"
        }

        2 -> {
            "Style"
        }

        65535 -> {
            "All"
        }

        else -> {
            "Invalid"
        }
    }
}

/**
 * Only 0 (Normal) and 1 (Italic) are named; every other value prints as Invalid.
 */
private fun Int.fontStyleString(): String {
    return when (this) {
        0 -> {
            "Normal"
        }

        1 -> {
            "Italic"
        }

        else -> {
            "Invalid"
        }
    }
}
