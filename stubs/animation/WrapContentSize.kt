// animation: x2_2 = a merged holder (held object e, kind); its one built role is Material's ExtendedFloatingActionButton wrap-content size (getWidth of the held button).
package animation

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.Z0
import com.google.android.material.floatingactionbutton.a1

class x2_2(@JvmField val e: Any?, @JvmField val kind: Int) {
    fun getWidth(): Int {
        val button = e as ExtendedFloatingActionButton
        return button.measuredWidth - button.paddingStart - button.paddingEnd + button.Z0 + button.a1
    }
}
