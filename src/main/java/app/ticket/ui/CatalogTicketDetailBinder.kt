/*
 * Binds a ticket detail into the catalog ticket bottom sheet and keeps its expiry text current.
 * Mode 1 loads the image, name, available numbers and a new ticket list adapter, then parses the
 * first expiry value. If that time has passed, it shows the final text and ends the countdown.
 * With method 1 it starts a timer whose ticks return through a mode-0 instance and whose finish
 * runs CatalogTicketAction id 3; any other method gets fixed text. After that it sets the action
 * button, the notice area and the privacy list, and mode 0 posts each tick's text in the view
 * lifecycle scope.
 */
package app.ticket.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ScreenBinding
import com.google.android.material.button.MaterialButton
import com.google.firebase.perf.metrics.h_2
import app.ui7.TokyoTime
import app.ui7.ViewClickBinder
import app.logging.AppLogger
import coil.Coil
import imagerequest.ImageRequestBuilder
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException
import java.util.Objects
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail
import zallato.`fun`.myroute.view.fragment.benefit.myticket.CatalogTicketFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.perf.PerfLogger
import text.StringBuilderHelper
import ticket.TicketDateUtils
import ticket.catalog.adapter.NoticeAdapter
import ticket.catalog.adapter.TicketListAdapter
import app.content.DateTimeFormats

/**
 * Mode 0 shows the formatted countdown text; mode 1 binds a ticket detail to the bottom sheet.
 */
