package selectregion

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.findNavController
import app.di5.FragmentComponent
import app.selectregion.SelectedRowAction
import app.ui8.AppTheme
import app.ui8.RegionSelectContent
import zallato.`fun`.myroute.view.fragment.benefit.selectregion.SelectRegionFragment

/**
 * The region select screen (SelectRegionFragment's content): the regions of its view model's state. A picked row
 * selects its area in the app's area store (the benefit header shows it) and closes the screen, as the close button does.
 */
@Composable
fun SelectRegionContent(fragment: SelectRegionFragment) {
    val state by fragment.viewModel.state.collectAsState()
    val action = state.action
    LaunchedEffect(action) {
        if (action is SelectedRowAction) {
            val component = fragment.get() as FragmentComponent
            component.module.regionAreaManager.get().selectAreaByCode(action.rowModel.areaCodeList.map { it as String })
            fragment.findNavController().popBackStack()
        }
    }
    AppTheme {
        RegionSelectContent(state = state, onBackButtonClicked = { fragment.findNavController().popBackStack() })
    }
}
