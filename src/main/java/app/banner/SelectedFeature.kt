package app.banner

import android.os.Parcel
import android.os.Parcelable
import app.rank.AdMobDataContract

/**
 * A single selected-feature entry: [imageUrl], [displayType], the content references
 * [featureId]/[summaryId]/[contentsId]/[contentsProviderId], [webUrl], [title] and
 * [areaCode]. Every field defaults to an empty string.
 */
data class SelectedFeature(
    val imageUrl: String? = "",
    val displayType: String? = "",
    val featureId: String? = "",
    val summaryId: String? = "",
    val contentsId: String? = "",
    val contentsProviderId: String? = "",
    val webUrl: String? = "",
    val title: String? = "",
    val areaCode: String? = ""
) : Parcelable, AdMobDataContract {

    /**
     * Android `Parcel` reconstructor. Reads fields in the same order [writeToParcel] wrote
     * them: imageUrl, displayType, featureId, summaryId, contentsId, contentsProviderId,
     * webUrl, title, areaCode.
     */
    constructor(inParcel: Parcel) : this(
        imageUrl = inParcel.readString(),
        displayType = inParcel.readString(),
        featureId = inParcel.readString(),
        summaryId = inParcel.readString(),
        contentsId = inParcel.readString(),
        contentsProviderId = inParcel.readString(),
        webUrl = inParcel.readString(),
        title = inParcel.readString(),
        areaCode = inParcel.readString()
    )

    override fun describeContents() = 0

    /**
     * Write order must match the Parcel constructor's read order exactly. Reordering or adding a
     * field on only one side shifts every later string into the wrong property. Null fields are
     * written as null, so they come back null rather than as the empty-string default.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(displayType)
        parcel.writeString(featureId)
        parcel.writeString(summaryId)
        parcel.writeString(contentsId)
        parcel.writeString(contentsProviderId)
        parcel.writeString(webUrl)
        parcel.writeString(title)
        parcel.writeString(areaCode)
    }

    /**
     * Android-required `CREATOR` companion contract. The Parcelable machinery looks up
     * `<ClassName>.CREATOR` when unmarshalling.
     */
    companion object CREATOR :
        Parcelable.Creator<SelectedFeature> {
        /**
         * Goes through the Parcel constructor, so the empty-string defaults never apply when
         * unmarshalling.
         */
        override fun createFromParcel(inParcel: Parcel) =
            SelectedFeature(inParcel)

        /**
         * Entries start as null; the Parcelable machinery fills them in.
         */
        override fun newArray(size: Int) =
            arrayOfNulls<SelectedFeature?>(size)
    }
}
