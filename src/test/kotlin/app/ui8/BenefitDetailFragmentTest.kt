/*
 * Renders showPlaceTags with Compose in a bare activity and inspects the result through the
 * semantics tree rather than through views. showTags builds the screen and flattens every
 * semantics node. The tests then match nodes by their text and fire click actions, and the
 * handlers record into clicked.
 */
package app.ui8

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import runtime.snapshot.ComposerImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BenefitDetailFragmentTest {
    /**
     * Each handler appends a labelled string, so one list shows both which handler ran and with
     * what value. JUnit makes a new instance for each test, so each test starts with an empty
     * list.
     */
    private val clicked = mutableListOf<String?>()

    /** Shows the place tags (a title button, then one toggle a tag) and gives the merged semantics nodes. */
    private fun showTags(): List<SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            showPlaceTags(
                "Parks", arrayListOf("Parks", "Museums"), "All places", null,
                { clicked += "tag $it" }, { clicked += "title $it" }, ComposerImpl.of(currentComposer), 0,
            )
        }
        shadowOf(Looper.getMainLooper()).idle()
        // setContent puts the compose view as the first child of the content frame, and that
        // view's first child is taken as the ViewRootForTest that owns the semantics.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = (content.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        // generateSequence walks the tree one level at a time, each step giving the children of
        // the previous level, and stops when a level is empty because ifEmpty turns it into null.
        // flatten then yields the nodes breadth first: the root, then its children, then theirs.
        return generateSequence(listOf(root)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @Test
    fun showsTheTitleAndEachTag() {
        // Texts come out in tree order, so the title appears before the tags.
        assertEquals(listOf("All places", "Parks", "Museums"), showTags().flatMap { it.texts() })
    }

    @Test
    fun clickOnTheTitleReachesItsHandler() {
        val title = showTags().single { it.texts() == listOf("All places") }
        // Invoking the OnClick action directly runs the title's handler without any touch event.
        title.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf<String?>("title All places"), clicked)
    }
}
