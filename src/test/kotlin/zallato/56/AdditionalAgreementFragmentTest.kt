/*
 * Covers the additional agreement screen opened during a residence change. openForOther sets the
 * stored preferences and fetches the terms for the new country. It starts the app and pushes the
 * residence change and then the agreement, so back has somewhere to go. semanticsNodes exposes the
 * agreement's Compose tree in level order, and the tests pick nodes from it by position or by
 * property.
 */
package zallato.`56`

import AppLauncher
import agreement.TermsMode
import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.di5.AppComponent2
import app.prefs.AppPrefs
import app.registration.ActionResidenceChangeToAdditionalAgreement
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
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries

/** A residence change that needs the new country's terms: the residence change opens the additional agreement. */
@RunWith(RobolectricTestRunner::class)
class AdditionalAgreementFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: Activity
    private val navController: NavController
        get() = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    /** From the residence change to OTHER, as its view model's ShowAgreements does, with the terms it fetched. */
    private fun openForOther() {
        // commit() writes synchronously, so the flag is stored before the app starts and reads it.
        AppPrefs.sharedPreferences.edit().putBoolean("IS_GO_TO_WALK_THROUGH_PAGE", false).commit()
        // The stored residence starts as JAPAN, so the later check for OTHER shows the agreement
        // changed it.
        AppPrefs.setResidenceCountries(ResidenceCountries.JAPAN, false)
        val component = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        // The terms are fetched with the same repository and mode the screen would use;
        // runBlocking waits for the list before navigating.
        val countries = runBlocking {
            component.myRouteAgreementRepository.get().fetchAgreements(TermsMode.SOME_NECESSARY_TERMS, ResidenceCountries.OTHER.value)
        }.agreementCountries
        activity = AppLauncher.start()
        // The residence change is pushed under the agreement, which is what the back test expects
        // to return to.
        navController.navigate(R.id.residenceChangeFragment, Bundle().apply { putSerializable("countryOfResidence", ResidenceCountries.JAPAN) })
        // The fetched countries travel as an array argument of the navigation action.
        navController.navigate(ActionResidenceChangeToAdditionalAgreement(countries.toTypedArray()))
        AppLauncher.idle()
    }

    /**
     * Finds the single AdditionalAgreementFragment under the host. Its view's first child must be
     * a Compose root, or the cast throws.
     */
    private fun semanticsNodes() = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        .childFragmentManager.fragments.filterIsInstance<AdditionalAgreementFragment>().single().requireView().let { view ->
            val root = ((view as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
            // Level-order list: each step takes the children of the whole previous level, and an
            // empty level ends the sequence through ifEmpty { null }. A root with children A and
            // B, where A has C, gives [root, A, B, C]. This is why first() picks the earliest node
            // by depth.
            generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
        }

    @Test
    fun agreeingToTheNewCountrysTermsKeepsTheResidenceAndOpensMyPage() {
        openForOther()
        assertEquals(R.id.additionalAgreementFragment, navController.currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Ma title additional agreement", "Terms of use (overseas residents)", "Privacy policy")))
        // OK waits for the terms.
        assertTrue(semanticsNodes().single { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Dialog ok button" } == true }
            .let { node -> generateSequence(node) { it.parent }.any { it.config.getOrNull(SemanticsProperties.Disabled) != null } })
        // The check-all box, the first.
        semanticsNodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        // Runs before the tap so that the OK button is enabled after the check-all click.
        AppLauncher.idle()
        AppLauncher.tap(activity, "Dialog ok button")
        // Agreeing stores OTHER as the residence.
        assertEquals(ResidenceCountries.OTHER, AppPrefs.residenceCountries)
        assertEquals(R.id.myPageFragment, navController.currentDestination?.id)
    }

    @Test
    fun theBackReturnsToTheResidenceChange() {
        openForOther()
        // The top bar's back button, the screen's first.
        semanticsNodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        AppLauncher.idle()
        // Back from the agreement lands on the residence change pushed in openForOther.
        assertEquals(R.id.residenceChangeFragment, navController.currentDestination?.id)
    }
}
