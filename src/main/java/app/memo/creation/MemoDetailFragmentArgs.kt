/*
 * Holds the memo detail screen's arguments and rebuilds them from a Bundle. id is required and
 * non-null, while the title, result type and collection flag are optional, with defaults of null,
 * MemoResultType.NONE and false.
 */
package app.memo.creation

import android.os.Bundle
import android.os.Parcelable
import androidx.camera.core.impl.e_2
import androidx.navigation.NavArgs
import zallato.`fun`.myroute.view.fragment.memo.MemoResultType
import util.ParcelUtils
import java.io.Serializable

internal class MemoDetailFragmentArgs(
    val id: String,
    val karteViewTitle: String?,
    val memoResultType: MemoResultType,
    val fromMyCollection: Boolean,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MemoDetailFragmentArgs {
            if (!ParcelUtils.hasArgument(
                    bundle, "bundle",
                    MemoDetailFragmentArgs::class.java, "id")) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val string = bundle.getString("id")
                ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            // The title is read from the key karte_view_title rather than the property name; an
            // absent key and a stored null both give null.
            val title = if (bundle.containsKey("karte_view_title"))
                bundle.getString("karte_view_title") else null
            val resultType =
                if (bundle.containsKey("memoResultType")) {
                    // This type check runs only when the key is present, before the value is read,
                    // and throws UnsupportedOperationException if MemoResultType is neither
                    // Parcelable nor Serializable.
                    if (!Parcelable::class.java.isAssignableFrom(MemoResultType::class.java)
                            && !Serializable::class.java.isAssignableFrom(MemoResultType::class.java)) {
                        throw UnsupportedOperationException(
                            MemoResultType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // A present key whose value is null throws IllegalArgumentException instead of
                    // using NONE; a value of another type fails the cast with ClassCastException.
                    bundle.get("memoResultType") as MemoResultType?
                        ?: throw IllegalArgumentException(
                            "Argument \"memoResultType\" is marked as non-null but was passed a null value.")
                } else MemoResultType.NONE

            // A missing fromMyCollection means false.
            val fromMy = if (bundle.containsKey("fromMyCollection"))
                bundle.getBoolean("fromMyCollection") else false
            return MemoDetailFragmentArgs(string, title, resultType, fromMy)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemoDetailFragmentArgs) return false
        if (id != other.id) return false
        if (karteViewTitle != other.karteViewTitle) return false
        if (memoResultType != other.memoResultType) return false
        return fromMyCollection == other.fromMyCollection
    }

    override fun hashCode(): Int {
        val i = id.hashCode() * 31
        val b = karteViewTitle
        // Each field is folded in as running hash times 31 plus the field's hash, with a null
        // title counting as 0. For example, id hash 1, a null title, type hash 2 and a false flag
        // (hash 1237) give ((31+0)*31+2)*31+1237 = 31090.
        return (((i + (b?.hashCode() ?: 0)) * 31
                + memoResultType.hashCode()) * 31
                + fromMyCollection.hashCode())
    }

    override fun toString(): String {
        return e_2.p(
            "MemoDetailFragmentArgs(id=", id,
            ", karteViewTitle=", karteViewTitle,
            ", memoResultType=",
        ).append(memoResultType).append(", fromMyCollection=").append(fromMyCollection).append(")").toString()
    }
}
