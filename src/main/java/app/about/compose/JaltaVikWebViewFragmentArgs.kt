/*
 * Parses the url and title navigation arguments out of a Bundle into an immutable NavArgs value.
 */
package app.about.compose

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class JaltaVikWebViewFragmentArgs(
  val url: String?,
  val title: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): JaltaVikWebViewFragmentArgs {
      bundle.classLoader = JaltaVikWebViewFragmentArgs::class.java.classLoader
      // Only the key has to be present, so a key stored with a null value passes and gives a null
      // url, while a missing key throws.
      val url: String?
      if (bundle.containsKey("url")) {
        url = bundle.getString("url")
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      // Title follows the same rule and is checked after url.
      val title: String?
      if (bundle.containsKey("title")) {
        title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return JaltaVikWebViewFragmentArgs(
          url = url,
          title = title)
    }
  }
}
