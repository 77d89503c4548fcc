/*
 * Rebuilds the memo creation screen's arguments from a Bundle. Each key is read only when present.
 * Otherwise it falls back to CREATE_MEMO for mode, false for fromMyCollection and null for the
 * rest. Only mode is non-null, so an explicit null under "mode" is rejected, while explicit nulls
 * for url, memo, lat or lng pass through.
 */
package app.memo.creation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.feature.base.model.memo.MemoCreationSelectInput

data class MemoCreationFragmentArgs(
    val mode: MemoCreationSelectInput,
    val url: String?,
    val memo: Memo?,
    val fromMyCollection: Boolean,
    val lat: String?,
    val lng: String?
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MemoCreationFragmentArgs {
            // Setting the class loader before any read lets the Bundle unmarshal Memo and
            // MemoCreationSelectInput from this app's classes.
            bundle.classLoader = MemoCreationFragmentArgs::class.java.classLoader
            val mode: MemoCreationSelectInput = if (bundle.containsKey("mode")) {
                // The type check runs before the value is read, so an unsupported class fails
                // regardless of what is stored.
                if (!Parcelable::class.java.isAssignableFrom(MemoCreationSelectInput::class.java) && !Serializable::class.java.isAssignableFrom(MemoCreationSelectInput::class.java)) {
                    throw UnsupportedOperationException("${MemoCreationSelectInput::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // Example: "mode" mapped to null throws IllegalArgumentException, while a Bundle
                // lacking "mode" yields CREATE_MEMO.
                bundle.get("mode") as MemoCreationSelectInput? ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
            } else MemoCreationSelectInput.CREATE_MEMO
            val url : String? = if (bundle.containsKey("url")) {
                bundle.getString("url")
            } else {
                null
            }
            val memo : Memo? = if (bundle.containsKey("memo")) {
                if (!Parcelable::class.java.isAssignableFrom(Memo::class.java) && !Serializable::class.java.isAssignableFrom(Memo::class.java)) {
                    throw UnsupportedOperationException("${Memo::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored null gives a null memo. A value of another type fails this cast with
                // ClassCastException.
                bundle.get("memo") as Memo?
            } else {
                null
            }
            val fromMyCollection = if (bundle.containsKey("fromMyCollection")) {
                bundle.getBoolean("fromMyCollection")
            } else {
                false
            }
            val lat : String? = if (bundle.containsKey("lat")) {
                bundle.getString("lat")
            } else {
                null
            }
            val lng : String? = if (bundle.containsKey("lng")) {
                bundle.getString("lng")
            } else {
                null
            }
            return MemoCreationFragmentArgs(mode, url, memo, fromMyCollection, lat, lng)
        }
    }
}
