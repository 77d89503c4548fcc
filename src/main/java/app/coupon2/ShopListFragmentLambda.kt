/*
 * Turns one of three fragment callbacks into a one-argument function chosen by type. Type 0 uses a
 * coupon by QR string, type 1 uses one by typed code, and any other type calls dismissDialog. Each
 * branch reads the fragment's viewModel at call time and launches the work in its viewModelScope.
 * It returns Unit without waiting.
 */
package app.coupon2

import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.feature.coupon.shopList.CouponSetsShopListFragment
import kotlinx.coroutines.launch

class ShopListFragmentLambda(val fragment: CouponSetsShopListFragment, val type: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {

        return when(type) {
            0 -> {
                val qrInfo = p1 as String
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.useCouponByQr(qrInfo)
                }
                Unit
            }
            1  -> {
                val inputCode = p1 as String
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.useCouponByInputCode(inputCode)
                }
                Unit
            }
             else -> {
                 // This branch ignores p1. It takes couponCd and a List copy of couponSetsNoList
                 // from couponArgs before launching.
                 val viewModel = fragment.viewModel
                 viewModel.couponArgs.let {
                     val couponCd = it.couponCd
                     val couponSetsNos = it.couponSetsNoList.toList()

                     viewModel.viewModelScope.launch {
                         viewModel.dismissDialog(couponCd, couponSetsNos)
                     }
                 }
                 Unit
             }
        }
    }
}
