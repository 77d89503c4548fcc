package zallato.`fun`.myroute.view.fragment.benefit.myticket

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.content.DateTimeFormats
import app.core2.onDestinationReached
import app.di2.HiltBaseFragment
import app.dialogs.AlertButton
import app.navigation.args.ActionGlobalToTicketTermsOfUseBottomSheet
import app.ticket.state.ConfirmationAction
import app.ticket.state.NetworkErrorDialog
import app.ticket.state.ShowOffline
import app.ticket.state.ShowQr
import app.ticket.ui.UsingTicketAction
import app.ticket.ui.UsingTicketCoroutine
import app.ticket.ui.UsingTicketFragmentArgs
import app.ticket.ui.UsingTicketLauncher
import app.ticket.ui.UsingTicketObserver
import app.ticket.ui.UsingTicketTimerUpdate
import app.ui8.observeNavResult
import com.google.android.gms.ads.nativead.NativeAd
import dagger.hilt.android.AndroidEntryPoint
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import jp.co.toyota.myroute.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ticket.CountdownTimer
import ticket.TicketDateUtils
import ticket.detail.MyTicketDetailViewModel
import ui.binding.FragmentUsingTicketBinding
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo

/**
 * The ticket-in-use screen (navigation node usingTicketFragment, the layout fragment_using_ticket). Opened with a
 * ticket's terms of use, it first shows them (the terms' sheet starts the tickets and hands their keys back); its view
 * model (MyTicketDetailViewModel) then loads the in-use detail of those keys, or of the ticket or catalog entry it was
 * opened with, which app/ticket/ui's UsingTicketViewUpdater shows: today's date and the running clock, the moving
 * images, the ticket's image, what it produces, its validity, its QR code, its spots, links, notices and privacy
 * policies. A ticket past its validity shows the expired overlay; a load that fails asks to retry.
 */
@AndroidEntryPoint
class UsingTicketFragment : HiltBaseFragment() {

    val args by navArgs<UsingTicketFragmentArgs>()

    val viewModel by viewModels<MyTicketDetailViewModel> { defaultViewModelProviderFactory }

    lateinit var binding: FragmentUsingTicketBinding

    /** The end of the ticket's validity shown (the first of its expiry dates). */
    lateinit var expireDateTime: ZonedDateTime

    /** The servers' date-time format of the expiry dates. */
    val dateTimeFormatter: DateTimeFormatter = DateTimeFormats.createFormatter("yyyy/MM/dd HH:mm:ss")

    /** The remaining time's countdown of a ticket that shows it. */
    var countDownTimer: CountdownTimer? = null

    /** The clock: reposted every 10 ms while the ticket is valid. */
    var handler: Handler? = null
    var timerRunnable: Runnable? = null

