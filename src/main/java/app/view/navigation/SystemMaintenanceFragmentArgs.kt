/*
 * Rebuilds the system maintenance screen's arguments from a navigation Bundle. Each of title,
 * message and endDate is read as a string and becomes null when its key is absent or holds null.
 */
package app.view.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class SystemMaintenanceFragmentArgs(
  val title: String?,
  val message: String?,
  val endDate: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SystemMaintenanceFragmentArgs {
      bundle.classLoader = SystemMaintenanceFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        __title = null
      }
      val __message : String?
      if (bundle.containsKey("message")) {
        __message = bundle.getString("message")
      } else {
        __message = null
      }
      val __endDate : String?
      if (bundle.containsKey("endDate")) {
        // endDate is kept as the raw string, and no date parsing happens here.
        __endDate = bundle.getString("endDate")
      } else {
        __endDate = null
      }
      return SystemMaintenanceFragmentArgs(__title, __message, __endDate)
    }
  }
}
