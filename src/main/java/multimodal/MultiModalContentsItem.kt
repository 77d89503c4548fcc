/*
 * Holds one multimodal content entry and writes it to a Parcel in a fixed order: the strings
 * first, the boolean as an int, the enum by its name, and the nullable icon after a presence int.
 */
package multimodal

import android.os.Parcel
import android.os.Parcelable
import activity.result.ParcelCreatorFactory

data class MultiModalContentsItem(
    val name: String,
    val code: String? = null,
    val value: Boolean,
    val systemSet: String? = null,
    val imark: String? = null,
    val description: String? = null,
    val url: String? = null,
    val type: String? = null,
    val isElementType: ElementType,
    val elementValue: String? = null,
    val icon: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiModalContentsItem> = ParcelCreatorFactory(15)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(code)
        // Written through writeInt, so true becomes 1 and false becomes 0.
        writeInt(if (value) 1 else 0)
        writeString(systemSet)
        writeString(imark)
        writeString(description)
        writeString(url)
        writeString(type)
        // Only the constant's name is stored, so renaming an ElementType constant changes the
        // written data.
        writeString(isElementType.name)
        writeString(elementValue)
        // Presence flag, then the value
        if (icon == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(icon)
        }
    }
}
