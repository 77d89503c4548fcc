package app.mapcontrols

import app.route.ui.ActionReference

/**
 * countOfRemove is the number of items the dialog asks to remove.
 */
data class ConfirmRemoveDialog(val countOfRemove: Int, val onOk: ActionReference, val onCancel: ActionReference) : RentaTixDialog
