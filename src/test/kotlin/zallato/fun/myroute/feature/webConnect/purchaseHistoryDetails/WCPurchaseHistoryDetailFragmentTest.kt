/*
 * Signs a user in through the app's dependency component, then opens the purchase history detail
 * screen for one receipt number. It checks that the ticket name, status, payment method and total
 * rows show. runBlocking makes the login finish before the screen opens, so the screen's fetch
 * sees a signed-in session.
 */
package zallato.`fun`.myroute.feature.webConnect.purchaseHistoryDetails

import AppLauncher
import app.di5.AppComponent2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zallato.`fun`.myroute.app.MyrouteApplication

@RunWith(RobolectricTestRunner::class)
class WCPurchaseHistoryDetailFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** The purchase's detail by its receipt number: the ticket, its payment and the amounts, from the ticket server. */
    @Test
    fun showsThePurchaseOfItsReceipt() {
        val activity = AppLauncher.start()
        // The application's componentHolder supplies the component; the cast fails the test if it
        // is not an AppComponent2.
        val component = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        runBlocking { component.loginFlow.get().requestLogin("session-u1") }
        // Arguments go as name=value text; the receipt number selects which purchase the screen
        // asks for.
        AppLauncher.open(activity, "wcPurchaseHistoryDetailFragment", "receiptNo=R10101")
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Ma purchase detail", "Metro 24-hour ticket", "Paid", "Credit card", "Ticket purchase history detail total amount")))
    }
}
