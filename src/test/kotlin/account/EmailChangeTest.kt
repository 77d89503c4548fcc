package account

import AppLauncher
import android.app.Activity
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.AccountCalls

/** The mail address change, as My page's registration info opens it from its mail row. */
@RunWith(RobolectricTestRunner::class)
class EmailChangeTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: Activity

    private val navController get() = Screens.navController(activity)

    private val text get() = Screens.text(activity)

    /** Logged in, My page's registration info row, then its mail row: the mail address change. */
    private fun openEmailChange() {
        activity = Screens.startSignedIn()
        Screens.openRegistrationInfo(activity)
        AppLauncher.tap(activity, "hana@mail.example")
        assertEquals(R.id.emailChangeFragment, navController.currentDestination?.id)
    }

    private fun send(address: String) {
        Screens.typeInto(activity, "Setting registration mail", address)
        AppLauncher.tap(activity, "Ma registration send certification code")
    }

    /** The current address is shown; the code mailed to a new one opens the auth code screen for that address. */
    @Test
    fun theCodeMailedToTheNewAddressOpensTheAuthCodeScreen() {
        openEmailChange()
        assertTrue(text.toString(), text.containsAll(listOf("Change mail address", "hana@mail.example")))
        send("hana.new@mail.example")
        assertEquals("hana.new@mail.example", AccountCalls.Inbox.mails.last().first)
        assertEquals(R.id.emailAuthCodeFragment, navController.currentDestination?.id)
        assertTrue(text.toString(), text.containsAll(listOf("Change mail address", "Enter auth code sent to email", "hana.new@mail.example")))
    }

    /** Sends a code to the address, types the code mailed there and verifies it. */
    private fun change(address: String) {
        send(address)
        Screens.type(activity, AccountCalls.Inbox.mails.last().second)
        AppLauncher.tap(activity, "Login two step auth authentication button")
    }

    /**
     * The code mailed to the new address, typed on the auth code screen, changes the address: the registration info
     * shows it, and its mail row opens the change with it (the address is then changed back, for the other tests).
     */
    @Test
    fun theMailedCodeChangesTheAddressAndReturnsToTheRegistrationInfo() {
        openEmailChange()
        change("hana.changed@mail.example")
        assertEquals(R.id.myPageRegistrationInfo, navController.currentDestination?.id)
        assertTrue(text.toString(), "hana.changed@mail.example" in text)
        AppLauncher.tap(activity, "hana.changed@mail.example")
        change("hana@mail.example")
        assertEquals(R.id.myPageRegistrationInfo, navController.currentDestination?.id)
        assertTrue(text.toString(), "hana@mail.example" in text)
    }

    /** A wrong code is refused with the server's message, and the auth code screen stays. */
    @Test
    fun aWrongCodeShowsTheServersMessage() {
        openEmailChange()
        send("hana.other@mail.example")
        val wrong = ((AccountCalls.Inbox.mails.last().second.toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        Screens.type(activity, wrong)
        AppLauncher.tap(activity, "Login two step auth authentication button")
        assertEquals(R.id.emailAuthCodeFragment, navController.currentDestination?.id)
        assertTrue(text.toString(), text.containsAll(listOf("Dialog registration certification code wrong title", "The auth code is wrong.")))
    }

    /** An address the server refuses (another user's) stays on the screen with the server's message, until its OK. */
    @Test
    fun aRefusedAddressShowsTheServersMessage() {
        openEmailChange()
        send("ken@mail.example")
        assertEquals(R.id.emailChangeFragment, navController.currentDestination?.id)
        assertTrue(text.toString(), "This mail address is already registered." in text)
        Screens.tap(activity, "Dialog ok button")
        assertTrue(text.toString(), "This mail address is already registered." !in text)
    }
}
