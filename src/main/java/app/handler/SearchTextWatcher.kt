/*
 * Reacts to text edits on several screens, casting target to the screen type its variant implies.
 * Variants 0 and 1 pass the final text to a view model, and variant 3 updates a clear button and
 * restarts a search job. Variant 2 notifies a listener while the text changes, and any other
 * variant starts a keyword search.
 */
package app.handler

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.input.InputChangeListener
import app.peltaria.CollectorWrapper
import ticket.detail.ResumableTask
import zallato.`fun`.myroute.feature.mystation.view.fragment.mystation.MyStationSearchFragment
import zallato.`fun`.myroute.view.fragment.account.AddMySpotFragment
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponInputCodeDialog
import zallato.`fun`.myroute.view.fragment.map.AltaRixSearchFragment
import kotlinx.coroutines.launch

// The variant selects which screen the target belongs to and how its input is handled.
class SearchTextWatcher(
    val target: Any?,
    val variant: Int,
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        when (variant) {
            0 -> (target as AddMySpotFragment).viewModel.onNameChanged(editable.toString())
            1 -> (target as CouponInputCodeDialog).viewModel.searchInput.value = editable?.toString()
            2 -> Unit
            3 -> {
                val fragment = target as MyStationSearchFragment
                val clearButton = fragment.binding!!.contentBinding.btnHeaderRightIcon
                val text = fragment.binding!!.contentBinding.commonHeaderInput.text
                // INVISIBLE rather than GONE keeps the button's space in the header while the
                // field is empty.
                clearButton.visibility = if (text.length > 0) View.VISIBLE else View.INVISIBLE
                // Cancelling the earlier job first leaves only the search for the newest text
                // running, and the new job also stops with the view lifecycle.
                fragment.searchJob?.cancel(null)
                fragment.searchJob = fragment.viewLifecycleOwner.lifecycleScope.launch(
                    block = ResumableTask(fragment, null, 17),
                )
            }
            else -> Unit
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (variant) {
            0, 1, 3 -> Unit
            // A null target is accepted and skips the call.
            2 -> (target as InputChangeListener?)?.onInputChanged()
            else -> {
                val viewModel = (target as AltaRixSearchFragment).peltaRiaViewModel
                val keyword = sequence.toString()
                viewModel.viewModelScope.launch(block = CollectorWrapper(viewModel, keyword, null, 5))
            }
        }
    }
}
