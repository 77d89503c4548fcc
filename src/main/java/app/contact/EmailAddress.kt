/*
 * Wraps an email string as a Parcelable value that checks its own shape with a regular expression
 * and prints the empty instance as blank text.
 */
package app.contact

import android.os.Parcelable

import java.util.regex.Pattern

import kotlinx.parcelize.Parcelize

//emailの値型
@Parcelize
data class EmailAddress
(
    var mailBody : String
) : Parcelable
{
    companion object
    {
        private val VALID_PATTERN = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")

        val EMPTY = EmailAddress("")
    }

    override fun describeContents() = 0

    fun isReal() : Boolean
    {
        // matches() requires the whole string to fit the pattern.
        return EmailAddress.VALID_PATTERN.matcher(mailBody.toString()).matches()
    }

    override fun toString(): String
    {
        if (this == EmailAddress.EMPTY) return ""
        else return mailBody
    }
}
