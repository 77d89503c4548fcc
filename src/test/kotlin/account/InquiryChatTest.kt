package account

import AppLauncher
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The inquiry chat, opened from the support web page's inquiry entry (My page, help and terms, help). */
@RunWith(RobolectricTestRunner::class)
class InquiryChatTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: Activity

    private val text get() = Screens.text(activity)

    /** My page's help row opens the support page; once it reaches the site's inquiry page, its entry opens the chat. */
    private fun openChat() {
        activity = AppLauncher.start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_my_page_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Ma help terms of use instructions")
        AppLauncher.tap(activity, "Ma my route help")
        assertFalse("Ma inquiry" in text)
        val webView = activity.findViewById<WebView>(R.id.web_view)
        val inquiryPage = "https://support.travelhelp.example/support/inquire.html"
        shadowOf(webView).webViewClient.apply { onPageStarted(webView, inquiryPage, null); onPageFinished(webView, inquiryPage) }
        AppLauncher.idle()
        AppLauncher.tap(activity, "Ma inquiry")
        assertEquals(R.id.inquiryChatFragment, Screens.navController(activity).currentDestination?.id)
        waitFor("Ma contact person")
    }

    /** Lets the app run until [shown] is on screen (the server's answer comes back on the app's own threads). */
    private fun waitFor(shown: String) {
        repeat(20) { if (shown !in text) AppLauncher.idle() }
    }

    /** Taps the input bar's send button (a round icon without text). */
    private fun send() {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        fun nodes(view: View): List<SemanticsNode> =
            (if (view is RootForTest) all(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
                (if (view is ViewGroup) (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) } else emptyList())
        nodes(activity.window.decorView).last {
            it.config.getOrNull(SemanticsActions.OnClick) != null && all(it).none { n -> n.config.getOrNull(SemanticsProperties.Text) != null }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        AppLauncher.idle()
    }

    /** The chat shows the latest page of the conversation, loads the earlier one, and a sent message joins it. */
    @Test
    fun showsTheConversationAndSendsAMessage() {
        openChat()
        assertTrue(text.toString(), text.containsAll(listOf("How do I get a refund for a ticket I bought by mistake?", "Ma contact person")))
        assertFalse(text.toString(), "Welcome to the support desk." in text)
        AppLauncher.tap(activity, "Earlier messages")
        waitFor("Welcome to the support desk.")
        assertTrue(text.toString(), "Welcome to the support desk." in text && "Earlier messages" !in text)
        Screens.type(activity, "Where is my receipt?")
        send()
        waitFor("Where is my receipt?")
        assertTrue(text.toString(), "Where is my receipt?" in text)
    }

    /** A message that the server refuses stays in the field, with the server's reason under the conversation. */
    @Test
    fun aRefusedMessageStaysInTheField() {
        openChat()
        val long = "x".repeat(1001)
        Screens.type(activity, long)
        send()
        waitFor("A message must have 1 to 1,000 characters.")
        assertTrue(text.toString(), "A message must have 1 to 1,000 characters." in text && long in text)
    }
}
