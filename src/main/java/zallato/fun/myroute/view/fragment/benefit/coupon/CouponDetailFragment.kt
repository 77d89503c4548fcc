/*
 * Shows one coupon's details and starts its use. onViewCreated binds the CouponUseViewModel to the
 * layout, requests the shop data and observes qrCodeData. It also launches six view-scoped
 * CouponDetailObserver coroutines, listens for seven navigation results under string keys and
 * fills five Compose slots. onResume sends the detail-shown event while sendCouponDetailEvent has
 * no value, then adds the shared observer instance. trackCouponDetailStart branches on
 * couponUsageKind and reads the current qrCodeData, so both must be set for it to act, and
 * openShopList turns a UI state into shop-list arguments after recording a tap.
 */
package zallato.`fun`.myroute.view.fragment.benefit.coupon

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Observer
import analytics.AnalyticsEvent
import app.events.AnalyticsEvent as ScreenEvent
import app.ui8.ThemeAttrs
import app.analytics4.AnalyticsLogger
import app.ui8.observeNavResult
import app.coupon.detail.CouponDetailAction
import app.coupon.detail.CouponDetailObserver
import coupondetail.CouponDetailStateObserver
import app.coupon.detail.CouponDetailUiState
import app.coupon.detail.CouponNavigation
import app.coupon3.CouponUsageKind
import app.coupon.usage.CouponUseViewModel
import jp.co.toyota.myroute.R
import app.analytics2.KarteClient
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation.args.ActionGlobalToCouponSetsShopListFragment
import navigation.navigateSafely

/**
 * Every binding access here asserts non-null with !!, so each method that touches it must run
 * between view creation and view destruction.
 */
class CouponDetailFragment : Hilt_CouponDetailFragment() {

    /**
     * Created lazily on first access and scoped to this fragment, so it outlives view recreation
     * and keeps qrCodeData and uiState across it.
     */
    val viewModel by viewModels<CouponUseViewModel>()

    /** The loaded coupon's usage kind, set once it loads. */
    var couponUsageKind: CouponUsageKind? = null

    @Inject
    lateinit var karteClient: KarteClient

    /**
     * Follows the coupon from onResume; one instance, so a later resume of the same view adds no
     * second one.
     */
    private val qrCodeDataObserver = CouponDetailStateObserver(this, 0)

