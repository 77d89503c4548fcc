/*
 * Pairs a Resources.Theme with an Int id; equals and hashCode both use the two fields, so
 * instances with the same theme and id make equal keys.
 */
package o4

import android.content.res.Resources

class Key(val theme: Resources.Theme, val id: Int) {
    override fun equals(other: Any?): Boolean =
        other is Key && theme == other.theme && id == other.id

    override fun hashCode(): Int {
        var result = theme.hashCode()
        result = 31 * result + id
        return result
    }

    override fun toString(): String = "Key(theme=$theme, id=$id)"
}
