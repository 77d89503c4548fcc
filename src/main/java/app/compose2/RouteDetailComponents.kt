/*
 * Renders parts of a route detail screen: a start–end time row, colored benefit badges, a ticket
 * benefit chip, a note, transport icons and a route point row with an edit button.
 * showScheduleSection stacks the time range, the badges and an optional ticket chip inside
 * showContentBox, whose ContentMeasurePolicy places them. showRoutePoint combines
 * showTransportIcon, a distance or waypoint label and, for editable points, showActionButton. That
 * button's click reaches RoutePointActions through a remembered SingleClickHandler. The
 * composables share no state; each reads theme colors and text styles from the current
 * composition.
 */
package app.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.Layout
import click.SingleClickHandler
import edit.RoutePointActions
import app.ui.compose4.i3_2
import app.ui.compose4.o8_2
import app.ui.compose4.r1_2
import app.ui.compose4.r8_2
import app.ui.compose4.s1_2
import app.callbacks3.l1_2
import java.time.OffsetDateTime
import java.util.Locale
import jp.co.toyota.myroute.R
import app.compose.util.k2
import zallato.`fun`.myroute.data.entity.common.BizCompany
import mobility.MobilityIcon
import q3.z_2
import route.RouteLabel
import route.RoutePoint
import route.TicketType
import app.mycollection.PreviewContentLambda
import theme.badgeLabel
import theme.buttonBorder
import theme.noteLabel
import theme.noteText
import theme.secondaryText
import theme.tertiaryText
import theme.ticketAccent
import theme.ticketBackground
import theme.ticketHoldingText
import theme.ticketLabel
import theme.timeLabel
import app.banner.TransportType
import util.BitmapDecoder
import util.DateFormats
import app.ui7.jc_2
import app.ui7.kc_2
import app.ui7.mc_2
import app.ui7.ub_2
import app.core2.k8_2
import app.core2.y_2
import androidx.compose.ui.draw.clip
import androidx.compose.ui.Alignment

// Content of the outlined action button.
val lambdaCache = c3.g_2(1991729141, false, PreviewContentLambda(26))

/**
 * Each time is formatted with a pattern read from a string resource, so the displayed format
 * follows the active resources.
 */
@Composable
fun showTimeRange(start: OffsetDateTime?, end: OffsetDateTime?, modifier: androidx.compose.ui.Modifier) {
    val pattern = mc_2.a(R.string.route_search_time_pattern)
    // The formatter is rebuilt only when the pattern string changes, not on every recomposition.
    val formatter = remember(pattern) { DateFormats.formatterOf(pattern) }
    // A null start yields an empty string, so the row still shows the connection icon with a blank
    // label beside it.
    val startText = remember(start, formatter) { start?.let { formatter.format(it) } ?: "" }
    val endText = remember(end, formatter) { end?.let { formatter.format(it) } ?: "" }

    Row(
        modifier = modifier,
        horizontalArrangement = k1.j_2.a,
        verticalAlignment = Alignment.CenterVertically
    ) {
        o8_2.b(
            text = startText,
            style = r8_2.b.current.timeLabel
        )
        // The connection icon sits between the two times at size 16, with an empty content
        // description.
        i3_2.a(
            painter = kc_2.a(R.drawable.route_connection_default),
            contentDescription = "",
            modifier = k2.l(j3.l.d, 16f),
            tint = r1_2.a.current.secondaryText
        )
        o8_2.b(
            text = endText,
            style = r8_2.b.current.timeLabel
        )
    }
}

/**
 * Draws an outlined button with a 1-unit border in the theme's buttonBorder color and corner
 * radius 4. Its content is always the shared lambdaCache, so callers can change only the click
 * action and modifier, not the label.
 */
@Composable
fun showActionButton(onClick: () -> Unit, modifier: androidx.compose.ui.Modifier = j3.l.d) {
    val padding = k1.x1_2(12f, 6f, 12f, 6f)
    val borderColor = r1_2.a.current.buttonBorder
    val strokeStyle = c1.n_2.a(1f, borderColor)
    val shape = s1.g_2.b(4f)
    s1_2.k(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        border = strokeStyle,
        contentPadding = padding,
        content = lambdaCache
    )
}

