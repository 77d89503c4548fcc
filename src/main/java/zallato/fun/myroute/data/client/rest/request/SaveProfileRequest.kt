package zallato.`fun`.myroute.data.client.rest.request

import java.io.File

/**
 * The primary constructor is private, so outside this class only the display-name constructor can
 * create instances.
 */
data class SaveProfileRequest private constructor(
    val phoneNo: String?,
    val isdCode: String?,
    val eMail: String?,
    val kanaLastName: String?,
    val kanaFirstName: String?,
    val lastName: String?,
    val firstName: String?,
    val displayName: String?,
    val birthday: String?,
    val sex: String?,
    val image: File?
) {
    // Only the display name is sent; every other profile field stays null.
    constructor(displayName: String?) : this(
        null, null, null, null, null, null, null, displayName, null, null, null
    )
}
