// Renamed androidx.viewbinding.ViewBindings (served): findChildViewById under the names that the binding code calls.
package app.core2

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewFinder {
    @JvmStatic fun <T : View> findChildViewById(root: View, id: Int): T? = ViewBindings.findChildViewById(root, id)
    @JvmStatic fun <T : View> findChildView(root: View, id: Int): T? = findChildViewById(root, id)
    @JvmStatic fun <T : View> find(root: View, id: Int): T? = findChildViewById(root, id)
}