@Composable
fun showRoutePoint(point: RoutePoint, modifier: androidx.compose.ui.Modifier = j3.l.d, actions: RoutePointActions) {
    val distance = point.distance
    // The branch below tests whether this text is empty, not whether distance is null.
    val distanceText = remember(distance) { ub_2.c(distance?.let { kotlin.text.n_2.g(it) }) }

    Row(
        modifier = k1.d_2.v(k2.d(modifier, 1f), 0f, 12f, 1),
        horizontalArrangement = k1.j_2.a,
        verticalAlignment = Alignment.CenterVertically
    ) {
        showTransportIcon(point.icon, transportType = point.transportType, color = point.color)
        k1.d_2.d(k2.o(j3.l.d, 6f))
        // Without a distance the point is shown as a waypoint.
        if (distanceText.isEmpty()) {
            Box(
                modifier = k2.e(k2.o(j3.l.d, 275f), 18f),
                contentAlignment = Alignment.Center
            ) {
                // The waypoint string is framed by box-drawing line characters, giving "─ <text>
                // ─".
                val label = "\u2500 ${mc_2.a(R.string.route_edit_waypoint)} \u2500"
                o8_2.b(
                    text = label,
                    color = r1_2.a.current.tertiaryText,
                    style = r8_2.b.current.l_2
                )
            }
        } else {
            // A non-empty distance is inserted into a formatted string resource and shown in
            // secondary text color.
            val label = mc_2.b(R.string.route_detail_point_mobility_distance, distanceText)
            o8_2.b(
                text = label,
                color = r1_2.a.current.secondaryText,
                style = r8_2.b.current.i
            )
        }
        k1.d_2.d(k2.o(j3.l.d, 16f))
        // This weighted spacer takes all remaining width, which pushes the edit button to the
        // row's end.
        k1.d_2.d(j3.l.d.weight(1f))
        if (point.editable) {
            // The lambda is remembered per actions and point, so a new one is created only when
            // either of them changes.
            val onEdit: () -> Unit = remember(actions, point) { PointClickLambda(actions, point, 0) }
            // The handler is remembered per onEdit, so it survives recompositions as long as the
            // lambda stays the same.
            val clickHandler = remember(onEdit) { SingleClickHandler(onEdit) }
            // The method reference is remembered as well, which gives the button the same onClick
            // instance across recompositions.
            showActionButton(onClick = remember(clickHandler) { clickHandler::onClick })
        }
    }
}

/**
 * The first argument only selects colors: "0", "1" and "2" map to blue, yellow and light-green
 * background and text pairs. Any other value makes both colors transparent. The second argument is
 * the text that is displayed.
 */
@Composable
fun showColoredBadge(text: String, colorKey: String) {
    val backgroundResId = when (text) {
        "0" -> R.color.light_sub_blue_bg
        "1" -> R.color.light_sub_yellow_bg
        "2" -> R.color.light_sub_light_green_bg
        else -> R.color.transparent
    }
    val textColorResId = when (text) {
        "0" -> R.color.light_sub_blue
        "1" -> R.color.light_sub_yellow
        "2" -> R.color.light_sub_light_green
        else -> R.color.transparent
    }
    // English text gets a smaller font size.
    val fontSize = if (y_2.a(l1_2.p.current.a) == Locale.ENGLISH.toString()) k8_2.b(12) else k8_2.b(16)
    val background = jc_2.a(backgroundResId)
    val textColor = jc_2.a(textColorResId)
    val shape = s1.g_2.b(4f)

    // The box is clipped to the 4-radius shape, painted with the background in the same shape and
    // padded by 4.
    Box(
        modifier = k1.d_2.t(c1.n_2.g(j3.l.d.clip(shape), background, s1.g_2.b(4f)), 4f),
        contentAlignment = Alignment.Center
    ) {
        o8_2.b(
            text = colorKey,
            color = textColor,
            fontSize = fontSize,
            fontWeight = androidx.compose.ui.text.font.FontWeight(600),
            style = r8_2.b.current.badgeLabel
        )
    }
}

@Composable
fun showBenefitList(list: List<RouteLabel>, modifier: androidx.compose.ui.Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = k1.j_2.g(4f),
        verticalAlignment = Alignment.Top
    ) {
        // showColoredBadge receives each item's colorCode as its color selector and its text as
        // the label. Items missing either value are skipped without leaving a gap.
        list.forEach { benefit ->
            val color = benefit.colorCode
            val key = benefit.text
            if (color != null && key != null) {
                showColoredBadge(color, key)
            }
        }
    }
}

@Composable
fun showOffsetLocationNote(visible: Boolean) {
    // When the note is not visible, nothing is emitted, not even the 8-unit spacer.
    if (visible) {
        k1.d_2.d(k2.e(j3.l.d, 8f))
        val message = mc_2.a(R.string.ma_current_location_displayed_slightly_offset)
        eu.l1_2.g(
            text = message,
            color = r1_2.a.current.noteText,
            style = r8_2.b.current.noteLabel
        )
    }
}

