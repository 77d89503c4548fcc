/*
 * Drives the mobile number authentication screen under Robolectric: each test starts the activity,
 * navigates there through the global action and works the Compose controls by walking the window's
 * views for semantics nodes. The checkbox and the send button are found by their semantics rather
 * than by view id. The dialing code is picked on the country list, which returns to this screen.
 * Texted codes are read back from AccountCalls.Inbox, whose list keeps growing across tests, so
 * tests use its last entry or its size before the tap.
 */
package account

import AppLauncher
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.navigation.args.ActionGlobalToMobileFragment
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.AccountCalls

/** The tourist pass's mobile number authentication, opened through the graph's global action with the ticket's name. */
@RunWith(RobolectricTestRunner::class)
class MobileAuthenticationTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * Set by open at the start of each test; navController and text read it, so using them earlier
     * throws.
     */
    private lateinit var activity: Activity

    private val navController get() = Screens.navController(activity)

    private val text get() = Screens.text(activity)

    private fun open() {
        activity = AppLauncher.start()
        // "Tourist pass" is the ticket name argument, which the first test then expects to see on
        // screen.
        navController.navigate(ActionGlobalToMobileFragment("Tourist pass"))
        AppLauncher.idle()
        assertEquals(R.id.mobile_auth_fragment, navController.currentDestination?.id)
    }

    /**
     * Depth first, a RootForTest view adds its whole unmerged semantics tree and a ViewGroup
     * recurses into its children, so Compose roots nested anywhere in the fragments are found.
     * Unmerged trees keep a button's label as a separate child node, which sendEnabled relies on.
     */
    private fun nodes(view: View): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return (if (view is RootForTest) all(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) } else emptyList())
    }

    /** Ticks the eligibility box. */
    private fun confirmEligibility() {
        // The first node that has a ToggleableState is taken as the eligibility box; each OnClick
        // toggles it, so a second call unticks it.
        nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        AppLauncher.idle()
    }

    /**
     * Enabled means the last clickable node with a direct child showing the send label carries no
     * Disabled property.
     */
    private fun sendEnabled() = nodes(activity.window.decorView).last {
        it.config.getOrNull(SemanticsActions.OnClick) != null &&
            it.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Tour list pass send sms button title" } == true }
    }.config.getOrNull(SemanticsProperties.Disabled) == null

    /** Chooses a country in the dialing code list and types the number. */
    private fun enter(country: String, number: String) {
        // "+81" is the default code shown; tapping it opens the country list.
        AppLauncher.tap(activity, "+81")
        assertEquals(R.id.countryCodeSelectFragment, navController.currentDestination?.id)
        AppLauncher.tap(activity, country)
        assertEquals(R.id.mobile_auth_fragment, navController.currentDestination?.id)
        Screens.type(activity, number)
    }

    /** The code texted to the number with the chosen dialing code is checked on the SMS code entry, which closes both screens. */
    @Test
    fun theTextedCodeCompletesTheAuthentication() {
        open()
        assertTrue(text.toString(), text.containsAll(listOf("Tourist pass", "+81", "Tour list pass mobile number", "Tour list pass short stay visa")))
        // With "+44" chosen, the recipient becomes "+44" followed by "7911123456", the
        // "+447911123456" checked below.
        enter("United Kingdom +44", "7911123456")
        confirmEligibility()
        assertTrue(text.toString(), "+44" in text)
        AppLauncher.tap(activity, "Tour list pass send sms button title")
        assertEquals(R.id.smsAuthCodeFragment, navController.currentDestination?.id)
        // Each entry pairs a recipient with the code texted to it; the last one is from the tap
        // just made.
        val (to, code) = AccountCalls.Inbox.texts.last()
        assertEquals("+447911123456", to)
        Screens.type(activity, code)
        AppLauncher.tap(activity, "Registration certification")
        assertNotEquals(R.id.smsAuthCodeFragment, navController.currentDestination?.id)
        assertNotEquals(R.id.mobile_auth_fragment, navController.currentDestination?.id)
    }

    /** Sending needs a number of seven or more characters, the eligibility box ticked and a dialing code other than Japan's. */
    @Test
    fun sendWaitsForANumberEligibilityAndAForeignCode() {
        open()
        Screens.type(activity, "9012345678")
        confirmEligibility()
        // The number has ten characters and the box is ticked, so only Japan's code is left to
        // keep send off.
        assertFalse("Japan's code", sendEnabled())
        enter("Korea +82", "123456")
        assertFalse("six characters", sendEnabled())
        Screens.type(activity, "1234567")
        assertTrue(sendEnabled())
        // The box was ticked before, so this call unticks it.
        confirmEligibility()
        assertFalse("eligibility unticked", sendEnabled())
    }

    /** A number that the server can't text keeps the screen, with nothing sent. */
    @Test
    fun aRefusedNumberStaysOnTheScreen() {
        open()
        enter("United States +1", "555-abcd")
        confirmEligibility()
        // Taken before the tap so the check is relative to texts that earlier tests left in the
        // inbox.
        val sent = AccountCalls.Inbox.texts.size
        AppLauncher.tap(activity, "Tour list pass send sms button title")
        assertEquals(R.id.mobile_auth_fragment, navController.currentDestination?.id)
        assertEquals(sent, AccountCalls.Inbox.texts.size)
    }
}
