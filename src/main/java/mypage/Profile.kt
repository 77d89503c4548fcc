package mypage

/**
 * Navigation to the registration info, carrying the profile that My page holds at the tap (null before the first
 * load, and for a guest).
 */
internal data class Profile(val registrationInfo: account.Profile?) : GoTarget
