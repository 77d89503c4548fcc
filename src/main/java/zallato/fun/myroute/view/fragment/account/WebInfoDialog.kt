/*
 * Shows a dialog that cannot be cancelled by back press or outside touch and that hosts a WebView.
 * When the navigation argument holds a non-empty URL, the WebView loads it. The WebView is paused
 * and resumed along with the fragment and is torn down when the view is destroyed. Only a click on
 * lnClose dismisses the dialog.
 */
package zallato.`fun`.myroute.view.fragment.account

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import androidx.appcompat.app.AlertDialog
import jp.co.toyota.myroute.databinding.DialogWebInfoBinding

class WebInfoDialog : DialogFragment() {
    var binding: DialogWebInfoBinding? = null
    private val navArgs by navArgs<WebInfoDialogArgs>()

    override fun onDestroyView() {
        binding?.apply {
            webviewInfo.stopLoading()
            webviewInfo.clearHistory()
            // The WebView is detached from its parent before destroy(). If the parent is not a
            // ViewGroup, the removal is skipped.
            webviewInfo.parent?.let { (it as? ViewGroup)?.removeView(webviewInfo) }
            webviewInfo.destroy()
        }
        super.onDestroyView()
    }

    override fun onPause(){
        super.onPause()
        binding?.webviewInfo?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.webviewInfo?.onResume()
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background means only the inflated layout's own background shows,
        // not the dialog window's default frame.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setCancelable(false)
        binding = DialogWebInfoBinding.inflate(requireActivity().layoutInflater).apply {
            lnClose.setOnClickListener { dismiss() }
        }
        val builder = AlertDialog.Builder(requireContext())
            .setView(binding!!.root)

        // With an empty URL, the WebView gets no client and stays blank.
        if (navArgs.url.isNotEmpty()) {
            binding!!.webviewInfo.webViewClient = webViewClient
            binding!!.webviewInfo.isVerticalScrollBarEnabled = false
            binding!!.webviewInfo.loadUrl(navArgs.url)
        }

        return builder.create()
    }

    /**
     * Property initializers run at construction, so this is set before onCreateDialog reads it,
     * even though it is declared below that method.
     */
    private val webViewClient = WebInfoWebViewClient(this)
}
