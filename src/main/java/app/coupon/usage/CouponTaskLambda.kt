/*
 * Dispatches one coupon screen task by kind. Kinds 0, 3 and 4 read or change the favorite state
 * through favoriteRepository and write isUseLater. Kinds 1, 2 and 5 reset a flow to null. Any
 * other kind uses the coupon through ticketRepository.
 */
package app.coupon.usage

import app.collection.ItemType
import app.coupon.detail.UiEventNone
import app.favorite.result.FavoriteIdle
import app.favorite.result.FavoriteSuccess
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import kotlinx.coroutines.flow.update

internal class CouponTaskLambda(
    private val viewModel: CouponUseViewModel,
    private val kind: Int,
) {
    suspend fun run(): Unit = with(viewModel) {
        when (kind) {
            0 -> {
                val key = KeyInfoInput(ItemType.COUPON.type, couponCd = couponCd.toString())
                // On success, isUseLater takes the toggled value and useLaterFlow becomes false;
                // an idle or null result sets useLaterFlow to true instead.
                when (val result = favoriteRepository.toggleFavorite(key)) {
                    is FavoriteSuccess -> {
                        uiState.update { it.copy(isUseLater = result.value) }
                        useLaterFlow.value = false
                    }
                    is FavoriteIdle, null -> useLaterFlow.value = true
                }
            }
            1 -> clearFlow.value = null
            2 -> useLaterFlow.value = null
            3 -> {
                val keyList = listOf(KeyInfoInput(ItemType.COUPON.type, couponCd = couponCd.toString()))
                val item = favoriteRepository.syncFavorites(keyInfoList = keyList)?.myCollectionContentList?.firstOrNull()
                // Only the first returned item counts; a null response or an empty list yields
                // false.
                uiState.update { it.copy(isUseLater = item?.favoriteFlg == "1") }
            }
            4 -> {
                val key = KeyInfoInput(ItemType.COUPON.type, couponCd = couponCd.toString())
                val isFavorite = favoriteRepository.isFavorite(keyInfo = key)
                // A null isFavorite counts as not favorite, and the pending action is reset to
                // UiEventNone.
                uiState.update { it.copy(isUseLater = isFavorite == true, action = UiEventNone) }
            }
            5 -> usingResultFlow.value = null
            else -> {
                // Nothing is sent while a coupon use is already in progress or when no coupon is
                // loaded.
                if (dialogState.value.isUsingCoupon) return
                val coupon = couponFlow.value ?: return
                val ticketRepository = ticketRepository
                val result = ticketRepository.useCoupon(couponCd.toString(), coupon.setNo.toString())
                usingResultFlow.value = result
            }
        }
    }
}
