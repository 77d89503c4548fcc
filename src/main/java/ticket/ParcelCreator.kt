/*
 * Rebuilds objects from an Android Parcel for 29 kinds, using one Parcelable.Creator whose integer
 * kind, fixed at construction, picks both the type createFromParcel builds and the element type
 * newArray allocates. Kinds 0 to 26 read fields by position, so each read must keep the exact
 * order and form the writer used: an int marker of 0 for a null value, an int count before each
 * list, and nested objects decoded in place by their own creators. Kinds 27 and 28 instead read
 * tagged fields through ParcelReader up to a bound it returns, so field order does not matter
 * there. Any other kind yields an UnknownParcelable.
 */
package ticket

import adconfig.OverlayAdConfig
import adoverlay.OverlayParams
import android.content.Intent
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import app.bicycle.BicycleReservedData
import app.bicycle.CycleServiceData
import app.bicycle.DescriptionData
import app.bicycle.ReplaceInfo2
import app.bicycle.ReplaceItem2
import app.bicycle.StartPortData
import app.core2.ParcelReader
import app.settlement.ReserveStatus
import app.ticket3.BarcodeType
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.internal.ads.zr
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.PreScanQrPopup
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse
import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail
import zallato.`fun`.myroute.data.entity.ticket.BicycleInfo
import zallato.`fun`.myroute.data.entity.ticket.BicyclePortInfo
import parceldata.UnknownParcelable
import kotlinx.parcelize.parcelableCreator

