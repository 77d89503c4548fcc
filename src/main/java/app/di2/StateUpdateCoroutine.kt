/*
 * Changes owner.uiState atomically with update, picking the change by kind: kind 0 picks the next
 * action from the login state, 1 clears the dialog, 2 reloads the current URL, and any other kind
 * shows an error dialog whose click calls owner.closeDialog.
 */
package app.di2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.prefs.AppPrefs

/**
 * 種別ごとに画面状態を更新するコルーチン処理
 */
class StateUpdateCoroutine(
    val kind: Int,
    val owner: RefreshRoutesContinuation,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope): Unit = when (kind) {
        0 -> {
            // Read once, before update, so the lambda, which update may rerun, does not call
            // AppPrefs again.
            val isLoggedIn = AppPrefs.isLoggedIn()
            owner.uiState.update { model ->
                model.copy(
                    action = when {
                        // Goes to login only when the owner needs login and the user is not logged
                        // in; otherwise it reloads model.url.
                        owner.requiresLogin && !isLoggedIn -> GoToLoginPage
                        else -> GoToLoadUrlPage(model.url)
                    },
                )
            }
        }
        1 -> owner.uiState.update { it.copy(dialog = None) }
        2 -> owner.uiState.update { it.copy(action = GoToLoadUrlPage(it.url)) }
        else -> owner.uiState.update {
            it.copy(dialog = Error(onClick = owner::closeDialog))
        }
    }
}
