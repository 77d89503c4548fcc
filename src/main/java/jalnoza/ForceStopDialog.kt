/*
 * Dialog state that carries the callback run when the dialog is dismissed.
 */
package jalnoza

data class ForceStopDialog(val onDismissRequest: () -> Unit) : DialogState
