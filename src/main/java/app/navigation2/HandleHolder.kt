package app.navigation2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * ハンドル保持ViewModel
 */
class HandleHolder(
    @JvmField val handle: SavedStateHandle
) : ViewModel()
