/*
 * Two composables serve the event list: EventListFragmentContent reacts to the view model's
 * one-shot action and draws the list through filterScreen, and EventListSheetContent draws the
 * category sheet's body. A spot article action navigates to the article with the content id, the
 * provider id and the info itself. A sheet action passes its category list to
 * showEventsBottomSheetDialog. Either way the view model is then told the action was handled. The
 * sheet keeps its selected tab locally and hands a tapped category to the hosting
 * EventListBottomSheetDialog.
 */
package zallato.`fun`.myroute.feature.eventlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import app.callbacks.EventCategoryLambda
import jp.co.toyota.myroute.R
import androidx.compose.ui.platform.LocalView
import androidx.navigation.findNavController
import app.banner.EventCategory
import app.category.CategoryTag
import app.event.EventListViewModel
import app.event.GoSpotArticleFragment
import app.event.ShowEventListBottomSheet
import app.mapsearch.EventFilterBody
import app.mapsearch.SearchCategory
import app.mapsearch.filterScreen
import app.navigation.args.ActionGlobalToSpotArticleFragment
import zallato.`fun`.myroute.data.entity.common.EventCategoryList

/**
 * The event list as EventListFragment draws it: its view model's state on the list screen; an event's tap opens its
 * article, the filter button the category sheet with the categories the view model loaded.
 */
@Composable
fun EventListFragmentContent(viewModel: EventListViewModel, showEventsBottomSheetDialog: (List<EventCategoryList>) -> Unit) {
    val uiState by viewModel.uiState.collectAsState()
    val view = LocalView.current
    // This is keyed on the action, so it reruns only when the action changes. Any value other than
    // the two handled kinds returns early and never reaches onActionHandled.
    LaunchedEffect(uiState.action) {
        when (val action = uiState.action) {
            is GoSpotArticleFragment -> action.velraTiaContentInfo.let {
                view.findNavController().navigate(ActionGlobalToSpotArticleFragment(it.contentId, it.contentsProviderId, it))
            }
            is ShowEventListBottomSheet -> showEventsBottomSheetDialog(action.eventCategoryList)
            else -> return@LaunchedEffect
        }
        // This is reached only after one of the two actions was handled, so the view model hears
        // about each handled action once.
        viewModel.onActionHandled()
    }
    filterScreen(uiState, onBack = { view.findNavController().popBackStack() })
}

/**
 * The category sheet's content: its close button, and the category tabs over the categories of the selected one; a
 * category's tap hands it back to the event list (EventCategoryLambda kind 5).
 */
@Composable
fun EventListSheetContent(
    category: SearchCategory?,
    categoryMap: Map<CategoryTag?, List<EventCategory>?>,
    tabs: List<SearchCategory>,
    onCancelListener: () -> Unit,
) {
    // The selection starts at the given category and stays local: remember without a key ignores a
    // later change of category, and the selection does not survive a configuration change.
    val selected = remember { mutableStateOf(category) }
    // This throws unless the view belongs to an EventListBottomSheetDialog, so the content must
    // only be hosted in that sheet.
    val dialog = LocalView.current.findFragment<EventListBottomSheetDialog>()
    Column(Modifier.fillMaxWidth().background(MaterialTheme.colors.surface)) {
        Image(
            painterResource(R.drawable.ic_close),
            stringResource(R.string.dialog_cancel_button),
            Modifier.align(Alignment.End).padding(16.dp).size(24.dp).clickable(onClick = onCancelListener),
        )
        // With no selected category, only the close button is drawn.
        val tab = selected.value ?: return@Column
        // Categories come from the map under the tab's tag, or an empty list when the tag is
        // absent or maps to null. A tab tap only changes the local selection.
        EventFilterBody(
            selectedEventKindTag = tab,
            eventKindTagList = ArrayList(tabs),
            categoryList = categoryMap[tab.tag].orEmpty(),
            onTagClicked = { selected.value = it },
            onCategoryClicked = { EventCategoryLambda(dialog, 5)(it) },
        )
    }
}