    /** The dialog shown over the ticket, if any. */
    var dialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentUsingTicketBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The detail, the QR area's state, the loading, the produced tickets and the time restriction, while started
        for (index in 0..3) {
            viewLifecycleOwner.lifecycleScope.launch { UsingTicketLauncher(index, this@UsingTicketFragment, Lifecycle.State.STARTED, this@UsingTicketFragment).launch() }
        }
        viewLifecycleOwner.lifecycleScope.launch { UsingTicketCoroutine(2, this@UsingTicketFragment)(this) }
        viewLifecycleOwner.lifecycleScope.launch { UsingTicketCoroutine(0, this@UsingTicketFragment)(this) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.map { it.dialog }.distinctUntilChanged().collect { if (it is NetworkErrorDialog) showNetworkError(it) }
        }
        binding.closeButton.setOnClickListener { UsingTicketObserver(this, 12)(it) }
        binding.qrArea.setContent {
            val state by viewModel.uiState.collectAsState()
            QrArea(state.qrAreaState)
        }
        binding.reloadButtonComposeView.setContent {
            Button(onClick = { UsingTicketObserver(this, 11)(binding.reloadButtonComposeView) }) { Text(stringResource(R.string.using_ticket_reload)) }
        }
        // The terms' sheet hands back the keys it started (none when it was closed)
        observeNavResult(R.id.usingTicketFragment, "TICKET_TERMS_OF_USE", UsingTicketObserver(this, 7))
        val termsOfUse = args.termsOfUse
        if (termsOfUse != null && viewModel.ticketKeys == null) {
            if (savedInstanceState == null) {
                val ticket = args.myTicketInfo
                navigate(ActionGlobalToTicketTermsOfUseBottomSheet(termsOfUse, ticket?.name ?: args.catalogInfo?.name.orEmpty(), ticket?.companyName))
            }
        } else {
            viewModel.navigateToUsing()
        }
        UsingTicketAction(this, 1)()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopTimers()
        dialog?.dismiss()
        dialog = null
    }

    fun navigate(directions: NavDirections) {
        onDestinationReached(R.id.usingTicketFragment) { it.navigate(directions) }
    }

    /** Leaves the screen: back, or to [directions]. */
    fun navigateAway(directions: NavDirections?) {
        if (directions == null) onDestinationReached(R.id.usingTicketFragment) { it.popBackStack() } else navigate(directions)
    }

    /** The keys of the tickets that the terms' sheet started: their detail loads; none leaves the screen. */
    fun updateKeyList(keys: List<MyTicketInfoTicketKey>) {
        if (keys.isEmpty()) {
            navigateAway(null)
        } else {
            viewModel.ticketKeys = keys
            viewModel.navigateToUsing()
        }
    }

    /** The retry of the error dialog. */
    fun onAlertPositive() = viewModel.navigateToUsing()

    /** Starts the clock from [now]: the date and time shown, and the ticket's end watched. */
    fun startCountdown(now: ZonedDateTime) {
        timerRunnable?.let { handler?.removeCallbacks(it) }
        val dayFormatter = DateTimeFormats.createFormatter("yyyy/MM/dd")
        val timeFormatter = DateTimeFormats.createFormatter("HH:mm:ss.SS")
        val second = androidx.fragment.app.v1_2()
        binding.tvTodayDatetime.text = dayFormatter.format(now)
        val runnable = Runnable {
            viewLifecycleOwner.lifecycleScope.launch { UsingTicketTimerUpdate(this@UsingTicketFragment, second, now, dayFormatter, timeFormatter, 0)(this) }
        }
        timerRunnable = runnable
        handler = (handler ?: Handler(Looper.getMainLooper())).also { it.post(runnable) }
    }

    /** A ticket whose time is counted down: the time left shows in place of the validity until it ends. */
    fun navigateToUsing() {
        if (countDownTimer != null) return
        val expireDate = viewModel.ticketDetailState.value?.expireDate ?: return
        countDownTimer = TicketDateUtils.createCountdownTimer(expireDate, { binding.tvExpireDate.text = it as String }, ::onTicketExpired).also { it.start() }
    }

    /** The ticket shown is past its validity: the clock stops and the expired overlay shows. */
    fun onExpired() {
        stopTimers()
        viewModel.setExpired(true)
        binding.outOfExpireDateImage.visibility = View.VISIBLE
    }

    /** The ticket's validity ended while shown: its detail is loaded again, which shows it expired. */
    fun onTicketExpired() {
        stopTimers()
        viewModel.navigateToUsing()
    }

    /** The time restriction's window ended: its status shows over the ticket. */
    fun showTimeRestrictionExpired() {
        binding.outOfExpireDateImage.visibility = View.VISIBLE
        viewModel.uiState.value.timeRestrictedInfo?.state?.value()?.let { binding.tvStatusMessage.setText(it) }
    }

    /** The tickets the ticket produces, hidden once it is out of its validity. */
    fun showProduceList(list: List<ReplaceInfo>, outOfExpiredDate: Boolean) {
        binding.tvTicketProduce.text = list.mapNotNull { it.text }.joinToString("\n")
        binding.tvTicketProduce.visibility = if (outOfExpiredDate || list.isEmpty()) View.GONE else View.VISIBLE
    }

    /** The ad slot of a catalog entry's ticket: the ads SDK is not rebuilt, so no ad is ever loaded into it. */
    fun setupAdInNativeView(catalogInfo: TicketCatalogInfo) {
        UsingTicketObserver(this, 10)(emptyMap<Any, NativeAd>())
    }

    private fun stopTimers() {
        timerRunnable?.let { handler?.removeCallbacks(it) }
        timerRunnable = null
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /** The load failed: retry, or leave the screen. */
    private fun showNetworkError(error: NetworkErrorDialog) {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setMessage(R.string.using_ticket_network_error)
            .setPositiveButton(R.string.using_ticket_retry) { _, _ -> UsingTicketObserver(this, 0)(AlertButton.Positive) }
            .setNegativeButton(R.string.using_ticket_close) { _, _ -> UsingTicketObserver(this, 0)(AlertButton.Negative) }
            .setOnDismissListener { error.onDismissRequest(); dialog = null }
            .show()
    }

    /** The key of the screen's loaded native ad. */
    companion object
}

/** The QR area: the ticket's code and its id; offline, the id and a reload. */
@Composable
private fun QrArea(area: ConfirmationAction?) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        (area as? ShowQr)?.qrImageBitmap?.let { Image(it.asImageBitmap(), area.label, Modifier.size(200.dp)) }
        area?.label?.let { Text(it) }
        if (area is ShowOffline) Button(onClick = area.reload::reload) { Text(stringResource(R.string.using_ticket_reload)) }
    }
}
