/*
 * Runs one of several two-argument callbacks, chosen by the integer kind given at construction.
 * Each kind casts the captured object and both arguments to fixed types, so a mismatched argument
 * fails with ClassCastException at the cast. Kind 0 applies a live entry/exit status to one ticket
 * page and starts or cancels that page's coroutine jobs. Kinds 1–11, 20 and the fallback render
 * one composable for the captured state, and 4 and 21 first check the changed flags. Kinds 12–16
 * handle area choice, map camera moves and ticket row binding, and 17–19 return a label string;
 * every other kind returns Unit.
 */
package app.ticket.events

import app.ui8.EventLogger
import android.app.RemoteAction
import android.view.View
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.viewModelScope
import area.AreaItem
import cards.ButtonCard
import cards.ButtonCardState
import cards.ImageCard
import cards.ImageCardState
import cards.LinkCard
import cards.LinkCardState
import cards.ListCard
import cards.ListCardState
import cards.TextCard
import cards.TextCardState
import cards.TitleCard
import cards.TitleCardState
import com.google.android.gms.maps.model.LatLng
import common.AppContext
import common.setOnSingleClickListener
import components.PrimaryButton
import contextmenu.ContextMenuItem
import ui.binding.TicketSectionItemBinding
import detail.DetailUiState
import detailui.ButtonState
import detailui.DetailContent
import detailui.DetailHeader
import app.ticket7.EntryExitStatus
import guide.GuideUiState
import app.content.ImageUtils
import java.text.DecimalFormat
import java.util.Objects
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`fun`.myroute.feature.mypage.MyPageFragment
import zallato.`fun`.myroute.view.fragment.feature.VelraTiaListFragment
import zallato.`fun`.myroute.view.fragment.map.BaseMapFragment
import zallato.`fun`.myroute.view.fragment.map.BusRouteMapFragment
import zallato.`fun`.myroute.view.fragment.map.MainMapBottomSheetFragment
import zallato.`fun`.myroute.view.fragment.map.ViewOnAMapFragment
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.entity.EntryExitLiveStatus
import app.entity.LiveStatusCode
import logging.AppLog
import mypage.MenuItemData
import mypage.MenuItemRow
import mypage.MyPageScreen
import mypage.MyPageUiState
import notice.NoticeUiState
import noticeui.NoticeContent
import params.EventParams
import qrformat.Place
import qrformat.QrType
import app.screen.ScreenId
import ui.GuideSection
import ui.TicketBanner
import ui.collectFlowAsState

/**
 * captured holds the object the chosen branch works on, such as a view model, fragment or UI
 * state. kind selects the branch and never changes after construction.
 */
