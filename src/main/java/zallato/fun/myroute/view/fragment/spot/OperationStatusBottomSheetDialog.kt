/*
 * Shows a bottom sheet whose binding exists only between onCreateView and onDestroyView. Its
 * content is driven by a coroutine started on the view lifecycle. The view model is built through
 * a factory assembled from the activity's component, so the activity must implement Provider and
 * return an AppComponent.
 */
package zallato.`fun`.myroute.view.fragment.spot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.contents.viewmodel.TrainOperationViewModel
import androidx.lifecycle.ViewModelProvider
import app.callbacks2.Provider
import app.di4.ModelProviderMap
import app.di5.AppComponent
import app.gateway.ResultWrapper
import app.lifecycle.DelegatingViewModelFactory
import app.fragment2.OperationStatusBindingInflater
import app.fragment2.OperationStatusCoroutine
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import ui.binding.OperationStatusBinding

/**
 * The train operation status sheet (layout fragment_operation_status_bottom_sheet): it collects
 * its view model's infoState while started (app.fragment2.OperationStatusCoroutine).
 */
class OperationStatusBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * viewModels returns a Lazy; the view model is created at the first .value, through
     * defaultViewModelProviderFactory below.
     */
    val viewModel = viewModels<TrainOperationViewModel>()

    /** The app's view model factory, which Hilt gives its dialogs (as app.di2.HiltBaseFragment makes it). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // Either cast throws if the activity is not a Provider or if its get() is not an
            // AppComponent.
            val holder = ((requireActivity() as Provider).get() as AppComponent).createFeatureFlags()
            // The component's map and the default factory from super are combined into one
            // delegating factory.
            return DelegatingViewModelFactory(holder.primary as ModelProviderMap, super.defaultViewModelProviderFactory, holder.secondary as ResultWrapper)
        }

    var binding: OperationStatusBinding? = null

    /**
     * The binding is stored so that the coroutine started in onViewCreated can reach the views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        OperationStatusBindingInflater.INSTANCE(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view lifecycle scope cancels this coroutine when the view is destroyed, before the
        // binding is set to null.
        viewLifecycleOwner.lifecycleScope.launch { OperationStatusCoroutine(this@OperationStatusBottomSheetDialog, 1)() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Setting the binding to null keeps the fragment from holding views after they are
        // destroyed.
        binding = null
    }
}
