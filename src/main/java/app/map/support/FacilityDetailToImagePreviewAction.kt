/*
 * Describes navigation from the facility detail screen to the image preview screen, carrying an
 * array of URLs and an initial item. Each read of arguments builds a new Bundle holding them under
 * the keys urls and initialItem.
 */
package app.map.support

import android.os.Bundle
import androidx.navigation.NavDirections
import java.util.Arrays
import jp.co.toyota.myroute.R

class FacilityDetailToImagePreviewAction(
  val initialItem: String,
  val urls: Array<String>
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_facilityDetailFragment_to_imagePreviewFragment
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putStringArray("urls", this.urls)
      result.putString("initialItem", this.initialItem)
      return result
    }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FacilityDetailToImagePreviewAction) return false
    if (urls != other.urls) return false
    if (initialItem != other.initialItem) return false
    return true
  }
  override fun hashCode(): Int {
    // The hash comes from the array contents, so two arrays with the same strings in the same
    // order hash alike.
    var result = Arrays.hashCode(this.urls)
    result = 31 * result + initialItem.hashCode()
    return result
  }
  override fun toString(): String {
    return "ActionFacilityDetailFragmentToImagePreviewFragment(urls=${Arrays.toString(urls)}, initialItem=${initialItem})"
  }
}