class MultiActionFunction2(
    val captured: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The middle argument is discarded, so this gives the same result as the two-argument
     * constructor.
     */
    constructor(captured: Any?, ignoredFlag: Int, kind: Int) : this(captured, kind)

    /**
     * Any kind outside 0–21, including a negative one, falls through to the final branch and
     * renders a MenuItemRow.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> {
                // p1 is the page index and p2 is the new status for that page.
                val viewModel = captured as MyTicketViewModel
                val index = p1 as Int
                val status = p2 as EntryExitLiveStatus
                val _uiState = viewModel._uiState
                val available = status.available
                val isUsedUp = available == LiveStatusCode.IS_USED_UP.code()
                // A used-up page cancels and drops both its page job and its status-observer job,
                // so nothing keeps polling it. This happens even when the index has no page state.
                if (isUsedUp) {
                    viewModel.pageJobs.remove(index)?.cancel()
                    viewModel.statusObserver.jobs.remove(index)?.cancel()
                }
                val pageState = _uiState.value
                    .pageStates
                    .getOrNull(index)
                // An index past the end of pageStates makes getOrNull return null, and then
                // neither the page nor the ticket detail is updated.
                if (pageState != null) {
                    val usable = available == LiveStatusCode.USABLE.code()
                    val currentDialog = _uiState.value.dialog
                    // A used-up status takes precedence. A usable status shows a fresh QR code
                    // only while no ModalDialog is open; every other case keeps the page's current
                    // entry/exit state.
                    val dialogState =
                        when {
                            isUsedUp -> {
                                UsedUpEntryState
                            }

                            usable && currentDialog !is ModalDialog -> {
                                val jobs = viewModel.scopeJobs
                                viewModel.karteClient.trackScreen(ScreenId.IN_USE_TICKET_INOUT_MANAGED_QR_SCAN)
                                val place = Place.findByName(status.qrFormat)
                                val qrType = QrType.findByCode(status.qrType)
                                val context = AppContext.context ?: throw NullPointerException("should be initialized in application")
                                // The QR side is 220 density-independent pixels converted to
                                // pixels. For example, density 2.0 gives 440 and density 2.75
                                // gives 605, with any fraction truncated.
                                val size = (220.0f * context.resources.displayMetrics.density).toInt()
                                val bitmap = viewModel.qrCodeGenerator.createQrBitmap(status.qrCode, place, qrType, size)
                                // loadPages receives the QR validity period for this page only,
                                // given as a one-element set.
                                viewModel.loadPages(status.qrCodeValidityPeriod, setOf(index))
                                // The earlier refresh job for this index is cancelled before it is
                                // replaced, so at most one refreshQrCode coroutine runs per page.
                                jobs[index]?.cancel()
                                jobs[index] =
                                    viewModel.viewModelScope.launch {
                                        viewModel.refreshQrCode(index)
                                    }
                                QrCodeEntryState(bitmap)
                            }

                            else -> {
                                pageState.entryExitState
                            }
                        }
                    // Both the live status and the chosen entry state are written to this page's
                    // item before the shared UI state is updated below.
                    viewModel.updateItem(index) {
                        it.copy(liveStatus = status, entryExitState = dialogState)
                    }
                    // Only the qrInfoList entry at the same index gets the status's last-used date
                    // and entry/exit fields. When usingTicketDetail is null it stays null. The
                    // display mode is set back to TICKET on every call that reaches here.
                    _uiState.update { prev ->
                        prev.copy(
                            usingTicketDetail =
                                prev.usingTicketDetail?.let { detail ->
                                    detail.copy(
                                        qrInfoList =
                                            detail.qrInfoList.mapIndexed { i, qr ->
                                                if (i == index) {
                                                    qr.copy(
                                                        lastUsedDate = status.lastUsedDate,
                                                        entryExitStatus = EntryExitStatus.fromCode(status.entryExitStatus),
                                                        entryExitStatusName = status.entryExitStatusName,
                                                    )
                                                } else {
                                                    qr
                                                }
                                            },
                                    )
                                },
                            displayMode = TicketDisplayMode.TICKET,
                        )
                    }
                }
                Unit
            }

            1 -> {
                val composer = p1 as Composer
                // Passes the captured state straight to the composable, with changed flags derived
                // from 1.
                TicketBanner(captured as TicketBannerState, composer, updateChangedFlags(1))
                Unit
            }

            2 -> {
                val composer = p1 as Composer
                DetailHeader(captured as DetailUiState, composer, updateChangedFlags(1))
                Unit
            }

            3 -> {
                val composer = p1 as Composer
                DetailContent(captured as DetailUiState, composer, updateChangedFlags(1))
                Unit
            }

            4 -> {
                val buttonState = captured as ButtonState
                val composer = p1 as Composer
                val intValue = p2 as Int
                // shouldExecute gets the lowest flag bit and whether the lowest two bits differ
                // from 2. When it returns false, the group is skipped and nothing is emitted. For
                // example, a flag of 2 gives 0 and false.
                if (composer.shouldExecute(intValue and 1, intValue and 3 != 2)) {
                    // The button is enabled only while the state is not loading, and its click
                    // goes to the state's onClick.
                    PrimaryButton(
                        buttonState.label,
                        !buttonState.loading,
                        buttonState.onClick,
                        composer = composer,
                        changed = 0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            5 -> {
                val composer = p1 as Composer
                GuideSection(captured as GuideUiState, composer, updateChangedFlags(1))
                Unit
            }

            6 -> {
                val composer = p1 as Composer
                TitleCard(captured as TitleCardState, composer, updateChangedFlags(1))
                Unit
            }

            7 -> {
                val composer = p1 as Composer
                TextCard(captured as TextCardState, composer, updateChangedFlags(1))
                Unit
            }

            8 -> {
                val composer = p1 as Composer
                ImageCard(captured as ImageCardState, composer, updateChangedFlags(1))
                Unit
            }

            9 -> {
                val composer = p1 as Composer
                LinkCard(captured as LinkCardState, composer, updateChangedFlags(1))
                Unit
            }

            10 -> {
                val composer = p1 as Composer
                ButtonCard(captured as ButtonCardState, composer, updateChangedFlags(1))
                Unit
            }

            11 -> {
                val composer = p1 as Composer
                ListCard(captured as ListCardState, composer, updateChangedFlags(1))
                Unit
            }

            12 -> {
                val fragment = captured as VelraTiaListFragment
                val item = p1 as AreaItem
                // The selected area's text is logged as the area name under the change_area event.
                val params = EventParams.of("area_name", item.text, "change_area", "eventName", "value")
                val logger = AppLog.logger
                Objects.toString(params)
                logger.D()
                EventLogger.log("change_area", params)
                val viewModel = fragment.viewModel
                // The area change runs in the view model's scope, so it outlives this click
                // callback.
                viewModel.viewModelScope.launch {
                    viewModel.changeArea(item)
                }
                // The popup is dismissed and its reference cleared, so a later call finds null and
                // does not dismiss it again.
                fragment.areaPopup?.dismiss()
                fragment.areaPopup = null
                Unit
            }

            13 -> {
                val fragment = captured as BaseMapFragment
                val latitude = p1 as Double
                val longitude = p2 as Double
                // Moves the map camera to the given coordinates, passing true as the second
                // argument.
                fragment.moveCameraTo(LatLng(latitude, longitude), true)
                Unit
            }

            14 -> {
                val fragment = captured as BusRouteMapFragment
                val latitude = p1 as Double
                val longitude = p2 as Double
                // When mapFragment is null, the safe call skips the camera move without failing.
                fragment.mapFragment?.animateCameraTo(LatLng(latitude, longitude), true)
                Unit
            }

            15 -> {
                val fragment = captured as MainMapBottomSheetFragment
                // Binds one ticket section row: the image, a price summary and a click handler.
                val bd = p1 as TicketSectionItemBinding
                val item = p2 as TicketSectionItem
                val imageView = bd.imageView
                val amount = bd.amount
                ImageUtils.loadImage(imageView, item.imageUrl ?: "")
                val yen = fragment.getString(R.string.yen)
                val list = ArrayList<String>()
                // Each use type is matched to the amounts whose ticketKindCd equals its cd. Every
                // matched price becomes one "name price" entry followed by the yen string.
                for (useType in item.useType) {
                    val matched = item.amount.filter { useType?.cd == it?.ticketKindCd }
                    list.addAll(
                        matched.mapNotNull {
                            val name = useType?.name
                            // An entry without a price is left out of the list.
                            val price = Integer.parseInt((it?.price ?: return@mapNotNull null).toString())
                            // The grouping pattern inserts thousands separators; for example, a
                            // price of 1500 is formatted as 1,500.
                            val formatted = DecimalFormat("###,###").format(price)
                            "$name $formatted$yen"
                        },
                    )
                }
                if (list.isNotEmpty()) {
                    // The entries are joined with an ideographic space (U+3000).
                    amount.text = list.joinToString("\u3000")
                } else {
                    val amountDescription = item.amountDescription
                    // With no priced entries, a non-empty amount description is shown instead. If
                    // that is missing too, the amount view is hidden.
                    if (amountDescription != null && amountDescription.length > 0) {
                        amount.text = item.amountDescription
                    } else {
                        amount.visibility = View.GONE
                    }
                }
                // The single-click listener opens this item's ticket section from the fragment.
                bd.root.setOnSingleClickListener {
                    fragment.openTicketSection(item)
                }
                Unit
            }

            16 -> {
                val fragment = captured as ViewOnAMapFragment
                val latitude = p1 as Double
                val longitude = p2 as Double
                // The !! throws NullPointerException when mapFragment is null, unlike the safe
                // call in kind 14.
                fragment.mapFragment!!.animateCameraTo(LatLng(latitude, longitude), true)
                Unit
            }

            17 -> {
                val item = captured as ContextMenuItem
                val composer = p1 as Composer
                // The label is read inside a replace group that is opened and closed in balance,
                // and the string itself is returned instead of Unit.
                composer.startReplaceGroup(666084174)
                val label = item.label
                composer.endReplaceGroup()
                label
            }

            18 -> {
                val classification = captured as TextClassification
                val composer = p1 as Composer
                composer.startReplaceGroup(950061013)
                // The classification label is converted with toString before it is returned.
                val label = classification.label.toString()
                composer.endReplaceGroup()
                label
            }

            19 -> {
                val action = captured as RemoteAction
                val composer = p1 as Composer
                composer.startReplaceGroup(-1376593684)
                // The action title is returned as a plain String.
                val title = action.title.toString()
                composer.endReplaceGroup()
                title
            }

            20 -> {
                val composer = p1 as Composer
                NoticeContent(captured as NoticeUiState, composer, updateChangedFlags(1))
                Unit
            }

            21 -> {
                val fragment = captured as MyPageFragment
                val composer = p1 as Composer
                val intValue = p2 as Int
                // This uses the same changed-flag check as kind 4, so the whole screen is skipped
                // when the flags allow it.
                if (composer.shouldExecute(intValue and 1, intValue and 3 != 2)) {
                    // The fragment view model's uiState flow is collected into composition state.
                    // Each new emission recomposes this block with the latest MyPageUiState.
                    val uiState = collectFlowAsState(fragment.viewModel.uiState, composer).value as MyPageUiState
                    // Remembered effect blocks are recreated only when their captured values change.
                    val fragmentChanged = composer.changedInstance(fragment)
                    // Remembered values are read back by position, so this read and the one for
                    // the effect handler must keep their order. Swapping them would hand each
                    // block the other's stored value.
                    var startEffect = composer.rememberedValue()
                    if (fragmentChanged || startEffect === Composer.Empty) {
                        val block: suspend CoroutineScope.() -> Unit = {
                            fragment.onMyPageStarted()
                        }
                        startEffect = block
                        composer.updateRememberedValue(startEffect)
                    }
                    @Suppress("UNCHECKED_CAST")
                    LaunchedEffect(Unit, startEffect as suspend CoroutineScope.() -> Unit, composer)
                    val effect = uiState.effect
                    // The handler is rebuilt when either the fragment or the uiState instance
                    // changes, so it captures the uiState from the latest rebuild.
                    val effectChanged = composer.changedInstance(fragment) or composer.changedInstance(uiState)
                    var effectHandler = composer.rememberedValue()
                    if (effectChanged || effectHandler === Composer.Empty) {
                        val block: suspend CoroutineScope.() -> Unit = {
                            fragment.handleEffect(uiState.effect)
                        }
                        effectHandler = block
                        composer.updateRememberedValue(effectHandler)
                    }
                    @Suppress("UNCHECKED_CAST")
                    LaunchedEffect(effect, effectHandler as suspend CoroutineScope.() -> Unit, composer)
                    // MyPageScreen is passed null as its second argument and 0 as its changed
                    // flags.
                    MyPageScreen(uiState, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                val composer = p1 as Composer
                // The fallback casts captured to MenuItemData, so a kind outside 0–21 with any
                // other captured type fails with ClassCastException.
                MenuItemRow(captured as MenuItemData, composer, updateChangedFlags(1))
                Unit
            }
        }
}
