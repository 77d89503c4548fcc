/*
 * Non-cancelable dialog configured by resource IDs from navigation arguments, where 0 means absent
 * for each ID. Without a title icon, it uses the builder's standard message and buttons. With an
 * icon and at least one button ID, it inflates a custom body whose own buttons replace the
 * builder's. With an icon but no buttons, only the standard message is set. Either button
 * publishes a Sign result under resultKey and pops the back stack.
 */
package zallato.`fun`.myroute.feature.base.view.fragment.common

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs

import alertcontroller.AlertParams

import app.dialogs.AlertWithTitleIconDialogArgs

import jp.co.toyota.myroute.R

import app.sign.Sign

import dialogbuilder.AlertDialogBuilder

import app.core2.EventSender

import util.setNavResult

class AlertWithTitleIconDialog : DialogFragment() {

    private val args by navArgs<AlertWithTitleIconDialogArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate, before onCreateDialog builds the dialog.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder =
            AlertDialogBuilder(requireContext(), args.overrideThemeResId)

        if (args.titleResId != 0)
            builder.setTitle(args.titleResId)

        if (args.titleIconResId != 0) {
            (builder.params as AlertParams).iconId = args.titleIconResId

            // Example: with an icon, positive 0 and a nonzero negative, the custom body shows only
            // the negative button, and the builder itself gets no buttons.
            if (args.positiveButtonResId != 0 || args.negativeButtonResId != 0) {
                val body = View.inflate(requireContext(), R.layout.dialog_attention_body, null)
                // In this branch the message is set from messageResId when it is not 0.
                if (args.messageResId != 0)
                    body.requireViewById<TextView>(R.id.messageView).setText(args.messageResId)
                val positiveButton = body.requireViewById<TextView>(R.id.positiveButton)
                // Visibility is set explicitly in both branches, so whatever the layout declares
                // for the button is overridden.
                if (args.positiveButtonResId == 0)
                    positiveButton.visibility = View.GONE
                else {
                    positiveButton.visibility = View.VISIBLE
                    positiveButton.setText(args.positiveButtonResId)
                    positiveButton.setOnClickListener {
                        sendResult(Sign.Positive)
                    }
                }
                val negativeButton = body.requireViewById<TextView>(R.id.negativeButton)
                if (args.negativeButtonResId == 0)
                    negativeButton.visibility = View.GONE
                else {
                    negativeButton.visibility = View.VISIBLE
                    negativeButton.setText(args.negativeButtonResId)
                    negativeButton.setOnClickListener {
                        sendResult(Sign.Negative)
                    }
                }
                (builder.params as AlertParams).view = body
            } else if (args.messageResId != 0) {
                builder.setMessage(args.messageResId)
            }
        } else {
            // Without an icon, each ID of 0 simply skips that part of the standard dialog.
            if (args.messageResId != 0)
                builder.setMessage(args.messageResId)

            if (args.positiveButtonResId != 0)
                builder.setPositiveButton(args.positiveButtonResId) { _, _ ->
                    sendResult(Sign.Positive)
                }

            if (args.negativeButtonResId != 0)
                builder.setNegativeButton(args.negativeButtonResId) { _, _ ->
                    sendResult(Sign.Negative)
                }
        }

        return builder.create()
    }

    private fun sendResult(sign: Sign) {
        // resultKey is passed as is; there is no fallback key here.
        setNavResult(this, args.resultKey, sign)

        EventSender.of(this).popBackStack()
    }
}
