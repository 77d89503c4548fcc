/*
 * Lets the user choose a pick-up and a return date-time for a car share reservation, then opens
 * ShareReserveMapFragment with both times as strings and navArgs.mobility. The pick-up starts at
 * the current time rounded up to a quarter hour. Each date area opens the date select bottom sheet
 * with a range, a preselected value and a result key. The chosen date comes back through
 * observeNavResult under that key, which updates the fields, the labels and the select station
 * button. Back, close and the quit dialog's "alert_dialog_result" together decide when this screen
 * is popped.
 */
package zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.share

import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat as DrawableUtils
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.firebase.perf.metrics.h_2
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCarShareReserveDateSelectBinding
import app.content.DateTimeFormats
import app.navigation.args.ActionGlobalToDateSelectBottomSheet
import app.core2.addBackPressedCallback
import app.core2.showCommonDialogForFragment
import java.time.OffsetDateTime
import java.util.Objects
import jp.co.toyota.myroute.R
import navargs.CarShareReserveDateSelectFragmentDirections
import app.reservation.CarShareReserveDateSelectFragmentArgs
import ui.onClick
import app.ui8.ThemeAttrs as LogManager
import app.ui8.observeNavResult

/**
 * 車シェア予約 予約期間入力フラグメント
 * @suppress
 */
@AndroidEntryPoint
class CarShareReserveDateSelectFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the `!!` uses are only valid while the
     * view exists; the result callbacks use `?.` instead.
     */
    var binding: FragmentCarShareReserveDateSelectBinding? = null

    /**
     * Starts as the rounded current time from onViewCreated and is replaced by each pick-up sheet
     * result.
     */
    var pickUpDateTime: OffsetDateTime? = null
    /**
     * Stays null until a return date is chosen, and is reset to null when a new pick-up puts it
     * out of range.
     */
    var returnDateTime: OffsetDateTime? = null

    private val navArgs: CarShareReserveDateSelectFragmentArgs by navArgs()

    /**
     * フラグメント遷移 onResume
     */
    override fun onResume() {
        super.onResume()
        // Reports this screen's view event each time the fragment resumes, including on return
        // from the bottom sheet.
        LogManager.logViewWithLocation(AnalyticsEvent.APP_OTOKU_RESERVE_SELECT_TOYOTASHARE)
    }

    /** View生成処理 */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentCarShareReserveDateSelectBinding.inflate(inflater, container, false).also {
            binding = it
            it.titleBar.setPrimaryIcon(
                DrawableUtils.getDrawable(requireContext(), R.drawable.ic_common_close))
            // Each date selection is later shown in these labels with
            // DateTimeFormats.slashMinuteFormat.
            binding!!.titleBar.setPrimaryText(
                getString(R.string.car_share_select_reservation_date_title))
            binding!!.titleBar.setQuaternaryEnabled(true)
        }.root
    }

    /** Viewの破棄 */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** View生成後処理 */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Objects.toString(view)
        Objects.toString(savedInstanceState)
        h_2.D()

        addBackPressedCallback {
            showQuitReserveDialog()
        }

        binding!!.titleBar.setPrimaryClickListener {
            showQuitReserveDialog()
        }

        // ダイアログの選択結果を受け購読
        observeNavResult<Boolean>(R.id.carShareReserveDateSelectFragment, "alert_dialog_result") { result ->
            if (result) {
                findNavController().popBackStack()
            }
        }

        // 現在時刻を15分単位に切り上げた日時を初期の開始日時とする
        val currentTime = OffsetDateTime.now()
        // Example: at 10:07 the remainder is 7, so 8 minutes are added to give 10:15. At 10:30 the
        // remainder is 0 and the time is kept; seconds and smaller fields are not changed.
        val remainder = currentTime.minute % 15L
        val nextTime = currentTime.plusMinutes(if (remainder != 0L) 15L - remainder else 0L)
        pickUpDateTime = nextTime
        binding!!.pickUpDate.text = DateTimeFormats.slashMinuteFormat.format(nextTime)

        // The allowed range is fixed to the rounded time captured when the view was created, up to
        // one day later. The sheet opens on the current pick-up, or on that rounded time if there
        // is none.
        binding!!.pickUpDateArea.onClick {
            showDateSelect(
                nextTime,
                nextTime.plusDays(1),
                pickUpDateTime ?: nextTime,
                getString(R.string.pick_up_text),
                "pick_up_date_result_key"
            )
        }

        // 開始日時の選択結果を受け購読
        observeNavResult<OffsetDateTime>(R.id.carShareReserveDateSelectFragment, "pick_up_date_result_key") { date ->
            pickUpDateTime = date
            binding?.pickUpDate?.text = DateTimeFormats.slashMinuteFormat.format(date)
            // A return date outside the range allowed for the new pick-up must be chosen again.
            val ret = returnDateTime
            // The return must lie between pick-up + 30 minutes and pick-up + 1 day. Example: with
            // a pick-up of 10:00, a return of 10:20 (before 10:30) or of 11:00 the next day (after
            // 10:00 the next day) is cleared, and the button is disabled.
            if (ret != null && (ret.isBefore(date.plusMinutes(30)) || ret.isAfter(date.plusDays(1)))) {
                returnDateTime = null
                binding?.returnDate?.text = null
                binding?.selectStationBtn?.isEnabled = false
            }
        }

        binding!!.returnDateArea.onClick {
            // Without a pick-up the sheet is not opened. Otherwise it offers the same 30-minute to
            // 1-day window checked above and opens on the current return, or on pick-up + 6 hours.
            val pickUp = pickUpDateTime ?: return@onClick
            showDateSelect(
                pickUp.plusMinutes(30),
                pickUp.plusDays(1),
                returnDateTime ?: pickUp.plusHours(6),
                getString(R.string.car_share_select_return_date),
                "return_date_result_key"
            )
        }

        // 終了日時の選択結果を受け購読
        observeNavResult<OffsetDateTime>(R.id.carShareReserveDateSelectFragment, "return_date_result_key") { date ->
            returnDateTime = date
            binding?.returnDate?.text = DateTimeFormats.slashMinuteFormat.format(date)
            // The button is enabled only once a return date has been chosen.
            binding?.selectStationBtn?.isEnabled = true
        }

        binding!!.selectStationBtn.setOnClickListener {
            // Both times are passed through OffsetDateTime.toString, which gives the ISO-8601 form
            // with offset.
            findNavController().navigate(
                CarShareReserveDateSelectFragmentDirections.actionToShareReserveMapFragment(
                    pickUpDateTime.toString(),
                    returnDateTime.toString(),
                    navArgs.mobility
                )
            )
        }
    }

    /** 日時選択ボトムシートへの遷移 */
    fun showDateSelect(
        startDate: OffsetDateTime,
        endDate: OffsetDateTime,
        selectedDate: OffsetDateTime,
        title: String,
        resultKey: String,
    ) {
        // The value chosen in the sheet is delivered under resultKey to the matching
        // observeNavResult handler in onViewCreated.
        findNavController().navigate(
            ActionGlobalToDateSelectBottomSheet(startDate, endDate, selectedDate, title, resultKey)
        )
    }

    /** 予約中断ダイアログ */
    fun showQuitReserveDialog() {
        // Confirming makes the "alert_dialog_result" observer pop this screen when it receives
        // true.
        showCommonDialogForFragment(
            getString(R.string.dialog_quit_reserve_title),
            getString(R.string.dialog_quit_reserve_contents),
            getString(R.string.dialog_quit_reserve_button),
            getString(R.string.dialog_cancel_button),
            R.style.Theme_Myroute_Dialog_DeletionAlert
        )
    }
}
