/*
 * Checks the purchase confirmation for approved application A100, reached as its detail screen
 * opens it: sales, then the detail, then Cp buy new pass. One test leaves the payment client's
 * static registeredCard unset, so the confirmation asks for a payment method. The other registers
 * a card before starting and confirms the purchase, then expects the payment service's refusal
 * message. The @After hook clears the card so no test sees another's card.
 */
package zallato.`fun`.myroute.feature.benefit.galdebex

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.prefs.AppPreference
import app.ticket5.CreditCardDto
import app.ticket8.GmoPaymentClient
import java.time.YearMonth
import jp.co.toyota.myroute.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PriveLixConfirmationFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: FragmentActivity
    /**
     * Reads the controller of the activity set by the latest openFromApplication call.
     */
    private val controller get() = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    /** The approved application's purchase, as its detail opens it. */
    private fun openFromApplication(): List<String> {
        AppPreference().isGoToWalkThroughPage = false
        activity = AppLauncher.start() as FragmentActivity
        AppLauncher.open(activity, "salesFragment")
        AppLauncher.open(activity, "cpApplicationDetailFragment", "applicationId=A100,galdeBexName=Central Line Ueno - Shinagawa")
        // This tap is what reaches the confirmation; the returned text is read after it.
        AppLauncher.tap(activity, "Cp buy new pass")
        return AppLauncher.visibleText(activity)
    }

    @After
    fun noCard() {
        // registeredCard is static on the payment client, so without this reset the card set in
        // the refusal test would still be present in later tests.
        GmoPaymentClient.registeredCard = null
    }

    /** The purchase confirmation shows the application's pass, applicant and amount; with no payment method it asks for one. */
    @Test
    fun theApprovedApplicationsPurchaseShowsItsPassAndAmount() {
        val text = openFromApplication()
        assertEquals(R.id.priveLixConfirmationFragment, controller.currentDestination?.id)
        assertTrue(text.toString(), text.containsAll(listOf("Central Line Ueno - Shinagawa", "Period: 1 month", "Purpose: Commuting to work",
            "Last name: Sato", "Cp info price: 9800", "Setting payment info")))
    }

    /** A purchase with the registered card that the payment service refuses shows the service's message. */
    @Test
    fun aRefusedPaymentShowsItsMessage() {
        // Set before the activity starts, so the card is already registered when the confirmation
        // opens.
        GmoPaymentClient.registeredCard = CreditCardDto(true, 1, "VISA", "****1111", YearMonth.of(2030, 1), "TARO")
        openFromApplication()
        AppLauncher.tap(activity, "Ticket buying confirm text")
        val text = AppLauncher.visibleText(activity)
        // Only the presence of the refusal message is checked, not the destination.
        assertTrue(text.toString(), text.contains("The payment service refused the payment."))
    }
}
