/*
 * Dialog state that confirms removing countOfRemove items, with OK and cancel callbacks.
 */
package app.mapcontrols

data class ConfirmRemoveDialog(val countOfRemove: Int, val onOk: () -> Unit, val onCancel: () -> Unit) : RentaTixDialog
