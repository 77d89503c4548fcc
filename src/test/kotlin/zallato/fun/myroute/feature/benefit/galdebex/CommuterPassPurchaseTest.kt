/*
 * Walks the commuter-pass purchase steps after the terms: settings, user info, certificate
 * information and confirmation. Each test starts a fresh activity and, through open, jumps
 * straight to one step with its navigation arguments as a comma-separated string. The following
 * steps are reached by tapping Proceed to next, as a user would. Some input goes straight into a
 * screen's view model, found through screen, where tapping can't supply it. Assertions read the
 * current destination, its arguments and the visible text.
 */
package zallato.`fun`.myroute.feature.benefit.galdebex

import AppLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.auth.Success
import app.banner.Gender
import app.di5.AppComponent2
import app.galdebex.CPUserInfo
import app.galdebex.settings.CpSettingsViewModel
import app.galdebex.settings.Error
import app.galdebex.ui2.GaldeBexViewModel
import app.prefs.AppPreference
import jp.co.toyota.myroute.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zallato.`fun`.myroute.app.MyrouteApplication

/** The commuter-pass purchase steps after the terms, each opened as the step before it opens it. */
@RunWith(RobolectricTestRunner::class)
class CommuterPassPurchaseTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: FragmentActivity
    private val host get() = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
    /**
     * Null while the controller has no destination; compared against R.id values after each step.
     */
    private val destination get() = host.navController.currentDestination?.id

    private fun open(id: String, args: String): List<String> {
        AppPreference().isGoToWalkThroughPage = false
        activity = AppLauncher.start() as FragmentActivity
        AppLauncher.open(activity, id, args)
        return AppLauncher.visibleText(activity)
    }

    /**
     * Finds the one child fragment of type T under the nav host; single() fails the test if none
     * or more than one is shown.
     */
    private inline fun <reified T : Fragment> screen() = host.childFragmentManager.fragments.filterIsInstance<T>().single()

    /** The settings list the pass's items; with each chosen, the server's check prices the pass and the user info follows. */
    @Test
    fun theChosenSettingsArePricedAndLeadToTheUserInfo() {
        // The arguments give the pass code and the names the settings screen shows for the route.
        val text = open("priveLixSettingsFragment", "passCd=M1-01,companyName=Metro,routeName=Central Line Ueno - Shinagawa")
        assertTrue(text.toString(), text.containsAll(listOf("Period", "3 months", "Purpose", "Commuting to school", "Students need a certificate")))
        AppLauncher.tap(activity, "3 months")
        AppLauncher.tap(activity, "Commuting to work")
        AppLauncher.tap(activity, "Proceed to next")
        assertEquals(R.id.priveLixUserInfoFragment, destination)
        // With 3 months and Commuting to work chosen for pass M1-01, the priced result passed on
        // as the price argument is expected to be 26460.
        assertEquals(26460, host.navController.currentBackStackEntry?.arguments?.getInt("price"))
    }

    /** Settings the server's check refuses (no purpose chosen) stay, with the invalid-settings error. */
    @Test
    fun refusedSettingsShowTheirError() {
        open("priveLixSettingsFragment", "passCd=M1-01,companyName=Metro,routeName=Central Line Ueno - Shinagawa")
        // The fully qualified settings fragment type picks the screen whose CpSettingsViewModel is
        // used below.
        val viewModel = ViewModelProvider(screen<zallato.`fun`.myroute.feature.benefit.galdebex.settings.PriveLixSettingsFragment>())[CpSettingsViewModel::class.java]
        AppLauncher.tap(activity, "3 months")
        // onNext is called directly, with only a period chosen, so the server's check sees no
        // purpose.
        viewModel.onNext()
        AppLauncher.idle()
        assertEquals(R.id.priveLixSettingsFragment, destination)
        // The dialog is expected to be an Error with the invalid-settings message and a null
        // second value; the destination stays on the settings screen.
        assertEquals(Error("Cp invalid pass settings input", null), viewModel.uiState.value.dialog)
    }

    /** The user info, filled in, is saved for the pass, and the pass's certificate information asks its items. */
    @Test
    fun theFilledUserInfoLeadsToTheCertificateInformation() {
        // Opens the user info directly with the price a previous step would pass; that price shows
        // in the text.
        val text = open("priveLixUserInfoFragment", "passCd=M1-01,price=26460")
        assertTrue(text.toString(), text.containsAll(listOf("Cp info price 26460", "Cp last name", "Cp gender female")))
        val viewModel = ViewModelProvider(screen<zallato.`fun`.myroute.feature.benefit.galdebex.userinfo.PriveLixUserInfoFragment>())[GaldeBexViewModel::class.java]
        // The fields are set on the view model instead of typed; the values are two name pairs, a
        // birth date, a gender and a number.
        viewModel.onUserInfoChange(CPUserInfo("Sato", "Hana", "Sato", "Hana", "1990/04/01", Gender.FEMALE, "9000000001"))
        AppLauncher.tap(activity, "Proceed to next")
        assertEquals(R.id.cpCertificateInfoFragment, destination)
        val certificate = AppLauncher.visibleText(activity)
        assertTrue(certificate.toString(), certificate.containsAll(listOf("Certificate type", "Student ID", "Certificate number")))
    }

    /**
     * The certificate, filled in, is saved; the confirmation then shows the whole application saved for the pass, and
     * its submit, accepted by the server, leaves the purchase flow for my tickets.
     */
    @Test
    fun theConfirmedApplicationIsSentAndMyTicketsOpen() {
        // Logs in first, as session-u1, through the app's component; runBlocking waits for the
        // result, and the test stops unless it is Success.
        val component = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        assertTrue(runBlocking { component.loginFlow.get().requestLogin("session-u1") } is Success)
        open("priveLixSettingsFragment", "passCd=M1-02,companyName=Metro,routeName=Harbor Line Tokyo - Odaiba")
        AppLauncher.tap(activity, "1 month")
        AppLauncher.tap(activity, "Commuting to school")
        AppLauncher.tap(activity, "Proceed to next")
        ViewModelProvider(screen<zallato.`fun`.myroute.feature.benefit.galdebex.userinfo.PriveLixUserInfoFragment>())[GaldeBexViewModel::class.java]
            .onUserInfoChange(CPUserInfo("Sato", "Hana", "Sato", "Hana", "1990/04/01", Gender.FEMALE, "9000000001"))
        AppLauncher.tap(activity, "Proceed to next")
        AppLauncher.tap(activity, "Student ID")
        // Index 2 is the item set to the certificate number; S-1234 reappears in the confirmation
        // text.
        ViewModelProvider(screen<zallato.`fun`.myroute.feature.benefit.galdebex.certificateInfo.CPCertificateInfoFragment>())[app.accountsetup.CertificateViewModel::class.java]
            .updateItemValue(2, "S-1234")
        AppLauncher.tap(activity, "Proceed to next")
        assertEquals(R.id.cpApplicationConfirmationFragment, destination)
        val text = AppLauncher.visibleText(activity)
        // The confirmation repeats the choices made above, with the M1-02 one-month school pass
        // priced at 3600.
        assertTrue(text.toString(), text.containsAll(listOf("Route: Harbor Line Tokyo - Odaiba", "Purpose: Commuting to school", "Cp info price: 3600",
            "Cp application confirmation name: Sato Hana (Sato Hana)", "Certificate type: Student ID", "Certificate number: S-1234")))
        AppLauncher.tap(activity, "Cp application confirmation submit")
        assertEquals(R.id.myTicketFragment, destination)
        // After submit, looking up the commuter-pass graph's back stack entry must fail, so the
        // purchase flow is no longer on the stack.
        assertTrue(runCatching { host.navController.getBackStackEntry(R.id.benefit_commuter_pass_nav_graph) }.isFailure)
    }
}
