package zallato.`fun`.myroute.view.fragment.memo

import AppLauncher
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.auth.Success
import app.di5.AppComponent2
import app.navigation.args.ActionGlobalToMemoDetailFragment
import jp.co.toyota.myroute.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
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
class MemoDetailFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: Activity

    private val navController get() = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    /** Opens the memo with this id for a signed-in user, as the memo detail's global action does; waits for [shows] to show. */
    private fun open(id: String, shows: String?): List<String> {
        val component = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        assertTrue(runBlocking { component.loginFlow.get().requestLogin("session-u1") } is Success)
        activity = AppLauncher.start()
        navController.navigate(ActionGlobalToMemoDetailFragment(id, null, MemoResultType.NONE))
        AppLauncher.idle()
        assertEquals(R.id.memoDetailFragment, navController.currentDestination?.id)
        // The memo's load goes to the server.
        repeat(if (shows == null) 3 else 20) { if (shows == null || shows !in AppLauncher.visibleText(activity)) AppLauncher.idle() }
        return AppLauncher.visibleText(activity)
    }

    /** The clickable Compose node that holds a node described by [description]. */
    private fun described(description: String): SemanticsNode {
        fun roots(view: View): List<SemanticsNode> = (if (view is RootForTest) listOf(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return roots(activity.window.decorView).flatMap(::all).last { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                all(node).any { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description) }
        }
    }

    /** Opened with a saved memo's id, it shows the memo the server holds; its image opens the preview at that image. */
    @Test
    fun theMemoShowsAndItsImageOpensThePreview() {
        val text = open("c1", shows = "Harbor walk")
        assertTrue(text.toString(), text.containsAll(listOf("Harbor walk", "https://memo.example/c1", "Harbor walk at Bay Park", "Bay Park", "Bay Park, 1-1")))

        described("https://img.example/c1.png").config[SemanticsActions.OnClick].action!!.invoke()
        AppLauncher.idle()
        assertEquals(R.id.imagePreviewFragment, navController.currentDestination?.id)
        val arguments = navController.currentBackStackEntry?.arguments
        assertArrayEquals(arrayOf("https://img.example/c1.png"), arguments?.getStringArray("urls"))
        assertEquals("https://img.example/c1.png", arguments?.getString("initialItem"))
    }

    /** A memo the server refuses (no memo has the id) shows no fields, only the bar with its placeholder title; back closes the screen. */
    @Test
    fun aRefusedMemoShowsNoFieldsAndBackCloses() {
        val text = open("gone", shows = null)
        assertTrue(text.toString(), text.contains("Memo detail no title"))
        assertFalse(text.toString(), text.contains("Memo creation title text"))

        described("Button go back").config[SemanticsActions.OnClick].action!!.invoke()
        AppLauncher.idle()
        assertTrue(navController.currentDestination?.id != R.id.memoDetailFragment)
    }
}
