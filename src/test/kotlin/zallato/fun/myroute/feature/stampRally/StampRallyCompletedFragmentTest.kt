/*
 * Hosts StampRallyCompletedFragment alone in a bare FragmentActivity, under a plain Application
 * rather than the app's. It then reads the texts its Compose content draws. It asserts both texts
 * in order and that the fragment's args carry the user id given in the bundle.
 */
package zallato.`fun`.myroute.feature.stampRally

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.prefs.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StampRallyCompletedFragmentTest {
    @Test
    fun showsTheCompletedTitleAndMessage() {
        // As the app's start does: the screen-view log reads the last location from the preferences.
        AppPrefs.initialize(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = StampRallyCompletedFragment().apply { arguments = bundleOf("encryptedUserId" to "user") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling the main looper lets the Compose content compose before its semantics are read.
        shadowOf(Looper.getMainLooper()).idle()
        val composeView = fragment.requireView() as ViewGroup
        // The fragment's view is taken as a ComposeView whose first child is the Compose root.
        val root = (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        // Each step replaces the list with all children of the previous level, and ifEmpty
        // returning null ends the sequence past the leaves. The texts therefore come out level by
        // level, which fixes the order asserted below.
        val texts = generateSequence(listOf(root)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }.toList()
        assertEquals(listOf("Ma apply completed", "Ma apply completed message"), texts)
        assertEquals("user", fragment.args.encryptedUserId)
    }
}
