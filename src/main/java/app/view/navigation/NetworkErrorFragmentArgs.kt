package app.view.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/** The network error screen's argument: whether the error came while the app was starting (its retry reloads the start). */
data class NetworkErrorFragmentArgs(
  val isStartup: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NetworkErrorFragmentArgs {
      bundle.classLoader = NetworkErrorFragmentArgs::class.java.classLoader
      return NetworkErrorFragmentArgs(bundle.getBoolean("isStartup", false))
    }
  }
}
