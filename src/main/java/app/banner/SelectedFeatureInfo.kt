package app.banner

import android.os.Parcel
import android.os.Parcelable

/**
 * A titled group of selected features: [areaFeature] holds the area-scoped entries and
 * [selectedFeature] the other selected entries.
 */
data class SelectedFeatureInfo(
    val title: String? = "",
    val areaFeature: List<SelectedFeature?>,
    val selectedFeature: List<SelectedFeature?>
) : Parcelable {

    /**
     * Android `Parcel` reconstructor. Reads the title, then the two size-prefixed
     * feature lists in the order [writeToParcel] wrote them.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        readFeatureList(source),
        readFeatureList(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // Each list: size, then per entry a 0 (null) or 1 followed by the entry itself.
        dest.writeInt(areaFeature.size)
        for (feature in areaFeature) {
            if (feature == null) {
                dest.writeInt(0)
                continue
            }
            dest.writeInt(1)
            // The entry's nine strings are written inline with no class name, so reading depends
            // on SelectedFeature.CREATOR.
            feature.writeToParcel(dest, flags)
        }
        // The constructor reads areaFeature before selectedFeature, so these two blocks must stay
        // in this order.
        dest.writeInt(selectedFeature.size)
        for (feature in selectedFeature) {
            if (feature == null) {
                dest.writeInt(0)
                continue
            }
            dest.writeInt(1)
            feature.writeToParcel(dest, flags)
        }
    }

    /**
     * Android-required `CREATOR` companion contract — the Parcelable marshalling looks up
     * `<ClassName>.CREATOR` when unmarshalling.
     */
    companion object CREATOR : Parcelable.Creator<SelectedFeatureInfo> {
        override fun createFromParcel(source: Parcel): SelectedFeatureInfo = SelectedFeatureInfo(source)

        override fun newArray(size: Int): Array<SelectedFeatureInfo?> = arrayOfNulls(size)

        private fun readFeatureList(source: Parcel): List<SelectedFeature?> {
            val size = source.readInt()
            // The size comes straight from the parcel. A negative value makes the ArrayList
            // constructor throw.
            val list = ArrayList<SelectedFeature?>(size)
            repeat(size) {
                // A marker of 0 means a null entry. Any other value reads a full SelectedFeature,
                // mirroring the 0/1 markers written by writeToParcel.
                list.add(if (source.readInt() == 0) null else SelectedFeature.CREATOR.createFromParcel(source))
            }
            return list
        }
    }
}
