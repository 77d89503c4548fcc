/*
 * Lets the user reorder and delete saved stations in a ComposeView. MyStationSort renders
 * MyStationEditViewModel's dataFlow as state and sends deletes, reorders and the done action back
 * to that view model. Close only pops the back stack. Done calls postData, and this fragment does
 * not navigate on done. onResume logs the screen view.
 */
package zallato.`fun`.myroute.feature.mystation.view.fragment.mystation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import app.di2.HiltBaseFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.events.AnalyticsEvent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.ui8.ThemeAttrs.logViewWithLocation
import app.myroute.async.MyStationEditViewModel

@AndroidEntryPoint
@ExperimentalMaterialApi
@ExperimentalAnimationApi
class MyStationSortFragment : HiltBaseFragment() {
    private val viewModel by viewModels<MyStationEditViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.dataFlow
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // No composition strategy is set here, so the ComposeView's default disposal applies.
        setContent {
            // Collected as Compose state, so MyStationSort recomposes whenever dataFlow emits.
            val viewModelStart = viewModel.dataFlow.collectAsState()
            MyStation2Theme {
                // Deletes and reorders go only to the view model, and postData is the only call
                // made on done.
                MyStationSort(
                    list = viewModelStart,
                    onCloseListener = {
                        findNavController().popBackStack()
                    },
                    onDelete = { id ->
                        viewModel.removeStation(id = id)
                        Unit
                    },
                    onListChange = {
                        viewModel.updateData(list = it)
                    },
                    onDoneListener = {
                        viewModel.postData()
                    })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume of the edit screen.
        logViewWithLocation(AnalyticsEvent.MYSTATION_EDIT)
    }
}
