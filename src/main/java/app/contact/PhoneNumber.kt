/*
 * Pairs a Country with a phone number body as a Parcelable value, which can also be built from an
 * ISD code string. Validity depends on the body only, and toString prefixes the country's isdCode.
 */
package app.contact

import android.os.Parcelable

import java.util.regex.Pattern

import zallato.`fun`.myroute.data.value.Country

import kotlinx.parcelize.Parcelize

//電話番号クラス
@Parcelize
data class PhoneNumber(
    val country : Country,
    val numberBody : String
) : Parcelable
{
    companion object
    {
        @JvmField
        val VALID_PATTERN = Pattern.compile("[0-9\\-,*# ]")

        @JvmField
        val EMPTY = PhoneNumber(Country.JAPAN, "")
    }

    constructor(
        isdCode : String,
        numberBody : String
    ) : this(
        Country(isdCode = isdCode),
        numberBody
    )

    override fun describeContents() = 0

    fun isReal() : Boolean
    {
        //1文字以上20文字以内で、各文字が数字と"-,*# "のみかを検査
        val numberCandidate = numberBody
        // For example "03-1234" passes, while an empty or 21-character body fails.
        if(numberCandidate.length in 1..20)
        {
            for(ch in numberCandidate)
            {
                if(!VALID_PATTERN.matcher(ch.toString()).matches())
                {
                    return false
                }
            }
            return true
        }

        return false
    }

    override fun toString(): String
    {
        //国番号と本体
        return country.isdCode + " " + numberBody
    }
}
