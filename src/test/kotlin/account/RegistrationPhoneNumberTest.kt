package account

import AppLauncher
import android.app.Activity
import app.auth.Success
import app.di5.AppComponent2
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.toyota.myroute.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.AccountCalls
import zallato.`fun`.myroute.app.MyrouteApplication

/** The phone number registration, as My page's registration info opens it, with its dialing code list and its SMS code entry. */
@RunWith(RobolectricTestRunner::class)
class RegistrationPhoneNumberTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: Activity

    private val navController get() = Screens.navController(activity)

    private val text get() = Screens.text(activity)

    /** Logged in, My page's registration info row, then its phone number row: the phone number registration. */
    private fun openPhoneNumber() {
        val c = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        assertTrue(runBlocking { c.loginFlow.get().requestLogin("session-u1") } is Success)
        activity = AppLauncher.start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_my_page_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Ma setting registration info")
        AppLauncher.tap(activity, "9000000001")
        assertEquals(R.id.registrationPhoneNumber, navController.currentDestination?.id)
    }

    private fun type(value: String) = Screens.type(activity, value)

    /** The dialing code tap opens the server's country list; the country chosen there comes back as the number's code. */
    @Test
    fun theCountryChosenInTheDialingCodeListComesBack() {
        openPhoneNumber()
        assertTrue(text.toString(), text.containsAll(listOf("Ma common phone number", "+81", "9000000001")))
        AppLauncher.tap(activity, "+81")
        assertEquals(R.id.countryCodeSelectFragment, navController.currentDestination?.id)
        assertTrue(text.toString(), text.containsAll(listOf("Japan +81", "United States +1", "Taiwan +886")))
        type("tai")
        assertTrue(text.toString(), "United States +1" !in text && "Taiwan +886" in text)
        AppLauncher.tap(activity, "Taiwan +886")
        assertEquals(R.id.registrationPhoneNumber, navController.currentDestination?.id)
        assertTrue(text.toString(), "+886" in text)
    }

    /** Sending has the server text a code; the code entered on the SMS screen confirms the number, which the registration info then shows. */
    @Test
    fun theTextedCodeConfirmsTheNewNumber() {
        openPhoneNumber()
        type("9000000002")
        AppLauncher.tap(activity, "Ma registration send certification code")
        assertEquals(R.id.smsAuthCodeFragment, navController.currentDestination?.id)
        // A wrong code is refused with the server's message, and the screen stays.
        type("000000".takeIf { it != AccountCalls.Inbox.texts.last().second } ?: "111111")
        AppLauncher.tap(activity, "Registration certification")
        assertTrue(text.toString(), "The code is wrong or was already used." in text)
        Screens.tap(activity, "Dialog ok button")
        val (to, code) = AccountCalls.Inbox.texts.last()
        assertEquals("+819000000002", to)
        type(code)
        AppLauncher.tap(activity, "Registration certification")
        assertEquals(R.id.myPageRegistrationInfo, navController.currentDestination?.id)
        assertTrue(text.toString(), "9000000002" in text)
    }

    /** A number the server can't text stays on the screen with the server's message. */
    @Test
    fun aRefusedNumberShowsTheServersMessage() {
        openPhoneNumber()
        type("90-abc")
        AppLauncher.tap(activity, "Ma registration send certification code")
        assertEquals(R.id.registrationPhoneNumber, navController.currentDestination?.id)
        assertTrue(text.toString(), text.containsAll(listOf("Phone number", "This phone number can't receive a code.")))
    }
}
