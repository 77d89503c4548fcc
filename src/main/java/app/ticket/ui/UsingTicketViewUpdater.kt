/*
 * Routes one of four observed values to the using-ticket screen, with the case fixed when the
 * object is built. Case 0 renders the full ticket detail, case 1 sets the visibility of the QR
 * area, case 2 shows the produce list and any other case shows the time-restricted expiry. The
 * detail path does most of the work. It switches between QR-scan and normal layouts and parses the
 * expiry into the fragment's expireDateTime. It compares that time with Tokyo time to choose
 * expired or countdown handling, reports ticket use for QR tickets, and wires the lists and
 * buttons.
 */
package app.ticket.ui

import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.google.android.material.datepicker.ColumnLayoutFactory
import com.google.firebase.perf.metrics.PerfLogger
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException
import java.util.MissingFormatArgumentException
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail
import zallato.`fun`.myroute.view.fragment.benefit.myticket.UsingTicketFragment
import app.facility.ui.TargetSpotListAdapter
import ticket.UsingTicketType
import ticket.TicketDateUtils.formatDates
import app.prefs.AppPrefs
import ticket.catalog.adapter.NoticeAdapter
import app.ticket.state.ShowOffline
import app.ticket.state.ShowQr
import app.ticket.state.TimeRestrictedInfo
import app.ticket.state.TimerDisplayType
import app.ticket.state.UsingTicketUiState
import app.content.DateTimeFormats.createFormatter
import app.ui7.AppContextHolder
import app.ui7.TokyoTime
import app.core2.setSingleClickListener
import mapper.toDalvoNiaItem

/**
 * Updates the using-ticket screen for one of the four observed values.
 */
