package app.galdebex.ui2

import app.galdebex.CPUserInfo

/** The user info form: the applicant's details, whether the gender is still asked, loading and the next step. */
data class PriveLixUserInfoUiState(
    val userInfo: CPUserInfo,
    val isShowGender: Boolean = true,
    val isLoading: Boolean = false,
    val action: UserInfoAction = NoUserInfoAction,
)

/** What the user info step asks its screen to do next. */
sealed interface UserInfoAction

/** Nothing pending. */
data object NoUserInfoAction : UserInfoAction

/** The details are saved: on to the certificate information of the pass. */
data class NavigateNextAction(val passCd: String) : UserInfoAction

/** The user info step goes on to the pass's certificate information (its passCd). */
data class ActionUserInfoToCPCertificateInfo(val passCd: String) : androidx.navigation.NavDirections {
    override val actionId: Int get() = jp.co.toyota.myroute.R.id.cpCertificateInfoFragment
    override val arguments: android.os.Bundle get() = android.os.Bundle().apply { putString("passCd", passCd) }
}
