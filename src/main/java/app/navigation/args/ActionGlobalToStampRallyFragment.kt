/*
 * Packs a required url and optional action and deep-link strings for the navigation action to the
 * stamp rally screen. b() copies them into a Bundle under their property names and c() returns the
 * action id.
 */
package app.navigation.args

import android.os.Bundle
import app.navigation.d0_2
import jp.co.toyota.myroute.R

/**
 * スタンプラリー画面への遷移
 */
class ActionGlobalToStampRallyFragment(
    val url: String,
    val action: String?,
    val deepLinkUrl: String?
) : d0_2 {

    override fun b(): Bundle {
        val result = Bundle()
        result.putString("url", url)
        // action and deepLinkUrl can be null; their keys are still written, with null values.
        result.putString("action", action)
        result.putString("deepLinkUrl", deepLinkUrl)
        return result
    }

    override fun c(): Int {
        return R.id.actionGlobalToStampRallyFragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionGlobalToStampRallyFragment

        if (url != other.url) return false
        if (action != other.action) return false
        if (deepLinkUrl != other.deepLinkUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Only url is non-null, so it seeds the hash, and the two nullable strings each add 0 when
        // absent.
        var result = url.hashCode()
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (deepLinkUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionGlobalToStampRallyFragment(url=$url, action=$action, deepLinkUrl=$deepLinkUrl)"
    }

}
