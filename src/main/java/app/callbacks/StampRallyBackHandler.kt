package app.callbacks

import androidx.activity.OnBackPressedCallback
import app.di2.StampRallyDialogs
import app.di2.StampRallyWebViewModel

/** The stamp rally screen's back press while its dialog shows: it closes the dialog. */
class StampRallyBackHandler(private val viewModel: StampRallyWebViewModel) : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        if (viewModel.uiState.value.dialog != StampRallyDialogs) viewModel.closeDialog()
    }
}
