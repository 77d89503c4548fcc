/*
 * Holds one ticket catalog entry's display and usage data, and flattens it into an Android Parcel
 * so it can pass between components. writeToParcel writes every constructor property in
 * declaration order, marking nullable values and list elements with integer presence flags. The
 * companion CREATOR handles reading back through TicketParcelCreator. A Parcel is read by
 * position, so this write order and the creator's read order must stay in step: adding, removing
 * or reordering a property means changing both sides.
 */
package zallato.`fun`.myroute.data.entity.benefit

import android.os.Parcel
import android.os.Parcelable
import app.ticket3.BarcodeType
import ticket.ButtonInfo
import ticket.TicketAmount2
import ticket.TicketDetailAmount
import ticket.TicketKind
import ticket.TicketParcelCreator
import ticket.TicketUsageNotes
import ticket.UseType2
import ticket.UsingTicketType
import util.ParcelUtils

/**
 * cd, imageUrl and name have no defaults, so callers must pass them even though each may be null.
 * useButton is the only non-null property without a default.
 */
data class TicketCatalogInfo(
    val cd: Int?,
    val status: Int? = null,
    val qrFlg: Boolean? = false,
    val ticketKind: TicketKind? = null,
    val preScanQrPopup: PreScanQrPopup? = null,
    val imageUrl: String?,
    val name: String?,
    val detail: ReplaceInfo? = null,
    val ticketKey: List<MyTicketInfoTicketKey>? = null,
    val usageNotes: TicketUsageNotes? = null,
    val useButton: ButtonInfo,
    val useType: List<UseType2> = emptyList(),
    val amount: List<TicketAmount2> = emptyList(),
    val overview: List<ReplaceInfo> = emptyList(),
    val notice: List<ReplaceInfo> = emptyList(),
    val privacyPolicies: List<ReplaceInfo> = emptyList(),
    val availableArea: ReplaceInfo? = null,
    val ticketPrice: List<TicketDetailAmount>? = null,
    val parentCd: Int? = null,
    val parentType: Int? = null,
    val parentTypeDetail: Int? = null,
    var parentTicketKey: List<MyTicketInfoTicketKey>? = null,
    val usingTicketType: UsingTicketType = UsingTicketType.NON_QR_SCAN_TICKET,
    val qrKind: BarcodeType? = null,
) : Parcelable {
    /**
     * Returns 0 because no field writes a file descriptor into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag: 0 for null, 1 otherwise.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Inside with(parcel), bare writeInt and writeString calls go to the parcel, and
        // writeToParcel(this, flags) in the item loops passes the parcel. Reaching the properties
        // needs this@TicketCatalogInfo, because plain this now means the parcel.
        with(parcel) {
            // Copying to a local means one read of the property serves both the null test and the
            // write.
            val _cd_ = this@TicketCatalogInfo.cd
            if (_cd_ == null) {
                writeInt(0)
            } else {
                // For a present Int, the helper is given the flag 1 together with the value; the
                // other flagged Ints below follow the same pattern.
                ParcelUtils.writeFlaggedInt(parcel, 1, _cd_)
            }

            val _status_ = this@TicketCatalogInfo.status
            if (_status_ == null) {
                writeInt(0)
            } else {
                ParcelUtils.writeFlaggedInt(parcel, 1, _status_)
            }

            val _qrFlg_ = this@TicketCatalogInfo.qrFlg
            if (_qrFlg_ == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The Boolean is stored as an int after its own flag. false takes two ints (1, 0),
                // true takes (1, 1), and null takes only one (0).
                writeInt(if (_qrFlg_) 1 else 0)
            }

            val _ticketKind_ = this@TicketCatalogInfo.ticketKind
            if (_ticketKind_ == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Enum constants are written by name, not ordinal. Renaming a constant changes the
                // written string, while reordering constants leaves it unchanged.
                writeString(_ticketKind_.name)
            }

            val _preScanQrPopup_ = this@TicketCatalogInfo.preScanQrPopup
            if (_preScanQrPopup_ == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested Parcelable writes itself into the same parcel with the same flags, so
                // its data sits between this flag and the next field.
                _preScanQrPopup_.writeToParcel(parcel, flags)
            }

            // These two strings get no separate flag, since Parcel.writeString accepts null
            // itself.
            writeString(this@TicketCatalogInfo.imageUrl)
            writeString(this@TicketCatalogInfo.name)
            val _detail_ = this@TicketCatalogInfo.detail
            if (_detail_ == null) {
                writeInt(0)
            } else {
                writeInt(1)
                _detail_.writeToParcel(parcel, flags)
            }

            val _ticketKey_ = this@TicketCatalogInfo.ticketKey
            if (_ticketKey_ == null) {
                writeInt(0)
            } else {
                // A non-null list goes to a helper along with flag 1, and the helper returns an
                // iterator. The items are then written back to back with no per-item flag. Each
                // item is cast to a non-null type, so a null element would fail the cast.
                val _its_ = ParcelUtils.writeFlaggedListHeader(parcel, 1, _ticketKey_)
                while (_its_.hasNext()) {
                    (_its_.next() as MyTicketInfoTicketKey).writeToParcel(this, flags)
                }
            }

            val _usageNotes_ = this@TicketCatalogInfo.usageNotes
            if (_usageNotes_ == null) {
                writeInt(0)
            } else {
                writeInt(1)
                _usageNotes_.writeToParcel(parcel, flags)
            }

            // useButton is non-null, so it is written with no presence flag.
            this@TicketCatalogInfo.useButton.writeToParcel(parcel, flags)
            // The next five lists are never null, so no flag comes before the header. Each element
            // still gets its own 0/1 flag: a list of [a, null] becomes the header, then 1 and a's
            // data, then 0.
            val _its_2 = ParcelUtils.writeListHeader(this@TicketCatalogInfo.useType, parcel)
            while (_its_2.hasNext()) {
                val next = _its_2.next() as UseType2?
                if (next == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    next.writeToParcel(parcel, flags)
                }
            }

            val _its_3 = ParcelUtils.writeListHeader(this@TicketCatalogInfo.amount, parcel)
            while (_its_3.hasNext()) {
                val next2 = _its_3.next() as TicketAmount2?
                if (next2 == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    next2.writeToParcel(parcel, flags)
                }
            }

            val _its_4 = ParcelUtils.writeListHeader(this@TicketCatalogInfo.overview, parcel)
            while (_its_4.hasNext()) {
                val next3 = _its_4.next() as ReplaceInfo?
                if (next3 == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    next3.writeToParcel(parcel, flags)
                }
            }

            val _its_5 = ParcelUtils.writeListHeader(this@TicketCatalogInfo.notice, parcel)
            while (_its_5.hasNext()) {
                val next4 = _its_5.next() as ReplaceInfo?
                if (next4 == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    next4.writeToParcel(parcel, flags)
                }
            }

            val _its_6 = ParcelUtils.writeListHeader(this@TicketCatalogInfo.privacyPolicies, parcel)
            while (_its_6.hasNext()) {
                val next5 = _its_6.next() as ReplaceInfo?
                if (next5 == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    next5.writeToParcel(parcel, flags)
                }
            }

            val _availableArea_ = this@TicketCatalogInfo.availableArea
            if (_availableArea_ == null) {
                writeInt(0)
            } else {
                writeInt(1)
                _availableArea_.writeToParcel(parcel, flags)
            }

            val _ticketPrice_ = this@TicketCatalogInfo.ticketPrice
            if (_ticketPrice_ == null) {
                writeInt(0)
            } else {
                // ticketPrice follows the same flagged-header layout as ticketKey, again with no
                // per-item flags.
                val _its_ = ParcelUtils.writeFlaggedListHeader(parcel, 1, _ticketPrice_)
                while (_its_.hasNext()) {
                    (_its_.next() as TicketDetailAmount).writeToParcel(this, flags)
                }
            }

            val _parentCd_ = this@TicketCatalogInfo.parentCd
            if (_parentCd_ == null) {
                writeInt(0)
            } else {
                ParcelUtils.writeFlaggedInt(parcel, 1, _parentCd_)
            }

            val _parentType_ = this@TicketCatalogInfo.parentType
            if (_parentType_ == null) {
                writeInt(0)
            } else {
                ParcelUtils.writeFlaggedInt(parcel, 1, _parentType_)
            }

            val _parentTypeDetail_ = this@TicketCatalogInfo.parentTypeDetail
            if (_parentTypeDetail_ == null) {
                writeInt(0)
            } else {
                ParcelUtils.writeFlaggedInt(parcel, 1, _parentTypeDetail_)
            }

            // parentTicketKey is a var, so the value written is whatever was assigned when
            // writeToParcel runs.
            val _parentTicketKey_ = this@TicketCatalogInfo.parentTicketKey
            if (_parentTicketKey_ == null) {
                writeInt(0)
            } else {
                val _its_7 = ParcelUtils.writeFlaggedListHeader(parcel, 1, _parentTicketKey_)
                while (_its_7.hasNext()) {
                    (_its_7.next() as MyTicketInfoTicketKey).writeToParcel(this, flags)
                }
            }

            // usingTicketType has a non-null default, so only its name is written, with no flag.
            writeString(this@TicketCatalogInfo.usingTicketType.name)
            val _qrKind_ = this@TicketCatalogInfo.qrKind
            if (_qrKind_ == null) {
                writeInt(0)
                // This early return works because qrKind is the final field. A field appended
                // after it would be skipped whenever qrKind is null.
                return
            }

            writeInt(1)
            writeString(_qrKind_.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketCatalogInfo> = TicketParcelCreator(14)
    }
}
