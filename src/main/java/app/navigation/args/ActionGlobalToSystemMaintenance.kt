/*
 * Packs an optional title, message and end date, all as strings, for the navigation action to the
 * system maintenance screen. b() puts them in a Bundle and c() returns the action id.
 */
package app.navigation.args

import android.os.Bundle
import app.navigation.d0_2
import jp.co.toyota.myroute.R

/**
 * システムメンテナンス画面への遷移
 */
class ActionGlobalToSystemMaintenance(
    val title: String?,
    val message: String?,
    val endDate: String?
) : d0_2 {

    override fun b(): Bundle {
        val result = Bundle()
        result.putString("title", title)
        result.putString("message", message)
        // endDate is passed on as a raw string; no parsing or format check happens here.
        result.putString("endDate", endDate)
        return result
    }

    override fun c(): Int {
        return R.id.actionGlobalToSystemMaintenance
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionGlobalToSystemMaintenance

        if (title != other.title) return false
        if (message != other.message) return false
        if (endDate != other.endDate) return false

        return true
    }

    override fun hashCode(): Int {
        // All three fields are nullable, so an action built with only nulls hashes to 0.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionGlobalToSystemMaintenance(title=$title, message=$message, endDate=$endDate)"
    }

}
