/*
 * Holds names, kana names, birth date as text, nullable gender and phone number under passCd.
 */
package galdebex.entity

data class CPUserInfoEntity(
        val passCd: String,
        val firstName: String,
        val lastName: String,
        val firstNameKana: String,
        val lastNameKana: String,
        val birthDate: String,
        val gender: Int?,
        val phoneNumber: String
)
