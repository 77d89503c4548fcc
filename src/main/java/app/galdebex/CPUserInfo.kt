/*
 * User profile fields: names, kana names, birth date and phone default to empty strings, and
 * gender defaults to null.
 */
package app.galdebex

import app.banner.Gender

data class CPUserInfo(
    val lastName: String = "",
    val firstName: String = "",
    val lastNameKana: String = "",
    val firstNameKana: String = "",
    val birthDate: String = "",
    val gender: Gender? = null,
    val phoneNumber: String = "",
)
