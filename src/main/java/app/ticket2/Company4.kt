/*
 * Value holder for three nullable strings: code, name and nickname. Fields are compared one by
 * one, and the hash folds them in order with multiplier 31, counting a null field as 0.
 */
package app.ticket2

import androidx.camera.core.impl.e_2
import animation.CommonHelpers

class Company4(
    val code: String?,
    val name: String?,
    val nickname: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Company4) return false

        if (code != other.code) return false
        if (name != other.name) return false
        if (nickname != other.nickname) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: code null, name "a" (hash 97) and nickname null give (0*31+97)*31+0 = 3007. All
        // three null give 0.
        var result = code?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val start = e_2.p("Company1(cd=", code, ", name=", name, ", nickname=")
        return CommonHelpers.appendTwo(start, nickname, ")")
    }
}
