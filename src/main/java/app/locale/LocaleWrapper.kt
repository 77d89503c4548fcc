/*
 * Wraps a Locale so that equality, hashing and toString all use its BCP 47 language tag.
 */
package app.locale

import java.util.Locale

class LocaleWrapper(val locale: Locale) {

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleWrapper) return false
        if (this === other) return true
        // Comparing tags makes separately built locales with the same tag equal, for example two
        // en-US locales.
        return this.locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }

}
