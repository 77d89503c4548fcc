/*
 * Checks the pass terms screen. openTerms first opens the route selection and then navigates to
 * the terms with the same action its tap uses, so the terms sit inside the commuter-pass graph. It
 * returns the GaldeBexViewModel bound to the terms fragment. Tests then read both the visible text
 * and that model's uiStateFlow.
 */
package zallato.`fun`.myroute.feature.benefit.galdebex

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.galdebex.terms.CPTermsErrorDialog
import app.galdebex.terms.GaldeBexViewModel
import app.prefs.AppPreference
import app.route3.ActionRouteSelectionToCPTermsFragment
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.feature.benefit.galdebex.terms.CPTermsFragment

@RunWith(RobolectricTestRunner::class)
class CPTermsFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: FragmentActivity
    /**
     * Read on each access, so it always refers to the host of the activity set by the latest
     * openTerms call.
     */
    private val host get() = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()

    /** Opens the terms as the route selection's tap does, inside the commuter-pass graph. */
    private fun openTerms(passCd: String): GaldeBexViewModel {
        AppPreference().isGoToWalkThroughPage = false
        activity = AppLauncher.start() as FragmentActivity
        AppLauncher.open(activity, "cpRouteSelectionFragment", "areaCodes=tokyo,companyCd=M1,companyName=Metro")
        host.navController.navigate(ActionRouteSelectionToCPTermsFragment(passCd, "Metro", "Central Line Ueno - Shinagawa"))
        AppLauncher.idle()
        // single() fails the test unless exactly one terms fragment is among the host's children.
        // The fragment is used as the ViewModelProvider owner, so the model returned shares the
        // fragment's store and is the one the screen drives.
        val fragment = host.childFragmentManager.fragments.filterIsInstance<CPTermsFragment>().single()
        return ViewModelProvider(fragment)[GaldeBexViewModel::class.java]
    }

    /** The pass's terms load; once agreed to, proceeding opens the purchase settings. */
    @Test
    fun theAgreedTermsLeadToThePurchaseSettings() {
        val viewModel = openTerms("M1-01")
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("About this pass", "https://pass.example/M1-01/about", "Valid in tokyo")))
        // The agreement starts unset, and only the agree tap sets it; the proceed tap comes after
        // it.
        assertFalse(viewModel.uiStateFlow.value.isTermsConfirmed)
        AppLauncher.tap(activity, "Cp terms agree")
        assertTrue(viewModel.uiStateFlow.value.isTermsConfirmed)
        AppLauncher.tap(activity, "Proceed to next")
        assertEquals(R.id.priveLixSettingsFragment, host.navController.currentDestination?.id)
        assertEquals("M1-01", host.navController.currentBackStackEntry?.arguments?.getString("passCd"))
    }

    /** Terms the server refuses leave the sections unavailable and show the network error. */
    @Test
    fun refusedTermsShowTheNetworkError() {
        // Pass code XX-00 is the one the server refuses. The state is read straight after opening,
        // with no taps.
        val state = openTerms("XX-00").uiStateFlow.value
        assertFalse(state.isTermsAvailable)
        // Passes only if the state's dialog equals a CPTermsErrorDialog carrying the network error
        // title.
        assertEquals(CPTermsErrorDialog("Network error title"), state.dialog)
    }
}
