package app.navigation.args

import android.os.Bundle
import app.navigation.d0_2
import jp.co.toyota.myroute.R

/**
 * The terms' web page (JaltaVikWebViewFragment), its arguments under the names its graph node declares.
 */
data class ActionJaltaVikToWebFragment(
    val url: String?,
    val title: String?
) : d0_2 {

    override fun b(): Bundle {
        val result = Bundle()
        result.putString("url", url)
        result.putString("title", title)
        return result
    }

    override fun c(): Int {
        return R.id.actionJaltaVikToWebFragment
    }
}
