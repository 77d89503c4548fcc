/*
 * Parcelable memo record whose defaults give each new memo a random UUID id and creation and
 * update times of now. writeToParcel flattens the fields in a fixed order, and the shared creator,
 * selected by index 7, reads them back. Favourite state is not held on the memo; it is read from
 * and written to the attached place.
 */
package zallato.`fun`.myroute.entity

import android.os.Parcel
import android.os.Parcelable
import app.galdebex.ParcelCreator
import app.rank.Favoritable
import app.rank.Favoritable2
import app.rank.Quarter
import java.io.File
import java.time.Instant
import java.util.UUID

data class Memo(
    val id: String = UUID.randomUUID().toString(),
    val title: String? = null,
    val url: String? = null,
    val imageLinks: List<String>? = null,
    val imageFiles: List<File>? = null,
    val spotId: String? = null,
    val notes: String? = null,
    val createdTime: Instant = Instant.now(),
    val updatedTime: Instant = Instant.now(),
    val place: PlaceInfo? = null,
    val facilityName: String? = null,
) : Parcelable, Favoritable2, Favoritable {
    companion object {
        // 7 selects this type in the shared creator
        @JvmField
        val CREATOR: Parcelable.Creator<Memo> = ParcelCreator(7)
    }

    /**
     * The read side in the creator must follow this exact order. Nullable non-string fields are
     * preceded by a 0 or 1 flag. For example, two image files write 1, then 2, then each File
     * serialized in turn, while a null list writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeStringList(imageLinks)
        if (imageFiles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageFiles.size)
            imageFiles.forEach {
                parcel.writeSerializable(it)
            }
        }
        parcel.writeString(spotId)
        parcel.writeString(notes)
        parcel.writeSerializable(createdTime)
        parcel.writeSerializable(updatedTime)
        if (place == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            place?.writeToParcel(parcel, flags)
        }
        parcel.writeString(facilityName)
    }

    /**
     * With no place attached, reading gives false and setting has no effect, so the flag cannot be
     * stored on a memo that lacks a place.
     */
    override var isFavorite: Boolean
        get() = place?.isFavorite ?: false
        set(value) { place?.isFavorite = value}

    /**
     * Picks the default image from the memo's id rather than from its content.
     */
    fun getDefaultImage(): Quarter {
        return Quarter.selectFlag(id)
    }

    override fun describeContents(): Int {
        return 0
    }
}
