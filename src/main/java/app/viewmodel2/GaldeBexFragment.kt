/*
 * Shows the commuter-pass screen in Compose, backed by a GaldeBexViewModel that lives with this
 * fragment. Each resume logs a view event through karteClient. When the screen's callback reports
 * a company, the fragment reads the area codes of the currently selected area and navigates with
 * them, the company code and the company name. When the view is created, a back-stack flag left by
 * a finished purchase application clears the selected company in the view model's state, and the
 * flag is then removed.
 */
package app.viewmodel2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics2.KarteClient
import app.di2.HiltBaseFragment
import app.di5.FragmentComponent
import app.navigation.CompanyAreaDirections
import app.screen.ScreenId
import app.ui7.GaldeBexScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.update

/**
 * 定期券
 */
@AndroidEntryPoint
class GaldeBexFragment : HiltBaseFragment() {
    /**
     * Scoped by viewModels() to this fragment, so its state outlives configuration changes and is
     * the same instance the Compose screen and onViewCreated use.
     */
    private val viewModel: GaldeBexViewModel by viewModels()

    @Inject
    lateinit var karteClient: KarteClient

    /**
     * karteClient is assigned here, before onResume reads it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // What Hilt's injector sets: the app component's analytics client.
        karteClient = (get() as FragmentComponent).module.karteClient.get()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from the purchase flow logs another view event.
        karteClient.logViewEvent(ScreenId.APP_OTOKU_TEIKI)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition with the fragment's view lifecycle rather than on window
        // detach.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // The third callback argument is ignored; a null company returns without navigating.
            GaldeBexScreen(viewModel) { company, galdeBexViewModel, _ ->
                // The buy button is enabled only with a company selected.
                company ?: return@GaldeBexScreen
                // With no selected area, or no code list, an empty list is passed on.
                val areaCodes = galdeBexViewModel.areaRepository.selectedArea.value?.areaCodeList.orEmpty()
                transitToRouteSelectionScreen(areaCodes, company.cd, company.name)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 購入申込を終えて戻ってきた場合は選択中の会社を解除する
        findNavController().currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            val isApplicationSubmitted: Boolean? = savedStateHandle["KEY_CP_PURCHASE_APPLICATION_ENDED"]
            // An absent key (null) and false both leave the state unchanged.
            isApplicationSubmitted?.let { hasSubmitted ->
                if (hasSubmitted) {
                    viewModel._uiState.update {
                        it.copy(selectedCompany = null)
                    }
                    // Removed after use so that a later onViewCreated does not clear a newly
                    // chosen company.
                    savedStateHandle.remove<Boolean>("KEY_CP_PURCHASE_APPLICATION_ENDED")
                }
            }
        }
    }

    /** Opens the commuter-pass purchase flow (its route selection) for the company in the area. */
    fun transitToRouteSelectionScreen(areaCodes: List<String>, companyCd: String, companyName: String) {
        // The code list is turned into an array for the navigation arguments.
        findNavController().navigate(CompanyAreaDirections(companyCd, companyName, areaCodes.toTypedArray()))
    }
}
