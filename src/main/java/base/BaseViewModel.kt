package base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The common base of the app's view models: holds whether the screen is loading.
 */
abstract class BaseViewModel : ViewModel() {

    private val loading = MutableLiveData(false)

    /** Whether the screen is loading, as its screen observes it. */
    fun loadingState(): LiveData<Boolean> = loading

    open fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }
}
