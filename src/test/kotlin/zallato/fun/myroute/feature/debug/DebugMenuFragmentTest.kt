/*
 * Checks two things on the debug menu: editing the terminal id through its input, and turning a
 * feature flag on and clearing it through the menu's view model. Both tests go through open, which
 * starts the app, opens the menu by its destination name and takes the one DebugMenuFragment under
 * the NavHostFragment. The flag test reads the FeatureFlagRepository back from the application's
 * AppComponent2 to see the override that the view model's handler writes or drops.
 */
package zallato.`fun`.myroute.feature.debug

import AppLauncher
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.container.FeatureFlagKey
import app.container.FeatureFlagRepository
import app.debug.DebugViewModel
import app.di5.AppComponent2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zallato.`fun`.myroute.app.MyrouteApplication

@RunWith(RobolectricTestRunner::class)
class DebugMenuFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * Returns the activity together with the menu fragment. single() fails the test if the host
     * holds no DebugMenuFragment or holds more than one.
     */
    private fun open(): Pair<FragmentActivity, DebugMenuFragment> {
        val activity = AppLauncher.start() as FragmentActivity
        AppLauncher.open(activity, "debugMenuFragment")
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        return activity to host.childFragmentManager.fragments.filterIsInstance<DebugMenuFragment>().single()
    }

    /** The menu shows the terminal id and the flags; a tap on the id opens its input, whose value becomes the id. */
    @Test
    fun theMenuShowsTheTerminalIdAndItsInputSetsIt() {
        val (activity, fragment) = open()
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.contains("デジタルパスポート機能 (isDigitalPassportEnabled)"))
        // Takes the text that comes right after the "Terminal ID" label in visible order, then
        // taps it to open the id's input.
        val terminalId = text[text.indexOf("Terminal ID") + 1]
        assertTrue(terminalId.isNotEmpty())
        AppLauncher.tap(activity, terminalId)
        // Searches a view tree depth first and returns its first EditText, or null. It runs over
        // every window AppLauncher.windows gives, not only the activity's content, so a field in a
        // separate window is also found.
        fun inputOf(view: android.view.View): EditText? = when (view) {
            is EditText -> view
            is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { inputOf(view.getChildAt(it)) }
            else -> null
        }
        val input = AppLauncher.windows(activity).firstNotNullOfOrNull { inputOf(it) }
        // If this fails, the message lists the visible text and the fragment's child fragments,
        // which shows what opened in place of the input.
        assertTrue(AppLauncher.visibleText(activity).toString() + " " + fragment.childFragmentManager.fragments, input != null)
        input!!.setText("terminal-42")
        AppLauncher.tap(activity, "OK")
        assertTrue(AppLauncher.visibleText(activity).contains("terminal-42"))
    }

    /** A flag switched from what the menu shows is kept as an override and marked; clearing it drops the override. */
    @Test
    fun aSwitchedFlagIsKeptAsAnOverrideUntilCleared() {
        val (activity, fragment) = open()
        // state.value is read again at each use, so every check sees the state after the latest
        // change.
        val state = ViewModelProvider(fragment)[DebugViewModel::class.java].uiState
        val repository = ((RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2)
            .featureFlagRepository.get() as FeatureFlagRepository
        // Turns the flag on by calling the state's handler directly, not by tapping its switch.
        state.value.onFeatureFlagCheckChanged(FeatureFlagKey.TWO_STEP_AUTH_USE_KMP, true)
        AppLauncher.idle()
        // getOverride returns the value while an override is set and null once it is cleared, as
        // the two checks show.
        assertEquals(true, repository.getOverride(FeatureFlagKey.TWO_STEP_AUTH_USE_KMP))
        assertTrue(state.value.featureFlagItems.single { it.key == FeatureFlagKey.TWO_STEP_AUTH_USE_KMP }.isOverridden)
        // The clear button is found by a label that includes the flag key's name.
        AppLauncher.tap(activity, "Clear TWO_STEP_AUTH_USE_KMP")
        assertEquals(null, repository.getOverride(FeatureFlagKey.TWO_STEP_AUTH_USE_KMP))
        assertFalse(state.value.featureFlagItems.single { it.key == FeatureFlagKey.TWO_STEP_AUTH_USE_KMP }.isOverridden)
    }
}
