package zallato.`68`

import AppLauncher
import android.app.Activity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.collection.ItemType
import jp.co.toyota.myroute.R
import navigation.SpotDetailFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import zallato.`fun`.myroute.feature.myCollection.group.SavedGroupBottomSheetTopItem

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyCollectionGroupBottomSheetDialogTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: Activity

    private val navController get() = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    /** The sheet as the spot detail's save opens it for a place; gives its visible text. */
    private fun open(placeId: String): List<String> {
        activity = AppLauncher.start()
        navController.navigate(SpotDetailFragmentDirections.actionGlobalMyCollectionGroupBottomSheetFragment(
            SavedGroupBottomSheetTopItem.WantToGo, null, KeyInfoInput(type = ItemType.SPOT_DETAIL.type, placeId = placeId)))
        AppLauncher.idle()
        assertEquals(R.id.myCollectionGroupBottomSheetFragment, navController.currentDestination?.id)
        return AppLauncher.visibleText(activity)
    }

    /** The add control on the row of this text (the row is no node of its own). */
    private fun tapRowControl(text: String) {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        val nodes = AppLauncher.windows(activity).last().let { window ->
            generateSequence(listOf(window)) { views -> views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
                .flatten().filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }.toList()
        }
        val label = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInRoot
        nodes.first { it.config.getOrNull(SemanticsActions.OnClick) != null && SemanticsProperties.Disabled !in it.config && it.boundsInRoot.center.y in label.top..label.bottom + label.height }
            .config[SemanticsActions.OnClick].action!!.invoke()
        AppLauncher.idle()
    }

    /** Opened for a saved place, it lists the want-to-go list and the groups with their counts, the place's ones counted as picked. */
    @Test
    fun theGroupsShowWithWhatTheyHold() {
        val text = open("place-bay-park")
        assertTrue(text.toString(), text.containsAll(listOf("Want to go", "Weekend trips", "Cafes")))
        assertEquals(text.toString(), "2", text[text.indexOf("(") + 1])
    }

    /** A group's add control saves the place into it: the server keeps it and the row counts it. */
    @Test
    fun addingToAGroupSavesThePlace() {
        open("place-harbor")
        tapRowControl("Cafes")
        val text = AppLauncher.visibleText(activity)
        assertEquals(text.toString(), "1", text[text.indexOf("(") + 1])
        assertEquals(text.toString(), "1My collection count", text[text.indexOf("Cafes") + 1])
    }

    /** A picked group's row shows its check, and its control takes the place out again. */
    @Test
    fun aPickedGroupShowsCheckedAndCanBeLeft() {
        open("place-pier")
        tapRowControl("Weekend trips")
        val picked = AppLauncher.visibleText(activity)
        assertEquals(picked.toString(), "[checkbox]", picked.getOrNull(picked.indexOf("Weekend trips") + 2))
        tapRowControl("Weekend trips")
        val text = AppLauncher.visibleText(activity)
        assertEquals(text.toString(), "0", text[text.indexOf("(") + 1])
    }

    /** The add action opens the group creation. */
    @Test
    fun addOpensTheGroupCreation() {
        open("place-bay-park")
        AppLauncher.tap(activity, "Ma map search my spot add")
        assertEquals(R.id.myCollectionCreateFragment, navController.currentDestination?.id)
    }
}
