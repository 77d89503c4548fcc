/*
 * Intercepts rich content committed by an input method. When the read-permission grant flag is
 * set, it requests that permission and adds the content info to a copy of the extras. It then
 * forwards the commit to the wrapped connection.
 */
package input.content

import android.content.ClipData
import android.os.Bundle
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.view.inputmethod.InputContentInfo
import app.adapters.InputConnectionTarget
import app.adapters.InputEditorListener
import com.google.firebase.perf.metrics.h_2
import holder.InputContentHolder

class ContentCommitConnection(
    target: InputConnectionTarget,
    private val inputListener: InputEditorListener,
) : InputConnectionWrapper(target, false) {

    override fun commitContent(inputContentInfo: InputContentInfo?, flags: Int, opts: Bundle?): Boolean {
        val info = inputContentInfo?.let { InputContentHolder(h_2(it), 26) }
        return inputListener.run {
            var mopts = opts
            if (flags and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
                // A null content info or a failed permission request ends here and reports
                // failure.
                try {
                    ((info!!.metricsDelegate as h_2).d as InputContentInfo).requestPermission()
                } catch (e: Exception) {
                    e.toString()
                    // run is inline, so this return leaves commitContent itself with false instead
                    // of only the lambda.
                    return false
                }
                // Copying opts into a new Bundle leaves the caller's bundle unchanged, and with no
                // opts a fresh one is made.
                mopts = (if (opts == null) Bundle() else Bundle(opts)).apply {
                    putParcelable("EXTRA_INPUT_CONTENT_INFO", (info!!.metricsDelegate as h_2).d as InputContentInfo)
                }
            }

            // Without the grant flag, a null content info first reaches info!! here and throws
            // NullPointerException to the caller.
            val delegate = info!!.metricsDelegate as h_2
            val description = (delegate.d as InputContentInfo).description
            val contentUri = (delegate.d as InputContentInfo).contentUri
            val item = ClipData.Item(contentUri)
            ClipData(description, item)
            (delegate.d as InputContentInfo).description
            (delegate.d as InputContentInfo).linkUri
            mopts ?: Bundle.EMPTY

            // The wrapped connection receives the extras, including the content info when the grant flag is set.
            return@run super.commitContent(inputContentInfo, flags, mopts)
        }
    }
}
