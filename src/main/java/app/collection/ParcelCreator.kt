/*
 * Rebuilds many model classes from an Android Parcel, choosing the class by an integer fixed at
 * construction, and writes two of them back. createFromParcel and newArray both switch on that
 * integer, through read and arrayFor, so each value maps to one class in both places, and any
 * value outside 0 to 28 yields ParcelFallback. Cases 0 to 15, 27 and 28 read positional data:
 * values come in a fixed order, with an int marker before each nullable nested part. Cases 16 to
 * 26 read tagged fields inside a header-bounded region, dispatching on field numbers and skipping
 * unknown ones. The companion writers emit that tagged layout for EventParcel and Measurement so
 * that cases 20 and 25 can read it back.
 */
package app.collection

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import app.route.model.Information
import app.route.model.RouteSection
import app.route.model.StationDetail

import util.ParcelUtils

import app.concurrent.AppInstanceIdParcel
import app.concurrent.AppMetadata
import app.concurrent.ChannelState
import app.concurrent.DefaultEventParcel
import app.concurrent.EventParcel
import app.concurrent.ExtrasHolder
import app.concurrent.Measurement
import app.concurrent.Payload
import app.concurrent.PayloadList
import app.concurrent.Tag
import app.concurrent.TimeSpan

import java.util.ArrayList

import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.data.entity.myStation.LinkDetail
import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo
import zallato.`fun`.myroute.entity.Memo

import app.banner.TransportType

import app.category.CategoryTag

import myroute.data.DestinationInfo
import myroute.data.GoogleMapInfo

import activity.result.ParcelFallback

import app.core2.ParcelReader
import app.core2.ParcelWriter
import kotlinx.parcelize.parcelableCreator

/**
 * One instance serves one class for its whole life, because type is set once and every call reads
 * it. Several instances with different type values can exist side by side, each acting as the
 * Creator for its own class, so the value given here must match the class the caller expects as T.
 */
