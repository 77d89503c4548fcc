/*
 * Shows a reserved bike-share ticket and lets the user unlock the bike by scanning a QR code.
 * Port, bicycle number, passcode and ticket title come from flows on ReserveViewModel, and loading
 * state and header title come from its LiveData. Taps go to the view model, which answers with
 * navigation events that are handled here and then cleared. A scan needs the camera permission
 * granted first, and the scan result goes back to the view model. A native ad is loaded only when
 * the stored residence country is Japan.
 */
package zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve

import ads.admob.AdUnit
import ads.admob.AdUnitLoader
import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.di2.HiltBaseFragment
import androidx.fragment.app.viewModels
import androidx.fragment.app.y0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.journeyapps.barcodescanner.ScanOptions
import dagger.hilt.android.AndroidEntryPoint
import app.core2.setSingleClickListener as setSafeClickListener
import jp.co.toyota.myroute.R
import jp.co.toyota.myroute.databinding.FragmentDocomoBikeShareReserveTicketBinding
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.view.activity.CustomQRScannerActivity
import kotlinx.coroutines.launch
import app.prefs.AppPrefs as UserPreferences
import reserve.ReserveHandler
import usage.UsageInfo
import reserve.ui.ReserveViewModel
import reserve.ui.ReserveNavigationEvent
import androidx.navigation.fragment.findNavController
import app.banner.BizCompanyLookup
import app.mapimage.MapHelpers.newActionItem
import app.navigation.args.ActionGlobalToDocomoBsReserveHistoryDetail
import app.navigation.args.ActionGlobalToReserveTicketDetailFragment
import java.util.Objects
import javax.inject.Inject

@AndroidEntryPoint
class DocomoBSReserveTicketFragment : HiltBaseFragment() {

    @Inject
    lateinit var reserveHandler: ReserveHandler

    /**
     * Assigned in onCreateView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDocomoBikeShareReserveTicketBinding

    @Inject
    lateinit var usageInfo: UsageInfo

    val viewModel: ReserveViewModel by viewModels()

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires. The
     * lambda reads qrScanLauncher and scanOptions only when it runs, and by then both are set. A
     * result of false or null leaves the scanner closed.
     */
    private val permissionLauncher =
        registerForActivityResult(y0_2(false)) { isGranted ->
            if (isGranted == true) {
                qrScanLauncher.launch(scanOptions)
            }
        }

    // QRコード読み取り設定
    private val scanOptions = ScanOptions().apply {
        setCaptureActivity(CustomQRScannerActivity::class.java)
        setDesiredBarcodeFormats(ScanOptions.QR_CODE)
        // Camera id 0 and no beep are fixed for every scan, and only QR codes are accepted.
        setCameraId(0)
        setBeepEnabled(false)
    }

    /**
     * Whatever the scanner returns is passed unchanged to the view model, which decides what
     * counts as a valid scan.
     */
    private val qrScanLauncher =
        registerForActivityResult(y0_2(7)) { result ->
            viewModel.onQrCodeScanned(result)
        }

    companion object {
        @JvmField
        val adUnitId = AdUnit("ca-app-pub-0000000000000000/0000000000", "")

        /**
         * The list wraps the single unit, so loadAds and the ads[adUnitId] lookup use the same
         * key.
         */
        @JvmField
        val adUnitIds = listOf(adUnitId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDocomoBikeShareReserveTicketBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Refreshes on every resume, including a return from the scanner. It runs on the view's scope,
     * so it is cancelled if the view is destroyed.
     */
    override fun onResume() {
        super.onResume()

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 生成時の引数をデバッグ出力
        Objects.toString(view)
        Objects.toString(savedInstanceState)
        com.google.firebase.perf.metrics.h_2.D(arrayOf<Any>())

        binding.passcodeQuestion.setSafeClickListener {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.reservation_ticket_use_with)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
        binding.qrScanQuestion.setSafeClickListener {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.ma_reservation_docomo_dialog_message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }

        // Each collector starts when the view reaches STARTED and is cancelled on STOP, so text
        // views update only while visible. Each flow needs its own launch because collect never
        // returns.
        val state = Lifecycle.State.STARTED
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(state) {
                viewModel.reservePort.collect { binding.bikeReservePort.text = it }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(state) {
                viewModel.bicycleNumber.collect { binding.reservationBicycleNumber.text = it }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(state) {
                viewModel.passcode.collect { binding.reservationPasscode.text = it }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(state) {
                viewModel.ticketTitle.collect { binding.ticketTitle.text = it }
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            // Only an explicit true shows the spinner; false or null hides it.
            binding.progress.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.title.observe(viewLifecycleOwner) {
            binding.titleTextView.text = it
        }
        // The taps that the view model turns into events lead on from here, each once.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ReserveNavigationEvent.ReservationDetail ->
                    findNavController().navigate(ActionGlobalToDocomoBsReserveHistoryDetail(event.reserveId))
                is ReserveNavigationEvent.ServiceDetail -> findNavController().navigate(newActionItem(event.url, event.bizName))
                is ReserveNavigationEvent.ReservePort ->
                    BizCompanyLookup().findByCompanyCode(event.port.portId.take(3))?.let {
                        // Reached only when the first three characters of the port id name a known
                        // company, for example "ABC123" gives "ABC", and a shorter id is used
                        // whole. An unknown code makes the tap do nothing.
                        findNavController().navigate(ActionGlobalToReserveTicketDetailFragment(null, it, event.port.lat, event.port.lng))
                    }
                is ReserveNavigationEvent.Unlocked -> AlertDialog.Builder(requireContext())
                    .setMessage(event.message ?: getString(R.string.scan_qrcode_done))
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
            // Posting null after handling stops the same event from replaying when the observer is
            // attached again. The null check keeps that posted null from triggering a second post.
            if (event != null) viewModel.eventChannel.k(null)
        }

        // The scanner is never opened directly. It opens only from the permission callback.
        binding.qrScanButton.setSafeClickListener {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
        binding.bottomArea.detail.setSafeClickListener {
            viewModel.onReservationDetailClick()
        }
        binding.serviceDetailButton.setSafeClickListener {
            viewModel.onServiceDetailClick()
        }
        binding.bikeReservePort.setSafeClickListener {
            viewModel.onReservePortClick()
        }
        binding.btnBack.setSafeClickListener {
            // Going through the dispatcher lets any registered back callbacks run before the
            // default back action.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.bottomArea.detailText.text = getString(R.string.ma_reservation_detail)
        // Bottom padding follows the system bar inset so the bottom area is not drawn under the
        // navigation bar. The insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(bottom = systemBars.bottom)
            insets
        }

        // 日本在住の場合のみネイティブ広告を表示
        if (UserPreferences.residenceCountries == ResidenceCountries.JAPAN) {
            val adUnitLoader = AdUnitLoader { ads -> binding.bottomArea.adTemplate.setNativeAd(ads[adUnitId]) }
            // The loader observes the view's lifecycle, so it follows the view rather than the
            // fragment.
            viewLifecycleOwner.lifecycle.addObserver(adUnitLoader)
            val context = requireContext()
            // If loading fails, the ad slot is hidden.
            adUnitLoader.loadAds(context, adUnitIds) {
                binding.bottomArea.adTemplate.visibility = View.GONE
            }
            // Returning here keeps the ad slot visible. Outside Japan, the line below hides it
            // without loading anything.
            return
        }
        binding.bottomArea.adTemplate.visibility = View.GONE
    }
}
