// dialog: appcompat's AlertDialog.Builder under another renamed name; setCustomView is its setView.
package dialog

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog

class AlertDialogBuilder(context: Context) : AlertDialog.Builder(context) {
    fun setCustomView(view: View): AlertDialogBuilder {
        setView(view)
        return this
    }
}
