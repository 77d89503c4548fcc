/*
 * Shows a titled Compose header above a configured WebView. The navigation arguments choose what
 * happens: an error dialog for a missing URL, the PDF opener for a PDF, or loading the page. A
 * load failure marks hasLoadError and shows a dialog, and closing that dialog pops this screen.
 * Reload rebuilds the screen through navigation with the same arguments. The WebView follows the
 * fragment's pause and resume and is destroyed with the view.
 */
package zallato.`fun`.myroute.view.fragment.account.about

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.about.compose.JaltaVikWebViewFragmentArgs
import app.di2.HiltBaseFragment
import app.navigation.args.ActionJaltaVikToWebFragment
import dagger.hilt.android.AndroidEntryPoint
import app.core2.addBackPressedCallback
import app.core2.openPdf
import app.core2.showCommonDialogForFragment
import app.core2.substringAfterDot
import jp.co.toyota.myroute.R
import jp.co.toyota.myroute.databinding.FragmentJaltaVikWebViewBinding
import app.ui8.observeNavResult
import app.jaltavik.InquiryViewModel

@AndroidEntryPoint
class JaltaVikWebViewFragment : HiltBaseFragment() {
    /**
     * Set in onCreateView and cleared at the end of onDestroyView. The !! uses in onViewCreated
     * depend on that order.
     */
    private var binding: FragmentJaltaVikWebViewBinding? = null
    /**
     * Set to true only in showLoadErrorDialog, and nothing in this class resets it.
     */
    var hasLoadError = false
    internal val viewModel by viewModels<InquiryViewModel>()
    val navArgs by navArgs<JaltaVikWebViewFragmentArgs>()
    /**
     * The client holds this fragment, so it can reach showLoadErrorDialog.
     */
    private val webViewClient = JaltaVikWebViewClient(this)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentJaltaVikWebViewBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
           binding!!.composeHeader.apply {
               setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
           }.setContent {
               AboutWebViewContent(title = navArgs.title)
           }
        binding!!.webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            allowFileAccess = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            setSupportZoom(false)
            builtInZoomControls = true
            useWideViewPort = true
            loadWithOverviewMode = true
            databaseEnabled = true
            domStorageEnabled = true
            setGeolocationEnabled(true)
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            // A cached copy is used whenever one exists, even a stale one. The network is used
            // only on a cache miss.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            // Fixes text at 100 percent, so the page ignores the system font scale.
            textZoom = 100
        }
        binding!!.webView.webViewClient = webViewClient
        binding!!.webView.webChromeClient = WebChromeClient()
        val dirPath = navArgs.url
        // A null or empty URL goes to the error dialog. A URL whose substringAfterDot result is
        // exactly "pdf" goes to openPdf, which falls back to the error dialog. Anything else loads
        // in the WebView. The comparison is case-sensitive, so "PDF" is loaded as a page.
        if (dirPath.isNullOrEmpty()) {
            showLoadErrorDialog()
        }else if (dirPath.substringAfterDot() == "pdf") {
            // Open PDF
            openPdf(Uri.parse(dirPath)) { showLoadErrorDialog() }
        } else {
           binding!!.webView.loadUrl(dirPath)
        }
        // Instead of calling webView.reload(), this pops the screen and navigates again with the
        // same url and title, which creates a fresh fragment and WebView.
        binding!!.btnReload.setOnClickListener {
            findNavController().popBackStack()
            findNavController().navigate(ActionJaltaVikToWebFragment(navArgs.url, navArgs.title))
        }
        // Back pops the navigation stack directly and does not step through the WebView's page
        // history.
        addBackPressedCallback { findNavController().popBackStack() }
    }

    internal fun showLoadErrorDialog(){
        // The flag is set before the dialog appears, so it already holds while the dialog is
        // showing.
        hasLoadError = true
        showCommonDialogForFragment(
            getString(R.string.ma_dialog_webview_error_dialog_title),getString(R.string.ma_error_please_reload_with_good_network_connection)
            ,getString(R.string.dialog_ok_button), themeResId = R.style.Theme_Myroute_Dialog_CommonAlert
        )
        // This listens for "alert_dialog_result" on the jaltaVikWebFragment back stack entry,
        // so closing the error dialog also pops this screen.
        observeNavResult<Any?>(
            R.id.jaltaVikWebFragment, "alert_dialog_result"){ findNavController().popBackStack() }
    }

    override fun onDestroyView() {
        // The WebView stops loading, clears its history, detaches from its parent and is
        // destroyed. The binding is cleared only after super.
        binding?.webView?.apply {
            stopLoading()
            clearHistory()
            parent?.let {
                (it as? ViewGroup)?.removeView(this)
            }
            destroy()
        }
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pauses the WebView's extra processing while the fragment is not in the foreground.
        // onResume below restarts it.
        binding?.webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.webView?.onResume()
    }
}
