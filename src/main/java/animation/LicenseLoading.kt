/*
 * Loads the license list on the background dispatcher and sets the view model's uiState to the
 * loaded list, or to an error message when reading fails with IOException.
 */
package animation

import android.app.Application
import animation.DispatchSuspendLambda as LoaderTask
import coroutines.CoroutineDispatchers
import java.io.IOException
import jp.co.toyota.myroute.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import license.ui.LicenseListError as LicensesError
import license.ui.SessionSuccessState as LicensesLoaded
import license.ui.SessionHolder as LicensesViewModel

// SuspendTask's kind 21, which DispatchSuspendLambda's kind 12 launches as its load task.
// --- available licenses ---
internal suspend fun loadLicenses(viewModel: LicensesViewModel) {
    try {
        val application = viewModel.getApplication<Application>()
        // Kind 13 of the loader task does the read, built with the application; withContext
        // returns its result, cast to ArrayList.
        val list = withContext(CoroutineDispatchers.background(), LoaderTask(application, null, 13) as suspend CoroutineScope.() -> Any?) as ArrayList<*>?
        viewModel.uiState.value = LicensesLoaded(list!!)
    } catch (e: IOException) {
        // An IOException without a message shows the no_licenses_available string instead.
        val msg = e.message
            ?: viewModel.getApplication<Application>().getString(R.string.no_licenses_available)
        viewModel.uiState.value = LicensesError(msg)
    }
}
