package app.account.model

import base.BaseViewModel

/**
 * A view model's load: [action]'s result, when it has one, goes to [onSuccess]; with [showLoadingView] the screen shows
 * its loading meanwhile.
 */
internal suspend fun <T> BaseViewModel.suspendTask(action: suspend () -> T?, onSuccess: suspend (T) -> Unit, showLoadingView: Boolean = true) {
    if (showLoadingView) setLoading(true)
    try {
        action()?.let { onSuccess(it) }
    } finally {
        if (showLoadingView) setLoading(false)
    }
}
