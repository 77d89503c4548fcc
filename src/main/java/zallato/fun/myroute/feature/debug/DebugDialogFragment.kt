/*
 * Asks for a terminal id in an alert dialog and hands the typed text to the view model it shares
 * with its parent fragment, tagged as a terminal id; Cancel closes the dialog and drops the input.
 */
package zallato.`fun`.myroute.feature.debug

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.debug.DebugViewModel

/** The debug menu's input: the terminal id typed here goes to the menu's view model. */
class DebugDialogFragment : DialogFragment() {

    /**
     * The view model is scoped to the parent fragment, so the dialog must be shown on a fragment's
     * child manager; otherwise requireParentFragment throws when OK first reads it.
     */
    private val viewModel: DebugViewModel by viewModels({ requireParentFragment() })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply { hint = "Terminal ID" }
        return AlertDialog.Builder(requireContext())
            .setTitle("Terminal ID")
            .setView(input)
            .setPositiveButton("OK") { _, _ -> viewModel.uiState.value.onSubmit(input.text.toString(), DebugInputType.TERMINAL_ID) }
            .setNegativeButton("Cancel", null)
            .create()
    }

    companion object {
        fun showDebugDialogFragment(fragmentManager: FragmentManager) {
            // The tag is the class's simple name.
            DebugDialogFragment().show(fragmentManager, DebugDialogFragment::class.java.simpleName)
        }
    }
}
