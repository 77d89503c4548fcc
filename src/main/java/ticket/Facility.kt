/*
 * Facility record that flattens itself into a Parcel: five nullable strings in declared order,
 * then the shop list as a count followed by each Shop2's own write, with CREATOR as the field
 * Android looks up to rebuild it.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

data class Facility(
    val cd: String?,
    val name: String?,
    val nameJa: String?,
    val address: String?,
    val imageUrl: String?,
    val shop: List<Shop2>
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cd)
        dest.writeString(name)
        dest.writeString(nameJa)
        dest.writeString(address)
        dest.writeString(imageUrl)
        // The count goes before the elements so the reading side knows how many Shop2 records
        // follow; an empty list writes just 0.
        dest.writeInt(shop.size)
        shop.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = BenefitParcelCreator<Facility>(19)
    }
}