class CatalogTicketDetailBinder private constructor(
    val mode: Int,
    val binding: ScreenBinding,
    val fragment: CatalogTicketFragment
) : (Any?) -> Unit {

    /**
     * Argument order alone selects the mode: binding first gives mode 1, the detail binder passed
     * to the view model's observer.
     */
    constructor(binding: ScreenBinding, fragment: CatalogTicketFragment) : this(1, binding, fragment)

    /**
     * Fragment first gives mode 0, the countdown tick callback created below.
     */
    constructor(fragment: CatalogTicketFragment, binding: ScreenBinding) : this(0, binding, fragment)

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val formattedText = value as String
                // The view lifecycle scope cancels this update once the fragment's view is
                // destroyed, so a late tick doesn't touch a dead binding.
                fragment.viewLifecycleOwner.lifecycleScope.launch(
                    block = MultiCaseSuspendLambda(binding, formattedText, null, 1) as suspend CoroutineScope.() -> Unit
                )
            }
            else -> bindDetail(value as UsingTicketDetail?)
        }
    }

    private fun bindDetail(usingTicketDetail: UsingTicketDetail?) {
        PerfLogger.logger
        Objects.toString(usingTicketDetail)
        h_2.D(arrayOf<Any>())
        // A null detail leaves the sheet exactly as it was.
        if (usingTicketDetail == null) {
            return
        }
        val imageUrl = usingTicketDetail.imageUrl
        // A null or empty URL skips the image request, and the image view keeps whatever it
        // already shows.
        if (imageUrl != null && imageUrl.length != 0) {
            val imageCatalogTicket: AppCompatImageView = fragment._binding!!.imageCatalogTicket
            val imageLoader = Coil.imageLoader(imageCatalogTicket.context)
            val builder = ImageRequestBuilder(imageCatalogTicket.context)
            builder.data = imageUrl
            builder.target(imageCatalogTicket)
            builder.crossfade(true)
            // The same drawable is shown while loading and when the request fails.
            builder.placeholder(2131165808)
            builder.error(2131165808)
            imageLoader.enqueue(builder.build())
        }
        val footerText: TextView = binding.footerText
        val listPrivacy: RecyclerView = binding.listPrivacy
        footerText.text = usingTicketDetail.name
        fragment.setAvailableNumberList(binding, usingTicketDetail.availableNumberList)
        // The two click handlers differ only by mode. The adapter is stored on the fragment so the
        // expiry code here and CatalogTicketAction can flag it later.
        val ticketListAdapter = TicketListAdapter(
            usingTicketDetail,
            CatalogTicketClickHandler(fragment, usingTicketDetail, 1),
            CatalogTicketClickHandler(fragment, usingTicketDetail, 0),
            CatalogTicketObserver(fragment, 0),
            (fragment.args.value as CatalogTicketFragmentArgs).myTicketMode
        )
        fragment.catalogTicketListAdapter = ticketListAdapter
        binding.content.adapter = ticketListAdapter
        val expireDate = usingTicketDetail.expireDate
        try {
            DateTimeFormats.tokyoZone
            // Only the first value is parsed; an empty list throws NoSuchElementException, which
            // the catch below handles.
            val date = expireDate.value.first() as String
            // A string that doesn't match the pattern throws DateTimeParseException, which is also
            // handled below.
            val time = ZonedDateTime.parse(date, DateTimeFormats.createFormatter("yyyy/MM/dd HH:mm:ss"))
            // isAfter is strict, so at the exact expiry instant the ticket still takes the
            // countdown or static text path.
            if (TokyoTime.nowInTokyo().isAfter(time)) {
                // Already expired: show the final text and stop the countdown.
                val currentDetail = fragment.viewModel.ticketDetail.value as UsingTicketDetail?
                val bottomSheet = fragment._binding!!.bottomSheet as ScreenBinding
                // This writes to the fragment's bottom sheet binding, while the static branch
                // writes to the binding passed in.
                bottomSheet.statusText.text =
                    TicketDateUtils.formatDates(expireDate, UsingTicketDetailSummary(currentDetail, 0))
                val countDownTimer = fragment.countDownTimer
                if (countDownTimer != null) {
                    countDownTimer.cancel()
                    fragment.countDownTimer = null
                }
                val adapter = fragment.catalogTicketListAdapter
                adapter.endOfPeriod = true
                adapter.notifyDataSetChanged()
            } else if (expireDate.method == 1) {
                // A running timer is kept, so rebinding doesn't start a second one; the finish
                // action clears the field so a later bind can start again.
                if (fragment.countDownTimer == null) {
                    TicketDateUtils.createCountdownTimer(
                        expireDate,
                        CatalogTicketDetailBinder(fragment, binding),
                        CatalogTicketAction(fragment, 3)
                    ).also { fragment.countDownTimer = it }.start()
                }
            } else {
                // Static text uses the same formatter, but the summary is built with mode 1
                // instead of 0.
                val currentDetail = fragment.viewModel.ticketDetail.value as UsingTicketDetail?
                binding.statusText.text =
                    TicketDateUtils.formatDates(expireDate, UsingTicketDetailSummary(currentDetail, 1))
            }
        } catch (e: RuntimeException) {
            // Only these three bad-data failures are logged with the ticket's cd and display
            // formats; any other runtime exception is rethrown. After logging, binding carries on
            // with the button and the lists.
            if (e !is IndexOutOfBoundsException && e !is NoSuchElementException && e !is DateTimeParseException) throw e
            val currentDetail = fragment.viewModel.ticketDetail.value as UsingTicketDetail?
            AppLogger.getInstance().recordException(
                Throwable(
                    StringBuilderHelper.joinPairValueFirst(
                        currentDetail?.cd,
                        "Invalid data. catalogTicketData#cd:",
                        " displayFormats:",
                        expireDate.displayFormats.joinToString(","),
                        "}}"
                    )
                )
            )
        }
        // The button's URL comes only from the first replace entry; a null detail, a null list or
        // an empty list hides the button.
        val serviceDetail: ReplaceInfo? = usingTicketDetail.serviceDetail
        val actionButton: MaterialButton = binding.actionButton
        var navigationUrl: String? = null
        if (serviceDetail != null) {
            val replaceList = serviceDetail.replaceList
            if (replaceList != null) {
                val firstReplace = replaceList.firstOrNull()
                if (firstReplace != null) {
                    navigationUrl = firstReplace.url
                }
            }
        }
        if (navigationUrl == null) {
            actionButton.setVisibility(View.GONE)
        } else {
            actionButton.setVisibility(View.VISIBLE)
            // serviceDetail is non-null here because navigationUrl is set only inside its null
            // check.
            actionButton.text = serviceDetail!!.text
            val url: String = navigationUrl
            // The URL is copied to a local val, so the click uses the value present at bind time.
            ViewClickBinder.setOnClick(actionButton) { PrivacyPolicyClickListener(fragment, 6)(url, serviceDetail.text.orEmpty()) }
        }
        val notice: List<ReplaceInfo>? = usingTicketDetail.notice
        // A null notice list leaves the area's visibility untouched; only an empty list hides it.
        if (notice != null) {
            val areaPrecaution: View = binding.areaPrecaution
            val listPrecaution: RecyclerView = binding.listPrecaution
            if (notice.isEmpty()) {
                areaPrecaution.setVisibility(View.GONE)
            } else {
                areaPrecaution.setVisibility(View.VISIBLE)
                listPrecaution.adapter = NoticeAdapter(notice, false)
            }
        }
        val privacyPolicies: List<ReplaceInfo>? = usingTicketDetail.privacyPolicies
        // Same rule as the notices: null leaves the list as it is, and empty hides it.
        if (privacyPolicies != null) {
            if (privacyPolicies.isEmpty()) {
                listPrivacy.setVisibility(View.GONE)
            } else {
                listPrivacy.setVisibility(View.VISIBLE)
                listPrivacy.adapter = NoticeAdapter(privacyPolicies, false)
            }
        }
    }
}
