/*
 * Builds a route point's barrier-free section in Compose: showBarrierFreeInfo stacks the point
 * row, an "or" divider and the barrier-free detail block, in that order. The detail block reads
 * the point's external transition data, and each of its two URLs, when present, enables a control
 * that hands it to the optional DetailScreen. Clicks go through ClickDebouncer instances kept by
 * remember, and with a null detail a click does nothing. With neither URL, only the icon and label
 * header is drawn.
 */
package app.route.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.route.RouteDetail
import app.route.RoutePoint
import app.route.ExternalTransitionData
import app.mystation.ui.DetailScreen
import app.ui.compose4.Button
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose4.TypographyLocal
import app.ui.compose4.ComposeText
import app.ui.compose4.IconView
import app.ui.compose4.Line
import app.ui.compose5.ClickDebouncer
import app.ui7.DrawableResources
import androidx.compose.ui.res.stringResource
import app.ui8.cursor
import app.ui8.disableSelect
import app.ui8.tertiaryCaptionStyle
import app.ui8.textPrimary
import app.ui8.warningDefault
import jp.co.toyota.myroute.R

/**
 * The detail argument is forwarded to both the row and the detail block, so the default null
 * leaves every barrier-free control inert.
 */
@Composable
fun showBarrierFreeInfo(
    routeDetail: RouteDetail,
    point: RoutePoint,
    showDetail: Boolean,
    detail: DetailScreen? = null,
) {
    RoutePointRow(routeDetail, point, showDetail, detail)
    showOrDivider()
    showBarrierFreeDetail(point, detail)
}

@Composable
private fun showBarrierFreeDetail(point: RoutePoint, detail: DetailScreen?) {
    // A null value here makes both URLs below null, so only the header row is shown.
    val externalData: ExternalTransitionData? = point.externalTransitionData
    val colors = ColorSchemeLocal.current
    // One color is shared by the map button's border, label and trailing icon so the three always
    // match.
    val sStart = Color(0xFF00529B)
    Column(
        modifier = Modifier.padding(top = 12.dp, bottom = 20.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconView(
                painter = DrawableResources.get(R.drawable.ic_mobility_barrier_free),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified,
            )
            Spacer(modifier = Modifier.width(6.dp))
            ComposeText(
                text = stringResource(R.string.ma_route_detail_barrier_free_guide_label),
                color = colors.textPrimary,
                style = TypographyLocal.current.h4,
            )
            // The guide button exists only when popupUrl is non-null, and its click passes that
            // exact URL to onBarrierFreeGuide.
            val guideUrl = externalData?.popupUrl
            if (guideUrl != null) {
                Spacer(modifier = Modifier.width(6.dp))
                // The remember call keeps the same ClickDebouncer across recompositions and builds
                // a new one only when detail or guideUrl changes, so the callback never holds an
                // old URL.
                Button(
                    onClick = remember(detail, guideUrl) { ClickDebouncer({ detail?.onBarrierFreeGuide(guideUrl) }) }::onClick,
                    modifier = Modifier.size(24.dp),
                )
            }
            // The weighted spacer takes the leftover width, which keeps the icon, label and button
            // packed at the start.
            Spacer(modifier = Modifier.weight(1f))
        }

        val mapUrl = externalData?.webViewUrl
        // return@Column exits only the Column lambda, so the header row stays and everything
        // below, including the 8dp spacer, is skipped.
        if (mapUrl == null) {
            return@Column
        }
        // The label is read once and used both as the shown text and as the onBarrierFreeMap
        // argument, so the callback receives exactly the string on screen.
        val mapLabel = stringResource(R.string.ma_route_detail_barrier_free_map_button)

        Spacer(modifier = Modifier.height(8.dp))
        // Modifier order matters here. The border is drawn on the outer bounds, the clip then
        // confines the click indication to the rounded corners, and padding comes after clickable
        // so the padded area also takes taps. align(End) right-aligns the button in the Column.
        Row(
            modifier = Modifier.wrapContentWidth()
                .align(Alignment.End)
                .border(1.dp, sStart, RoundedCornerShape(4.dp))
                .clip(RoundedCornerShape(4.dp))
                .clickable(
                    onClick = remember(detail, mapUrl, mapLabel, point) {
                        ClickDebouncer({ detail?.onBarrierFreeMap(mapUrl, mapLabel, point) })
                    }::onClick,
                )
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconView(
                painter = DrawableResources.get(R.drawable.ic_universal_maas_logo),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.Unspecified,
            )
            Spacer(modifier = Modifier.width(4.dp))
            ComposeText(
                text = mapLabel,
                color = sStart,
                style = tertiaryCaptionStyle(TypographyLocal.current),
            )
            Spacer(modifier = Modifier.width(2.dp))
            IconView(
                painter = DrawableResources.get(R.drawable.ic_common_externallink),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = sStart,
            )
        }

    }
}

@Composable
private fun showOrDivider() {
    // Both lines have weight 1, so they split the width left after the text equally. For example,
    // a 300dp row with text 20dp wide including its 8dp of padding gives 140dp per line.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Line(
            modifier = Modifier.weight(1f),
            color = ColorSchemeLocal.current.disableSelect,
            thickness = 1.dp,
        )
        ComposeText(
            text = "or",
            modifier = Modifier.padding(horizontal = 4.dp),
            color = ColorSchemeLocal.current.cursor,
            style = warningDefault(TypographyLocal.current),
        )
        Line(
            modifier = Modifier.weight(1f),
            color = ColorSchemeLocal.current.disableSelect,
            thickness = 1.dp,
        )
    }
}
