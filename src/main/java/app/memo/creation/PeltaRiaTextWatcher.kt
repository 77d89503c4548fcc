/*
 * Keeps the search view model in step with PeltaRiaFragment's search input. With tag 0, only
 * afterTextChanged acts, reporting whether the input is empty. With any other tag, onTextChanged
 * sends the keyword, shows the clear button only when there is text and reports emptiness.
 */
package app.memo.creation

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import zallato.`fun`.myroute.view.fragment.memo.PeltaRiaFragment

// Tag 0 reports the empty state after each edit; other tags update the keyword while typing.
class PeltaRiaTextWatcher(
    private val fragment: PeltaRiaFragment,
    private val tag: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (tag != 0) {
            // Edits are ignored while unusedFlag is still set. PeltaRiaResultCoroutine clears it
            // after auto-selecting the first spot.
            if (fragment.unusedFlag) return
            fragment.searchViewModel.setKeyword(s.toString())
            
            val binding = fragment.binding!!
            binding.headerBinding.clearButton.visibility = 
                if (binding.headerBinding.searchInput.text.length > 0) View.VISIBLE else View.INVISIBLE
            
            // Emptiness is read from the input field rather than s. When it is empty, the keyword
            // just set is replaced with null before the empty state is reported.
            val isEmpty = binding.headerBinding.searchInput.text.length == 0
            if (isEmpty) {
                fragment.searchViewModel.setKeyword(null)
            }
            fragment.searchViewModel.setEmptyState(isEmpty)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (tag == 0) {
            val isEmpty = fragment.binding!!.headerBinding.searchInput.text.length == 0
            fragment.searchViewModel.setEmptyState(isEmpty)
        }
    }
}
