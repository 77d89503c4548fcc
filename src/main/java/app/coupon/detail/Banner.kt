package app.coupon.detail

/** The coupon detail screen's one-shot action (CouponDetailUiState.action). */
sealed interface Banner

/** No action pending: the state the screen opens with. */
data object DialogEmptyAction : Banner
