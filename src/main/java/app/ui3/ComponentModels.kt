package app.ui3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import java.time.YearMonth

/** The toolbar's right item (TextItem, IconItem, CustomItem or EmptyItem): the item classes name their base ComponentsKt, ComponentsKt.kt names it ToolbarItem. */
abstract class ComponentsKt

typealias ToolbarItem = ComponentsKt

/** No right item. */
object EmptyItem : ComponentsKt()

/** A row of GroupedList: a group's title (SectionItem) or one expandable header (HeaderItem). */
interface ListEntry

sealed interface SelectionState {
    data object Selected : SelectionState
    data object Unselected : SelectionState
}

/** What TopAppBar shows beside its title: an icon button, the caller's content, or nothing. */
sealed class TopBarContent {
    data class Button(val painter: Painter, val enabled: Boolean, val onClick: () -> Unit) : TopBarContent()
    data class Composable(val content: @androidx.compose.runtime.Composable () -> Unit) : TopBarContent()
    data object None : TopBarContent()
}

/** A text button drawn as a link. */
@Composable
fun LinkButton(modifier: Modifier, enabled: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) =
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled, content = content)

/** The year, month and day wheels of the date picker sheet; each turn selects through the state, which keeps the date within its bounds. */
@Composable
fun DatePickerWheels(state: BoundedDatePickerState) {
    val date = state.getSelectedDate()
    val days = YearMonth.of(date.year, date.monthValue).lengthOfMonth()
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        ScrollToNearestTab((state.minDate.year..state.maxDate.year).toList(), date.year, { state.selectDate(it, date.monthValue, date.dayOfMonth) }, { "$it" }, 40.dp, Modifier.weight(1f))
        ScrollToNearestTab((1..12).toList(), date.monthValue, { state.selectDate(date.year, it, date.dayOfMonth) }, { "$it" }, 40.dp, Modifier.weight(1f))
        ScrollToNearestTab((1..days).toList(), date.dayOfMonth, { state.selectDate(date.year, date.monthValue, it) }, { "$it" }, 40.dp, Modifier.weight(1f))
    }
}
