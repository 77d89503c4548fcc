/*
 * Composables and Bundle helpers for a detail screen. showMap puts a GoogleMap inside an
 * ActionButton, with its starting camera taken from MapViewState and a marker added through
 * rememberMapLocationController. bindViewModel collects the view model's uiState, builds a
 * scrolling, padded modifier and a dial callback, and hands them to renderContent. renderContent
 * wraps everything in a container card, draws the detail rows through renderItems and then the
 * caller's content. drawText draws each row as an optional icon plus text, clickable only when a
 * handler is given. The Bundle helpers read required values and call missingKeyError when a value
 * is absent.
 */
package app.core2

import android.content.Context
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import app.ui7.DrawableResources
import app.ui7.toBitmapDescriptor
import app.ui8.NavigationComposeUtils.collectWithCurrentLifecycle
import app.ui8.defaultIconTint
import app.ui8.defaultTextColor
import app.ui8.drawableToBitmap
import app.ui8.primaryBodyStyle
import app.ui8.primaryColor
import app.ui.compose4.ActionButton
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose4.TypographyLocal
import app.ui3.AppComponents
import app.ui3.IconWithTint
import app.dalvonia.DialPhoneFunction
import app.dalvonia.DalvoNiaDetailUiState
import app.dalvonia.DalvoNiaDetailViewModel
import app.facility.ui.FacilityField
import app.facility.ui.DetailRow
import map.camera.MapViewState

@Composable
fun showMap(
    modifier: Modifier,
    latLng: LatLng,
    label: String?,
    @DrawableRes iconRes: Int?,
) {
    // The camera position is set only inside the rememberCameraPositionState initializer, which
    // runs on first composition, so a later latLng does not move the camera.
    val initialViewState = MapViewState(latLng, 16)
    val cameraPositionState = rememberCameraPositionState {
        position = initialViewState.toCameraPosition()
    }

    ActionButton(
        modifier = modifier,
        content = {
            GoogleMap(
                cameraPositionState = cameraPositionState,
                contentDescription = label,
            ) {
                // The context is read here in map content scope and passed on, so the marker icon
                // can be loaded from drawable resources.
                rememberMapLocationController(LocalContext.current, latLng, iconRes)
            }
        }
    )
}

@Composable
fun rememberMapLocationController(
    context: Context,
    position: LatLng,
    iconRes: Int?,
) {
    // Keyed on context and iconRes, so the drawable is converted to a descriptor only when either
    // changes; a null iconRes or a null drawable leaves the icon null, and the marker then uses
    // the default pin.
    val bitmap = remember(context, iconRes) {
        iconRes?.let { context.getDrawable(it)?.let { drawable ->
            toBitmapDescriptor(drawableToBitmap(drawable))
        }}
    }
    // rememberMarkerState keeps its first position, so the marker stays put if a different
    // position is passed on recomposition.
    val markerState = rememberMarkerState(position = position)
    Marker(state = markerState, icon = bitmap)
}

@Composable
fun bindViewModel(
    viewModel: DalvoNiaDetailViewModel,
    content: @Composable () -> Unit,
) {
    // uiState is observed through collectWithCurrentLifecycle; each new state recomposes
    // renderContent.
    val uiState by collectWithCurrentLifecycle(viewModel.uiState)
    val context = LocalContext.current
    val scrollState = rememberScrollState()

    val modifier = Modifier
        .verticalScroll(scrollState)
        .fillMaxWidth()
        .padding(16.dp)
        .padding(top = 14.dp)

    // One DialPhoneFunction is kept per context and becomes the click handler for every clickable
    // row.
    val onDial = remember(context) { DialPhoneFunction(context) }
    renderContent(uiState, modifier, onDial, content)
}

fun containsKey(key: String, bundle: Bundle): Boolean {
    return bundle.containsKey(key)
}

fun requireInt(key: String, bundle: Bundle): Int {
    // Worked cases: a missing key gives MIN_VALUE on the first lookup and MAX_VALUE on the second,
    // so it is an error; a key holding MIN_VALUE returns MIN_VALUE both times, so it is returned.
    val value = bundle.getInt(key, Int.MIN_VALUE)
    // Int.MIN_VALUE may be stored on purpose; a second lookup with another default tells a missing key apart
    if (value == Int.MIN_VALUE && bundle.getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
        missingKeyError(key)
    }
    return value
}

