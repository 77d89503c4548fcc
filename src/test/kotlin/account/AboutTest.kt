package account

import AppLauncher
import android.app.Activity
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zallato.`fun`.myroute.view.fragment.account.about.JaltaVikWebViewClient

/** The about screen (help and terms), as My page's row opens it, and the support web page that its help row opens. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: Activity

    private fun openAbout() {
        activity = AppLauncher.start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_my_page_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Ma help terms of use instructions")
        assertEquals(R.id.jaltaVikFragment, Screens.navController(activity).currentDestination?.id)
    }

    /** The about screen lists its rows; help opens the support web page on the help address, with the inquiry id. */
    @Test
    fun theHelpRowOpensTheSupportPage() {
        openAbout()
        val text = Screens.text(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Ma my route help", "Ma my route using agreement", "My route software license")))
        AppLauncher.tap(activity, "Ma my route help")
        assertEquals(R.id.jaltaVikWebFragment, Screens.navController(activity).currentDestination?.id)
        val url = Uri.parse(shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertEquals("/app-contents/Support help", url.path)
        assertTrue(url.toString(), url.queryParameterNames.contains("Inquiry_id"))
    }

    /** An image of the support page that fails to load shows no load error, and the page stays. */
    @Test
    fun aFailedImageLeavesTheSupportPageOpen() {
        openAbout()
        AppLauncher.tap(activity, "Ma my route help")
        val webView = activity.findViewById<WebView>(R.id.web_view)
        val image = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("https://example.com/help.png")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        (shadowOf(webView).webViewClient as JaltaVikWebViewClient).onReceivedError(webView, image, null)
        AppLauncher.idle()
        assertEquals(R.id.jaltaVikWebFragment, Screens.navController(activity).currentDestination?.id)
    }
}
