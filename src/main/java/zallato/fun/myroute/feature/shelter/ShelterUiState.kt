package zallato.`fun`.myroute.feature.shelter

/**
 * The shelter screen's state as ShelterViewModel builds it: the dialog shown, the detail and
 * external service actions, and the external service check dialog.
 */
data class ShelterUiState(
    val dialog: UserInfoNavigation,
    val detailAction: () -> Unit,
    val externalServiceAction: () -> Unit,
    val externalServiceCheck: ResourceProvider = ResourceProvider.NoDialog,
)

/** The shelter screen's dialog: the confirmation, the error, or none. */
sealed interface UserInfoNavigation {
    data object ConfirmDialog : UserInfoNavigation
    data object ErrorDialog : UserInfoNavigation
    data object ClosedDialog : UserInfoNavigation
}

/** The external service check dialog: hidden, or shown with what each of its buttons runs. */
sealed interface ResourceProvider {
    data object NoDialog : ResourceProvider
    data class ExternalServiceCheck(
        val action: () -> Unit,
        val onError: () -> Unit,
        val proceed: () -> Unit,
    ) : ResourceProvider
}
