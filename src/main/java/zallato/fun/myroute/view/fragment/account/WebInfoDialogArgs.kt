package zallato.`fun`.myroute.view.fragment.account

import android.os.Bundle
import androidx.navigation.NavArgs

/** The web info dialog's argument (webInfoDialog): the page it shows, as its actions hand it. */
data class WebInfoDialogArgs(val url: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebInfoDialogArgs = WebInfoDialogArgs(
            bundle.getString("url")
                ?: throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
        )
    }
}
