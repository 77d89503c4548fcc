package app.ui7

import app.banner.Gender
import app.galdebex.CPUserInfo
import galdebex.entity.CPUserInfoEntity

/** The commuter-pass user info saved for a pass, back in the form's model. */
object AppDetailsUtils {
    /** The saved gender number (1 male, 2 female) is the one the application request sends. */
    fun toAppDetailsModel(entity: CPUserInfoEntity): CPUserInfo = CPUserInfo(
        lastName = entity.lastName,
        firstName = entity.firstName,
        lastNameKana = entity.lastNameKana,
        firstNameKana = entity.firstNameKana,
        birthDate = entity.birthDate,
        gender = Gender.entries.firstOrNull { it.code == entity.gender },
        phoneNumber = entity.phoneNumber,
    )
}
