/*
 * Holds a first and last name as a Parcelable value and reports whether both parts are filled in.
 */
package app.contact

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

//人名
@Parcelize
data class PersonalName(
    val first : String,
    val last : String
) : Parcelable
{
    companion object
    {
        //姓と名がどちらも空でないかを検査
        fun isValidName(first : String?, last : String?) : Boolean
        {
            // Null and "" both fail, but a part made of spaces is non-empty and passes.
            return !first.isNullOrEmpty() && !last.isNullOrEmpty()
        }
    }

    override fun describeContents() = 0

    fun isReal() : Boolean
    {
        // Reuses the companion check, so instances and raw strings share one rule.
        return isValidName(first, last)
    }

    override fun toString(): String
    {
        return "PersonalName(first=$first, last=$last)"
    }
}
