package app.viewmodel2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.analytics2.KarteClient
import app.navigation.findNavigator
import app.screen.ScreenId
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.update

/**
 * 定期券
 */
@AndroidEntryPoint
class GaldeBexFragment : Fragment() {
    private val viewModel: GaldeBexViewModel by viewModels()

    @Inject
    lateinit var karteClient: KarteClient

    override fun onResume() {
        super.onResume()

        // Tracked in onResume so every return to this screen is counted.
        karteClient.trackScreen(ScreenId.APP_OTOKU_TEIKI)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal to the view lifecycle, so each onCreateView gets a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            GaldeBexScreen(navigator = findNavigator())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 購入申込を終えて戻ってきた場合は選択中の会社を解除する
        findNavigator().backStack.current()?.savedStateHandle?.let { savedStateHandle ->
            val isApplicationSubmitted: Boolean? = savedStateHandle["KEY_CP_PURCHASE_APPLICATION_ENDED"]
            // A missing or false flag leaves the selection as is.
            isApplicationSubmitted?.let { hasSubmitted ->
                if (hasSubmitted) {
                    viewModel._uiState.update {
                        it.copy(selectedCompany = null)
                    }
                    // Removed once handled so a later view recreation does not clear a newer
                    // selection.
                    savedStateHandle.remove<Boolean>("KEY_CP_PURCHASE_APPLICATION_ENDED")
                }
            }
        }
    }
}
