package zallato.`64`

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.callbacks2.Provider
import app.di2.HiltBaseFragment
import app.di4.ModelProviderMap
import app.di5.AppComponent
import app.di5.FragmentComponent
import app.gateway.ResultWrapper
import app.lifecycle.DelegatingViewModelFactory
import presenter.MultiLogInAlertDialogPresenter

/** Hilt's generated base of SystemMaintenanceFragment: the app's fragment base, injecting the app's error handler on attach. */
abstract class Hilt_SystemMaintenanceFragment : HiltBaseFragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (this as SystemMaintenanceFragment).errorHandlerModel = (get() as FragmentComponent).module.ozComponent.get()
    }
}

/** Hilt's generated base of NetworkErrorFragment, as [Hilt_SystemMaintenanceFragment]. */
abstract class Hilt_NetworkErrorFragment : HiltBaseFragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (this as NetworkErrorFragment).errorHandlerModel = (get() as FragmentComponent).module.ozComponent.get()
    }
}

/**
 * Hilt's generated base of MultiLogInAlertDialog: the app's view model factory, and the app's error handler and the
 * dialog's presenter injected on attach.
 */
abstract class Hilt_MultiLogInAlertDialog : DialogFragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val dialog = this as MultiLogInAlertDialog
        dialog.errorHandlerModel = ((requireActivity() as Provider).get() as AppComponent).appModule.ozComponent.get()
        dialog.presenter = MultiLogInAlertDialogPresenter(this)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val holder = ((requireActivity() as Provider).get() as AppComponent).createFeatureFlags()
            return DelegatingViewModelFactory(holder.primary as ModelProviderMap, super.defaultViewModelProviderFactory, holder.secondary as ResultWrapper)
        }
}
