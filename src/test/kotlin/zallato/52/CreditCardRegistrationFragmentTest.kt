/*
 * Drives the credit card registration screen under Robolectric. The test reaches the screen from a
 * ticket purchase and fills its text fields through Compose semantics actions. It then presses
 * register and reads the error dialog's text. The helper all turns a semantics tree into its
 * strings, and the local texts walks the dialog's view tree to call all on every Compose root it
 * meets.
 */
package zallato.`52`

import AppLauncher
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketBuyingFragmentTest.Companion.buyOne
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragmentTest.Companion.destination
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragmentTest.Companion.enabled
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragmentTest.Companion.topNodes

@RunWith(RobolectricTestRunner::class)
class CreditCardRegistrationFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * Pre-order walk: a node's own Text strings come first, then each child's in turn. A node
     * without Text adds nothing, thanks to orEmpty, so a bare root whose children say "A" and "B"
     * gives ["A", "B"].
     */
    private fun all(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::all)

    /**
     * The payment info's registration row opens the card registration; its register button waits for a valid card, and
     * the payment service refuses the registration: the registration error dialog shows.
     */
    @Test
    fun aValidCardIsRefusedByThePaymentService() {
        val activity = buyOne("Bus day pass")
        AppLauncher.tap(activity, "Setting payment info")
        AppLauncher.tap(activity, "Credit card")
        assertEquals(R.id.creditCardInfoRegistrationFragment, destination(activity))
        // Before any field is filled, the register button is expected to be disabled.
        assertFalse(enabled(activity, "Ma common registration"))
        // Fields keep topNodes order and are zipped with the four strings in that order, so the
        // on-screen order decides which value lands where. zip stops at the shorter list, so a
        // missing field silently drops its string.
        val fields = topNodes(activity).filter { it.config.contains(SemanticsActions.SetText) }
        listOf("4111111111111111", "0130", "TARO YAMADA", "123").zip(fields).forEach { (text, field) ->
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        }
        AppLauncher.idle()
        assertTrue(enabled(activity, "Ma common registration"))
        AppLauncher.tap(activity, "Ma common registration")
        // The screen's dialog is Compose's own dialog window
        val dialog = ShadowDialog.getLatestDialog()!!.window!!.decorView
        // A Compose root contributes its semantics text, and a ViewGroup adds its children's texts
        // recursively. Text anywhere under the decor view is therefore found.
        fun texts(view: View): List<String> = (if (view is RootForTest) all(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList())
        assertTrue(texts(dialog).containsAll(listOf("Credit card registration error title", "Credit card registration error message unknown")))
    }
}
