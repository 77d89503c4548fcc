/*
 * Keeps one ViewModelStoreOwnerStore per string key and clears every one of them when this
 * ViewModel is cleared.
 */
package app.navigation

import androidx.lifecycle.ViewModel
import app.lifecycle.ext.ViewModelStoreOwnerStore

class NavControllerViewModel : ViewModel() {
    /**
     * LinkedHashMap keeps insertion order, and toString lists the keys in that order.
     */
    val viewModelStores = LinkedHashMap<String, ViewModelStoreOwnerStore>()

    override fun onCleared() {
        viewModelStores.values.forEach {
            it.clear()
        }
        // The stores are cleared first, and only then is the map emptied.
        viewModelStores.clear()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("NavControllerViewModel{").append(Integer.toHexString(System.identityHashCode(this)))
            .append("} ViewModelStores (")

        val it = viewModelStores.keys.iterator()
        while (it.hasNext()) {
            sb.append(it.next())
            if (it.hasNext()) {
                sb.append(", ")
            }
        }
        sb.append(')')
        return sb.toString()
    }
}