class ParcelCreator<T>(
    @JvmField val type: Int,
) : Parcelable.Creator<T> {

    companion object {
        // Writes the same field-numbered layout that case 20 reads back.
        @JvmStatic
        fun writeEventParcel(eventParcel: EventParcel, parcel: Parcel, flags: Int) {
            val name = eventParcel.name
            // start holds the position returned by reserveLengthPrefix and is handed back to
            // finishLengthPrefix after the last field, so every field write must sit between these
            // two calls.
            val start = ParcelWriter.reserveLengthPrefix(parcel, 20293)
            // Field 1 is never written, and case 20 has no branch for it either, so numbering
            // starts at 2.
            ParcelWriter.writeString(parcel, 2, name)
            // flags is used only here, forwarded to the nested extras parcelable; the string and
            // long fields do not use it.
            ParcelWriter.writeParcelable(parcel, 3, eventParcel.extras, flags)
            ParcelWriter.writeString(parcel, 4, eventParcel.source)
            val startTime = eventParcel.startTime
            // The header's second argument, 8, equals the byte width of the long written right
            // after it. The same pairing appears for field 6.
            ParcelWriter.writeTagHeader(parcel, 5, 8)
            parcel.writeLong(startTime)
            val endTime = eventParcel.endTime
            ParcelWriter.writeTagHeader(parcel, 6, 8)
            parcel.writeLong(endTime)
            // Runs after field 6 so that the region opened at start covers all five fields.
            ParcelWriter.finishLengthPrefix(parcel, start)
        }

        // Writes the same field-numbered layout that case 25 reads back; field 5 is not written.
        @JvmStatic
        fun writeMeasurement(measurement: Measurement, parcel: Parcel) {
            val code = measurement.code
            // Same prefix pairing as in writeEventParcel: every field below is written between
            // reserveLengthPrefix and finishLengthPrefix.
            val start = ParcelWriter.reserveLengthPrefix(parcel, 20293)
            // The 4 matches the byte width of the Int code written next, just as 8 matches the
            // longs and the double further down.
            ParcelWriter.writeTagHeader(parcel, 1, 4)
            parcel.writeInt(code)
            ParcelWriter.writeString(parcel, 2, measurement.label)
            val count = measurement.count
            ParcelWriter.writeTagHeader(parcel, 3, 8)
            parcel.writeLong(count)
            val optionalCount = measurement.optionalCount
            // A null optionalCount writes nothing for field 4, so case 25 never sees that tag and
            // keeps its initial null. The zero-size branch there covers a tag that is present with
            // no data.
            if (optionalCount != null) {
                ParcelWriter.writeTagHeader(parcel, 4, 8)
                parcel.writeLong(optionalCount)
            }
            // Fields are written in ascending number, but the order is not required, because the
            // reader dispatches on each tag as it arrives.
            ParcelWriter.writeString(parcel, 6, measurement.unit)
            ParcelWriter.writeString(parcel, 7, measurement.tag)
            val ratio = measurement.ratio
            // Same rule as optionalCount. For example, a ratio of 0.5 writes the header (8, 8) and
            // then the double, while a null ratio writes neither, and the reader's ratio stays
            // null.
            if (ratio != null) {
                ParcelWriter.writeTagHeader(parcel, 8, 8)
                parcel.writeDouble(ratio)
            }
            // Closes the region opened at start; no field may be written after this call for this
            // object.
            ParcelWriter.finishLengthPrefix(parcel, start)
        }
    }

    /**
     * Returns Any so that one method can build every supported class; createFromParcel casts the
     * result to T. Each positional branch must read values in exactly the order they were written.
     * Kotlin evaluates constructor arguments left to right, so reordering the arguments of any
     * branch would shift every later read and misread the rest of the parcel.
     */
    private fun read(parcel: Parcel): Any {
        when (type) {
            // The first string is forced non-null with !!, so a null there throws
            // NullPointerException. The list is preceded by a presence int: 0 gives a null list,
            // and anything else is followed by the element count.
            0 -> return BffFavoriteList(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<MyCollectionInfo>(size).also { list ->
                        var index = 0
                        // readElements returns the next index to fill, and the loop ends only when
                        // that index equals size. A size of 0 reads nothing and yields an empty
                        // list, not null. For example, marker 1 and size 2 read two
                        // MyCollectionInfo entries. A negative size makes the ArrayList
                        // constructor throw IllegalArgumentException before the loop starts.
                        while (index != size) {
                            index = ParcelUtils.readElements(parcelableCreator<MyCollectionInfo>(), parcel, list, index, 1)
                        }
                    }
                },
            )

            // Values are read into locals first, but in the same order as the constructor
            // arguments. The !! checks run only at construction, so a null first or fourth string
            // throws only after all five values, including the group, have been consumed.
            1 -> {
                val firstText = parcel.readString()
                val secondText = parcel.readString()
                val thirdText = parcel.readString()
                val fourthText = parcel.readString()
                // The group is read only when the int before it is non-zero; otherwise nothing
                // more is consumed and the group is null.
                val group = if (parcel.readInt() != 0) MyCollectionGroup.CREATOR.createFromParcel(parcel) else null
                return BffMyGroupDetailList(
                    firstText!!,
                    secondText,
                    thirdText,
                    fourthText!!,
                    group,
                )
            }

            // Unlike case 0, this list has no presence marker. The count follows the last string
            // directly, so the list is never null. The GroupSaveInfo in third position is optional
            // and flagged by a non-zero int.
            2 -> return BffMyGroupList(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() != 0) parcelableCreator<GroupSaveInfo>().createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    ArrayList<MyCollectionGroup>(size).also { list ->
                        var index = 0
                        while (index != size) {
                            index = ParcelUtils.readElements(MyCollectionGroup.CREATOR, parcel, list, index, 1)
                        }
                    }
                }
            )

            // Only the leading KeyInfoInput has a presence int. The five strings after it carry no
            // marker and may each be null.
            3 -> return CollectionInfoInput(
                if (parcel.readInt() != 0) parcelableCreator<KeyInfoInput>().createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            // Same list encoding as case 0: a presence int, then the count, then the elements
            // through MyCollectionContentList.CREATOR. A zero marker gives a null list, and a zero
            // count gives an empty one.
            4 -> return GetMyCollectionContent(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<MyCollectionContentList>(size).also { list ->
                        var index = 0
                        while (index != size) {
                            index = ParcelUtils.readElements(MyCollectionContentList.CREATOR, parcel, list, index, 1)
                        }
                    }
                },
            )

            // Two nullable strings with no marker ints, so exactly two string reads are consumed.
            5 -> return GroupCountInfo(
                parcel.readString(),
                parcel.readString(),
            )

            // The KeyInfoInput sits third, so its presence int is read after two strings, and
            // eight more strings follow it.
            6 -> return MyCollectionContentList(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcelableCreator<KeyInfoInput>().createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            // The list count is read with no null marker. The nullable Boolean uses up to two
            // ints: a presence int, then a value that is true for any non-zero number.
            7 -> return MyCollectionGroup(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { size ->
                    ArrayList<MyCollectionInfo>(size).also { list ->
                        var index = 0
                        while (index != size) {
                            index = ParcelUtils.readElements(parcelableCreator<MyCollectionInfo>(), parcel, list, index, 1)
                        }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                when (parcel.readInt()) {
                    // For example, the ints 1, 0 give false and 1, 5 give true, while a single 0
                    // gives null and consumes no second int.
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                parcel.readString(),
            )

            // The CategoryTag list is stored as enum names: a presence int, then the count, then
            // one string per element. Booleans and nested parcelables further on each use an int,
            // where non-zero means true or present.
            8 -> return MyCollectionInfo(
                parcel.readString(),
                parcel.readString(),
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt().let { size ->
                        ArrayList<CategoryTag>(size).also { list ->
                            repeat(times = size) {
                                // valueOf throws IllegalArgumentException for a name that is not a
                                // CategoryTag constant, and !! throws on a null string, so one bad
                                // entry aborts the whole read.
                                list += CategoryTag.valueOf(parcel.readString()!!)
                            }
                        }
                    }
                },
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcelableCreator<VelraTiaContentInfo>().createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) GoogleMapInfo.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Facility.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) TicketSectionItem.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) CouponSectionItem.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) Memo.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            // Booleans are stored as ints, and any non-zero value reads as true, so 2 or -1 both
            // give true.
            9 -> return CollectionResult(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
            )

            // Holds a single optional GroupCountInfo behind a presence int; a zero int gives an
            // object whose field is null.
            10 -> return GroupSaveInfo(
                if (parcel.readInt() != 0) GroupCountInfo.CREATOR.createFromParcel(parcel) else null,
            )

            // The first string may be null, the next four are forced non-null, and the
            // RouteSection list has no null marker, so a zero count gives an empty list.
            11 -> return Information(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    ArrayList<RouteSection>(size).also { list ->
                        var index = 0
                        while (index != size) {
                            index = ParcelUtils.readElements(RouteSection.CREATOR, parcel, list, index, 1)
                        }
                    }
                }
            )

            // TransportType is optional: a zero int gives null, and otherwise its constant name
            // follows as a string and goes through valueOf, which throws on an unknown name.
            12 -> return LinkDetail(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                when (parcel.readInt()) {
                    0 -> null
                    else -> TransportType.valueOf(parcel.readString()!!)
                },
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { size ->
                    ArrayList<DestinationInfo>(size).also { list ->
                        var index = 0
                        while (index != size) {
                            index = ParcelUtils.readElements(DestinationInfo.CREATOR, parcel, list, index, 1)
                        }
                    }
                }
            )

            // Both strings are required; a null in either throws NullPointerException from !!.
            13 -> return RouteSection(
                parcel.readString()!!,
                parcel.readString()!!,
            )

            // Five required strings and one nullable string, then a LinkDetail list with no null
            // marker, read element by element through LinkDetail.CREATOR.
            14 -> return StationDetail(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt().let { size ->
                    ArrayList<LinkDetail>(size).also { list ->
                        var index = 0
                        while (index != size) {
                            index = ParcelUtils.readElements(LinkDetail.CREATOR, parcel, list, index, 1)
                        }
                    }
                }
            )

            // A required string, a Boolean stored as an int, then an Information list with no null
            // marker.
            15 -> return TrainOperationInfo(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt().let { size ->
                    ArrayList<Information>(size).also { list ->
                        var index = 0
                        while (index != size) {
                            index = ParcelUtils.readElements(Information.CREATOR, parcel, list, index, 1)
                        }
                    }
                }
            )

            // Tagged layout: readHeader yields the end position of this object's data, and the
            // loop consumes one field per pass until dataPosition reaches it. Fields may come in
            // any order, and a missing field keeps its initial zero.
            16 -> {
                val header = ParcelReader.readHeader(parcel)
                var field1 = 0L
                var field2: Int = 0
                var field3 = 0L
                while (parcel.dataPosition() < header) {
                    val tag = parcel.readInt()
                    // toChar keeps only the low 16 bits of the tag Int, so the field number is
                    // matched on those bits, while the full tag still goes to the read helpers.
                    when (tag.toChar()) {
                        1.toChar() -> field1 = ParcelReader.readLongField(parcel, tag)
                        2.toChar() -> field2 = ParcelReader.readIntField(parcel, tag)
                        3.toChar() -> field3 = ParcelReader.readLongField(parcel, tag)
                        else -> ParcelReader.skipField(parcel, tag)
                    }
                }
                // Called only after the loop has consumed data up to header, with that same end
                // position.
                ParcelReader.checkHeaderEnd(parcel, header)
                return TimeSpan(field1, field2, field3)
            }

            // There is no branch for field 1, so a tag 1 falls to skipField like any unknown
            // number. The nested Measurement and EventParcel values are read through their own
            // CREATOR objects and stay null when their field is absent. A repeated field number
            // overwrites its earlier value, so the last occurrence wins.
            17 -> {
                val header = ParcelReader.readHeader(parcel)
                var field2: String? = null
                var field3: String? = null
                var field4: Measurement? = null
                var field5 = 0L
                var field6 = false
                var field7: String? = null
                var field8: EventParcel? = null
                var field9 = 0L
                var field10: EventParcel? = null
                var field11 = 0L
                var field12: EventParcel? = null
                while (parcel.dataPosition() < header) {
                    val tag = parcel.readInt()
                    when (tag.toChar()) {
                        2.toChar() -> field2 = ParcelReader.readStringField(parcel, tag)
                        3.toChar() -> field3 = ParcelReader.readStringField(parcel, tag)
                        4.toChar() -> field4 = ParcelReader.readParcelableField(
                            parcel,
                            tag,
                            Measurement.CREATOR,
                        )
                        5.toChar() -> field5 = ParcelReader.readLongField(parcel, tag)
                        6.toChar() -> field6 = ParcelReader.readBooleanField(parcel, tag)
                        7.toChar() -> field7 = ParcelReader.readStringField(parcel, tag)
                        8.toChar() -> field8 = ParcelReader.readParcelableField(
                            parcel,
                            tag,
                            EventParcel.CREATOR,
                        )
                        9.toChar() -> field9 = ParcelReader.readLongField(parcel, tag)
                        10.toChar() -> field10 = ParcelReader.readParcelableField(
                            parcel,
                            tag,
                            EventParcel.CREATOR,
                        )
                        11.toChar() -> field11 = ParcelReader.readLongField(parcel, tag)
                        12.toChar() -> field12 = ParcelReader.readParcelableField(
                            parcel,
                            tag,
                            EventParcel.CREATOR,
                        )
                        else -> ParcelReader.skipField(parcel, tag)
                    }
                }
                ParcelReader.checkHeaderEnd(parcel, header)
                return ChannelState(
                    field2,
                    field3,
                    field4,
                    field5,
                    field6,
                    field7,
                    field8,
                    field9,
                    field10,
                    field11,
                    field12,
                )
            }

            // Only field 1 is kept and every other field is skipped, so a region with no field 1
            // gives a null bundle.
            18 -> {
                val header = ParcelReader.readHeader(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < header) {
                    val tag = parcel.readInt()
                    when (tag.toChar()) {
                        1.toChar() -> bundle = ParcelReader.readBundleField(parcel, tag)
                        else -> ParcelReader.skipField(parcel, tag)
                    }
                }
                ParcelReader.checkHeaderEnd(parcel, header)
                return AppInstanceIdParcel(bundle)
            }

            // Same shape as case 18, but the bundle is taken from field 2. A bundle sent in field
            // 1 is skipped here and leaves null.
            19 -> {
                val header = ParcelReader.readHeader(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < header) {
                    val tag = parcel.readInt()
                    when (tag.toChar()) {
                        2.toChar() -> bundle = ParcelReader.readBundleField(parcel, tag)
                        else -> ParcelReader.skipField(parcel, tag)
                    }
                }
                ParcelReader.checkHeaderEnd(parcel, header)
                return ExtrasHolder(bundle)
            }

            // Reads what writeEventParcel writes, fields 2 to 6, matched by number, so write order
            // does not matter. For example, a parcel with only fields 2 and 5 gives name and
            // startTime, leaves extras and source null, and leaves endTime at 0.
            20 -> {
                val header = ParcelReader.readHeader(parcel)
                var name: String? = null
                var extras: ExtrasHolder? = null
                var source: String? = null
                var startTime = 0L
                var endTime = 0L
                while (parcel.dataPosition() < header) {
                    val tag = parcel.readInt()
                    when (tag.toChar()) {
                        2.toChar() -> name = ParcelReader.readStringField(parcel, tag)
                        3.toChar() -> extras = ParcelReader.readParcelableField(
                            parcel,
                            tag,
                            ExtrasHolder.CREATOR,
                        )
                        4.toChar() -> source = ParcelReader.readStringField(parcel, tag)
                        5.toChar() -> startTime = ParcelReader.readLongField(parcel, tag)
                        6.toChar() -> endTime = ParcelReader.readLongField(parcel, tag)
                        else -> ParcelReader.skipField(parcel, tag)
                    }
                }
                ParcelReader.checkHeaderEnd(parcel, header)
                return EventParcel(
                    name,
                    extras,
                    source,
                    startTime,
                    endTime,
                )
            }

            // Three optional fields: a name in field 1, a long in field 2 and an int in field 3,
            // defaulting to null, 0 and 0.
            21 -> {
                val header = ParcelReader.readHeader(parcel)
                var name: String? = null
                var field2 = 0L
                var field3: Int = 0
                while (parcel.dataPosition() < header) {
                    val tag = parcel.readInt()
                    when (tag.toChar()) {
                        1.toChar() -> name = ParcelReader.readStringField(parcel, tag)
                        2.toChar() -> field2 = ParcelReader.readLongField(parcel, tag)
                        3.toChar() -> field3 = ParcelReader.readIntField(parcel, tag)
                        else -> ParcelReader.skipField(parcel, tag)
                    }
                }
                ParcelReader.checkHeaderEnd(parcel, header)
                return Tag(
                    name,
                    field2,
                    field3,
                )
            }

            // The payload arrives as a byte array in field 2. Every field is optional, and absent
            // ones stay zero or null, so an empty region yields an id of 0 and a null payload.
            22 -> {
                val header = ParcelReader.readHeader(parcel)
                var id = 0L
                var payload: ByteArray? = null
                var field3: String? = null
                var field4: Bundle? = null
                var field5: Int = 0
                var field6 = 0L
                var field7: String? = null
                while (parcel.dataPosition() < header) {
                    val tag = parcel.readInt()
                    when (tag.toChar()) {
                        1.toChar() -> id = ParcelReader.readLongField(parcel, tag)
                        2.toChar() -> payload = ParcelReader.readByteArrayField(parcel, tag)
                        3.toChar() -> field3 = ParcelReader.readStringField(parcel, tag)
                        4.toChar() -> field4 = ParcelReader.readBundleField(parcel, tag)
                        5.toChar() -> field5 = ParcelReader.readIntField(parcel, tag)
                        6.toChar() -> field6 = ParcelReader.readLongField(parcel, tag)
                        7.toChar() -> field7 = ParcelReader.readStringField(parcel, tag)
                        else -> ParcelReader.skipField(parcel, tag)
                    }
                }
                ParcelReader.checkHeaderEnd(parcel, header)
                return Payload(
                    id,
                    payload,
                    field3,
                    field4,
                    field5,
                    field6,
                    field7,
                )
            }

            // The list is read without a typed creator, so DefaultEventParcel receives it as
            // ArrayList<*>, and the element types are whatever readListField produces.
            23 -> {
                val header = ParcelReader.readHeader(parcel)
                var streamList: ArrayList<*>? = null
                while (parcel.dataPosition() < header) {
                    val tag = parcel.readInt()
                    when (tag.toChar()) {
                        1.toChar() -> streamList = ParcelReader.readListField(parcel, tag)
                        else -> ParcelReader.skipField(parcel, tag)
                    }
                }
                ParcelReader.checkHeaderEnd(parcel, header)
                return DefaultEventParcel(streamList)
            }

            // Elements are decoded with Payload.CREATOR. If field 1 is absent, the result holds a
            // null list, not an empty one.
            24 -> {
                val header = ParcelReader.readHeader(parcel)
                var payloads: ArrayList<Payload>? = null
                while (parcel.dataPosition() < header) {
                    val tag = parcel.readInt()
                    when (tag.toChar()) {
                        1.toChar() -> payloads = ParcelReader.readTypedListField(
                            parcel,
                            tag,
                            Payload.CREATOR,
                        )
                        else -> ParcelReader.skipField(parcel, tag)
                    }
                }
                ParcelReader.checkHeaderEnd(parcel, header)
                return PayloadList(payloads)
            }

            // Reads what writeMeasurement writes. Field 5, which that writer leaves out, is still
            // read into floatValue when a parcel carries it, and stays null otherwise.
            25 -> {
                val header = ParcelReader.readHeader(parcel)
                var code: Int = 0
                var label: String? = null
                var count = 0L
                var optionalCount: Long? = null
                var floatValue: Float? = null
                var unit: String? = null
                var tagText: String? = null
                var ratio: Double? = null
                while (parcel.dataPosition() < header) {
                    val tag = parcel.readInt()
                    when (tag.toChar()) {
                        1.toChar() -> code = ParcelReader.readIntField(parcel, tag)
                        2.toChar() -> label = ParcelReader.readStringField(parcel, tag)
                        3.toChar() -> count = ParcelReader.readLongField(parcel, tag)
                        // This is a nullable long. A size of 0 means the tag is present but empty
                        // and gives null; any other size is checked against 8 before the long is
                        // read.
                        4.toChar() -> {
                            val size = ParcelReader.readSize(parcel, tag)
                            if (size == 0) {
                                optionalCount = null
                            } else {
                                ParcelReader.checkSize(parcel, size, 8)
                                optionalCount = parcel.readLong()
                            }
                        }
                        5.toChar() -> floatValue = ParcelReader.readFloatObjectField(parcel, tag)
                        6.toChar() -> unit = ParcelReader.readStringField(parcel, tag)
                        7.toChar() -> tagText = ParcelReader.readStringField(parcel, tag)
                        // Same scheme for the nullable double. For example, field 8 with size 8
                        // and value 0.5 gives a ratio of 0.5, while size 0 or a missing tag gives
                        // null.
                        8.toChar() -> {
                            val size = ParcelReader.readSize(parcel, tag)
                            if (size == 0) {
                                ratio = null
                            } else {
                                ParcelReader.checkSize(parcel, size, 8)
                                ratio = parcel.readDouble()
                            }
                        }
                        else -> ParcelReader.skipField(parcel, tag)
                    }
                }
                ParcelReader.checkHeaderEnd(parcel, header)
                return Measurement(
                    code,
                    label,
                    count,
                    optionalCount,
                    floatValue,
                    unit,
                    tagText,
                    ratio,
                )
            }

            // Most fields default to zero, null or false, but several do not. field9 and field16
            // default to true, field11 to Int.MIN_VALUE widened to a Long, field30 to 100, and
            // fields 25, 26, 31 and 36 to an empty string. A parcel missing those tags therefore
            // yields these values.
            26 -> {
                val header = ParcelReader.readHeader(parcel)
                var field2: String? = null
                var field3: String? = null
                var field4: String? = null
                var field5: String? = null
                var field6: Long = 0L
                var field7: Long = 0L
                var field8: String? = null
                var field9: Boolean = true
                var field10: Boolean = false
                // Int.MIN_VALUE.toLong() is -2147483648, so an absent field 11 gives that Long
                // rather than 0.
                var field11: Long = Int.MIN_VALUE.toLong()
                var field12: String? = null
                var field14: Long = 0L
                var field15: Int = 0
                var field16: Boolean = true
                var field18: Boolean = false
                var field21: Boolean? = null
                var field22: Long = 0L
                var field23: ArrayList<String>? = null
                var field25: String? = ""
                var field26: String? = ""
                var field27: String? = null
                var field28: Boolean = false
                var field29: Long = 0L
                var field30: Int = 100
                var field31: String? = ""
                var field32: Int = 0
                var field34: Long = 0L
                var field35: String? = null
                var field36: String? = ""
                var field37: Long = 0L
                var field38: Int = 0
                var field39: Long = 0L
                // Field numbers 1, 13, 17, 19, 20, 24 and 33 have no branch and are passed to
                // skipField like any unknown tag.
                while (parcel.dataPosition() < header) {
                    val tag = parcel.readInt()
                    when (tag.toChar()) {
                        2.toChar() -> field2 = ParcelReader.readStringField(parcel, tag)
                        3.toChar() -> field3 = ParcelReader.readStringField(parcel, tag)
                        4.toChar() -> field4 = ParcelReader.readStringField(parcel, tag)
                        5.toChar() -> field5 = ParcelReader.readStringField(parcel, tag)
                        6.toChar() -> field6 = ParcelReader.readLongField(parcel, tag)
                        7.toChar() -> field7 = ParcelReader.readLongField(parcel, tag)
                        8.toChar() -> field8 = ParcelReader.readStringField(parcel, tag)
                        9.toChar() -> field9 = ParcelReader.readBooleanField(parcel, tag)
                        10.toChar() -> field10 = ParcelReader.readBooleanField(parcel, tag)
                        11.toChar() -> field11 = ParcelReader.readLongField(parcel, tag)
                        12.toChar() -> field12 = ParcelReader.readStringField(parcel, tag)
                        14.toChar() -> field14 = ParcelReader.readLongField(parcel, tag)
                        15.toChar() -> field15 = ParcelReader.readIntField(parcel, tag)
                        16.toChar() -> field16 = ParcelReader.readBooleanField(parcel, tag)
                        18.toChar() -> field18 = ParcelReader.readBooleanField(parcel, tag)
                        // This is a nullable Boolean stored in a 4-byte int. A size of 0 gives
                        // null; otherwise the size is checked against 4, and any non-zero int
                        // gives true.
                        21.toChar() -> {
                            val size = ParcelReader.readSize(parcel, tag)
                            if (size == 0) {
                                field21 = null
                            } else {
                                ParcelReader.checkSize(parcel, size, 4)
                                field21 = parcel.readInt() != 0
                            }
                        }
                        22.toChar() -> field22 = ParcelReader.readLongField(parcel, tag)
                        // A list of strings, null when field 23 is absent.
                        23.toChar() -> field23 = ParcelReader.readStringList(parcel, tag)
                        25.toChar() -> field25 = ParcelReader.readStringField(parcel, tag)
                        26.toChar() -> field26 = ParcelReader.readStringField(parcel, tag)
                        27.toChar() -> field27 = ParcelReader.readStringField(parcel, tag)
                        28.toChar() -> field28 = ParcelReader.readBooleanField(parcel, tag)
                        29.toChar() -> field29 = ParcelReader.readLongField(parcel, tag)
                        30.toChar() -> field30 = ParcelReader.readIntField(parcel, tag)
                        31.toChar() -> field31 = ParcelReader.readStringField(parcel, tag)
                        32.toChar() -> field32 = ParcelReader.readIntField(parcel, tag)
                        34.toChar() -> field34 = ParcelReader.readLongField(parcel, tag)
                        35.toChar() -> field35 = ParcelReader.readStringField(parcel, tag)
                        36.toChar() -> field36 = ParcelReader.readStringField(parcel, tag)
                        37.toChar() -> field37 = ParcelReader.readLongField(parcel, tag)
                        38.toChar() -> field38 = ParcelReader.readIntField(parcel, tag)
                        39.toChar() -> field39 = ParcelReader.readLongField(parcel, tag)
                        else -> ParcelReader.skipField(parcel, tag)
                    }
                }
                ParcelReader.checkHeaderEnd(parcel, header)
                // Arguments follow ascending field number, matching the constructor's parameter
                // order, and the skipped numbers contribute no argument. Reordering them would
                // swap same-typed values without any error.
                return AppMetadata(
                    field2,
                    field3,
                    field4,
                    field5,
                    field6,
                    field7,
                    field8,
                    field9,
                    field10,
                    field11,
                    field12,
                    field14,
                    field15,
                    field16,
                    field18,
                    field21,
                    field22,
                    field23,
                    field25,
                    field26,
                    field27,
                    field28,
                    field29,
                    field30,
                    field31,
                    field32,
                    field34,
                    field35,
                    field36,
                    field37,
                    field38,
                    field39,
                )
            }

            // Three nullable strings with no marker ints.
            27 -> return DestinationInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            // The CategoryTag list is marker-first, then the count, then the names, as in case 8.
            // Ten nullable strings follow, and the trailing Boolean is an int where non-zero means
            // true.
            28 -> return GoogleMapInfo(
                if (parcel.readInt() != 0) parcel.readInt().let { size ->
                    ArrayList<CategoryTag>(size).also { list ->
                        repeat(times = size) {
                            // valueOf throws IllegalArgumentException for an unknown name, and !!
                            // throws on a null string, so a single bad element fails the whole
                            // read.
                            list.add(CategoryTag.valueOf(parcel.readString()!!))
                        }
                    }
                } else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
            )

            else -> return ParcelFallback(parcel)
        }
    }

    /**
     * Must cover the same type numbers as read so that newArray and createFromParcel agree on the
     * class. The cast changes only the static type, and the runtime array keeps its element class.
     * For example, type 13 with size 3 gives a RouteSection array of three nulls, and an unlisted
     * type gives a ParcelFallback array.
     */
    @Suppress("UNCHECKED_CAST")
    private fun arrayFor(size: Int): Array<Any?> {
        when (type) {
            0 -> return arrayOfNulls<BffFavoriteList?>(size) as Array<Any?>
            1 -> return arrayOfNulls<BffMyGroupDetailList?>(size) as Array<Any?>
            2 -> return arrayOfNulls<BffMyGroupList?>(size) as Array<Any?>
            3 -> return arrayOfNulls<CollectionInfoInput?>(size) as Array<Any?>
            4 -> return arrayOfNulls<GetMyCollectionContent?>(size) as Array<Any?>
            5 -> return arrayOfNulls<GroupCountInfo?>(size) as Array<Any?>
            6 -> return arrayOfNulls<MyCollectionContentList?>(size) as Array<Any?>
            7 -> return arrayOfNulls<MyCollectionGroup?>(size) as Array<Any?>
            8 -> return arrayOfNulls<MyCollectionInfo?>(size) as Array<Any?>
            9 -> return arrayOfNulls<CollectionResult?>(size) as Array<Any?>
            10 -> return arrayOfNulls<GroupSaveInfo?>(size) as Array<Any?>
            11 -> return arrayOfNulls<Information?>(size) as Array<Any?>
            12 -> return arrayOfNulls<LinkDetail?>(size) as Array<Any?>
            13 -> return arrayOfNulls<RouteSection?>(size) as Array<Any?>
            14 -> return arrayOfNulls<StationDetail?>(size) as Array<Any?>
            15 -> return arrayOfNulls<TrainOperationInfo?>(size) as Array<Any?>
            16 -> return arrayOfNulls<TimeSpan?>(size) as Array<Any?>
            17 -> return arrayOfNulls<ChannelState?>(size) as Array<Any?>
            18 -> return arrayOfNulls<AppInstanceIdParcel?>(size) as Array<Any?>
            19 -> return arrayOfNulls<ExtrasHolder?>(size) as Array<Any?>
            20 -> return arrayOfNulls<EventParcel?>(size) as Array<Any?>
            21 -> return arrayOfNulls<Tag?>(size) as Array<Any?>
            22 -> return arrayOfNulls<Payload?>(size) as Array<Any?>
            23 -> return arrayOfNulls<DefaultEventParcel?>(size) as Array<Any?>
            24 -> return arrayOfNulls<PayloadList?>(size) as Array<Any?>
            25 -> return arrayOfNulls<Measurement?>(size) as Array<Any?>
            26 -> return arrayOfNulls<AppMetadata?>(size) as Array<Any?>
            27 -> return arrayOfNulls<DestinationInfo?>(size) as Array<Any?>
            28 -> return arrayOfNulls<GoogleMapInfo?>(size) as Array<Any?>
            else -> return arrayOfNulls<ParcelFallback?>(size) as Array<Any?>
        }
    }

    /**
     * T is erased, so this cast is not checked here. If T and type disagree, a ClassCastException
     * appears only where the caller uses the result as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = read(parcel) as T

    /**
     * Delegates to arrayFor, so the runtime element class of the array comes from type, not from
     * T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = arrayFor(size) as Array<T?>
}
