/*
 * Shows a payment bottom sheet whose content is a Compose route, and gives it a fragment-level
 * dependency component through the Provider interface. The component is built lazily from the
 * hosting activity's component. The view model comes from a factory that PresenterFactory wraps
 * around the default one. Dismissing the sheet navigates up. A navigation result posted under
 * "BACK_CLICK_PAYMENT_INFO" for this dialog's destination is passed to the view model's
 * onBackClick.
 */
package zallato.`fun`.myroute.feature.ticketBuyingPaymentBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.callbacks2.Provider
import app.core2.PresenterFactory
import app.di5.AppComponent
import app.di5.FragmentComponent
import app.ui8.observeNavResult
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.viewmodel.benefit.myticket.TicketBuyingPaymentBottomSheetViewModel as TicketBuyingPaymentViewModel

@AndroidEntryPoint
class TicketBuyingPaymentBottomSheetDialog : BottomSheetDialogFragment(), Provider {

    /**
     * Built on first access, so the fragment must be attached. requireActivity throws otherwise,
     * and the casts throw unless the activity implements Provider and its get() returns an
     * AppComponent.
     */
    private val component: FragmentComponent by lazy {
        val activityComponent = (requireActivity() as Provider).get() as AppComponent
        FragmentComponent(activityComponent.appModule, activityComponent, this)
    }

    override fun get(): Any = component

    /**
     * viewModels() with no explicit factory reads this property, so the view model below is
     * created by whatever createPresenter returns for this fragment and the superclass's default
     * factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = PresenterFactory.createPresenter(this, super.defaultViewModelProviderFactory)

    val viewModel: TicketBuyingPaymentViewModel by viewModels()

    override fun getTheme(): Int = R.style.Theme_Myroute_Dialog_CornerRoundedBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // Keeps the composition until the fragment's view lifecycle is destroyed, rather than
            // disposing it when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                TicketBuyingPaymentBottomSheetDialogRoute(
                    onDismissRequest = { findNavController().navigateUp() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNavResult<Any>(
            R.id.ticketBuyingPaymentBottomSheetDialog,
            "BACK_CLICK_PAYMENT_INFO"
        ) {
            viewModel.onBackClick()
        }
    }

}
