// alertcontroller: appcompat's AlertController.AlertParams (not public in appcompat) under a renamed name: the fields that the app's dialogs set directly; dialogbuilder.AlertDialogBuilder applies them.
package alertcontroller

import android.view.View

class AlertParams {
    var title: CharSequence? = null
    var message: CharSequence? = null
    var view: View? = null
    var iconId: Int = 0
}
