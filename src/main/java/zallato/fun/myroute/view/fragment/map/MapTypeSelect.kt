package zallato.`fun`.myroute.view.fragment.map

import android.content.DialogInterface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.map.support.ProductKind
import app.route.search.MapRepositoryHolder
import app.ui8.showMapTypeDialog
import kotlinx.coroutines.flow.StateFlow
import maptype.MapTypeUi
import runtime.snapshot.ComposerImpl

/**
 * The map type dialog's content: the stored type framed; a tap stores the tapped type and answers
 * [DialogInterface.BUTTON_POSITIVE] with it, the close icon [DialogInterface.BUTTON_NEGATIVE].
 */
@Composable
fun MapTypeSelect(state: StateFlow<ProductKind>, viewModel: MapRepositoryHolder, onClick: (Int, ProductKind?) -> Unit) {
    val selected = state.collectAsState().value
    showMapTypeDialog(
        MapTypeUi.of(selected),
        { type ->
            viewModel.selectMapType(type.kind)
            onClick(DialogInterface.BUTTON_POSITIVE, type.kind)
        },
        { onClick(DialogInterface.BUTTON_NEGATIVE, null) },
        null,
        ComposerImpl.of(currentComposer),
        0
    )
}
