package app.dialog

import android.content.DialogInterface
import zallato.`fun`.myroute.view.fragment.benefit.myticket.CatalogTicketFragment

/** A dialog's button, chosen by [kind]: 2 closes the catalog ticket screen's "ticket updated" dialog. */
class DialogClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            2 -> (target as CatalogTicketFragment).alertDialog = null
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
        dialog.dismiss()
    }
}
