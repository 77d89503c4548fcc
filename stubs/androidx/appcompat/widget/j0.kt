// androidx.appcompat.widget.j0: a renamed layout listener, a plain stand-in with the one kind that is called (4: the
// coupon code input's field takes the focus and the keyboard once the dialog is laid out, then the listener leaves).
package androidx.appcompat.widget

import android.view.ViewTreeObserver
import app.core2.showKeyboardDelayed
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponInputCodeDialog

class j0(private val target: Any, private val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (kind != 4) return
        val dialog = target as CouponInputCodeDialog
        val field = dialog._binding?.couponCodeEditText ?: return
        field.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (field.requestFocus()) dialog.showKeyboardDelayed(field)
    }
}
