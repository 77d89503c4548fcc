package callback

import app.ui7.qf_2
import ui.binding.SearchInputBinding

/**
 * A binding's text listener, by [kind]; its only kind (13) keeps the code typed in the terms-of-use code input as its
 * view model's uiState (the input's two-way text).
 */
class TextChanged(private val binding: Any, private val kind: Int) : qf_2.OnTextChanged {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        (binding as SearchInputBinding).searchCondition?.uiState?.value = s?.toString()
    }
}
