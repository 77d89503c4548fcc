package mypage

import AppLauncher
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.auth.Success
import app.di5.AppComponent2
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.toyota.myroute.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zallato.`fun`.myroute.app.MyrouteApplication

@RunWith(RobolectricTestRunner::class)
class MyPageFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: Activity

    private val navController get() = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    /** The bottom navigation's My page item opens My page; gives its visible text. */
    private fun openMyPage(): List<String> {
        activity = AppLauncher.start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_my_page_graph
        AppLauncher.idle()
        assertEquals(R.id.myPageFragment, navController.currentDestination?.id)
        return AppLauncher.visibleText(activity)
    }

    /** The tapped row's screen opens. */
    private fun tapOpens(text: String, destination: Int) {
        AppLauncher.tap(activity, text)
        assertEquals(destination, navController.currentDestination?.id)
    }

    /** Logged out, My page names the guest and offers the sign-up. */
    @Test
    fun aLoggedOutUserSeesTheGuestNameAndTheSignUp() {
        val text = openMyPage()
        assertTrue(text.toString(), text.containsAll(listOf("Ma my page", "Ma setting sign up title")))
        assertTrue(text.toString(), text.any { it.startsWith("Ma setting guest display name: ") })
    }

    /** Logged in, it shows the profile's display name and no sign-up. */
    @Test
    fun aLoggedInUserSeesTheirProfileName() {
        val c = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        assertTrue(runBlocking { c.loginFlow.get().requestLogin("session-u1") } is Success)
        val text = openMyPage()
        assertTrue(text.toString(), text.contains("Hana"))
        assertFalse(text.toString(), text.contains("Ma setting sign up title"))
    }

    /** A guest's sign-up entry opens the member registration and login screen. */
    @Test
    fun theSignUpEntryOpensTheLoginScreen() {
        openMyPage()
        tapOpens("Ma setting sign up title", R.id.memberRegistFragment)
    }

    /** A guest's sign-up from My page logs in through the login screen (the stand-in server's account); back on My page the sign-up entry is gone. */
    @Test
    fun aLoginStartedFromMyPageReturnsToMyPageLoggedIn() {
        openMyPage()
        tapOpens("Ma setting sign up title", R.id.memberRegistFragment)
        // The sign-in page, loaded as the browser loads it, hands the session back to the app by its redirect.
        AppLauncher.tap(activity, activity.getString(R.string.ma_continue_with_digital_passport))
        assertEquals(R.id.myPageFragment, navController.currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.contains("Hana"))
        assertFalse(text.toString(), text.contains("Ma setting sign up title"))
    }

    /** The registration info row opens the registration info (AccountSettingsViewModel), showing the profile's mail address; its phone row opens the phone number registration. */
    @Test
    fun theRegistrationInfoRowOpensTheRegistrationInfoWithTheProfile() {
        val c = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        assertTrue(runBlocking { c.loginFlow.get().requestLogin("session-u1") } is Success)
        openMyPage()
        tapOpens("Ma setting registration info", R.id.myPageRegistrationInfo)
        AppLauncher.idle()
        assertTrue(AppLauncher.visibleText(activity).toString(), AppLauncher.visibleText(activity).contains("hana@mail.example"))
        // Its phone number row goes on to the phone number registration.
        tapOpens("9000000001", R.id.registrationPhoneNumber)
    }

    /** The profile setting row opens the profile setting with the name My page shows. */
    @Test
    fun theProfileSettingRowOpensItWithTheDisplayName() {
        val c = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        assertTrue(runBlocking { c.loginFlow.get().requestLogin("session-u1") } is Success)
        openMyPage()
        tapOpens("Setting profile", R.id.profileSettingFragment)
        AppLauncher.idle()
        assertTrue(AppLauncher.visibleText(activity).toString(), AppLauncher.visibleText(activity).containsAll(listOf("Profile title", "Hana")))
    }

    /** A guest's profile setting opens with the logged-out action (Banner) in place of ConfirmationAction. */
    @Test
    fun aGuestsProfileSettingGetsTheLoggedOutBanner() {
        openMyPage()
        tapOpens("Setting profile", R.id.profileSettingFragment)
        val host = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val screen = host.childFragmentManager.fragments.filterIsInstance<zallato.`fun`.myroute.feature.profile.ProfileSettingFragment>().single()
        assertEquals(profile.setting.Banner, screen.settingViewModel().uiState.value.action)
    }
}
