/*
 * When invoked, reads the dialog's Z as g_2 and returns L.i_3 for type 0, or L.l for any other
 * type.
 */
package app.view.navigation

import app.view.g_2
import zallato.`64`.MultiLogInAlertDialog

class DialogButtonSupplier(@JvmField val dialog: MultiLogInAlertDialog, @JvmField val type: Int) :
    Function0<Any?> {
  override fun invoke(): Any? {
    val alertDialog = dialog.Z as g_2
    return when (type) {
      0 -> alertDialog.L.i_3
      else -> alertDialog.L.l
    }
  }
}
