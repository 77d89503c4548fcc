package mapping

import androidx.compose.ui.text.input.OffsetMapping

/**
 * The cursor mapping of a phone number shown in digit groups (mobileauth/callbacks/PhoneNumberTransformation.kt): a
 * dash after the third and the seventh digit of at most eleven digits. [groups] is the count of digit groups.
 */
class OffsetMappings(val groups: Int) : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int {
        val digits = minOf(offset, 11)
        return digits + (if (digits >= 3) 1 else 0) + (if (digits >= 7) 1 else 0)
    }

    override fun transformedToOriginal(offset: Int): Int =
        offset - (if (offset > 3) 1 else 0) - (if (offset > 7) 1 else 0)
}