class UsingTicketViewUpdater(
    private val caseIndex: Int,
    private val fragment: UsingTicketFragment,
) {
    /**
     * The casts are unchecked, so a value of the wrong type throws ClassCastException here or, for
     * the generic Pair, when its parts are first used.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> updateDetail(value as UsingTicketDetail?)
            1 -> updateQrArea(value as UsingTicketUiState)
            2 -> updateProduceList(value as Pair<Boolean, List<ReplaceInfo>?>)
            else -> updateExpire(value as Pair<TimeRestrictedInfo, Any?>?)
        }
    }

    private fun updateDetail(detail: UsingTicketDetail?) {
        // A null detail leaves the screen untouched.
        detail ?: return

        val isQrTicket = detail.usingTicketType == UsingTicketType.QR_SCAN_TICKET
        // QR-scan tickets hide the date, countdown, produce, expiry and animation views and show
        // the scan-completed area instead; every other type does the reverse.
        val contentVisibility = if (isQrTicket) View.GONE else View.VISIBLE

        fragment.binding.apply {
            tvTodayDatetime.visibility = contentVisibility
            nowTimeArea.visibility = contentVisibility
            tvTicketProduce.visibility = contentVisibility
            tvExpireDate.visibility = contentVisibility
            animationImageArea.visibility = contentVisibility
            qrScanCompletedArea.visibility = if (isQrTicket) View.VISIBLE else View.GONE
        }

        if (isQrTicket) {
            fragment.binding.tvStatusMessage.text = fragment.getString(R.string.ma_using_ticket_used_ticket_image_content)
        } else {
            fragment.binding.tvStatusMessage.text = fragment.getString(R.string.ma_using_ticket_out_of_expire_date)
        }

        if (detail.usingTicketType == UsingTicketType.QR_SCAN_TICKET) {
            fragment.binding.outOfExpireDateImage.visibility = View.VISIBLE
            detail.produceTicketList.firstOrNull()?.let {
                fragment.binding.tvProduceTicketName.text = it.text
            }
            detail.facilityUsageInfo?.let { info ->
                fragment.binding.tvUsageDate.text = info.usageDate

                val facilityName = detail.facilityUsageInfo?.facilityName ?: ""
                val shopName = detail.facilityUsageInfo?.shopName ?: ""
                // Facility and shop are joined with a space only when both are non-blank. For
                // example, "A" and "B" give "A B", while "A" and "" give "A".
                val facilityText = if (facilityName.isNotBlank() && shopName.isNotBlank()) {
                    "$facilityName $shopName"
                } else {
                    "$facilityName$shopName"
                }

                fragment.binding.tvFacilityName.text = facilityText
            }
        }

        // this ticket shows its own image in the animation area
        if (detail.cd == 9000297) {
            fragment.binding.ivAnimationImage1.setImageResource(R.drawable.mican)
            fragment.binding.ivAnimationImage2.setImageResource(R.drawable.mican)
            fragment.binding.ivAnimationImage1.background = null
            fragment.binding.ivAnimationImage2.background = null
        }

        // The same drawable is used while loading and when loading fails.
        fragment.binding.ticketImage.load(detail.imageUrl) {
            placeholder(2131165808)
            error(2131165808)
        }
        // Only the first expiry string is parsed. The list must not be empty, and the string must
        // match the fragment's dateTimeFormatter.
        fragment.expireDateTime = ZonedDateTime.parse(detail.expireDate.value.first(), fragment.dateTimeFormatter)

        val currentDateTime = TokyoTime.nowInTokyo()
        // Expired means strictly after the expiry instant. This flag feeds the refreshing state,
        // the branch below, the QR use report, the produce label and the animation.
        val isOutOfExpireDate = currentDateTime.isAfter(fragment.expireDateTime)
        fragment.viewModel.setRefreshing(isOutOfExpireDate)

        val timeRestricted = fragment.viewModel.isTimeRestricted(detail.expireDate)

        if (isOutOfExpireDate) {
            // An expired ticket calls onExpired only when it is not time-restricted.
            if (!timeRestricted) {
                fragment.onExpired()
            }
        } else {
            // The countdown starts from the same instant used in the expiry comparison.
            fragment.startCountdown(currentDateTime)
            // Parse and format errors in this block are logged and otherwise ignored, so the
            // expiry text keeps its previous value.
            try {
                val state = fragment.viewModel.ticketDetailState.value
                when (state?.expireDate?.method) {
                    TimerDisplayType.COUNT_DOWN.value -> fragment.navigateToUsing()
                    TimerDisplayType.TIME_RESTRICTED.value -> {
                        // the expire date text stays unchanged
                    }

                    else -> {
                        // A null state or null expireDate sets the text to null, which clears it.
                        fragment.binding.tvExpireDate.text =
                            state?.let { detailValue ->
                                detailValue.expireDate?.let { expireDate ->
                                    formatDates(expireDate, UsingTicketDetailSummary(detailValue, 3))
                                }
                            }
                    }
                }
            } catch (e: DateTimeParseException) {
                PerfLogger.error()
            } catch (e: MissingFormatArgumentException) {
                PerfLogger.error()
            }
        }

        // Use is reported only for QR tickets whose ticket keys are known. The report includes
        // whether the ticket had already expired.
        if (detail.qrFlg) {
            fragment.viewModel.ticketKeys?.let { ticketKeys ->
                fragment.viewModel
                    .useTicket(detail.cd.toString(), isOutOfExpireDate, ticketKeys.toList())
            }
        }

        // Qrコードが表示されないときのエリアの調節。
        (fragment.binding.qrArea.layoutParams as ViewGroup.MarginLayoutParams).apply {
            if (!detail.qrFlg) {
                topMargin = fragment.resources.getDimensionPixelSize(R.dimen.using_ticket_qrcode_area_general_full_margin)
            }
        }

        // The produce label is hidden while the QR area is offline or the ticket has expired.
        // Otherwise it shows the first produce entry's text and keeps the old text if the list is
        // empty.
        if (fragment.viewModel.uiState.value.qrAreaState is ShowOffline || isOutOfExpireDate) {
            fragment.binding.tvTicketProduce.visibility = View.GONE
        } else {
            fragment.binding.tvTicketProduce.visibility = View.VISIBLE
            detail.produceTicketList.firstOrNull()?.let {
                fragment.binding.tvTicketProduce.text = it.text
            }
        }

        // Animations run only for a valid ticket once loading has finished. Both images get the
        // same duration.
        if (!isOutOfExpireDate && !fragment.viewModel.loadingState.value) {
            val screenWidth = fragment.resources.displayMetrics.widthPixels
            val appContext = AppContextHolder.context
                ?: throw NullPointerException("should be initialized in application")
            val densityDpi = appContext.resources.displayMetrics.density
            // The duration is one second per 30 dp of screen width, using integer division. For
            // example, a 1080 px screen at density 3.0 gives 1080 / 90 = 12, so 12000 ms.
            val animationDuration = ((screenWidth / (30 * densityDpi).toInt()) * 1000).toLong()

            fragment.binding.ivAnimationImage1.apply {
                val animation = AnimationUtils.loadAnimation(fragment.requireActivity(), R.anim.anim_using_ticket_image_front)
                animation.duration = animationDuration
                startAnimation(animation)
            }

            fragment.binding.ivAnimationImage2.apply {
                val animation = AnimationUtils.loadAnimation(fragment.requireActivity(), R.anim.anim_using_ticket_image_back)
                animation.duration = animationDuration
                startAnimation(animation)
            }
        }

        // The spot area is shown only for a non-empty list; otherwise its visibility is left as it
        // was.
        detail.spotList.takeIf { it.isNotEmpty() }?.let { spotList ->
            val items = spotList.map { spot -> spot.toDalvoNiaItem() }
            fragment.binding.dalvoNiaArea.apply {
                visibility = View.VISIBLE
            }
            fragment.binding.dalvoNiaLayout.recyclerView.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = TargetSpotListAdapter().apply {
                    onItemDetailClick = UsingTicketObserver(fragment, 6)
                }.also { it.submitList(items) }
                // The decoration is added only once, because this code runs on every detail update
                // and each addItemDecoration call adds another decoration.
                if (itemDecorationCount == 0) {
                    addItemDecoration(ColumnLayoutFactory(2))
                }
            }

            // The map action receives the same converted items as the list.
            fragment.binding.dalvoNiaLayout.dalvoNiaViewOnMap.setSingleClickListener(
                SpotListAction(4, fragment, items)
            )
        }

        // Each optional button is shown and wired only when its item exists. The last argument to
        // the action differs per button: 0 for service detail and 1 for available area.
        detail.serviceDetail?.let { item ->
            fragment.binding.serviceDetailBtn.visibility = View.VISIBLE
            fragment.binding.serviceDetailBtn.text = item.text
            fragment.binding.serviceDetailBtn.setSingleClickListener(ReplaceInfoClickAction(fragment, item, 0))
        }

        detail.availableArea?.let { item ->
            fragment.binding.availableAreaBtn.visibility = View.VISIBLE
            fragment.binding.availableAreaBtn.text = item.text
            fragment.binding.availableAreaBtn.setSingleClickListener(ReplaceInfoClickAction(fragment, item, 1))
        }

        // Notices and privacy policies both use NoticeAdapter. The boolean is true only for the
        // privacy list, which is also the only one given a click handler.
        detail.notice?.let { noticeList ->
            fragment.binding.noticeList.adapter = NoticeAdapter(noticeList, false)
        }

        detail.privacyPolicies?.let { privacyPolicies ->
            fragment.binding.privacyPolicyList.adapter =
                NoticeAdapter(privacyPolicies, true).also { adapter ->
                    adapter.onItemClick =
                        PrivacyPolicyClickListener(fragment, 8)
                }
        }

        // The reload button follows the stored offline flag on every detail update.
        fragment.binding.reloadButtonComposeView.isVisible =
            AppPrefs.isOffline()
    }

    private fun updateQrArea(state: UsingTicketUiState) {
        // The produce label shows only before expiry, and only when the QR area state is null or
        // shows a QR code. The animation area shows only when the QR area state is null.
        val isExpireDate = fragment.viewModel.expireTimeState.value
        fragment.binding.apply {
            tvTicketProduce.isVisible = !isExpireDate && (state.qrAreaState == null || state.qrAreaState is ShowQr)
            animationImageArea.isVisible = state.qrAreaState == null
        }
    }

    private fun updateProduceList(pair: Pair<Boolean, List<ReplaceInfo>?>) {
        val outOfExpiredDate = pair.first
        val produceList = pair.second
        // A null list leaves the produce views unchanged.
        produceList?.let { list -> fragment.showProduceList(list, outOfExpiredDate) }
    }

    private fun updateExpire(pair: Pair<TimeRestrictedInfo, Any?>?) {
        // A null pair does nothing, and the pair's second part is never read.
        pair ?: return
        val timeRestricted = pair.first
        // This path always hides the expiry text. The status image shows with the state's text
        // resource when there is one, and is hidden otherwise.
        fragment.binding.tvExpireDate.visibility = View.GONE

        timeRestricted.state.value()?.let { text ->
            fragment.binding.outOfExpireDateImage.visibility = View.VISIBLE
            fragment.binding.tvStatusMessage.text = fragment.getString(text)
        } ?: run {
            fragment.binding.outOfExpireDateImage.visibility = View.GONE
        }

        // The countdown is restarted only while no dialog is shown.
        if (fragment.dialog == null) {
            fragment.startCountdown(TokyoTime.nowInTokyo())
        }

        // An inactive restriction shows placeholder dashes. An active one writes the current Tokyo
        // date, and the time to hundredths of a second, into the date and countdown fields.
        if (!timeRestricted.state.isActivated()) {
            fragment.binding.tvTodayDatetime.text = "----/--/--"
            fragment.binding.tvCountdown.text = "--:--:--.--"
        } else {
            val now = TokyoTime.nowInTokyo()
            val dateTimeFormatter = createFormatter("yyyy/MM/dd")
            val countdownFormatter = createFormatter("HH:mm:ss.SS")
            fragment.binding.tvTodayDatetime.text = dateTimeFormatter.format(now)
            fragment.binding.tvCountdown.text = countdownFormatter.format(now)
        }
    }
}
