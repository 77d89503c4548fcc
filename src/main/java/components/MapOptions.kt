package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.search.CategoryList
import app.route.search.CategoryUiState
import app.spot.TransportationCategory
import app.ui3.SelectableChip
import j3.composeWith

/** The map's category row, in the compiled form that the map's content calls. */
object MapOptions {

    /** The state's transport categories as chips in a row that scrolls sideways; a tap hands its category to [onClick]. */
    @JvmStatic
    fun MapOption(state: CategoryUiState, onClick: (TransportationCategory) -> Unit, composer: Composer, changed: Int) =
        composeWith(composer) {
            val categories = (state as? CategoryList)?.list.orEmpty().filterIsInstance<TransportationCategory>()
            LazyRow(contentPadding = PaddingValues(12.dp, 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(categories) { category ->
                    SelectableChip(Modifier, selected = false, onClick = { onClick(category) }) {
                        Text(category.name, Modifier.padding(horizontal = 12.dp, vertical = 6.dp))
                    }
                }
            }
        }
}
