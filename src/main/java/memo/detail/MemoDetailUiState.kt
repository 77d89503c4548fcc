package memo.detail

import app.coroutines.StateUpdater
import app.mycollection.CameraMoveEvent
import zallato.`fun`.myroute.entity.Memo

/**
 * Detail screen state; memo is nullable, and each click handler travels inside the state with the
 * data.
 */
data class MemoDetailUiState(
    val isLoading: Boolean,
    val savedCount: Int,
    val memo: Memo?,
    val action: MemoAction,
    val onClickSavedButton: StateUpdater,
    val onClickMoreButton: StateUpdater,
    val onClickShareButton: StateUpdater,
    val onClickUrl: StateUpdater,
    val onClickImage: CameraMoveEvent,
    val onClickEdit: StateUpdater,
    val onClickLocationButton: StateUpdater
)
