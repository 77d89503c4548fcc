/*
 * Holds one banner's sort key, image and link strings and an OpenMode, and writes them to a Parcel
 * as five strings in field order; CREATOR is what the framework uses to read them back.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable

import app.galdebex.ParcelCreator

data class BannerInfo(
    val sortNo: String?,
    val thumbnailImgUrl: String?,
    val externalSiteUrl: String?,
    val transitionPattern: OpenMode,
    val transitionAreaAliasCode: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ParcelCreator<BannerInfo>(16)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sortNo)
        dest.writeString(thumbnailImgUrl)
        dest.writeString(externalSiteUrl)
        // The enum is stored by its constant name, so a reader must map it back by name, and
        // renaming a constant makes already written strings unreadable.
        dest.writeString(transitionPattern.name)
        dest.writeString(transitionAreaAliasCode)
    }
}
