// g8: b_2 stands in for the navigation back-stack entry's private view model that keeps the entry's SavedStateHandle.
package g8

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class b_2(val handle: SavedStateHandle) : ViewModel()