    /**
     * When the coupon id is missing it returns at once and tracks nothing. A coupon with set
     * numbers [3, 5] is passed on as an IntArray of 3 and 5. A stock-managed coupon without set
     * numbers passes an empty array, and any other coupon without them returns early.
     */
    fun openShopList(v:CouponDetailUiState){
        val couponId=v.getCouponId()?:return
        val couponSetsNoList=v.coupon?.setNoList?: if(v.isStockManagedCoupon()) listOf() else return
        val params = mapOf<String?, Any?>("title" to v.title, "ID" to v.getCouponId())
        karteClient.track(AnalyticsEvent.TAP_COUPON_DETAIL_SHOP_LIST, params)
        // The last argument tells the shop list the coupon is stock-managed, the same test that
        // allowed an empty set list above.
        val directions = ActionGlobalToCouponSetsShopListFragment(
            couponId,
            couponSetsNoList.toIntArray(),
            v.title,
            v.isStockManagedCoupon()
        )
        navigateSafely(R.id.couponDetailFragment) { it.navigate(directions) }
    }
    /**
     * Any usage kind other than the three handled ones, including null before the coupon loads,
     * sends nothing.
     */
    fun trackCouponDetailStart(){
        when (couponUsageKind) {
            CouponUsageKind.SHOW_COUPON,
            CouponUsageKind.COUPON_NO_CODE -> {
                // クーポン利用開始
                viewModel.qrCodeData.value?.let {
                    // An empty facility takes the use-later path, and any facility leads to the
                    // show-coupon click; neither runs while qrCodeData has no value.
                    if (it.facility.isEmpty()) {
                        viewModel.onCouponDetailUseLater()
                    } else {
                        viewModel.onShowCouponButtonClick()
                    }
                }
                // Logged even when qrCodeData has no value; name and company then become empty
                // strings.
                AnalyticsLogger.logPaymentEvent(
                    "tap_otoku_coupon_detail_start",
                    viewModel.qrCodeData.value?.name ?: "",
                    viewModel.qrCodeData.value?.cd.toString(),
                    viewModel.qrCodeData.value?.company?.name ?: ""
                )
            }

            CouponUsageKind.READ_QR_CODE -> {
                // QRリーダー起動
                viewModel.qrCodeData.value?.name?.let {
                    ThemeAttrs.logViewWithLocation(
                        ScreenEvent.APP_OTOKU_COUPON_SCAN,
                        it
                    )
                }
                // Unlike the branch above, the click is forwarded even when qrCodeData has no
                // value; only the scan view log needs a name.
                viewModel.onShowCouponButtonClick()

                AnalyticsLogger.logPaymentEvent(
                    "tap_otoku_coupon_detail_QRstart",
                    viewModel.qrCodeData.value?.name ?: "",
                    viewModel.qrCodeData.value?.cd.toString(),
                    viewModel.qrCodeData.value?.company?.name ?: ""
                )

            }

            else -> { /* Do nothing */
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // クーポン詳細が表示されたときのイベントを送信する
        if (viewModel.sendCouponDetailEvent.value == null) {
            // The null check keeps later resumes from resending once sendCouponDetailEvent holds a
            // value.
            viewModel.onSendCouponDetailEvent()
        }
        // Added on the first resume of each view, alongside the FunctionObserver from
        // onViewCreated. Both are removed when the view lifecycle ends.
        viewModel.qrCodeData.observe(viewLifecycleOwner, qrCodeDataObserver)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.viewModel = viewModel

        viewModel.onFetchShop()

        // Tied to the view's lifecycle, so this observer is dropped when the view is destroyed and
        // added again with a new view; it runs alongside the one added in onResume.
        viewModel.qrCodeData.observe(viewLifecycleOwner, Observer(CouponDetailAction(this, 0)))

        // Each coroutine runs in the view's lifecycle scope and is cancelled when the view is
        // destroyed; every launch passes a different number.
        viewLifecycleOwner.lifecycleScope.launch(block = CouponDetailObserver(this, null, 1))
        viewLifecycleOwner.lifecycleScope.launch(block = CouponDetailObserver(this, null, 3))
        viewLifecycleOwner.lifecycleScope.launch(block = CouponDetailObserver(this, null, 5))
        viewLifecycleOwner.lifecycleScope.launch(block = CouponDetailObserver(this, null, 6))
        viewLifecycleOwner.lifecycleScope.launch(block = CouponDetailObserver(this, null, 7))
        viewLifecycleOwner.lifecycleScope.launch(block = CouponDetailObserver(this, null, 9))

        // QR読み取り結果
        this.observeNavResult(
            R.id.couponDetailFragment,
            "coupon_qr_info_read_success",
            CouponDetailAction(this, 1)
        )

        // クーポン利用画面 コード入力結果
        this.observeNavResult(
            R.id.couponDetailFragment,
            "coupon_input_code_success",
            CouponDetailAction(this, 2)
        )
        // 複数クーポン利用結果
        this.observeNavResult(
            R.id.couponDetailFragment,
            "multiple_coupon_usage_success",
            CouponDetailAction(this, 3)
        )

        // AlertDialog結果
        this.observeNavResult(
            R.id.couponDetailFragment,
            "alert_dialog_result",
            CouponDetailAction(this, 5)
        )

        // クーポン結果
        this.observeNavResult(
            R.id.couponDetailFragment,
            "COUPON_RESULT_KEY",
            CouponDetailAction(this, 6)
        )
        // 外部予約結果
        this.observeNavResult(
            R.id.couponDetailFragment,
            "RESERVE_EXTERNAL_RESULT_KEY",
            CouponDetailAction(this, 7)
        )
        // クーポン利用API共通結果
        this.observeNavResult(
            R.id.couponDetailFragment,
            "couponUseApiCommonResult",
            CouponDetailAction(this, 8)
        )



        // ViewCompositionStrategy.Default disposes each composition when its view leaves the
        // window, not when the fragment's view lifecycle ends; all five slots use it.
        binding!!.headerCompose.setViewCompositionStrategy(ViewCompositionStrategy.Default)

        binding!!.headerCompose.setContent {
            ZallatoAppTheme {
                CouponDetailHeaderComposeContent(viewModel)
            }
        }
        binding!!.contentCompose.setViewCompositionStrategy(ViewCompositionStrategy.Default)
        binding!!.contentCompose.setContent {
            ZallatoAppTheme {
                CouponDetailContentCompose()
            }
        }
        binding!!.actionCompose.setViewCompositionStrategy(ViewCompositionStrategy.Default)
        binding!!.actionCompose.setContent {
            ZallatoAppTheme {
                CouponDetailActionCompose()
            }
        }
        binding!!.bodyCompose.setViewCompositionStrategy(ViewCompositionStrategy.Default)
        binding!!.bodyCompose.setContent {
            ZallatoAppTheme {
                CouponDetailBodyComposeContent(viewModel)
            }
        }
        binding!!.footerCompose.setViewCompositionStrategy(ViewCompositionStrategy.Default)
        binding!!.footerCompose.setContent {
            ZallatoAppTheme {
                CouponDetailFooterComposeContent(viewModel) {
                    // A QR-used coupon starts its reading; any other checks its use limit first.
                    val state = viewModel.uiState.value
                    // uiState is read when the footer action runs, not when it is composed, so the
                    // choice follows the latest state; the two CouponNavigation calls differ only
                    // in argument order.
                    if (state.coupon?.usageKind == CouponUsageKind.QR_USAGE) CouponNavigation(state, this@CouponDetailFragment)() else CouponNavigation(this@CouponDetailFragment, state)()
                }
            }
        }
    }

}
