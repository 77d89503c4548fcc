/*
 * Bottom sheet that lists shops through a Compose UI backed by CouponUseViewModel2, whose shop
 * load starts once the view is created. When a shop is tapped, its first display entry is stored
 * in usedAtData. The coupon's usage kind then picks the next step: a simple use, a move to the QR
 * code dialog after result observers are registered, or a once-use that sends the stored shop. The
 * close button pops the back stack, and the sheet cannot be cancelled otherwise.
 */
package zallato.`fun`.myroute.view.fragment.benefit.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.coupon3.CouponUsageKind
import ticket.ObleRiaUsedAt
import couponui.AnalyticsUtil
import app.coupon.detail.BottomSheetOnShowListener
import app.coupon.usage.CouponUseViewModel2
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.ObleRia
import kotlinx.coroutines.launch
import navigation.navigateSafely
import app.ui8.observeNavResult

class ObleRiaListBottomSheetDialog : AnalyticsUtil() {

    /**
     * Scoped to this fragment, so the loaded shops and the use calls share one instance for the
     * life of the sheet.
     */
    private val viewModel: CouponUseViewModel2 by viewModels()
    /** The shop the coupon is used at: none until one of the list's shops is tapped. */
    var usedAtData: ObleRiaUsedAt? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isCancelable = false

        // The dialog already exists when onCreateView runs, so the listener is attached before the
        // sheet is shown.
        dialog?.setOnShowListener(BottomSheetOnShowListener)

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view leaves the window, so it does not outlive
            // the sheet's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                ObleRiaListContent(
                    viewModel = viewModel,
                    onCloseButtonTapped = {
                        findNavController().popBackStack()
                    },
                    onShopButtonTapped = { shop ->
                        handleUsageKind(shop = shop)
                    }
                )
            }
        }.rootView
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the load is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // On the first load usedAtData is null, unless it was set before the view was created.
            viewModel.getCouponShops(usedAt = usedAtData)
        }
    }

    private fun handleUsageKind(shop: ObleRia) {
        // The tapped row is the shop that the coupon is used at.
        usedAtData = shop.displayShopList.firstOrNull()?.let { ObleRiaUsedAt(it.facilityCd, it.cd) }
        when (shop.usageKind) {
            CouponUsageKind.SIMPLE -> {
                viewModel.simpleUse()
            }

            CouponUsageKind.LOCATION_AUTHENTICATION -> {
                // Both observers are registered on this destination before navigating, so they are
                // in place when the QR dialog hands back a result under either key.
                observeNavResult<String>(
                    R.id.obleRiaListBottomSheet,
                    "coupon_qr_info_read_success",
                ) {
                }
                observeNavResult<String>(
                    R.id.obleRiaListBottomSheet,
                    "coupon_input_code_success",
                ) {
                }
                val direction = ObleRiaListBottomSheetDialogDirections.actionGlobalToCouponQrCodeDialog()
                navigateSafely(R.id.obleRiaListBottomSheet) {
                    it.navigate(direction)
                }
            }

            CouponUsageKind.ONCE -> {
                // Unlike SIMPLE, this path also sends the tapped shop.
                viewModel.onceUse(usedAt = usedAtData)
            }

            else -> {}
        }
    }
}
