package app.di2

import android.net.Uri
import app.prefs.AppPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * The stamp rally view model's tasks: 0 decides what the screen loads (an application page waits for a signed-in user),
 * 1 applies with the user's encrypted id (none: the failed-application dialog), 2 waits for a sign-in in progress to
 * finish and then does 0.
 */
class StampRallyTask(private val kind: Int, private val viewModel: StampRallyWebViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // An application page needs a signed-in user; without one nothing is loaded.
                if (!viewModel.uiState.value.isStampRallyApplication || AppPrefs.isLoggedIn()) {
                    viewModel.uiState.update { it.copy(action = GoToLoadUrlPage(it.url)) }
                }
            }
            1 -> {
                // The id is the one the page URL carries (myrouteid), as the view model appended it.
                val encryptedUserId = Uri.parse(viewModel.uiState.value.url).getQueryParameter("myrouteid")
                if (encryptedUserId.isNullOrEmpty()) {
                    viewModel.uiState.update { it.copy(dialog = Error(viewModel::closeDialog)) }
                } else {
                    viewModel.uiState.update { it.copy(action = GoToCompletePage(encryptedUserId)) }
                }
            }
            else -> {
                while (!AppPrefs.isLoggedIn()) delay(LOGIN_POLL_MILLIS)
                StampRallyTask(0, viewModel)(scope)
            }
        }
    }

    private companion object {
        const val LOGIN_POLL_MILLIS = 500L
    }
}
