/*
 * Checks the terms agreement web view screen that the app opens when an agreement-required
 * exception escapes. openFor sets the in-memory token, starts the app and throws that exception
 * from the activity's lifecycle scope. The app's handling, not the test, then navigates to the
 * screen. The tests read the screen's web view and its WebViewModel. A known token loads the
 * user's link page, an unknown one loads nothing and leaves an ErrorResult, and back pops the
 * screen.
 */
package zallato.`fun`.myroute.feature.webview.toyotaAgreement

import AppLauncher
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.di5.AppComponent2
import app.prefs.AppPreference
import app.webview.state.ErrorResult
import app.webview.state.WebViewModel
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zallato.`fun`.myroute.app.MyrouteApplication
import zallato.myroute.shared.api.exception.ToyotaAccountAgreementRequiredException

@RunWith(RobolectricTestRunner::class)
class ToyotaTermsAgreementWebViewFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * Depth-first: the first WebView in child order, or null if the tree holds none.
     */
    private fun webViewOf(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewOf(view.getChildAt(it)) }
        else -> null
    }

    /** Opens the screen as the server's answer 419 does (the app's error handler) for a user with [token]. */
    private fun openFor(token: String?): Pair<FragmentActivity, ToyotaTermsAgreementWebViewFragment> {
        AppPreference().isGoToWalkThroughPage = false
        val component = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        // Set before start so the screen's request for the link page uses this token.
        component.confidentialInfoRepository.get().memoryToken = token
        val activity = AppLauncher.start() as FragmentActivity
        // Thrown inside a coroutine on the activity's scope; idle then lets the app's handling and
        // the navigation it causes run before the destination is checked.
        activity.lifecycleScope.launch { throw ToyotaAccountAgreementRequiredException(message = "agreement required") }
        AppLauncher.idle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // Every test goes through this check, so each one fails here if the exception did not lead
        // to the agreement screen.
        assertEquals(R.id.toyotaTermsAgreementWebViewFragment, host.navController.currentDestination?.id)
        return activity to host.childFragmentManager.fragments.filterIsInstance<ToyotaTermsAgreementWebViewFragment>().single()
    }

    /** The signed-in user's account link page from the server loads in the web view. */
    @Test
    fun theServersAgreementRequestOpensTheUsersAccountLinkPage() {
        val (_, fragment) = openFor("token-u1")
        val loaded = shadowOf(webViewOf(fragment.requireView())!!).lastLoadedUrl
        // For "token-u1" the page loaded must end with "/link-com-id?user=u1"; checking only the
        // suffix leaves the server's host free.
        assertTrue(loaded, loaded.endsWith("/link-com-id?user=u1"))
    }

    /** A token the server doesn't know is refused: nothing loads and the screen's state is the error. */
    @Test
    fun aRefusedLinkLoadsNothing() {
        val (_, fragment) = openFor("token-unknown")
        assertEquals(null, shadowOf(webViewOf(fragment.requireView())!!).lastLoadedUrl)
        // A ViewModelProvider scoped to the fragment returns the WebViewModel the screen already
        // holds, so its state is the screen's state.
        val viewModel = androidx.lifecycle.ViewModelProvider(fragment)[WebViewModel::class.java]
        assertTrue(viewModel.state.value is ErrorResult)
    }

    /** Back on the account link page, with no page to go back to, leaves it for the screen below. */
    @Test
    fun backLeavesTheAccountLinkPage() {
        val (activity, _) = openFor("token-u1")
        activity.onBackPressedDispatcher.onBackPressed()
        AppLauncher.idle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // Only checks that the agreement screen left, not which screen is now on top.
        assertNotEquals(R.id.toyotaTermsAgreementWebViewFragment, host.navController.currentDestination?.id)
    }
}
