package account

import AppLauncher
import android.app.Activity
import android.os.Bundle
import app.prefs.AppPrefs
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries

/** The country of residence change, as My page's registration info opens it from its residence row. */
@RunWith(RobolectricTestRunner::class)
class ResidenceChangeTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: Activity

    private val navController get() = Screens.navController(activity)

    private val text get() = Screens.text(activity)

    /** A country whose terms the user has yet to agree to goes to the additional agreement with its terms. */
    @Test
    fun anotherCountrysTermsAreAgreedToFirst() {
        activity = Screens.startSignedIn()
        Screens.openRegistrationInfo(activity)
        AppLauncher.tap(activity, "Ma japan country of residence")
        assertEquals(R.id.residenceChangeFragment, navController.currentDestination?.id)
        assertTrue(text.toString(), text.containsAll(listOf("Ma country of residence", "Ma japan country of residence", "Ma other country of residence")))
        AppLauncher.tap(activity, "Ma other country of residence")
        AppLauncher.tap(activity, "Setting registration change")
        assertEquals(R.id.additionalAgreementFragment, navController.currentDestination?.id)
        assertTrue(text.toString(), "Terms of use (overseas residents)" in text)
    }

    /** A country whose terms the user has agreed to becomes the residence at once, and the app asks to restart. */
    @Test
    fun anAgreedCountryIsKeptAndTheAppAsksToRestart() {
        // Signed in as u1, whose login's country (Japan) has its terms agreed to, living abroad.
        activity = Screens.startSignedIn()
        AppPrefs.setResidenceCountries(ResidenceCountries.OTHER, false)
        navController.navigate(R.id.residenceChangeFragment, Bundle().apply { putSerializable("countryOfResidence", ResidenceCountries.OTHER) })
        AppLauncher.idle()
        AppLauncher.tap(activity, "Ma japan country of residence")
        AppLauncher.tap(activity, "Setting registration change")
        assertEquals(ResidenceCountries.JAPAN, AppPrefs.residenceCountries)
        assertTrue(text.toString(), "Ma app restart for setting change" in text)
    }
}
