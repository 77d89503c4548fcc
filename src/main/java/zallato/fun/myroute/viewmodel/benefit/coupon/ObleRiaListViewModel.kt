/*
 * Builds screen state for a coupon set passed in through navigation arguments. On creation it
 * flattens the set's facilities and their shops into one CouponItem list and decides whether the
 * app-shop dialog should show. Four public actions send a use or check request to TicketRepository
 * using the set's cd and setNo as strings. Each action runs the same steps: loading on, isFinished
 * true, the call, publish the result, isFinished false, loading off. The UI observes the
 * StateFlows, and clearUseResult sets useResult back to null.
 */
package zallato.`fun`.myroute.viewmodel.benefit.coupon

import base.BaseViewModel
import model.CouponItem
import model.UsageDate
import api.UseResult
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.entity.benefit.ObleRia
import zallato.`fun`.myroute.data.repository.TicketRepository
import zallato.`fun`.myroute.view.fragment.benefit.coupon.ObleRiaListArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ObleRiaListViewModel(
    savedStateHandle: SavedStateHandle,
    private val ticketRepository: TicketRepository
) : BaseViewModel() {

    /**
     * Every request reads cd and setNo from here, not from obleRia, so replacing obleRia.value
     * does not change what is sent.
     */
    val navArgs = ObleRiaListArgs.fromSavedStateHandle(savedStateHandle)
    
    /**
     * Seeded from the navigation argument; loadShopList reads its value once at start-up.
     */
    val obleRia: MutableStateFlow<ObleRia> = MutableStateFlow(navArgs.obleRia())

    val itemList = MutableStateFlow<List<CouponItem>>(emptyList())
    
    val showAppShopDialog = MutableStateFlow(false)

    /**
     * Null means no result to show; use, check and clear actions all write here.
     */
    val useResult = MutableStateFlow<UseResult?>(null)

    // 사용 요청 처리 중에는 true
    val isFinished = MutableStateFlow(false)

    /**
     * Both steps launch their own coroutine in viewModelScope.
     */
    init {
        loadShopList()
        checkAppShopDialog()
    }

    private fun loadShopList() {
        viewModelScope.launch {
            val tempData = obleRia.value

            // Example: facilities with 3 and 2 shops give 5 items, ordered by facility and then by
            // shop; a facility with no shops adds nothing.
            val items = ArrayList<CouponItem>()
            tempData.facility.forEach { facility ->
                facility.shop.forEach { shopInfo ->
                    items.add(
                        CouponItem(
                            facility.name,
                            facility.nameJa,
                            shopInfo.cd,
                            shopInfo.name,
                            shopInfo.nameJa,
                            shopInfo.address,
                            shopInfo.imageUrl,
                            shopInfo.industryCd,
                            shopInfo.usageStatus,
                            shopInfo.usedStatus,
                            shopInfo.usedAt,
                            shopInfo.usageCount,
                            shopInfo.distance,
                            shopInfo.location,
                            shopInfo.facilityCd,
                        )
                    )
                }
            }
            // Emitted once, so later changes to obleRia are not reflected in the list.
            itemList.emit(items)
        }
    }

    private fun checkAppShopDialog() {
        viewModelScope.launch {
            val appShop = navArgs.obleRia().appShop
            if (appShop != null) {
                // Shows only when both limit fields are non-null; a title with a null message
                // still gives false.
                if (appShop.dialogTitleLimit != null && appShop.dialogMessageLimit != null) {
                    showAppShopDialog.emit(true)
                } else {
                    showAppShopDialog.emit(false)
                }
            } else {
                showAppShopDialog.emit(false)
            }
        }
    }

    /**
     * 매장 입력 코드로 사용 처리
     */
    fun useWithInputCode(inputCode: String, usedAt: UsageDate) {
        viewModelScope.launch {
            setLoading(true)
            isFinished.emit(true)
            
            // 매장별 쿠폰 사용 API 호출
            val cd = navArgs.obleRia().cd.toString()
            val setNo = navArgs.obleRia().setNo.toString()
            val result = ticketRepository.useCouponByInputCode(cd, setNo, inputCode, usedAt)
            
            useResult.emit(result)
            isFinished.emit(false)
            setLoading(false)
        }
    }

    /**
     * 사용 일시 전송
     */
    fun useWithCurrentTime(usedAt: UsageDate) {
        viewModelScope.launch {
            setLoading(true)
            isFinished.emit(true)
            
            val cd = navArgs.obleRia().cd.toString()
            val setNo = navArgs.obleRia().setNo.toString()
            val result = ticketRepository.useCouponByCurrentTime(cd, setNo, usedAt)
            
            useResult.emit(result)
            isFinished.emit(false)
            setLoading(false)
        }
    }

    /**
     * QR 코드 정보로 사용 처리
     */
    fun useWithQrInfo(qrInfo: String, usedAt: UsageDate) {
        viewModelScope.launch {
            setLoading(true)
            isFinished.emit(true)
            
            val cd = navArgs.obleRia().cd.toString()
            val setNo = navArgs.obleRia().setNo.toString()
            val result = ticketRepository.useCoupon(cd, setNo, qrInfo, usedAt)
            
            useResult.emit(result)
            isFinished.emit(false)
            setLoading(false)
        }
    }

    /**
     * 사용 결과 초기화
     */
    fun clearUseResult() {
        // Resets isFinished first, then drops the stored result.
        viewModelScope.launch {
            isFinished.emit(false)
            useResult.emit(null)
        }
    }

    /**
     * 쿠폰 사용 상태 확인
     */
    fun checkUsageStatus() {
        viewModelScope.launch {
            setLoading(true)
            isFinished.emit(true)
            
            val cd = navArgs.obleRia().cd.toString()
            val setNo = navArgs.obleRia().setNo.toString()
            // The check result goes into the same useResult as the use calls, so observers handle
            // both the same way.
            val result = ticketRepository.checkCoupon(cd, setNo)
            
            useResult.emit(result)
            isFinished.emit(false)
            setLoading(false)
        }
    }
}
