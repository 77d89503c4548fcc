/*
 * Drives the app from the payment info screen to the wallet auth screen, then checks the page its
 * web view loads and how its WebViewClient routes URLs. The test finds the auth fragment among the
 * nav host's children and pulls its WebView out of the view tree with webView. It then feeds the
 * client requests built by request. A true from shouldOverrideUrlLoading means the web view does
 * not load that URL itself. The app-scheme return link must therefore give true, and an ordinary
 * https page must give false.
 */
package zallato.`fun`.myroute.feature.toyotaWallet

import AppLauncher
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragmentTest.Companion.destination
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragmentTest.Companion.host

@RunWith(RobolectricTestRunner::class)
class ToyotaWalletAuthFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * The payment info's unlinked wallet row opens the linking page on the wallet's sign-in page; the wallet's return
     * link to the app stays out of the web view, any other page loads in it.
     */
    @Test
    fun theWalletRowOpensTheWalletSignIn() {
        val activity = AppLauncher.start()
        AppLauncher.open(activity, "paymentInfoFragment")
        AppLauncher.tap(activity, "Wallet")
        assertEquals(R.id.toyota_wallet_auth, destination(activity))
        // single() fails the test if the auth fragment is missing or present more than once among
        // the host's children.
        val fragment = host(activity).childFragmentManager.fragments.filterIsInstance<ToyotaWalletAuthFragment>().single()
        val page = webView(fragment.requireView())!!
        // Only the path end is compared, so the test does not depend on the server's host and
        // port.
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.endsWith("/wallet/auth"))
        val client = shadowOf(page).webViewClient
        // A link in the app's own scheme, with type and code query parameters, must be taken by
        // the client instead of loaded in the page.
        assertTrue(client.shouldOverrideUrlLoading(page, request("app.routeapp://payment-method?type=1&code=abc")))
        assertFalse(client.shouldOverrideUrlLoading(page, request("https://wallet.example/next")))
    }

    /**
     * Depth-first search: returns the view if it is a WebView, otherwise the first WebView found
     * among its children in child order, or null when the tree holds none.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    /**
     * A minimal hand-built WebResourceRequest for calling shouldOverrideUrlLoading directly; only
     * the URL varies, and the other members describe a main-frame GET with a gesture and no
     * headers.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
