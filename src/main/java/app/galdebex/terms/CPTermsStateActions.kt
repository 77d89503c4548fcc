package app.galdebex.terms

import jp.co.toyota.myroute.R

/**
 * Fetches the commuter-pass record and stores its name in
 * [CPTermsUiState.galdeBexName].
 */
internal suspend fun GaldeBexViewModel.applyPassInfo() {
    // A null record or null name leaves galdeBexName unchanged and shows no dialog.
    repository.fetchPassInfo(args.galdeBexCd, false)
        ?.galdeBexName
        ?.let { passName ->
            mutateState { it.copy(galdeBexName = passName) }
        }
}

/**
 * Loads the terms for the commuter pass code from the args.
 * On success fills availableArea, aboutThisPass, aboutBuying, aboutUsage,
 * aboutRefund and privacyPolicy and sets isTermsAvailable = true.
 * On failure sets [CPTermsUiState.isTermsAvailable] = false and shows a
 * network-error dialog.
 */
internal suspend fun GaldeBexViewModel.applyTermsAndConditions() {
    // Set before the call so loading shows during the fetch; both branches clear it.
    mutateState { it.copy(isLoading = true) }
    repository.loadPassRecord(args.galdeBexCd)?.let { t ->
        mutateState {
            it.copy(
                isLoading = false,
                isTermsAvailable = true,
                aboutThisPass = t.aboutThisPass,
                aboutBuying = t.purchaseInfo,
                aboutUsage = t.usageInfo,
                aboutRefund = t.refundInfo,
                privacyPolicy = t.privacyPolicies,
                availableArea = t.availableArea,
            )
        }
    } ?: run {
        // Failure keeps any previously loaded sections and area. It only clears loading, flips
        // isTermsAvailable and sets the dialog.
        mutateState {
            it.copy(
                isLoading = false,
                dialog = CPTermsErrorDialog(
                    message = resourceProvider.getString(R.string.network_error_title),
                ),
                isTermsAvailable = false,
            )
        }
    }
}

/**
 * Shows loading with [CPTermsUiState.dialog] = [AccountTypeRepository.NONE],
 * runs the repository call, then clears loading and sets
 * [CPTermsUiState.action] = [Banner.NONE].
 */
internal suspend fun GaldeBexViewModel.resetDialogState() {
    // The dialog is cleared together with loading, before the call starts.
    mutateState { it.copy(isLoading = true, dialog = CPTermsNoDialog) }
    repository.runInTransaction()
    // action is reset only after the repository call returns.
    mutateState { it.copy(isLoading = false, action = CPTermsNoAction) }
}
