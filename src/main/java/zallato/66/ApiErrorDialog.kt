package zallato.`66`

import android.content.Context
import androidx.appcompat.app.AlertDialog
import jp.co.toyota.myroute.R

/** The dialog that tells a refused server call's [message], with an OK button. */
class ApiErrorDialog(private val context: Context) {
    var message: String? = null

    fun show() {
        AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.dialog_ok_button, null).show()
    }
}
