/*
 * Checks where the app starts. InitialViewModel is built by hand from real preference, agreement,
 * popup and feature-flag objects, asked for its start destination, and the answer is read from its
 * UI state. The test runs this check twice over the same shared preferences, so the second run
 * sees what the first run stored.
 */
package app.startup

import android.app.Application
import android.os.Looper
import api.request.RouteSectionApiImpl
import app.container.FeatureFlagRepository
import app.prefs.AppPreference
import app.prefs.AppPrefs
import app.rest.RestClient
import app.startup2.NetworkConfig
import app.ticket8.MyRouteAgreementRepository
import app.ticket8.PopupPreferences
import featureflag.DigitalPassportFlagController
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InitialViewModelTest {

    private fun startDestination(): LocationState {
        val context = RuntimeEnvironment.getApplication()
        val viewModel = InitialViewModel(
            AppPreference(),
            MyRouteAgreementRepository(RouteSectionApiImpl(RestClient(NetworkConfig(language = "ja"), OkHttpClient()))),
            PopupPreferences(context),
            DigitalPassportFlagController(FeatureFlagRepository(context)),
        )
        // Idling the main looper after the check lets any work it posted finish before uiState is
        // read.
        viewModel.checkStartupDestination()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.uiState.value.initialAction
    }

    @Test
    fun opensTheWalkThroughUntilItIsDoneThenHome() {
        // AppPrefs is initialized with the application first; the count check at the end reads its
        // sharedPreferences.
        AppPrefs.initialize(RuntimeEnvironment.getApplication())
        assertEquals(LocationState.WALK_THROUGH, startDestination())

        // Clearing the walk-through flag is the only change between the two runs, and it turns the
        // answer from WALK_THROUGH into TOP_SPOT.
        AppPreference().isGoToWalkThroughPage = false
        assertEquals(LocationState.TOP_SPOT, startDestination())
        // Each startDestination call counted one start, so APP_START_COUNT reads 2 after the
        // second call.
        assertEquals(2, AppPrefs.sharedPreferences.getInt("APP_START_COUNT", 0))
    }
}
