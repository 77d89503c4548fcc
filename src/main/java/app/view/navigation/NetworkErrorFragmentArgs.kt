package app.view.navigation

import android.os.Bundle
import app.navigation.i_2

/** The network error screen's argument: whether the error came while the app was starting (its retry reloads the start). */
data class NetworkErrorFragmentArgs(
  val isStartup: Boolean = false
) : i_2 {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NetworkErrorFragmentArgs {
      bundle.classLoader = NetworkErrorFragmentArgs::class.java.classLoader
      return NetworkErrorFragmentArgs(bundle.getBoolean("isStartup", false))
    }
  }
}
