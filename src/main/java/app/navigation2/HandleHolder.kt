package app.navigation2

import app.lifecycle.ext.BaseViewModel
import app.lifecycle.ext.SavedStateHandle

/**
 * ハンドル保持ViewModel
 */
class HandleHolder(
    @JvmField val handle: SavedStateHandle
) : BaseViewModel()
