/*
 * Describes one station node: its name, address, distance, transport type, optional icon file name
 * and a list of link details. It flattens all of this into an Android Parcel: the six strings go
 * first in declaration order, then the detail count, then each detail's own parcel form.
 */
package app.route.model

import android.os.Parcel
import android.os.Parcelable

import app.collection.ParcelCreator

import zallato.`fun`.myroute.data.entity.myStation.LinkDetail

data class StationDetail (
    var nodeId : String,
    var nodeName : String,
    var addressName : String,
    var distance : String,
    var trsType : String,
    var linkIconFileName : String?,
    var details : List<LinkDetail>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "StationDetail(nodeId=$nodeId, nodeName=$nodeName, addressName=$addressName, distance=$distance, trsType=$trsType, linkIconFileName=$linkIconFileName, details=$details)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nodeId)
        dest.writeString(nodeName)
        dest.writeString(addressName)
        dest.writeString(distance)
        dest.writeString(trsType)
        // writeString accepts null, so a missing icon file name is written as a null string.
        dest.writeString(linkIconFileName)
        // Size first, then each detail written in place
        dest.writeInt(details.size)
        for (detail in details) {
            detail.writeToParcel(dest, flags)
        }
    }

    companion object {
        /**
         * ParcelCreator handles reading. It must read six strings, then the int count, then that
         * many details, matching the write order.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StationDetail> = ParcelCreator(14)
    }
}