// One creator shared by several parcelable types; kind selects the type.
class ParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {
/**
 * Reads the fields for the chosen kind from the parcel's current position and casts the result to
 * T without a check. A creator built with a kind that does not match T therefore fails with
 * ClassCastException only where the caller first uses the value. Each nested createFromParcel call
 * advances the same parcel, which is why argument order in every constructor call matters.
 */
override fun createFromParcel(parcel: Parcel): T {
return when (kind) {
// The two leading nullable ints each take a marker int, plus the value when the marker is nonzero.
// The TicketNum2 list and the PurchaseButton carry no null marker, so the writer must always
// supply them.
0 -> {
TicketSalesConditions(
if (parcel.readInt() == 0) null else parcel.readInt(),
if (parcel.readInt() == 0) null else parcel.readInt(),
MutableList(parcel.readInt()) { TicketNum2.CREATOR.createFromParcel(parcel) },
parcel.readString(),
parcel.readString(),
if (parcel.readInt() == 0) null else parcelableCreator<TicketSalesConditionsInsurance>().createFromParcel(
parcel
),
parcelableCreator<PurchaseButton>().createFromParcel(parcel),
if (parcel.readInt() == 0) null else TicketAdditionalPurchase.CREATOR.createFromParcel(
parcel
),
parcel.readString(),
parcel.readString(),
if (parcel.readInt() == 0) null else PrePurchaseNotes.CREATOR.createFromParcel(parcel)
)
}
// Both ReplaceInfo reads are unmarked: first a single value, then a count followed by that many
// entries. A count of 0 gives an empty list.
1 -> {
TicketSalesConditionsInsurance(
parcel.readInt(),
ReplaceInfo.CREATOR.createFromParcel(parcel),
parcelableCreator<Company2>().createFromParcel(parcel),
MutableList(parcel.readInt()) { ReplaceInfo.CREATOR.createFromParcel(parcel) }
)
}
// Each readString()!! throws NullPointerException if the writer stored a null string, so both
// texts are required.
2 -> {
PurchaseLimitDialogInfo(
parcel.readString()!!,
parcel.readString()!!
)
}
// Apart from the leading int list, every list here stores a marker before each entry, so a list
// can hold null elements. For example, count 2 followed by markers 0 and 1 gives [null, item]. The
// final flag is true for any nonzero int.
3 -> {
TicketSectionItem(
parcel.readInt(),
parcel.readString(),
MutableList(parcel.readInt()) { parcel.readInt() },
if (parcel.readInt() == 0) null else parcelableCreator<PurchaseButton>().createFromParcel(parcel),
if (parcel.readInt() == 0) null else parcelableCreator<Company2>().createFromParcel(parcel),
MutableList(parcel.readInt()) { if (parcel.readInt() == 0) null else UseType2.CREATOR.createFromParcel(parcel) },
MutableList(parcel.readInt()) { if (parcel.readInt() == 0) null else parcelableCreator<TicketAmount2>().createFromParcel(parcel) },
parcel.readString(),
MutableList(parcel.readInt()) { if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel) },
MutableList(parcel.readInt()) { if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel) },
MutableList(parcel.readInt()) { if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel) },
MutableList(parcel.readInt()) { if (parcel.readInt() == 0) null else parcelableCreator<TicketDetailAmount>().createFromParcel(parcel) },
parcel.readString(),
MutableList(parcel.readInt()) { if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel) },
if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel),
if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel),
if (parcel.readInt() == 0) null else parcel.readInt(),
if (parcel.readInt() == 0) null else parcel.readInt(),
MutableList(parcel.readInt()) { if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel) },
parcel.readInt() != 0,
parcel.readString()
)
}
4 -> {
TicketSpot2(
parcel.readString()!!,
parcel.readString(),
parcel.readString(),
if (parcel.readInt() == 0) null else TicketSpotLocation2.CREATOR.createFromParcel(parcel),
parcel.readString()
)
}
// The two floats are read in order, so swapping them here or in the writer silently swaps the
// values instead of failing.
5 -> {
TicketSpotLocation2(
parcel.readFloat(),
parcel.readFloat()
)
}
// Entries with a 0 marker are dropped by filterNotNull, so the result can be shorter than the
// stored count. For example, count 3 with markers 1, 0, 1 yields two TicketNum2 values, while all
// three markers are still consumed.
6 -> {
TicketStock2(
MutableList(parcel.readInt()) { if (parcel.readInt() == 0) null else TicketNum2.CREATOR.createFromParcel(parcel) }.filterNotNull(),
MutableList(parcel.readInt()) { if (parcel.readInt() == 0) null else TicketNum2.CREATOR.createFromParcel(parcel) }.filterNotNull()
)
}
// The two ButtonNoEnableControl values are read back to back with no marker, so only their
// position tells them apart. PreScanQrPopup is the only optional object in this record.
7 -> {
TicketTermsOfUse(
parcel.readInt(),
parcel.readInt() != 0,
parcel.readInt() != 0,
Description.CREATOR.createFromParcel(parcel),
ButtonInfo.CREATOR.createFromParcel(parcel),
parcelableCreator<ButtonNoEnableControl>().createFromParcel(parcel),
parcelableCreator<ButtonNoEnableControl>().createFromParcel(parcel),
parcel.readString()!!,
if (parcel.readInt() == 0) null else PreScanQrPopup.CREATOR.createFromParcel(parcel),
MutableList(parcel.readInt()) { TicketTermsOfUseHoldInfo.CREATOR.createFromParcel(parcel) },
MutableList(parcel.readInt()) { ReplaceInfo.CREATOR.createFromParcel(parcel) },
MutableList(parcel.readInt()) { TicketTermsOfUseOptionInfo.CREATOR.createFromParcel(parcel) }
)
}
8 -> {
TicketTermsOfUseHoldInfo(
parcel.readInt(),
parcel.readString()!!,
parcel.readInt(),
MutableList(parcel.readInt()) { MyTicketInfoTicketKey.CREATOR.createFromParcel(parcel) },
if (parcel.readInt() == 0) null else TicketUsageInfo.CREATOR.createFromParcel(parcel)
)
}
9 -> {
TicketTermsOfUseOptionInfo(
parcel.readInt(),
parcel.readInt(),
parcel.readString()!!,
parcel.readString()!!
)
}
10 -> {
UsageButtonForTimeRestricted(
parcel.readString()!!,
parcel.readInt() != 0
)
}
// Each value is independent: the ints 1, 5, 0 decode to UsageCount2(5, null), because the second
// marker is 0 and no value follows it.
11 -> {
UsageCount2(
if (parcel.readInt() == 0) null else parcel.readInt(),
if (parcel.readInt() == 0) null else parcel.readInt()
)
}
12 -> {
TicketUsageInfo(
parcel.readInt(),
parcel.readInt()
)
}
13 -> {
UsageHistoryInfo(
parcel.readString()!!,
parcel.readString()!!,
MutableList(parcel.readInt()) { MyTicketInfoTicketKey.CREATOR.createFromParcel(parcel) }
)
}
// The status is stored as its enum name and rebuilt with valueOf, which throws
// IllegalArgumentException for a name ReserveStatus does not define. A marker of 0 leaves the
// status null without reading a string.
14 -> {
UsageInfo(
parcel.readString(),
if (parcel.readInt() == 0) null else ReserveStatus.valueOf(parcel.readString()!!),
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
parcel.readString(),
parcel.readString(),
parcel.readString(),
if (parcel.readInt() == 0) null else parcelableCreator<PortInfo>().createFromParcel(parcel),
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
parcel.readString(),
if (parcel.readInt() == 0) null else CycleServiceData.CREATOR.createFromParcel(parcel)
)
}
15 -> {
UseType2(
if (parcel.readInt() == 0) null else parcel.readInt(),
parcel.readString()
)
}
// Two of the lists are themselves nullable, so each takes two ints, a marker and then a count: a
// marker of 0 gives null, while 1 followed by 0 gives an empty list. UsingTicketType is read
// without a marker and so must always be present, whereas BarcodeType has one.
16 -> {
UsingTicketDetail(
parcel.readInt(),
parcel.readString(),
parcel.readString(),
parcel.readString(),
parcel.readInt(),
parcel.readInt(),
parcel.readInt() != 0,
parcel.readString()!!,
MutableList(parcel.readInt()) { AvailableNumber.CREATOR.createFromParcel(parcel) },
parcel.readString()!!,
parcel.readString(),
MutableList(parcel.readInt()) { ReplaceInfo.CREATOR.createFromParcel(parcel) },
parcelableCreator<ExpireDate>().createFromParcel(parcel),
if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel),
if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel),
if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { ReplaceInfo.CREATOR.createFromParcel(parcel) },
if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { ReplaceInfo.CREATOR.createFromParcel(parcel) },
parcel.readInt() != 0,
if (parcel.readInt() == 0) null else parcelableCreator<FacilityUsageInfo>().createFromParcel(parcel),
MutableList(parcel.readInt()) { UsingTicketDetailCoupon.CREATOR.createFromParcel(parcel) },
MutableList(parcel.readInt()) { TicketSpot2.CREATOR.createFromParcel(parcel) },
MutableList(parcel.readInt()) { TicketCatalogInfo.CREATOR.createFromParcel(parcel) },
UsingTicketType.valueOf(parcel.readString()!!),
if (parcel.readInt() == 0) null else BarcodeType.valueOf(parcel.readString()!!),
MutableList(parcel.readInt()) { UsageHistoryInfo.CREATOR.createFromParcel(parcel) },
if (parcel.readInt() == 0) null else CpReplaceInfos.CREATOR.createFromParcel(parcel),
MutableList(parcel.readInt()) { IdoneoTicketInfo.CREATOR.createFromParcel(parcel) }
)
}
17 -> {
TicketUsageNotes(
parcel.readString(),
parcel.readString()
)
}
// The int list is nullable in the same marker-then-count form. ButtonInfo closes the record
// without a marker.
18 -> {
UsingTicketDetailCoupon(
parcel.readInt(),
parcel.readInt(),
if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { parcel.readInt() },
parcel.readInt(),
parcel.readInt(),
parcel.readString()!!,
parcel.readString(),
ButtonInfo.CREATOR.createFromParcel(parcel)
)
}
19 -> {
BicycleInfo(
parcel.readString()!!,
parcel.readString()!!,
parcel.readString()!!,
parcel.readString()!!
)
}
20 -> {
BicyclePortInfo(
parcel.readString()!!,
parcel.readString()!!,
parcel.readString()!!,
parcel.readString()!!,
parcel.readString()!!,
parcel.readInt(),
parcel.readInt(),
parcel.readString()!!,
MutableList(parcel.readInt()) { BicycleInfo.CREATOR.createFromParcel(parcel) },
MutableList(parcel.readInt()) { parcelableCreator<ReplaceInfo2>().createFromParcel(parcel) },
MutableList(parcel.readInt()) { parcelableCreator<ReplaceInfo2>().createFromParcel(parcel) }
)
}
// The final CycleServiceData uses the inverted test, but the meaning matches the other cases: a
// nonzero marker means the object follows.
21 -> {
BicycleReservedData(
parcel.readString()!!,
parcel.readString()!!,
parcel.readString()!!,
parcel.readString()!!,
parcel.readString()!!,
parcel.readString()!!,
parcel.readString()!!,
if (parcel.readInt() == 0) null else parcelableCreator<StartPortData>().createFromParcel(parcel),
parcel.readString()!!,
parcel.readString()!!,
parcel.readString()!!,
parcel.readString()!!,
parcel.readString()!!,
parcel.readString()!!,
if (parcel.readInt() != 0) CycleServiceData.CREATOR.createFromParcel(parcel) else null
)
}
22 -> {
CycleServiceData(
parcel.readString()!!,
MutableList(parcel.readInt()) { DescriptionData.CREATOR.createFromParcel(parcel) }
)
}
23 -> {
DescriptionData(
parcel.readString()!!,
parcel.readString()!!,
parcel.readString()!!
)
}
24 -> {
ReplaceInfo2(
parcel.readString()!!,
MutableList(parcel.readInt()) { parcelableCreator<ReplaceItem2>().createFromParcel(parcel) }
)
}
25 -> {
ReplaceItem2(
parcel.readString()!!,
parcel.readString()!!
)
}
26 -> {
StartPortData(
parcel.readString()!!,
parcel.readString()!!,
parcel.readString()!!,
parcel.readString()!!,
parcel.readString()!!,
parcel.readString()!!,
parcel.readString()!!,
parcel.readString()!!,
parcel.readInt() != 0
)
}
// Unlike the cases above, this one reads self-described fields: each field starts with a header
// int, and the ParcelReader helper for that field's type reads the value. Fields that never appear
// keep the defaults set below, null or false.
27 -> {
// The returned value serves as the end position of this object's data, because the loop compares
// it with dataPosition.
val headerSize = ParcelReader.readHeader(parcel)
var packageName: String? = null
var adManagerProductName: String? = null
var memberIdentifier: String? = null
var getPublicDecryptionPEMStatus: String? = null
var getServerTimeRequestParam: String? = null
var clientPlatform: String? = null
var custom: String? = null
var gcmClientIdsResult: Intent? = null
var deleteMyData: IBinder? = null
var saveIsInitializedForUser = false
// Fields may come in any order. A field number that appears twice overwrites its earlier value,
// and numbers with no branch go to skipUnknownField.
while (parcel.dataPosition() < headerSize) {
val fieldId = parcel.readInt()
// The field number is held in the low 16 bits of the field header.
when (fieldId and 0xFFFF) {
2 -> packageName = ParcelReader.readString(parcel, fieldId)
3 -> adManagerProductName = ParcelReader.readString(parcel, fieldId)
4 -> memberIdentifier = ParcelReader.readString(parcel, fieldId)
5 -> getPublicDecryptionPEMStatus = ParcelReader.readString(parcel, fieldId)
6 -> getServerTimeRequestParam = ParcelReader.readString(parcel, fieldId)
7 -> clientPlatform = ParcelReader.readString(parcel, fieldId)
8 -> custom = ParcelReader.readString(parcel, fieldId)
9 -> gcmClientIdsResult = ParcelReader.readParcelable(
parcel,
fieldId,
Intent.CREATOR
)
10 -> deleteMyData = ParcelReader.readBinder(parcel, fieldId)
11 -> saveIsInitializedForUser = ParcelReader.readBoolean(parcel, fieldId)
else -> ParcelReader.skipUnknownField(parcel, fieldId)
}
}
ParcelReader.finishHeader(parcel, headerSize)
// Arguments follow field numbers 2 to 11, whatever order the fields arrived in.
OverlayParams(
packageName,
adManagerProductName,
memberIdentifier,
getPublicDecryptionPEMStatus,
getServerTimeRequestParam,
clientPlatform,
custom,
gcmClientIdsResult,
deleteMyData,
saveIsInitializedForUser
)
}
// Reads tagged fields in the same way as kind 27. Field 2 is decoded by OverlayParams.CREATOR from
// inside this loop, on the same parcel.
28 -> {
val headerSize = ParcelReader.readHeader(parcel)
var overlayParams: OverlayParams? = null
var field3Binder: IBinder? = null
var field4Binder: IBinder? = null
var field5Binder: IBinder? = null
var field6Binder: IBinder? = null
var headline: String? = null
var field8Flag: Boolean = false
var getPublicDecryptionPEMStatus: String? = null
var deleteMyData: IBinder? = null
// Both ints stay 0 when their fields are absent.
var screenOrientation = 0
var shouldDownloadTermsRevision = 0
var album: String? = null
var isWorking: zr? = null
var secondaryMessage: String? = null
var overlayAdConfig: OverlayAdConfig? = null
var showMyDataWebDialog: IBinder? = null
var gcmExistedClientIds: String? = null
var winnerName: String? = null
var timerText: String? = null
var field26Binder: IBinder? = null
var field27Binder: IBinder? = null
var field28Binder: IBinder? = null
var withDataProtocolPermissionRequestCodeDestination = false
while (parcel.dataPosition() < headerSize) {
val fieldId = parcel.readInt()
// For example, a header int of 0x0003000B masks to 11 and sets screenOrientation. Field numbers 15
// and 20 to 23 have no branch here, so they fall to skipUnknownField along with any other unlisted
// number.
when (fieldId and 0xFFFF) {
2 -> overlayParams = ParcelReader.readParcelable(
parcel,
fieldId,
OverlayParams.CREATOR
)
3 -> field3Binder = ParcelReader.readBinder(parcel, fieldId)
4 -> field4Binder = ParcelReader.readBinder(parcel, fieldId)
5 -> field5Binder = ParcelReader.readBinder(parcel, fieldId)
6 -> field6Binder = ParcelReader.readBinder(parcel, fieldId)
7 -> headline = ParcelReader.readString(parcel, fieldId)
8 -> field8Flag = ParcelReader.readBoolean(parcel, fieldId)
9 -> getPublicDecryptionPEMStatus =
ParcelReader.readString(parcel, fieldId)
10 -> deleteMyData = ParcelReader.readBinder(parcel, fieldId)
11 -> screenOrientation = ParcelReader.readInt(parcel, fieldId)
12 -> shouldDownloadTermsRevision = ParcelReader.readInt(parcel, fieldId)
13 -> album = ParcelReader.readString(parcel, fieldId)
14 -> isWorking = ParcelReader.readParcelable(parcel, fieldId, zr.CREATOR)
16 -> secondaryMessage =
ParcelReader.readString(parcel, fieldId)
17 -> overlayAdConfig = ParcelReader.readParcelable(
parcel,
fieldId,
OverlayAdConfig.CREATOR
)
18 -> showMyDataWebDialog = ParcelReader.readBinder(parcel, fieldId)
19 -> gcmExistedClientIds = ParcelReader.readString(parcel, fieldId)
24 -> winnerName = ParcelReader.readString(parcel, fieldId)
25 -> timerText = ParcelReader.readString(parcel, fieldId)
26 -> field26Binder = ParcelReader.readBinder(parcel, fieldId)
27 -> field27Binder = ParcelReader.readBinder(parcel, fieldId)
28 -> field28Binder = ParcelReader.readBinder(parcel, fieldId)
29 -> withDataProtocolPermissionRequestCodeDestination =
ParcelReader.readBoolean(parcel, fieldId)
else -> ParcelReader.skipUnknownField(parcel, fieldId)
}
}
ParcelReader.finishHeader(parcel, headerSize)
// Arguments follow ascending field number, so the 23 values map to fields 2 to 14, 16 to 19 and 24
// to 29.
AdOverlayInfoParcel(
overlayParams,
field3Binder,
field4Binder,
field5Binder,
field6Binder,
headline,
field8Flag,
getPublicDecryptionPEMStatus,
deleteMyData,
screenOrientation,
shouldDownloadTermsRevision,
album,
isWorking,
secondaryMessage,
overlayAdConfig,
showMyDataWebDialog,
gcmExistedClientIds,
winnerName,
timerText,
field26Binder,
field27Binder,
field28Binder,
withDataProtocolPermissionRequestCodeDestination
)
}
else -> UnknownParcelable(parcel)
} as T
}
/**
 * Allocates size null slots of the element type that matches kind, so arrays built from a parcel
 * get the same runtime element type as single values. Each branch is cast to Array<Any?> and then
 * to Array<T?> without a check, and unknown kinds get an UnknownParcelable array.
 */
