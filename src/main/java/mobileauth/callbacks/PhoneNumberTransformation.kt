/*
 * For country code "+81", the filter keeps at most the first 11 characters, passes the text with
 * "-" to e_2.k after the 3rd and 7th characters, and uses OffsetMappings(3) for the cursor. Any
 * other code shows the text unchanged with the identity mapping.
 */
package mobileauth.callbacks

import androidx.camera.core.impl.e_2
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import mapping.OffsetMappings
import androidx.compose.ui.text.input.OffsetMapping

class PhoneNumberTransformation(val countryCode: String) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        var phone: CharSequence = text
        var transformedText = ""
        if (countryCode == "+81") {
            // Input of 11 or more characters is cut to indices 0..10, so 12 digits show only the
            // first 11.
            if (text.text.length >= 11) {
                phone = text.slice(0..10)
            }
            for (i in phone.indices) {
                transformedText += phone[i]
                // The check runs after the character is added, so it fires at indices 2 and 6.
                if (i == 2 || i == 6) {
                    transformedText = e_2.k(transformedText, "-")
                }
            }
            val offsetMapping = OffsetMappings(3)

            return TransformedText(AnnotatedString(transformedText), offsetMapping)
        } else {
            for (i in text.text.indices) {
                transformedText += text.text[i]
            }
        }
        val offsetMapping = OffsetMapping.Identity
        return TransformedText(AnnotatedString(transformedText), offsetMapping)
    }
}
