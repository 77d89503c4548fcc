/*
 * Runs one of many unrelated suspend bodies chosen by a case number. Each body casts the two
 * values captured at construction, argument and receiver, to the types it needs. The bodies load
 * ticket details, build a payment authorization URI, collect route and memo screen state, share a
 * route to the calendar or as an image, react to memo sheet actions, post a token refresh and pass
 * channels along. Only cases 13 and 14 read the value passed to run. Cases 11 and 19 and above
 * return a computed value; every other case returns Unit.
 */
package app.ticket.flow

import alert.AlertEvent
import alert.AlertForCodeOne
import alert.AlertForCodeSeven
import alert.AlertForOtherCode
import analytics.EventLog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.CalendarContract
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.ads.k5_2
import com.google.android.gms.internal.measurement.hf_2
import com.google.firebase.perf.metrics.h_2
import databinding.RouteDetailBinding
import dates.DateFormats
import datetime.DateTimes
import ext.Dialogs
import ext.FragmentNavigation
import ext.Locales
import facilityjobs.FacilityGroupUpdate
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.utils.io.m_2
import io.ktor.utils.io.t0_2
import jobs.MemoGroupUpdate
import jobs.RouteEditSource
import app.content3.a_2
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.CreditCardPaymentInfo
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.view.fragment.common.BottomSheetItem
import zallato.`66`.FacilityDetailFragment
import zallato.`66`.RouteDetailFragment
import zallato.`66`.RouteEditFragment
import zallato.`66`.RouteSearchFragment
import zallato.`67`.MemoDetailFragment
import zallato.`67`.PeltaRiaFragment
import kotlin.text.n_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import labels.Labels
import logging.Log
import memoui.ChangeLocationDirections
import memoui.MemoStateCollector
import memoui.PeltaRiaCollector
import money.Prices
import payment.OpenAuthorizationPage
import payment.PaymentViewModel
import payment.ShowCardPayment
import ticket.detail.PurchaseError
import repository.TicketAttributeType
import route.PointKind
import app.route.RouteDetail
import route.RoutePoint
import routeedit.RouteEditCollector
import routeedit.RouteEditDone
import routeedit.RouteEditViewModel
import app.category.DirectionText
import routetext.TransportTypeMappings
import strings.Concat
import support.Calls
import ticket.TicketDetailViewModel
import ticket.TicketError
import ticket.TicketPeriod
import ticketstatus.TicketStatus
import tokenapi.TokenApi
import tokenrequest.RefreshTokenRequest
import app.banner.TransportType
import app.coroutine3.s0_2
import app.ui8.tf_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Locale
import java.util.Objects
import java.util.UUID
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * One instance serves exactly one case. caseId picks the body, and argument and receiver must
 * already hold the types that body casts to. Otherwise the first cast throws ClassCastException
 * before any work is done. Nothing is shared between cases except these three constructor values.
 */
