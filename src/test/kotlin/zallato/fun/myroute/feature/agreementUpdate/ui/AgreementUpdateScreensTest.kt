/*
 * Starts the app through AppLauncher in two set-ups and follows where each one lands. A returning
 * user resident abroad is sent to the residence country registration, and OK there moves on to the
 * agreement update. A resident of Japan reaches the agreement update when an
 * AgreementRequiredException is thrown inside the main activity's lifecycle scope. Every test
 * calls returningUser before AppLauncher.start, so the stored preferences are in place before the
 * activity starts. The navController and text getters are evaluated again on each read, so they
 * always reflect the screen after the latest tap or idle.
 */
package zallato.`fun`.myroute.feature.agreementUpdate.ui

import AppLauncher
import android.app.Activity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.prefs.AppPrefs
import app.ticket8.TargetCountryRepository
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.view.activity.MainActivity
import zallato.myroute.shared.api.exception.AgreementRequiredException

/** The start's residence country registration and the agreement update that the server asks for. */
@RunWith(RobolectricTestRunner::class)
class AgreementUpdateScreensTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: Activity
    private val navController: NavController
        get() = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
    private val text get() = AppLauncher.visibleText(activity)

    /** Ticks the terms list's first box, the check-all beside "Read and confirmed terms". */
    private fun checkAllTerms() {
        // single() throws if no AgreementUpdateFragment or more than one is attached, so this
        // works only while the agreement update is showing.
        val view = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            .childFragmentManager.fragments.filterIsInstance<AgreementUpdateFragment>().single().requireView()
        // The fragment's first child is the Compose host view. Its unmerged tree keeps the check
        // box as a node of its own, with its own click action, instead of folding it into its row.
        val root = ((view as android.view.ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        // Walks the tree breadth-first, one level of children at a time. ifEmpty { null } ends the
        // sequence at the first empty level, and flatten gives the nodes in level order.
        val nodes = generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
        // The first node with a ToggleableState in that order is taken as the check-all. Its click
        // action is called directly, and action!! throws if that node has no OnClick.
        nodes.first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        // Lets the state change recompose before the next tap.
        AppLauncher.idle()
    }

    /** A user past the walk-through, resident in [residence]. */
    private fun returningUser(residence: ResidenceCountries) {
        // commit writes the value before returning, so the flag is stored by the time the activity
        // starts.
        AppPrefs.sharedPreferences.edit().putBoolean("IS_GO_TO_WALK_THROUGH_PAGE", false).commit()
        AppPrefs.setResidenceCountries(residence, false)
    }

    @Test
    fun aResidentAbroadRegistersTheCountryAtTheStartThenAgreesToItsTerms() {
        returningUser(ResidenceCountries.OTHER)
        activity = AppLauncher.start()
        assertEquals(R.id.residenceCountryUpdateFragment, navController.currentDestination?.id)
        assertTrue(text.toString(), text.containsAll(listOf("Ma register your residence country", "Ma korea", "Ma taiwan", "Ma thai")))
        // OK registers nothing before a country is chosen.
        AppLauncher.tap(activity, "Agreement update ok button text")
        assertEquals(R.id.residenceCountryUpdateFragment, navController.currentDestination?.id)
        // A null target country shows the first OK saved nothing.
        assertNull(TargetCountryRepository().getTargetCountry())
        AppLauncher.tap(activity, "Ma taiwan")
        AppLauncher.tap(activity, "Agreement update ok button text")
        // After a country is picked, OK stores its name and moves on.
        assertEquals("TAIWAN", TargetCountryRepository().getTargetCountry())
        assertEquals(R.id.agreementUpdateFragment, navController.currentDestination?.id)
        assertTrue(text.toString(), "Terms of use (overseas residents)" in text)
    }

    @Test
    fun theResidenceScreensTicketButtonOpensTheTickets() {
        returningUser(ResidenceCountries.OTHER)
        activity = AppLauncher.start()
        AppLauncher.tap(activity, "Agreement update ticket button text")
        // Passes if the ticket screen is anywhere on the back stack, not only on top.
        assertTrue(navController.currentBackStack.value.any { it.destination.id == R.id.myTicketFragment })
    }

    @Test
    fun anAgreementTheServerAsksForIsAgreedToAndLeadsToMyPage() {
        returningUser(ResidenceCountries.JAPAN)
        activity = AppLauncher.start()
        (activity as MainActivity).lifecycleScope.launch { throw AgreementRequiredException(message = "agreement required") }
        AppLauncher.idle()
        assertEquals(R.id.agreementUpdateFragment, navController.currentDestination?.id)
        assertTrue(text.toString(), text.containsAll(listOf("Terms of use", "Privacy policy")))
        // The terms are ticked before OK; the test expects my page only after that.
        checkAllTerms()
        AppLauncher.tap(activity, "Agreement update ok button text")
        assertEquals(R.id.myPageFragment, navController.currentDestination?.id)
    }
}
