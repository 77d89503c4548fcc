// app.coupon.detail: Material's BottomSheetBehavior members under R8's names, as the coupon sheets' show listeners set them (J = skipCollapsed and K = draggable, simple setters that R8 turned into field writes; K(hideable) = setHideable; M(state) = setState).
package app.coupon.detail

import com.google.android.material.bottomsheet.BottomSheetBehavior

var BottomSheetBehavior<*>.J: Boolean
    get() = skipCollapsed
    set(value) { skipCollapsed = value }

var BottomSheetBehavior<*>.K: Boolean
    get() = isDraggable
    set(value) { isDraggable = value }

fun BottomSheetBehavior<*>.K(hideable: Boolean) {
    isHideable = hideable
}

fun BottomSheetBehavior<*>.M(state: Int) {
    this.state = state
}
