/*
 * Immutable snapshot of the confirmation screen: the loading flag, the three info sections, a
 * one-shot action and the current dialog.
 */
package app.galdebex.confirmation

import app.galdebex.CPUserInfo

import app.galdebex.ui2.GaldeBexInfo

data class CPApplicationConfirmationUiState(
    val isLoading: Boolean,
    val cpInfo: GaldeBexInfo,
    val userInfo: CPUserInfo,
    val certificateInfo: CPConfirmationCertificateInfo,
    val showCertificateInfo: Boolean,
    val action: ConfirmationAction,
    val dialog: DialogState
)
