/*
 * Applies one of many fixed transformations to each value flowing from an upstream flow, then
 * forwards the result to a downstream collector. The transformation is chosen by stepIndex, which
 * is set at construction and never changes, so each instance always applies the same
 * transformation. Each branch casts the incoming value to the type it expects, so a value of any
 * other type throws ClassCastException. Some branches drop values instead of forwarding them, and
 * the DataStore branch rethrows failures. Any index outside 0 to 28 falls to the final
 * size-conversion branch.
 */
package ticket.detail

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import app.feature.FeatureDetail
import app.map.support.ProductKind
import app.map2.MapPinItem
import app.route.model.StationNode
import app.route.search.MapPinHolder
import app.route.search.MapPinInfo3
import app.route.search.MapViewModel
import app.route2.FieldsState
import app.ticket.state.ShowQr
import app.ticket.state.UsingTicketUiState
import timetable.TimetableUiState
import app.ui.node.ActiveItem
import app.ui.node.ItemListState
import coil.size.Dimension
import coil.size.Size as CoilSize
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt
import logging.AppLog
import model.DetailItem
import mycollection.MyCollectionMemoModel
import screen.DetailSelection
import screen.DetailState
import ticket.UsageInfo
import ticket.ui.TicketBuyingUiState

/**
 * stepIndex selects the branch in emit, and downstream receives every forwarded result in arrival
 * order.
 */
class TicketStepMapper(val downstream: FlowCollector<Any?>, val stepIndex: Int): FlowCollector<Any?> {

    /**
     * The view model is ignored and stepIndex is fixed at 20, so instances built this way map
     * pins.
     */
    constructor(downstream: FlowCollector<Any?>, @Suppress("UNUSED_PARAMETER") viewModel: MapViewModel):
            this(downstream, 20)

    /**
     * Each emit suspends until downstream.emit returns, so upstream cannot get ahead of the
     * downstream collector.
     */
    override suspend fun emit(value: Any?) {
        when(stepIndex) {
            0 -> {
                downstream.emit((value as TicketBuyingUiState).action)
            }
            1 -> {
                downstream.emit((value as TicketBuyingUiState).dialog)
            }
            2 -> {
                // The result is true only when a ticket exists, its option list is non-empty and
                // the first option's kind is 1. A null ticket, null list or empty list all give
                // false.
                downstream.emit((value as Ticket?)?.optionList?.firstOrNull()?.kind == 1)
            }
            3 -> {
                // Empty text is turned into null, so downstream sees a single "no text" value for
                // both cases.
                downstream.emit((value as Ticket?)?.optionList?.firstOrNull()?.text?.takeIf { it.isNotEmpty() })
            }
            4 -> {
                (value as Ticket?)?.name?.also { downstream.emit(it) }
            }
            5 -> {
                downstream.emit((value as UsingTicketUiState).qrAreaState is ShowQr)
            }
            6 -> {
                val state = value as DetailState
                // The cast to DetailItem throws if content holds any other item type.
                downstream.emit(DetailSelection(state.content.item as DetailItem, state.meta.key))
            }
            // A null second element is dropped rather than emitted.
            7 -> {
                (value as Pair<*, *>).second?.also { downstream.emit(it) }
            }
            // Only ActiveItem elements are kept, and the filtered list is always emitted even when
            // it is empty.
            8 -> {
                ((value as ItemListState<*>).items as Iterable<*>).filterIsInstance<ActiveItem>().also { downstream.emit(it) }
            }
            9 -> {
                (value as UsageInfo?)?.bikeBizName?.also { downstream.emit(it) }
            }
            10 -> {
                // The title is used when present, and the subtitle only when the title is null. A
                // null feature emits null.
                downstream.emit((value as FeatureDetail?)?.let { spot ->
                    spot.summary.title ?: spot.summary.subtitle
                })
            }
            11 -> {
                // A null feature counts as inactive.
                downstream.emit((value as FeatureDetail?)?.isActive ?: false)
            }
            12 -> {
                // note: null 방출 생략
                value?.also { downstream.emit(it) }
            }
            13 -> {
                downstream.emit((value as TimetableUiState).selectedIndex)
            }
            14 -> {
                downstream.emit((value as StationNode?)?.name)
            }
            15 -> {
                (value as UsageInfo?)?.also { downstream.emit(it) }
            }
            // Codes that match no entry map to ProductKind.Default. Because toInt truncates, 3.7
            // is matched as code 3.
            16 -> {
                (ProductKind.values().find { e ->
                    e.code == (value as Number).toInt()
                } ?: ProductKind.Default).also { downstream.emit(it) }
            }
            17 -> {
                downstream.emit((value as String).isNotEmpty())
            }
            // Blank strings are dropped, but a non-blank string is forwarded untrimmed.
            18 -> {
                (value as String).takeIf { it.isNotBlank() }?.also { downstream.emit(it) }
            }
            19 -> {
                downstream.emit((value as String).trim())
            }
            20 -> {
                // A null pin is logged and then forwarded as null.
                val pin = value as MapPinItem?
                AppLog.d(pin.toString())
                downstream.emit(pin?.let { MapPinHolder(MapPinInfo3(it.data)) })
            }
            21 -> {
                (ProductKind.values().find { e ->
                    e.code == (value as Number).toInt()
                } ?: ProductKind.Default).also { downstream.emit(it) }
            }
            22 -> {
                val ctx = value as List<*>
                // The list needs at least three elements, or indexing throws
                // IndexOutOfBoundsException. Element 1 is never checked.
                downstream.emit(ctx[0] != null && ctx[2] != null)
            }
            23 -> {
                downstream.emit((value as FieldsState).fields)
            }
            24 -> {
                // Unwraps the DataStore state: failures are rethrown, data is forwarded
                when (val state = value as State<*>) {
                    is ReadException<*> -> throw state.readException
                    is Data<*> -> downstream.emit(state.value)
                    is Final<*> -> throw state.finalException
                    is UnInitialized -> {
                        // An uninitialized state ends collection with IllegalStateException
                        // instead of emitting anything.
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                }
            }
            25 -> {
                downstream.emit((value as Boolean).not())
            }
            26 -> {
                // Zero and negative values give true, so 0 gives true and 1 gives false.
                downstream.emit((value as Number).toInt() <= 0)
            }
            27 -> {
                (value as List<*>).filter {
                    (it as MyCollectionMemoModel).isChecked
                }.also {
                    // The count of checked memos is emitted, not the memos themselves, and an
                    // empty list emits 0.
                    downstream.emit(it.size)
                }
            }
            28 -> {
                // The threshold is inclusive, so 10 gives true and 11 gives false.
                downstream.emit((value as Number).toInt() <= 10)
            }
            else -> {
                // Compose size to Coil size; nothing is emitted while the size is not positive
                val size = value as Size
                // An unspecified size requests the original image size.
                val coilSize = if (size.isUnspecified) {
                    CoilSize.ORIGINAL
                } else if (size.width >= 0.5 && size.height >= 0.5) {
                    // An infinite side becomes Dimension.Undefined. A NaN side fails the
                    // half-pixel test above, so that size is skipped before reaching this point.
                    CoilSize(
                        if (!size.width.isInfinite() && !size.width.isNaN())
                            Dimension.Pixels(size.width.roundToInt()) else Dimension.Undefined,
                        if (!size.height.isInfinite() && !size.height.isNaN())
                            Dimension.Pixels(size.height.roundToInt()) else Dimension.Undefined
                    )
                } else {
                    null
                }
                coilSize?.also {
                    downstream.emit(it)
                }
            }
        }
    }
}