override fun newArray(size: Int): Array<T?> = when (kind) {
0 -> arrayOfNulls<TicketSalesConditions>(size) as Array<Any?>
1 -> arrayOfNulls<TicketSalesConditionsInsurance>(size) as Array<Any?>
2 -> arrayOfNulls<PurchaseLimitDialogInfo>(size) as Array<Any?>
3 -> arrayOfNulls<TicketSectionItem>(size) as Array<Any?>
4 -> arrayOfNulls<TicketSpot2>(size) as Array<Any?>
5 -> arrayOfNulls<TicketSpotLocation2>(size) as Array<Any?>
6 -> arrayOfNulls<TicketStock2>(size) as Array<Any?>
7 -> arrayOfNulls<TicketTermsOfUse>(size) as Array<Any?>
8 -> arrayOfNulls<TicketTermsOfUseHoldInfo>(size) as Array<Any?>
9 -> arrayOfNulls<TicketTermsOfUseOptionInfo>(size) as Array<Any?>
10 -> arrayOfNulls<UsageButtonForTimeRestricted>(size) as Array<Any?>
11 -> arrayOfNulls<UsageCount2>(size) as Array<Any?>
12 -> arrayOfNulls<TicketUsageInfo>(size) as Array<Any?>
13 -> arrayOfNulls<UsageHistoryInfo>(size) as Array<Any?>
14 -> arrayOfNulls<UsageInfo>(size) as Array<Any?>
15 -> arrayOfNulls<UseType2>(size) as Array<Any?>
16 -> arrayOfNulls<UsingTicketDetail>(size) as Array<Any?>
17 -> arrayOfNulls<TicketUsageNotes>(size) as Array<Any?>
18 -> arrayOfNulls<UsingTicketDetailCoupon>(size) as Array<Any?>
19 -> arrayOfNulls<BicycleInfo>(size) as Array<Any?>
20 -> arrayOfNulls<BicyclePortInfo>(size) as Array<Any?>
21 -> arrayOfNulls<BicycleReservedData>(size) as Array<Any?>
22 -> arrayOfNulls<CycleServiceData>(size) as Array<Any?>
23 -> arrayOfNulls<DescriptionData>(size) as Array<Any?>
24 -> arrayOfNulls<ReplaceInfo2>(size) as Array<Any?>
25 -> arrayOfNulls<ReplaceItem2>(size) as Array<Any?>
26 -> arrayOfNulls<StartPortData>(size) as Array<Any?>
27 -> arrayOfNulls<OverlayParams>(size) as Array<Any?>
28 -> arrayOfNulls<AdOverlayInfoParcel>(size) as Array<Any?>
else -> arrayOfNulls<UnknownParcelable>(size) as Array<Any?>
} as Array<T?>
}
