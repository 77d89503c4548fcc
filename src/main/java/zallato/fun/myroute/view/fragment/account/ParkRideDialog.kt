/*
 * Shows a non-cancelable dialog with a close button, a web view and a progress view, and loads
 * into the web view the url taken from the fragment's arguments. The web view client hides the
 * progress view once a page finishes, and the close button traces the click and then pops the back
 * stack.
 */
package zallato.`fun`.myroute.view.fragment.account

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavArgsLazy
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import o3.d_2
import tracing.ArgsTracer
import viewbinding.ParkRideBinding

class ParkRideDialog : DialogFragment() {

    private lateinit var binding: ParkRideBinding
    /**
     * Built from the fragment's arguments; reading it while no arguments are set throws
     * IllegalStateException.
     */
    private val viewModel: ParkRideViewModel by NavArgsLazy(ParkRideViewModel::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps don't dismiss the dialog, so the close button is the only
        // way to leave it.
        isCancelable = false
        binding = ParkRideBinding.inflate(requireActivity().layoutInflater)
        binding.closeButton.setOnClickListener(::onCloseClicked)

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)

        // An empty url leaves the web view unloaded.
        if (viewModel.url.isNotEmpty()) {
            setupWebView()
        }

        return dialog.create()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then; it replaces the window's
        // default background behind the layout.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    private fun onCloseClicked(v: View) {
        // Hands the listener's arguments to the click tracer before closing
        ArgsTracer.trace(arrayOf(this, v))
        closeDialog()
    }

    private fun closeDialog() {
        d_2.a(this).popBackStack()
    }

    private fun setupWebView() {
        binding.webView.apply {
            // The client field is initialized when the fragment is constructed, so it is ready
            // here even though it is declared further down.
            webViewClient = this@ParkRideDialog.webViewClient
            isVerticalScrollBarEnabled = false
            loadUrl(viewModel.url)
        }
    }

    private val webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.webProgress.visibility = View.GONE
        }
    }
}
