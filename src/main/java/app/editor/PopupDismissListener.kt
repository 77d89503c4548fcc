/*
 * Sets anchorRef's element to null when the popup closes, so later readers of that Ref see null.
 */
package app.editor

import android.widget.PopupWindow
import kotlin.jvm.internal.Ref

class PopupDismissListener(@JvmField val anchorRef: Ref.ObjectRef<Any?>) :
  PopupWindow.OnDismissListener {
  override fun onDismiss() {
    anchorRef.element = null
  }
}
