package zallato.`51`

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The movie player's view model: its state holder keeps the player's state. */
class MoviePlayerViewModel : ViewModel() {
    val stateHolder = MoviePlayerStateHolder()
}

class MoviePlayerStateHolder {
    val uiState = MutableStateFlow(MoviePlayerUiState())
}

data class MoviePlayerUiState(val isInPictureInPicture: Boolean = false)