class SuspendTask(
    private val caseId: Int,
    private val argument: Any?,
    private val receiver: Any?,
) {
    /**
     * Any caseId not listed, including negative numbers and numbers from 19 up, falls through to
     * runBlock. So a caseId that does not match the captured values ends in a cast failure rather
     * than a silent no-op.
     */
    suspend fun run(input: Any?): Any? = when (caseId) {
        0 -> showPurchaseAlert(input)
        1 -> loadTicketDetail(input)
        2 -> loadTicket(input)
        3 -> selectCard(input)
        4 -> openAuthorization(input)
        5 -> runSafeCall(input)
        6 -> runRouteUpdate(input)
        7 -> runFacilityGroups(input)
        8 -> runRouteDetailShare(input)
        9 -> runRouteEditCollect(input)
        10 -> runRouteSearchCollect(input)
        11 -> runRefreshToken(input)
        12 -> writeAndClose(input)
        13 -> handleAttributes(input)
        14 -> forwardChannel(input)
        15 -> onMemoActionSelected(input)
        16 -> applyGroupList(input)
        17 -> observeMemoState(input)
        18 -> observePeltaRia(input)
        else -> runBlock(input)
    }

    /**
     * Turns a purchase error into one of three alert events and then logs an analytics event. The
     * alert is emitted before the log call, so the dialog event is delivered even if building the
     * payload fails.
     */
    private suspend fun showPurchaseAlert(input: Any?): Any? {
        val error = argument as PurchaseError
        val holder = receiver as hf_2
        val detailCode = error.detailCode
        val message = error.message
        val alerts = holder.L as MutableStateFlow<Any?>
        // The detail code is compared as a string. Example: "7" selects AlertForCodeSeven, while
        // "07", null or "3" all select AlertForOtherCode. A null message becomes an empty string
        // in every branch.
        if (detailCode == "1") {
            alerts.emit(AlertEvent(AlertForCodeOne(message ?: "")))
        } else if (detailCode == "7") {
            alerts.emit(AlertEvent(AlertForCodeSeven(message ?: "")))
        } else {
            alerts.emit(AlertEvent(AlertForOtherCode(message ?: "")))
        }
        // The payload carries the detail code under "detail_code" together with the event name, so
        // the same name also appears as the third argument of EventLog.log.
        val payload = Calls.eventParams(
            "detail_code", detailCode, "view_dialog_3ds_multiple_purchases_alert", "eventName", "value"
        )
        val tree = Log.tree
        Objects.toString(payload)
        EventLog.log(tree, arrayOf<Any>(), "view_dialog_3ds_multiple_purchases_alert", payload)
        return Unit
    }

    /**
     * Sets the loading flag, fetches the detail by the id held in receiver, and writes either an
     * error or the filtered attributes back to uiState. onDetailLoaded runs only on success, after
     * the state already holds the new attributes.
     */
    private suspend fun loadTicketDetail(input: Any?): Any? {
        val viewModel = argument as TicketDetailViewModel
        val state = viewModel.uiState
        // update performs an atomic read-modify-write on the state flow, so other fields written
        // concurrently by other coroutines are not lost.
        state.update { it.copy(isLoading = true) }
        val detail = viewModel.detailRepository.fetchDetail(receiver as String)
        if (detail == null) {
            // A null fetch result is treated as a network failure. The loading flag is cleared in
            // the same update that sets the error.
            val error = TicketError(viewModel.resources.getString(R.string.network_error_title))
            state.update { it.copy(isLoading = false, error = error) }
        } else {
            // The authorization code and the start date are not listed with the other attributes
            val hidden = listOf(TicketAttributeType.AUTH_CODE.code, TicketAttributeType.START_DATE.code)
            // Filtering keeps the original order. Example: attributes typed [auth code, A, start
            // date, B] become [A, B].
            val attributes = ArrayList<Any?>()
            for (attribute in detail.attributes) {
                if (!hidden.contains(attribute.typeCode)) {
                    attributes.add(attribute)
                }
            }
            state.update { it.copy(isLoading = false, attributes = attributes, extras = detail.extras) }
            viewModel.onDetailLoaded()
        }
        return Unit
    }

    /**
     * Loads a ticket by the keys in receiver and derives a display period from its start and end
     * date-times. It writes uiState.value directly rather than through update. A null fetch result
     * sets a network error and returns early, before any date parsing.
     */
    private suspend fun loadTicket(input: Any?): Any? {
        val viewModel = argument as TicketDetailViewModel
        val resources = viewModel.resources
        val state = viewModel.uiState
        state.value = state.value.copy(isLoading = true)
        val result = viewModel.ticketRepository.fetchTickets((receiver as Array<MyTicketInfoTicketKey>).toList())
        if (result == null) {
            val error = TicketError(resources.getString(R.string.network_error_title))
            state.update { it.copy(isLoading = false, error = error) }
            return Unit
        }
        val ticket = result.ticket
        val startDateTime = ticket.startDateTime
        // A missing, empty or unparsable start yields null, which becomes an empty string. Any
        // exception from parsing is swallowed here, so a bad value looks the same as an absent
        // one.
        val start = if (!startDateTime.isNullOrEmpty()) {
            try {
                // The output pattern uses H without padding, so nine o'clock renders as "9:05",
                // while the month, day and minutes keep two digits.
                LocalDateTime.parse(startDateTime, DateFormats.apiDateTime)
                    .format(DateTimeFormatter.ofPattern("yyyy/MM/dd H:mm"))
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        val startText = start ?: ""
        val endDateTime = ticket.endDateTime
        val status = ticket.status
        // The end text follows the same parse-or-null rule as the start, but an absent end is
        // shown as "-" rather than as empty.
        var endText = if (!endDateTime.isNullOrEmpty()) {
            try {
                LocalDateTime.parse(endDateTime, DateFormats.apiDateTime)
                    .format(DateTimeFormatter.ofPattern("yyyy/MM/dd H:mm"))
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        // The in-use suffix is added only when an end time exists. A missing end stays "-"
        // whatever the status. Example: an end text E with status IN_USE becomes E + " (" +
        // scheduled label + ")".
        if (endText == null) {
            endText = "-"
        } else if (status == TicketStatus.IN_USE) {
            endText = Calls.concat(endText, " (", resources.getString(R.string.ma_scheduled), ")")
        }
        val period = TicketPeriod(startText, endText)
        // Ticket, period and the cleared loading flag are written in one assignment, so observers
        // never see the new ticket with a stale period.
        state.value = state.value.copy(isLoading = false, ticket = ticket, period = period)
        return Unit
    }

    private suspend fun selectCard(input: Any?): Any? {
        val viewModel = argument as PaymentViewModel
        // Wraps the chosen card info in ShowCardPayment and hands it to the view model's event
        // channel. The screen reacts to that event; this case does nothing else.
        viewModel.events.send(ShowCardPayment(receiver as CreditCardPaymentInfo))
        return Unit
    }

    /**
     * Builds a PKCE authorization URI from the base address in receiver and sends it as an
     * OpenAuthorizationPage event. Only the scheme, authority and path of the base are copied, so
     * any query or fragment in the receiver string is dropped.
     */
    private suspend fun openAuthorization(input: Any?): Any? {
        val viewModel = argument as PaymentViewModel
        val auth = viewModel.authRequest
        val baseUri = Uri.parse(receiver as String)
        if (auth.codeVerifier.length > 0) {
            h_2.F(*arrayOf<Any>())
        }
        // Each call replaces the stored verifier with a new random UUID. The verifier kept in
        // authRequest must be the one presented when the returned code is exchanged, so calling
        // this again invalidates any page opened earlier.
        auth.codeVerifier = UUID.randomUUID().toString()
        val builder = Uri.Builder().scheme(baseUri.scheme)
            .authority(baseUri.authority).path(baseUri.path)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("client_id", "YOUR_CLIENT_ID")
            .appendQueryParameter("redirect_uri", auth.redirectUri.toString())
            .appendQueryParameter("scope", "openid o_account_read o_settlement_write")
            .appendQueryParameter("state", "")
        val verifier = auth.codeVerifier
        h_2.D(*arrayOf<Any>())
        // S256 code challenge: SHA-256 of the verifier, base64url without padding
        val bytes = verifier.toByteArray(StandardCharsets.UTF_8)
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(bytes, 0, bytes.size)
        // SHA-256 always yields 32 bytes. Base64url without padding turns these into 43
        // characters, which is the challenge sent below.
        val challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(digest.digest())
        h_2.D()
        // The nonce is a second random UUID, independent of the verifier. S256 tells the server to
        // hash the verifier the same way when the code is redeemed.
        val uri = builder.appendQueryParameter("code_challenge", challenge)
            .appendQueryParameter("code_challenge_method", "S256")
            .appendQueryParameter("application_qr_auth_flag", "1")
            .appendQueryParameter("view_flag", "")
            .appendQueryParameter("nonce", UUID.randomUUID().toString()).build()
        Objects.toString(uri)
        h_2.D()
        // The URI is sent as a string, so the receiver of the event must parse it again to open
        // it.
        viewModel.events.send(OpenAuthorizationPage(uri.toString()))
        return Unit
    }

    /**
     * onFinished runs in the finally block, so it fires whether the call returns or throws. An
     * exception still propagates to the caller of run after the callback.
     */
    private suspend fun runSafeCall(input: Any?): Any? {
        val onFinished = receiver as () -> Unit
        try {
            // The result is only cast to Set and then discarded. A result of another type throws
            // ClassCastException, which also triggers onFinished.
            s0_2.b(argument as s0_2) as Set<*>
        } finally {
            onFinished()
        }
        return Unit
    }

    /**
     * Sets loading, asks the repository to update with the string in receiver, and clears loading
     * in both outcomes. Only a successful update records RouteEditDone in the state. A failure
     * leaves no error or event behind.
     */
    private suspend fun runRouteUpdate(input: Any?): Any? {
        val viewModel = argument as RouteEditViewModel
        viewModel.uiState.update { it.copy(isLoading = true) }
        val updated = viewModel.repository.update(receiver as String)
        if (updated) {
            viewModel.uiState.update { it.copy(isLoading = false, event = RouteEditDone) }
        } else {
            viewModel.uiState.update { it.copy(isLoading = false) }
        }
        return Unit
    }

    private suspend fun runFacilityGroups(input: Any?): Any? {
        // delay is cancellable. If the calling coroutine is cancelled during these 100 ms, no
        // update is launched.
        delay(100)
        val viewModel = (argument as FacilityDetailFragment).viewModel
        val groupList = receiver as List<*>
        // The update is launched in viewModelScope, so it outlives the caller's coroutine. This
        // function returns right after launching, without waiting for the update.
        viewModel.viewModelScope.launch(block = FacilityGroupUpdate(viewModel, groupList, null, 1))
        return Unit
    }

    /**
     * Waits 100 ms, then acts on the bottom sheet item by its text resource id. Adding to the
     * calendar builds a long event description and opens an insert intent. Sharing an image
     * renders the screenshot scroll view into a PNG and opens a share chooser. Any other item does
     * nothing.
     */
    private suspend fun runRouteDetailShare(input: Any?): Any? {
        val fragment = receiver as RouteDetailFragment
        delay(100)
        when ((argument as BottomSheetItem).text) {
            R.string.route_detail_share_sheet_add_to_calendar -> {
                // With no route loaded, the calendar action does nothing and opens no intent.
                val route = fragment.viewModel.routeState.route.value as RouteDetail?
                if (route != null) {
                    val context = fragment.requireContext()
                    val builder = StringBuilder()
                    val points = route.points
                    val arrivalTime = route.arrivalTime
                    val departureTime = route.departureTime
                    val fareNote = route.fareNote
                    // The header names come from the first and last entries of the list, not from
                    // the points marked as departure and arrival. Those are looked up separately
                    // further down.
                    val firstName = (points?.firstOrNull() as RoutePoint?)?.name ?: ""
                    val lastName = (points?.lastOrNull() as RoutePoint?)?.name ?: ""
                    builder.append(
                        context.getString(
                            R.string.route_detail_share_calendar_event_description_title, firstName, lastName
                        )
                    )
                    // Both formatters come from localized pattern strings. The long one is used
                    // only for the route departure; the short one is used for the arrival and for
                    // every per-point time.
                    val longFormatter = DateTimes.formatter(
                        context.getString(R.string.route_detail_share_calendar_event_date_pattern_long)
                    )
                    val shortFormatter = DateTimes.formatter(
                        context.getString(R.string.route_detail_share_calendar_event_date_pattern_short)
                    )
                    val departureText = departureTime?.format(longFormatter) ?: ""
                    val arrivalText = arrivalTime?.format(shortFormatter) ?: ""
                    builder.append(
                        context.getString(
                            R.string.route_detail_share_calendar_event_description_date, departureText, arrivalText
                        )
                    )
                    // This separator is appended three times: after the date line, after the fare
                    // note and before the app download line.
                    var separator = context.getString(
                        R.string.route_detail_share_calendar_event_description_separate_line
                    )
                    builder.append(separator)
                    val duration = route.duration
                    if (duration != null) {
                        // The duration is split into whole hours and the remaining minutes.
                        // Example: 135 minutes gives hours 2 and minutes 15 and uses the
                        // hour-and-minute string. 45 minutes gives hours 0 and uses the
                        // minute-only string.
                        val hours = duration.toLong(DurationUnit.HOURS).toInt()
                        val minutes = (duration - hours.toDuration(DurationUnit.HOURS))
                            .toLong(DurationUnit.MINUTES).toInt()
                        val durationText = if (hours > 0) {
                            context.getString(
                                R.string.route_detail_share_calendar_event_formatter_duration_hour_and_minute,
                                hours, minutes
                            )
                        } else {
                            context.getString(
                                R.string.route_detail_share_calendar_event_formatter_duration_minute, minutes
                            )
                        }
                        builder.append(
                            context.getString(
                                R.string.route_detail_share_calendar_event_description_total_time, durationText
                            )
                        )
                    }
                    // A null, zero or negative transfer count prints as 0, so the transfer line is
                    // always present.
                    val transfers = route.transferCount?.takeIf { it > 0 }
                    builder.append(
                        context.getString(
                            R.string.route_detail_share_calendar_event_description_tra_count, transfers ?: 0
                        )
                    )
                    val totalFare = route.totalFare
                    if (totalFare != null) {
                        // The "more" symbol appears only when a fare note exists. English uses the
                        // Concat.join form of the symbol; every other language uses the plain
                        // resource string.
                        val moreSymbol = if (fareNote != null) {
                            if (Locales.languageOf(Locale.getDefault()) == "en") {
                                Concat.join(" ", context.getString(R.string.more_symbol))
                            } else {
                                context.getString(R.string.more_symbol)
                            }
                        } else {
                            ""
                        }
                        builder.append(
                            context.getString(
                                R.string.route_detail_share_calendar_event_description_total_money,
                                Prices.formatter.format(totalFare.toInt()), moreSymbol
                            )
                        )
                    }
                    if (fareNote != null) {
                        builder.append(fareNote + "\n")
                    }
                    builder.append(separator)
                    // Each entry is cast to RoutePoint, so a list holding any other type throws
                    // here. The per-point lines below are appended in a fixed order: arrival,
                    // departure, stay, line, track, car position, departure exit and direction,
                    // amount, extra details.
                    if (points != null) {
                        for (item in points) {
                            val point = item as RoutePoint
                            val pointArrival = point.arrivalTime
                            val fare = point.fare
                            val transportType = point.transportType
                            val exitDirection = point.exitDirection
                            val exitName = point.exitName
                            val pointDeparture = point.departureTime
                            val name = point.name
                            val kind = point.kind
                            // The arrival line is written only when the point has an arrival time.
                            // The entrance suffix is added only when an entrance name exists.
                            if (pointArrival != null) {
                                val time = pointArrival.format(shortFormatter) ?: ""
                                val entrance = point.entranceName?.let {
                                    context.getString(
                                        R.string.route_detail_share_calendar_event_description_point_entrance, it
                                    )
                                } ?: ""
                                builder.append(
                                    context.getString(
                                        R.string.route_detail_share_calendar_event_description_point_arrival,
                                        time, (name ?: "") + entrance
                                    )
                                )
                            }
                            // A newline separates the arrival and departure lines when both times
                            // exist. A waypoint also gets one when it has a departure time, even
                            // without an arrival time.
                            if (pointDeparture != null && point.arrivalTime != null ||
                                kind == PointKind.WAYPOINT && pointDeparture != null
                            ) {
                                builder.append("\n")
                            }
                            if (pointDeparture != null) {
                                // Departure points leave the exit and direction out of this line.
                                // For them, both are written as separate lines further down.
                                val exitText = if (kind != PointKind.DEPARTURE) {
                                    val exit = exitName?.let {
                                        context.getString(
                                            R.string.route_detail_share_calendar_event_description_point_exit, it
                                        )
                                    } ?: ""
                                    val direction = exitDirection?.let {
                                        Concat.join(" ", DirectionText.label(it, context))
                                    } ?: ""
                                    exit + direction
                                } else {
                                    ""
                                }
                                val place = androidx.camera.core.impl.e_2.k(name ?: "", exitText)
                                val time = pointDeparture.format(shortFormatter) ?: ""
                                builder.append(
                                    context.getString(
                                        R.string.route_detail_share_calendar_event_description_point_departure,
                                        time, place
                                    )
                                )
                            }
                            // The stay is stored as text. Null, non-numeric, zero and negative
                            // values are all skipped. Example: "90" gives 1 hour and 30 minutes
                            // and uses the hour-and-minute string.
                            val stayMinutes = point.stayMinutes?.toIntOrNull()?.takeIf { it > 0 }
                            if (stayMinutes != null) {
                                val stay = stayMinutes.toDuration(DurationUnit.MINUTES)
                                val hours = stay.toLong(DurationUnit.HOURS).toInt()
                                val minutes = (stay - hours.toDuration(DurationUnit.HOURS))
                                    .toLong(DurationUnit.MINUTES).toInt()
                                val stayText = if (hours > 0) {
                                    context.getString(
                                        R.string.route_detail_share_calendar_event_formatter_duration_hour_and_minute,
                                        hours, minutes
                                    )
                                } else {
                                    context.getString(
                                        R.string.route_detail_share_calendar_event_formatter_duration_minute, minutes
                                    )
                                }
                                builder.append(
                                    context.getString(
                                        R.string.route_detail_share_calendar_event_description_point_common_label,
                                        stayText
                                    )
                                )
                            }
                            val lineName = point.lineName
                            if (lineName != null) {
                                // The first seven mapped transport types show no line code
                                val code = when (
                                    if (transportType == null) -1
                                    else TransportTypeMappings.switchMap[transportType.ordinal]
                                ) {
                                    1, 2, 3, 4, 5, 6, 7 -> ""
                                    else -> Concat.join(" ", Labels.of(point.lineCode?.let { n_2.g(it) }))
                                }
                                val detail = point.lineDetail ?: ""
                                // Airplanes combine the line name, the line detail and the flight
                                // detail, and show no link type or line code. All other types join
                                // the name, the link type, the detail and the code.
                                val lineText = if (transportType == TransportType.AIRPLANE) {
                                    k5_2.g(lineName, detail, point.flightDetail ?: "")
                                } else {
                                    val linkType = point.linkType?.let {
                                        context.getString(
                                            R.string.route_detail_share_calendar_event_description_point_link_type,
                                            it
                                        )
                                    } ?: ""
                                    Calls.concat(lineName, linkType, detail, code)
                                }
                                builder.append(
                                    context.getString(
                                        R.string.route_detail_share_calendar_event_description_point_common_label,
                                        lineText
                                    )
                                )
                            }
                            val departureTrack = point.departureTrack
                            if (departureTrack != null) {
                                builder.append(
                                    context.getString(
                                        R.string.route_detail_share_calendar_event_description_point_dep_line_num,
                                        departureTrack
                                    )
                                )
                            }
                            val carPosition = point.carPosition
                            if (carPosition != null) {
                                builder.append(
                                    context.getString(
                                        R.string.route_detail_share_calendar_event_description_point_tra_position,
                                        carPosition
                                    )
                                )
                            }
                            // The departure exit and direction are written only for the departure
                            // point, which is the case skipped in the departure line above.
                            if (kind == PointKind.DEPARTURE) {
                                if (exitName != null) {
                                    builder.append(
                                        context.getString(
                                            R.string.route_detail_share_calendar_event_description_point_departure_exit,
                                            exitName
                                        )
                                    )
                                }
                                if (exitDirection != null) {
                                    builder.append(
                                        context.getString(
                                            R.string.route_detail_share_calendar_event_description_point_direction,
                                            DirectionText.label(exitDirection, context)
                                        )
                                    )
                                }
                            }
                            // The fare amount is text. Only positive integers are printed; "0", ""
                            // or "abc" produce no amount line.
                            val amount = fare?.amount?.toIntOrNull()?.takeIf { it > 0 }
                            if (amount != null) {
                                builder.append(
                                    context.getString(
                                        R.string.route_detail_share_calendar_event_description_point_amount,
                                        Prices.formatter.format(amount)
                                    )
                                )
                            }
                            val extraText = fare?.extraDetails?.description
                            if (extraText != null) {
                                builder.append(
                                    context.getString(
                                        R.string.route_detail_share_calendar_event_description_point_common_label,
                                        extraText
                                    )
                                )
                            }
                        }
                    }
                    // The same host string is used for both the app download link and the route
                    // deep link.
                    val appLinkHost = context.getString(R.string.app_link_url_scheme)
                    val descriptionBuilder = builder.append(separator).append(
                        context.getString(
                            R.string.route_detail_share_calendar_event_description_app_download,
                            Concat.join("https://", appLinkHost)
                        )
                    )
                    // The departure and arrival points are found by their kind, and the first
                    // match in the list wins. Their coordinates become query values of the deep
                    // link.
                    val departurePoint = points?.firstOrNull { (it as RoutePoint).kind == PointKind.DEPARTURE } as RoutePoint?
                    val arrivalPoint = points?.firstOrNull { (it as RoutePoint).kind == PointKind.ARRIVAL } as RoutePoint?
                    val destinationLat = arrivalPoint?.latitude.toString()
                    val destinationLng = arrivalPoint?.longitude.toString()
                    val departureLat = departurePoint?.latitude.toString()
                    val departureLng = departurePoint?.longitude.toString()
                    // Only spaces and colons in the formatted search date are percent-encoded
                    // before it goes into the query. Example: "12:30" becomes "12%3A30".
                    val searchDate = route.searchDateTime?.let { DateTimes.isoFormatter.format(it) }
                        ?.replace(" ", "%20")?.replace(":", "%3A")
                    val searchType = route.searchType?.code
                    val deepLink = androidx.camera.core.impl.e_2.p(
                        "https://", appLinkHost, "/appLinks/route_list?des_lat=", destinationLat, "&des_lng="
                    )
                    androidx.camera.core.impl.e_2.s(deepLink, destinationLng, "&dep_lat=", departureLat, "&dep_lng=")
                    androidx.camera.core.impl.e_2.s(deepLink, departureLng, "&schType=", searchType, "&schDt=")
                    // The encoded search date is appended last, after everything the helper calls
                    // have added to deepLink.
                    val description = descriptionBuilder.append(
                        context.getString(
                            R.string.route_detail_share_calendar_event_description_route_deep_link,
                            deepLink.append(searchDate).toString()
                        )
                    ).toString()
                    // The title uses the names of the points marked as departure and arrival. Each
                    // name is empty when no point of that kind exists.
                    val departureName = if (points != null) {
                        (points.firstOrNull { (it as RoutePoint).kind == PointKind.DEPARTURE } as RoutePoint?)?.name ?: ""
                    } else {
                        ""
                    }
                    val arrivalName = if (points != null) {
                        (points.firstOrNull { (it as RoutePoint).kind == PointKind.ARRIVAL } as RoutePoint?)?.name ?: ""
                    } else {
                        ""
                    }
                    val title = context.getString(
                        R.string.route_detail_share_calendar_event_title, departureName, arrivalName
                    )
                    // Begin and end times are put into the intent only when the route has them.
                    // Otherwise the calendar app falls back to its own defaults.
                    val beginMillis = departureTime?.toInstant()?.toEpochMilli()
                    val endMillis = arrivalTime?.toInstant()?.toEpochMilli()
                    // The extra keys "title", "description", "beginTime", "endTime" and
                    // "eventLocation" are the CalendarContract keys read by calendar apps. The
                    // event location is set to the arrival name.
                    val intent = Intent("android.intent.action.INSERT")
                    intent.setData(CalendarContract.Events.CONTENT_URI)
                    intent.putExtra("title", title)
                    intent.putExtra("description", description)
                    if (beginMillis != null) {
                        intent.putExtra("beginTime", beginMillis)
                    }
                    if (endMillis != null) {
                        intent.putExtra("endTime", endMillis)
                    }
                    intent.putExtra("eventLocation", arrivalName)
                    // If no app handles the insert intent, the ActivityNotFoundException is caught
                    // and no event is created.
                    try {
                        fragment.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        h_2.k()
                    }
                }
            }
            R.string.route_detail_share_sheet_image_share -> {
                val context = fragment.context
                if (context != null) {
                    // The bitmap has the width of the scroll view and the full height of its first
                    // child, so it covers content that is scrolled out of view. At 4 bytes per
                    // ARGB_8888 pixel, 1080 by 5000 pixels takes about 21.6 MB. The binding!!
                    // throws if the view is already gone.
                    val scrollView = (fragment.binding!! as RouteDetailBinding).screenshotScrollView
                    val bitmap = Bitmap.createBitmap(
                        scrollView.width, scrollView.getChildAt(0).height, Bitmap.Config.ARGB_8888
                    )
                    scrollView.draw(Canvas(bitmap))
                    val intent = Intent()
                    val directory = File(context.filesDir, "temp_screenshot")
                    if (!directory.exists()) {
                        directory.mkdirs()
                    }
                    // The same file name is reused for every share, so each screenshot overwrites
                    // the previous one.
                    val file = File(directory, "RouteScreenshot.png")
                    var stream: FileOutputStream? = null
                    try {
                        stream = FileOutputStream(file)
                        // PNG is lossless, so the quality value of 100 is ignored by compress.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        stream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        return Unit
                    } finally {
                        stream?.close()
                    }
                    // The authority is the package name plus ".provider". getUriForFile throws
                    // unless a FileProvider with that authority covers the temp_screenshot
                    // directory under filesDir.
                    val uri = FileProvider.getUriForFile(
                        context, context.applicationContext.packageName + ".provider", file
                    )
                    intent.setAction("android.intent.action.SEND")
                    intent.setType("image/*")
                    intent.putExtra("android.intent.extra.STREAM", uri)
                    // The URI is sent both as EXTRA_STREAM and as ClipData. setFlags replaces any
                    // flags the intent already had.
                    intent.setClipData(ClipData("", arrayOf("image/*"), ClipData.Item(uri)))
                    intent.setFlags(1)
                    fragment.startActivity(Intent.createChooser(intent, null))
                    // The share event is logged only after the chooser has been started.
                    Calls.logEvent(Log.tree, arrayOf<Any>(), "tap_route_detail_share", emptyMap<Any, Any>())
                }
            }
            else -> {}
        }
        return Unit
    }

    private suspend fun runRouteEditCollect(input: Any?): Any? {
        val fragment = argument as RouteEditFragment
        // repeatOnLifecycle starts the collector each time the view lifecycle reaches STARTED and
        // cancels it when the lifecycle drops below STARTED. It returns only when that lifecycle
        // is destroyed, so this case suspends for the whole life of the view.
        fragment.viewLifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            RouteEditCollector(receiver as RouteEditSource, null, 1)
        )
        return Unit
    }

    private suspend fun runRouteSearchCollect(input: Any?): Any? {
        val fragment = receiver as RouteSearchFragment
        // collectLatest cancels the handling of the previous value when a new one arrives. This
        // call returns only when the flow completes or the coroutine is cancelled.
        fragment.viewModel.routeState.collectLatest(u7.k(fragment, null, 18))
        return Unit
    }

    private suspend fun runRefreshToken(input: Any?): Any? {
        val api = argument as TokenApi
        // This is one of the few cases whose result is not Unit: the result of the post goes back
        // through run to the caller.
        return api.client.post("api/RefreshToken") {
            setBody(receiver as RefreshTokenRequest)
        }
    }

    private suspend fun writeAndClose(input: Any?): Any? {
        // The argument's handler runs with the channel first. channel.a() is called only after
        // that handler returns, and is skipped if the handler throws.
        val channel = receiver as m_2
        (argument as a_2).e(channel)
        channel.a()
        return Unit
    }

    private suspend fun handleAttributes(input: Any?): Any? {
        val response = input as io.ktor.client.statement.HttpResponse
        // The input of run is used here, as the HTTP response. Because || short-circuits, the
        // response attributes are read only when receiver is not NONE.
        if ((receiver as yo.e_2) == yo.e_2.NONE || response.b().attributes.b(yo.x_2.b)) {
            return Unit
        }
        // The object stored in the response attributes is cast to yo.d_2. The tf_2.d call runs on
        // it before its own b().
        val logger = response.b().attributes.c(yo.x_2.a) as yo.d_2
        tf_2.d(logger, response)
        logger.b()
        return Unit
    }

    private suspend fun forwardChannel(input: Any?): Any? {
        // Unlike most cases, the channel comes from the input passed to run rather than from the
        // captured values.
        val writer = input as t0_2
        (receiver as a_2).e(writer.d)
        return Unit
    }

    /**
     * Waits 100 ms, then acts on the chosen memo sheet item. Items not matched below do nothing,
     * because this when has no else branch.
     */
    private suspend fun onMemoActionSelected(input: Any?): Any? {
        val fragment = receiver as MemoDetailFragment
        delay(100)
        when ((argument as BottomSheetItem).text) {
            R.string.change_location_information -> {
                FragmentNavigation.navController(fragment).j(ChangeLocationDirections())
            }
            R.string.delete_location_information -> {
                // The snackbar appears only when deleteLocation reports true. A false result gives
                // no feedback at all.
                if (fragment.viewModel.deleteLocation()) {
                    fragment.showSnackbar(
                        R.string.ma_snack_memo_place_deleted_msg,
                        R.string.ma_snack_memo_place_deleted_msg
                    )
                }
            }
            R.string.memo_sheet_item_delete -> {
                // The memo itself is not deleted here. This only opens a confirmation dialog
                // tagged "memo_delete_result", with its own deletion alert style.
                Dialogs.showAlert(
                    fragment,
                    fragment.getString(R.string.memo_deletion_alert_title),
                    fragment.getString(R.string.memo_deletion_alert_message),
                    fragment.getString(R.string.memo_deletion_alert_positive_button),
                    fragment.getString(R.string.memo_deletion_alert_negative_button),
                    R.style.Theme_Myroute_Dialog_DeletionAlert,
                    "memo_delete_result"
                )
            }
        }
        return Unit
    }

    private suspend fun applyGroupList(input: Any?): Any? {
        // Same pattern as runFacilityGroups: a cancellable 100 ms delay, then a launch in
        // viewModelScope that outlives the caller.
        delay(100)
        val viewModel = (argument as MemoDetailFragment).viewModel
        val groupList = receiver as List<*>
        viewModel.viewModelScope.launch(block = MemoGroupUpdate(viewModel, groupList, null, 8))
        return Unit
    }

    private suspend fun observeMemoState(input: Any?): Any? {
        val fragment = receiver as MemoDetailFragment
        // collectLatest keeps this case suspended for as long as the state is collected. A new
        // state cancels a MemoStateCollector run that has not finished yet.
        fragment.viewModel.uiState.collectLatest(MemoStateCollector(fragment, null, 0))
        return Unit
    }

    private suspend fun observePeltaRia(input: Any?): Any? {
        val fragment = receiver as PeltaRiaFragment
        // Same as the memo state observer, but for the search state of the PeltaRia screen. It
        // suspends until the flow completes or the coroutine is cancelled.
        fragment.viewModel.searchState.collectLatest(PeltaRiaCollector(fragment, null, 2))
        return Unit
    }

    /**
     * The fallback case calls the block in argument with receiver as its parameter, not with the
     * input of run, and returns the block's result unchanged.
     */
    private suspend fun runBlock(input: Any?): Any? {
        val block = argument as suspend (Any?) -> Any?
        return block(receiver)
    }
}
