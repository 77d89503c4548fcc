// dialogbuilder: appcompat's AlertDialog.Builder under a renamed name; its params (alertcontroller.AlertParams) go to the served builder when the dialog is created.
package dialogbuilder

import alertcontroller.AlertParams
import android.content.Context
import androidx.appcompat.app.AlertDialog

class AlertDialogBuilder @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    AlertDialog.Builder(context, themeResId) {
    val params = AlertParams()

    override fun create(): AlertDialog {
        params.title?.let { setTitle(it) }
        params.message?.let { setMessage(it) }
        params.view?.let { setView(it) }
        if (params.iconId != 0) setIcon(params.iconId)
        return super.create()
    }
}
