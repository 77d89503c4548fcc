package app.handler

import zallato.`fun`.myroute.view.fragment.account.AddMySpotFragment

// Variant 0 shows the text as title; variant 1 puts it into the name input if it differs.
class SpotNameUpdater(
    val variant: Int,
    val fragment: AddMySpotFragment,
) : suspend (String?) -> Unit {
    override suspend fun invoke(text: String?) {
        when (variant) {
            0 -> fragment.binding!!.titleView.text = text
            else -> {
                // Comparing first avoids resetting text and cursor while the user types an equal
                // value.
                if (fragment.binding!!.nameInput.text.toString() != text) {
                    fragment.binding!!.nameInput.setText(text)
                    // Moves the cursor to the end. Null text places it at 0.
                    fragment.binding!!.nameInput.setSelection(text?.length ?: 0)
                }
            }
        }
    }
}
