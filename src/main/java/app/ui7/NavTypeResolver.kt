/*
 * Checks a navigation argument's type against the one an XML value implies, and turns short text
 * codes into CategoryCode values.
 */
package app.ui7

import android.text.TextUtils
import android.util.TypedValue
import org.xmlpull.v1.XmlPullParserException
import qs.NavTypeConstants
import qs.NumericCategoryCode

/**
 * Resolves navigation argument types and maps two-character codes to [CategoryCode] values.
 */
public object NavTypeResolver
{
    @Throws(XmlPullParserException::class)
    public fun resolveNavType(
        value: TypedValue,
        navType: androidx.navigation.NavType<*>?,
        expectedNavType: androidx.navigation.NavType<*>,
        str: String?,
        foundType: String
    ): androidx.navigation.NavType<*> {
        // navType must be null or the very instance expectedNavType, compared by identity. A null
        // navType yields expectedNavType, and any other instance throws with str, foundType and
        // value.data.
        return if (navType != null && navType !== expectedNavType) {
            throw XmlPullParserException("Type is $str but found $foundType: ${value.data}")
        } else if (navType != null) {
            navType
        } else {
            expectedNavType
        }
    }

    /**
     * Unknown codes fall back to [NavTypeConstants.XX]; digit-only codes become numeric codes.
     */
    public fun fromCode(str: String): CategoryCode {
        // Exact codes are matched first, so "00" yields NN_00 rather than a NumericCategoryCode.
        return when (str) {
            "00" -> NavTypeConstants.NN_00
            "EE" -> NavTypeConstants.EE
            "SS" -> NavTypeConstants.SS
            "UN" -> NavTypeConstants.UN
            "XX" -> NavTypeConstants.XX
            else -> if (TextUtils.isDigitsOnly(str)) NumericCategoryCode(str) else NavTypeConstants.XX
        }
    }
}