fun requireBundle(key: String, bundle: Bundle): Bundle {
    // getBundle yields null both for a missing key and for a value that is null or not a Bundle;
    // every such case ends in missingKeyError.
    return bundle.getBundle(key) ?: missingKeyError(key)
}

fun requireParcelableList(key: String, bundle: Bundle): ArrayList<Bundle> {
    // From API 34 the typed overload is used; older releases use the untyped deprecated call.
    val list = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        bundle.getParcelableArrayList(key, Bundle::class.java)
    } else {
        @Suppress("DEPRECATION")
        bundle.getParcelableArrayList<Bundle>(key)
    }
    return list ?: missingKeyError(key)
}

fun isNullValue(key: String, bundle: Bundle): Boolean {
    // True only when the key exists and maps to null; an absent key gives false.
    return containsKey(key, bundle) && bundle.get(key) == null
}

@Composable
fun renderContent(
    uiState: DalvoNiaDetailUiState,
    modifier: Modifier,
    onDial: (String) -> Unit,
    content: @Composable () -> Unit,
) {
    // The interop connection lets this scrolling content take part in nested scrolling with a
    // surrounding View-based container.
    AppComponents.ContainerCard(
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        contentPadding = PaddingValues(start = 16.dp, top = 16.dp),
    ) {
        Column(modifier = modifier) {
            // onDial is passed as both handlers, so LABEL and LINK rows both dial using their
            // displayed text.
            renderItems(uiState.items, onDial, onDial)
            content()
        }
    }
}

@Composable
fun renderItems(
    items: List<DetailRow>,
    onItemClick: (String) -> Unit,
    onTextClick: (String) -> Unit,
) {
    // An empty list draws nothing at all, not even the top padding.
    if (items.isNotEmpty()) {
        Column(
            modifier = Modifier.padding(top = 24.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            items.forEach { detailRow ->
                val value = detailRow.key ?: ""
                // LABEL and LINK rows use the primary color and are clickable; every other type
                // uses the default color and gets no handler, so it is not clickable.
                when (detailRow.type) {
                    FacilityField.LABEL -> {
                        drawText(
                            text = value,
                            color = primaryColor(ColorSchemeLocal.current),
                            style = primaryBodyStyle(TypographyLocal.current),
                            iconRes = detailRow.icon,
                            onClick = onItemClick
                        )
                    }
                    FacilityField.LINK -> {
                        drawText(
                            text = value,
                            color = primaryColor(ColorSchemeLocal.current),
                            style = primaryBodyStyle(TypographyLocal.current),
                            iconRes = detailRow.icon,
                            onClick = onTextClick
                        )
                    }
                    else -> {
                        drawText(
                            text = value,
                            style = primaryBodyStyle(TypographyLocal.current),
                            iconRes = detailRow.icon
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun drawText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = defaultTextColor(ColorSchemeLocal.current),
    style: TextStyle,
    @DrawableRes iconRes: Int? = null,
    iconTint: Color = defaultIconTint(ColorSchemeLocal.current),
    arrangement: Arrangement.Horizontal = Arrangement.spacedBy(16.dp),
    alignment: Alignment.Vertical = Alignment.CenterVertically,
    onClick: ((String) -> Unit)? = null,
) {
    Row(
        modifier = modifier.clickableItem(
            onClick = { onClick?.invoke(text) },
            enabled = onClick != null,
        ),
        horizontalArrangement = arrangement,
        verticalAlignment = alignment
    ) {
        // The icon is drawn only for a non-null iconRes, at a fixed 20dp width and with no content
        // description.
        iconRes?.let {
            IconWithTint(
                painter = DrawableResources.painterFor(it),
                contentDescription = null,
                modifier = Modifier.width(20.dp),
                tint = iconTint
            )
        }
        AppComponents.StyledText(
            text = text,
            color = color,
            style = style
        )
    }
}
