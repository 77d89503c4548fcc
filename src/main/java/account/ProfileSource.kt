package account

import zallato.`fun`.myroute.data.value.RealMailAddress

/**
 * The profile fields the account settings screen reads (AccountProfile gives them, and Profile, the profile that
 * ProfileRepository keeps).
 */
interface ProfileSource {
    val realMailAddress: RealMailAddress?
    val notificationEMailAddress: String?
    val displayName: String?
    val accountType: Int?
}
