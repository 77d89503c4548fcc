/*
 * Checks the group creation screen's name counter. The test opens the screen with empty arguments,
 * types names through the field's SetText semantics action, and reads the counter and error texts.
 * nodes walks the fragment's Compose tree each time it is called, and texts flattens the Text
 * properties of those nodes. So every check reads the screen as it is after the last input.
 */
package zallato.`fun`.myroute.feature.myCollection.group

import AppLauncher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.navigation.args.ActionGlobalToMyCollectionCreateFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyCollectionGroupCreationFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * Treats the first child of the fragment's root view as the Compose host; the cast fails if it
     * is not a ViewRootForTest. generateSequence yields one level of nodes at a time and stops
     * when a level has no children, because ifEmpty turns the empty list into null. flatten then
     * gives the tree breadth first.
     */
    private fun FragmentActivity.nodes(): List<SemanticsNode> {
        val host = supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val view = host.childFragmentManager.fragments.filterIsInstance<MyCollectionGroupCreationFragment>().single().requireView()
        val root = ((view as android.view.ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        return generateSequence(listOf(root)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }

    private fun FragmentActivity.texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    @Test
    fun theGroupNameIsCountedAgainstItsLimitOfTen() {
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // As the saved-groups screen's add button does (MapHelpers.newSearchState).
        host.navController.navigate(ActionGlobalToMyCollectionCreateFragment("", "", false, null))
        AppLauncher.idle()
        assertTrue(activity.texts().containsAll(listOf("My collection group create title", "0/10")))

        // The first node with a SetText action is taken as the name field, and the same node is
        // used again for the second input.
        val field = activity.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Weekend"))
        AppLauncher.idle()
        // "Weekend" has 7 characters, so the counter reads 7/10 and no error shows.
        assertTrue("7/10" in activity.texts())
        assertTrue("My collection group create error msg" !in activity.texts())

        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Weekend trips"))
        AppLauncher.idle()
        // "Weekend trips" has 13 characters, which is over the limit of 10, so the counter shows
        // 13/10 and the error appears. Because filter keeps tree order, the counter must come
        // before the error text.
        assertEquals(listOf("13/10", "My collection group create error msg"), activity.texts().filter { it == "13/10" || it.endsWith("error msg") })
    }
}
