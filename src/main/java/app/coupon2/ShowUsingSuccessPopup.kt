package app.coupon2

import zallato.`fun`.myroute.data.entity.benefit.MultipleCouponUsageSuccess

/**
 * 사용 성공 팝업 표시
 *
 * 팝업에 노출될 데이터를 담기 위해 MultipleCouponUsageSuccess 를 받습니다.
 */
data class ShowUsingSuccessPopup(val successData: MultipleCouponUsageSuccess) :
    ConfirmationAction
