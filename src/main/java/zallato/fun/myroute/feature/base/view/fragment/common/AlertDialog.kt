/*
 * Non-cancelable alert dialog built from navigation arguments, with an optional title and message
 * and a positive and a negative button. Literal backslash-n sequences in the texts become real
 * line breaks. Pressing either button publishes an AlertButton result through setNavResult and
 * then pops the back stack.
 */
package zallato.`fun`.myroute.feature.base.view.fragment.common

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs

import alertcontroller.AlertParams

import app.dialogs.AlertButton
import app.dialogs.AlertDialogArgs

import dialogbuilder.AlertDialogBuilder

import app.core2.EventSender

import app.ui8.setNavResult

class AlertDialog : DialogFragment() {

    private val args by navArgs<AlertDialogArgs>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps do not dismiss this dialog.
        isCancelable = false
        val builder =
            AlertDialogBuilder(requireContext(), args.overrideThemeResId)
                .apply {
                    // A null or empty title or message is left unset instead of being assigned.
                    if (args.title.isNullOrEmpty().not())
                        (params as AlertParams).title = args.title?.replace("\\n", "\n")
                    if (args.message.isNullOrEmpty().not())
                        (params as AlertParams).message = args.message?.replace("\\n", "\n")
                }

        builder.setPositiveButton(args.positiveButton) { _, _ ->
            sendResult(AlertButton.Positive)
        }

        builder.setNegativeButton(args.negativeButton) { _, _ ->
            sendResult(AlertButton.Negative)
        }

        return builder.create()
    }

    private fun sendResult(result: AlertButton) {
        val key = args.resultKey

        // A null or empty resultKey falls back to the fixed key "alert_dialog_result", which the
        // receiving screen must listen on.
        if (key.isNullOrEmpty().not())
            setNavResult(key!!, result)
        else
            setNavResult("alert_dialog_result", result)

        EventSender.of(this).popBackStack()
    }
}