@Composable
fun showScheduleSection(start: OffsetDateTime?, end: OffsetDateTime?, benefits: List<RouteLabel>, bonus: TicketType?) {
    Row(
        modifier = j3.l.d,
        horizontalArrangement = k1.j_2.a,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The time range, badges and optional ticket chip become the children of one custom
        // layout. A null bonus simply leaves out the chip.
        showContentBox(content = {
            showTimeRange(start, end, j3.l.d)
            showBenefitList(benefits, j3.l.d)
            if (bonus != null) {
                showTicketBenefit(bonus, j3.l.d)
            }
        })
    }
}

@Composable
fun showContentBox(modifier: androidx.compose.ui.Modifier = j3.l.d, content: @Composable () -> Unit) {
    // The measure policy is remembered once with no keys, so every recomposition passes the same
    // policy to Layout.
    val measurePolicy = remember { ContentMeasurePolicy }
    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}

@Composable
fun showTicketBenefit(type: TicketType, modifier: androidx.compose.ui.Modifier) {
    // The value named borderColor is used as the icon tint and the text color; no border is drawn.
    // TICKET_HOLDING uses the accent as its background, and all other types use the ticket
    // background with accent-colored content.
    val (backgroundColor, borderColor) = when (type) {
        TicketType.TICKET_HOLDING -> Pair(r1_2.a.current.ticketAccent, r1_2.a.current.ticketHoldingText)
        else -> Pair(r1_2.a.current.ticketBackground, r1_2.a.current.ticketAccent)
    }
    // IN_POSSESSION and TICKET_HOLDING each have their own string; every other type, including any
    // new one, falls back to the "with ticket" text.
    val textResId = when (type) {
        TicketType.TICKET_HOLDING -> R.string.route_detail_summary_route_benefit_ticket_holding
        TicketType.IN_POSSESSION -> R.string.route_detail_summary_route_benefit_in_possession
        else -> R.string.route_detail_summary_route_benefit_with_ticket
    }

    Row(
        modifier = k1.d_2.u(
            c1.n_2.g(modifier, backgroundColor, s1.g_2.b(4f)),
            8f, 2f
        ),
        horizontalArrangement = k1.j_2.a,
        verticalAlignment = Alignment.CenterVertically
    ) {
        i3_2.a(
            painter = kc_2.a(R.drawable.ic_common_ticket),
            contentDescription = "",
            tint = borderColor
        )

        o8_2.b(
            text = mc_2.a(textResId),
            color = borderColor,
            style = r8_2.b.current.ticketLabel
        )
    }
}

/**
 * Chooses an icon in priority order: the LUUP drawable when companyCode matches that company, then
 * a bitmap decoded from iconSource, then a tinted drawable looked up by transport type. Every
 * branch draws at size 24.
 */
@Composable
fun showTransportIcon(
    iconSource: String?,
    companyCode: String? = null,
    transportType: TransportType?,
    color: Int?,
    modifier: androidx.compose.ui.Modifier = j3.l.d
) {
    val luupIcon = if (companyCode == BizCompany.LUUP.code) R.drawable.ic_luup else null

    if (luupIcon != null) {
        c1.n_2.c(
            painter = kc_2.a(luupIcon),
            contentDescription = null,
            modifier = k2.l(modifier, 24f)
        )
    } else {
        val image = BitmapDecoder.decode(iconSource)
        // A null result from the decoder, whatever the reason, moves on to the drawable fallback.
        if (image != null) {
            c1.n_2.d(
                bitmap = q3.e_2(image),
                contentDescription = null,
                modifier = k2.l(modifier, 24f)
            )
        } else {
            // Transport types with a fixed tint ignore the point's own color.
            val iconColor = when (transportType) {
                TransportType.WALK -> r1_2.a.current.tertiaryText
                // TAXI always uses this fixed color. A non-WALK, non-TAXI type with a null color
                // falls back to tertiaryText, the same as WALK.
                TransportType.TAXI -> q3.t_2.h
                else -> color?.let { z_2.c(it) } ?: r1_2.a.current.tertiaryText
            }

            // A transport type without an icon resource gets the generic circle drawable.
            val fallbackIcon = MobilityIcon.from(transportType).iconRes ?: R.drawable.ic_circle
            i3_2.a(
                painter = kc_2.a(fallbackIcon),
                contentDescription = "",
                modifier = k2.l(modifier, 24f),
                tint = iconColor
            )
        }
    }
}
