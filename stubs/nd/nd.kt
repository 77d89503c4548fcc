// nd: ViewModelDelegate, the lazy view model that a fragment's viewModels()/createViewModelLazy gives (kotlin.Lazy).
package nd

import androidx.lifecycle.ViewModel

typealias ViewModelDelegate = Lazy<ViewModel>
