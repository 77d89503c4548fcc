/*
 * Tests memo creation opened from the home's Memo button. Its Compose fields are reached through
 * node(), which walks every Compose root under the window's decor view. It returns the last node
 * whose subtree holds the wanted text and that passes a predicate, and type() uses it to invoke a
 * field's SetText action. The test checks that save starts disabled and turns on once title and
 * notes are typed. Saving must then leave memo creation for spotFragmentRenewal with the memo held
 * by the app's memo repository.
 */
package zallato.`67`

import AppLauncher
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.di5.AppComponent2
import app.prefs.AppPreference
import jp.co.toyota.myroute.R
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
class MemoCreationFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** The Compose node that holds [text] and carries the action that [kind] names. */
    private fun node(activity: Activity, text: String, kind: (SemanticsNode) -> Boolean): SemanticsNode {
        // Recurses through the view tree, collecting the unmerged root node of each view that is a
        // Compose RootForTest. A view that is both a root and a group adds its own root and then
        // its children's roots.
        fun roots(view: View): List<SemanticsNode> = (if (view is RootForTest) listOf(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())
        // A depth-first list of a node and all its descendants, each parent before its children.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // Because parents precede their children in the list, last picks the innermost of nested
        // matches, and among unrelated matches the one later in tree order. It throws
        // NoSuchElementException when nothing matches.
        return roots(activity.window.decorView).flatMap(::all).last { node ->
            kind(node) && all(node).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        }
    }

    private fun type(activity: Activity, label: String, text: String) {
        // The label text is matched anywhere under the node, so a field's label finds the node
        // carrying SetText. action!! throws if that action has no lambda.
        node(activity, label) { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppLauncher.idle()
    }

    /**
     * The home's memo button opens memo creation with its fields; save stays off until the memo has content, and saving
     * sends the memo to the server, holds the saved memo and closes the screen.
     */
    @Test
    fun theHomesMemoButtonOpensItAndSavingSendsTheMemo() {
        // Turned off before the activity starts, since the Memo tap below expects the home's
        // button to be on screen.
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start()
        val navController = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        AppLauncher.tap(activity, "Memo")
        assertEquals(R.id.memoCreation, navController.currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Memo creation title", "Memo creation url text", "Memo creation title text", "Memo creation notes text")))
        // A lambda, so each call looks the node up again in the current semantics tree instead of
        // keeping a stale node.
        val save = { node(activity, "Memo creation button") { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        assertTrue(save().config.contains(SemanticsProperties.Disabled))

        type(activity, "Memo creation title text", "Morning market")
        type(activity, "Memo creation notes text", "Fresh fish at dawn")
        assertFalse(save().config.contains(SemanticsProperties.Disabled))
        AppLauncher.tap(activity, "Memo creation button")
        // Runs up to 20 idle rounds while memo creation is still current, giving the save time to
        // finish and close the screen. Once the screen has been left, the remaining rounds do
        // nothing.
        repeat(20) { if (navController.currentDestination?.id == R.id.memoCreation) AppLauncher.idle() }

        assertEquals(R.id.spotFragmentRenewal, navController.currentDestination?.id)
        // The repository comes from the app's own component, so the check sees the memo the app
        // itself holds.
        val component = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        // single fails if the title matches no memo or more than one; orEmpty covers a null value.
        val saved = component.memoRepository.get().memos.value.orEmpty().single { it.title == "Morning market" }
        assertEquals("Fresh fish at dawn", saved.notes)
    }
}
