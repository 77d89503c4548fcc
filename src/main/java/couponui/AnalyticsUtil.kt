package couponui

import androidx.lifecycle.ViewModelProvider
import app.callbacks2.Provider
import app.di4.ModelProviderMap
import app.di5.AppComponent
import app.gateway.ResultWrapper
import app.lifecycle.DelegatingViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Hilt's base of the coupon's bottom sheets (its generated name renamed): their view models come through the app's
 * view model factory, as app.fragment2.HiltFragment gives the dialogs theirs.
 */
abstract class AnalyticsUtil : BottomSheetDialogFragment() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val holder = ((requireActivity() as Provider).get() as AppComponent).createFeatureFlags()
            return DelegatingViewModelFactory(holder.primary as ModelProviderMap, super.defaultViewModelProviderFactory, holder.secondary as ResultWrapper)
        }
}
