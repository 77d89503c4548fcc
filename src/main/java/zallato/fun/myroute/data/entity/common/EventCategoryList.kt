/*
 * Holds a category tag, its name and a list of event categories, and writes them into an Android
 * Parcel in a fixed order: tag, name, then list. Reading back goes through CREATOR, built from
 * ParcelCreator with argument 25, and must consume the same order.
 */
package zallato.`fun`.myroute.data.entity.common

import android.os.Parcel
import android.os.Parcelable
import app.banner.EventCategory
import app.category.CategoryTag
import app.galdebex.ParcelCreator
import util.ParcelUtils

data class EventCategoryList (
    val myRouteTag: CategoryTag?,
    val myRouteTagName: String?,
    val eventCategory: List<EventCategory>?
): Parcelable {
    companion object {
        /**
         * The unchecked cast narrows ParcelCreator's result to the typed creator Android looks up.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<EventCategoryList> =
            ParcelCreator<EventCategoryList>(25) as Parcelable.Creator<EventCategoryList>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            myRouteTag.run {
                // Null is a lone 0; otherwise 1 precedes the enum constant's name.
                if(myRouteTag == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(myRouteTag.name)
                }
            }
            writeString(myRouteTagName)
            // A null list is a lone 0, matching the tag's convention; otherwise flag 1 goes to
            // writeListStart.
            if (eventCategory == null) {
                writeInt(0)
            } else {
                // writes the presence flag and list header, then yields the elements to write
                val iterator = ParcelUtils.writeListStart(this, 1, eventCategory)
                // Each element is cast and writes itself, passing along the caller's flags.
                while (iterator.hasNext()) (iterator.next() as EventCategory).writeToParcel(this, flags)
            }
        }
    }
}
