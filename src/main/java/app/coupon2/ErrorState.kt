package app.coupon2

/**
 * 에러 시 표시할 다이얼로그
 *
 * 에러 발생 시 에러 UI 에 전달될 데이터 입니다.
 *
 * @param onDismissRequest 대화 상자가 닫힐 때 실행할 함수
 * @param message 에러 시 사용자에게 표시할 메시지
 */
data class ErrorState(val onDismissRequest: () -> Unit, val message: String?) :
    CouponUseDialogState {

    /**
     * Prints with the name Error, not ErrorState.
     */
    override fun toString(): String {
        return "Error(onDismissRequest=$onDismissRequest, message=$message)"
    }
}
