/*
 * Rebuilds ticket-related entity objects from an Android Parcel, using one creator class for 29
 * numbered entity kinds plus a fallback, with the kind fixed by the integer passed at
 * construction. createFromParcel switches on that integer and reads each field in a fixed order,
 * handing nested objects and lists to other creators. newArray switches on the same integer to
 * allocate a matching typed array. In most branches each nullable value or list element is
 * preceded by an int flag, and each list by an int count, while some lists go through the private
 * readParcelableList helper and ParcelUtils instead. A Parcel carries no field names, so every
 * read must line up exactly with the order and encoding used when the object was written.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable
import app.ticket3.BarcodeType
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.PreScanQrPopup
import zallato.`fun`.myroute.data.entity.benefit.PurchaseDetail
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.data.entity.benefit.DalvoNiaItem
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.data.entity.benefit.TicketAdditionalOption
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketDisplayInfo
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType
import util.ParcelUtils
import kotlinx.parcelize.parcelableCreator

// Shared Parcelable creator for the ticket entities; [type] selects the class that is read.
class TicketParcelCreator<T>(@JvmField val type: Int) : Parcelable.Creator<T> {

    /**
     * Builds one object of the kind chosen by type, reading forward from the parcel's current
     * position with no rewinding. A read that is skipped, added or reordered shifts every later
     * field, which usually gives a wrong value, a NullPointerException from `!!` on a null string,
     * or an enum lookup failure. Because of erasure the cast to T is not checked here, so a
     * mismatch between type and T shows up only where the caller uses the result.
     */
    override fun createFromParcel(parcel: Parcel): T {
        // Type values 0 to 28 each select one entity, and any other value, including a negative
        // one, falls to the last branch and reads a TicketAdditionalPurchase.
        return when (type) {
            // PreScanQrPopup reads two ButtonNoEnableControl objects back to back with no presence
            // flag, so both must always be present. A string, a ReplaceInfo list and two more
            // strings follow.
            0 -> PreScanQrPopup(
                parcelableCreator<ButtonNoEnableControl>().createFromParcel(parcel),
                parcelableCreator<ButtonNoEnableControl>().createFromParcel(parcel),
                parcel.readString()!!,
                mutableListOf<ReplaceInfo?>().apply {
                    // List encoding is an int count followed, for each element, by an int flag
                    // where 0 means null and any other value means an element body follows. For
                    // example, count 3 with flags 1, 0, 1 reads two ReplaceInfo bodies, and
                    // filterNotNull then drops the null entry, leaving a two-element list.
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel)
                        )
                    }
                }.filterNotNull(),
                parcel.readString()!!,
                parcel.readString()!!
            )

            // PurchaseButton holds a string and a boolean stored as an int, where 0 reads as false
            // and any nonzero value reads as true.
            1 -> PurchaseButton(
                parcel.readString()!!,
                parcel.readInt() != 0
            )

            // The fifth field is an enum stored by its name. RefundStatusType.valueOf throws
            // IllegalArgumentException if the string matches no constant, and `!!` throws first if
            // the string itself is null.
            2 -> PurchaseDetail(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                RefundStatusType.valueOf(parcel.readString()!!)
            )

            // PurchasedTicketInfo opens with a nullable int, stored as a flag int and then the
            // value only when the flag is nonzero. For example, ints 1, 42 give 42 and consume two
            // ints, while a single 0 gives null and the next string is read right after it.
            3 -> PurchasedTicketInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<ReplaceInfo?>().apply {
                    // The three ReplaceInfo lists here use identical encoding and are told apart
                    // only by position, so swapping two of them on either side quietly swaps their
                    // contents.
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel)
                        )
                    }
                }.filterNotNull(),
                mutableListOf<ReplaceInfo?>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel)
                        )
                    }
                }.filterNotNull(),
                mutableListOf<ReplaceInfo?>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel)
                        )
                    }
                }.filterNotNull(),
                mutableListOf<TicketKindInfo?>().apply {
                    // TicketKindInfo elements come from the creator returned by parcelableCreator
                    // rather than a CREATOR field, but each element still has its own flag int
                    // before the body.
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else parcelableCreator<TicketKindInfo>().createFromParcel(parcel)
                        )
                    }
                }.filterNotNull(),
                if (parcel.readInt() == 0) null else parcelableCreator<Company>().createFromParcel(parcel)
            )

            // ReplaceInfo, the element type read most often in this file, is a required string
            // followed by a flagged ReplaceItem list with null entries removed.
            4 -> ReplaceInfo(
                parcel.readString()!!,
                mutableListOf<ReplaceItem?>().apply {
                    repeat(parcel.readInt()) {
                        add(if (parcel.readInt() == 0) null else ReplaceItem.CREATOR.createFromParcel(parcel))
                    }
                }.filterNotNull()
            )

            // ReplaceItem is six required strings in a row, and a null string at any of the six
            // positions throws at its `!!`.
            5 -> ReplaceItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            // Shop has thirteen fields: six strings, two flagged ints, a string, a flagged
            // UsageCount, a string, a flagged LocationOutput and a final string. Each flagged
            // field consumes one int when absent and more when present.
            6 -> Shop(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcelableCreator<UsageCount>().createFromParcel(parcel),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else LocationOutput.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )

            // ShopAsCoupon reads three strings, a plain int with no flag and a flagged int. The
            // fourth field therefore always consumes exactly one int, and the fifth consumes one
            // or two.
            7 -> ShopAsCoupon(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            // DalvoNiaItem reads six required strings, then an optional TicketSpotLocation guarded
            // by a flag int.
            8 -> DalvoNiaItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else TicketSpotLocation.CREATOR.createFromParcel(parcel)
            )

            // Ticket is the largest layout. Its fifth field is an int list with no per-element
            // flags, so ints 3, 5, 7, 9 give the list [5, 7, 9]. Unlike most branches, the object
            // lists here are passed on without filterNotNull, so an element written with flag 0
            // stays in its list as a null.
            9 -> Ticket(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                mutableListOf<Int>().apply { repeat(parcel.readInt()) { add(parcel.readInt()) } },
                parcelableCreator<PurchaseButton>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<Company>().createFromParcel(parcel),
                mutableListOf<UseType?>().apply {
                    // The list is declared with element type UseType, but each present element is
                    // built by UseType2.CREATOR.
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else UseType2.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                mutableListOf<TicketAmount?>().apply {
                    repeat(parcel.readInt()) {
                        add(if (parcel.readInt() == 0) null else parcelableCreator<TicketAmount>().createFromParcel(parcel))
                    }
                },
                readParcelableList(parcel, TicketNum.CREATOR),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else TicketPurchaseLimit.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TicketStock.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                mutableListOf<ReplaceInfo?>().apply {
                    // Six ReplaceInfo lists in a row, each keeping its nulls, come before a string
                    // and a seventh list. A difference in their number or order on either side
                    // misaligns every field after them.
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                mutableListOf<ReplaceInfo?>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                mutableListOf<ReplaceInfo?>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                mutableListOf<ReplaceInfo?>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                mutableListOf<ReplaceInfo?>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                mutableListOf<ReplaceInfo?>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                parcel.readString()!!,
                mutableListOf<ReplaceInfo?>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel),
                mutableListOf<TicketSpot?>().apply {
                    // Each TicketSpot element is read from TicketSpot.CREATOR after its flag, and
                    // a null entry stays in the list.
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else TicketSpot.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                mutableListOf<TicketAdditionalCoupon?>().apply {
                    // Elements of this TicketAdditionalCoupon list are built by
                    // TicketAdditionalCoupon2.CREATOR, the same creator that branch 18 uses for
                    // its optional coupon.
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else TicketAdditionalCoupon2.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                },
                parcel.readString()!!,
                readParcelableList(parcel, parcelableCreator<TicketAdditionalOption>()),
                readParcelableList(parcel, parcelableCreator<TicketDetailAmount>()),
                mutableListOf<TicketCatalogInfo?>().apply {
                    // TicketCatalogInfo elements are built by TicketCatalogInfo.CREATOR after each
                    // flag, and a null entry is kept in the list.
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else TicketCatalogInfo.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                },
                mutableListOf<TicketCampaign?>().apply {
                    // After this list the branch reads an optional external-site info, a
                    // TicketInsuranceUserInfo list through readParcelableList, an optional
                    // insurance condition, a second required PurchaseButton, an optional
                    // additional purchase, a required string and one string read without `!!`.
                    // That last string is the only field in this branch that stays null when the
                    // parcel holds a null string.
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else TicketCampaign.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                },
                if (parcel.readInt() == 0) null else TicketExternalSiteSalesInfo.CREATOR.createFromParcel(
                    parcel
                ),
                readParcelableList(parcel, parcelableCreator<TicketInsuranceUserInfo>()),
                if (parcel.readInt() == 0) null else parcelableCreator<TicketSalesConditionsInsurance>().createFromParcel(
                    parcel
                ),
                parcelableCreator<PurchaseButton>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TicketAdditionalPurchase.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else PrePurchaseNotes.CREATOR.createFromParcel(parcel)
            )

            // TicketAdditionalCoupon reads a flagged int, two ReplaceInfo lists, two strings, an
            // optional Company and two more ReplaceInfo lists. None of the four lists is filtered,
            // so null entries remain in them.
            10 -> TicketAdditionalCoupon(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                mutableListOf<ReplaceInfo?>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                mutableListOf<ReplaceInfo?>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcelableCreator<Company>().createFromParcel(parcel),
                mutableListOf<ReplaceInfo?>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                mutableListOf<ReplaceInfo?>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
            )

            // TicketAdditionalOption has no flags and always consumes exactly two ints followed by
            // two strings.
            11 -> TicketAdditionalOption(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )

            // TicketAmount holds three independent nullable ints, each taking one int when null
            // and two when present, so the branch consumes three to six ints. For example, ints 1,
            // 100, 0, 1, 5 give 100, null and 5.
            12 -> TicketAmount(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            // TicketCampaign reads two plain ints, then seven required strings.
            13 -> TicketCampaign(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            // The third field is a nullable boolean that takes two ints when present: 1, 0 gives
            // false, 1, 7 gives true, and a single 0 gives null. The optional TicketKind name is
            // read and looked up only after its flag is nonzero.
            14 -> TicketCatalogInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else TicketKind.valueOf(
                    parcel.readString()!!
                ),
                if (parcel.readInt() == 0) null else PreScanQrPopup.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else readParcelableList(parcel, MyTicketInfoTicketKey.CREATOR),
                if (parcel.readInt() == 0) null else TicketUsageNotes.CREATOR.createFromParcel(parcel),
                ButtonInfo.CREATOR.createFromParcel(parcel),
                mutableListOf<UseType?>().apply {
                    // This UseType list is built by UseType2.CREATOR, as in branch 9, but is
                    // passed through filterNotNull here, so it never holds nulls.
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else UseType2.CREATOR.createFromParcel(parcel)
                        )
                    }
                }.filterNotNull(),
                mutableListOf<TicketAmount?>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else parcelableCreator<TicketAmount>().createFromParcel(parcel)
                        )
                    }
                }.filterNotNull(),
                mutableListOf<ReplaceInfo?>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel)
                        )
                    }
                }.filterNotNull(),
                mutableListOf<ReplaceInfo?>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel)
                        )
                    }
                }.filterNotNull(),
                mutableListOf<ReplaceInfo?>().apply {
                    // After this last filtered list, the branch reads an optional ReplaceInfo, an
                    // optional TicketDetailAmount list, three flagged ints and an optional key
                    // list. It ends with a required UsingTicketType and an optional BarcodeType,
                    // both looked up by name. The required enum throws on a null or unknown name,
                    // while the optional one is looked up only when its flag is nonzero.
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel)
                        )
                    }
                }.filterNotNull(),
                if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else readParcelableList(parcel, parcelableCreator<TicketDetailAmount>()),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else readParcelableList(parcel, MyTicketInfoTicketKey.CREATOR),
                UsingTicketType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else BarcodeType.valueOf(parcel.readString()!!)
            )

            // TicketCategory holds only an int list made of a count and that many raw ints, so a
            // count of 0 gives an empty list and consumes a single int.
            15 -> TicketCategory(mutableListOf<Int>().apply { repeat(parcel.readInt()) { add(parcel.readInt()) } })

            // TicketDetail wraps an optional Ticket, and with flag 0 it consumes one int and
            // nothing more.
            16 -> TicketDetail(if (parcel.readInt() == 0) null else parcelableCreator<Ticket>().createFromParcel(parcel))

            // TicketDetailAmount has ten fields. Fields 1, 4 and 5 are nullable ints that read a
            // flag first, fields 3, 6, 9 and 10 are plain ints read once each, and fields 2, 7 and
            // 8 are required strings.
            17 -> TicketDetailAmount(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )

            // TicketDetailExpandData reads a string, a FacilityDetailContinuation looked up by
            // name and a boolean stored as an int. It then reads an optional TicketCatalogInfo and
            // an optional coupon built by TicketAdditionalCoupon2.CREATOR.
            18 -> TicketDetailExpandData(
                parcel.readString()!!,
                FacilityDetailContinuation.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else TicketCatalogInfo.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else TicketAdditionalCoupon2.CREATOR.createFromParcel(
                    parcel
                )
            )

            // TicketDisplayInfo is two required strings, each of which throws at `!!` if null.
            19 -> TicketDisplayInfo(
                parcel.readString()!!,
                parcel.readString()!!
            )

            // TicketExternalSiteSalesInfo reads two strings, a flagged int and two more strings.
            20 -> TicketExternalSiteSalesInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )

            // TicketHoldInfo reads a flagged int, a required string and two more flagged ints.
            21 -> TicketHoldInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )

            // TicketInfo reads two flagged ints, a string, a flagged int and two strings.
            22 -> TicketInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )

            // TicketInsuranceUserInfo reads a flagged int and four strings, and ends with a plain
            // int that is always present.
            23 -> TicketInsuranceUserInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )

            // TicketKindInfo reads a flagged int, a string and a plain int.
            24 -> TicketKindInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
            )

            // The first field of TicketNotice is a list that can itself be null, so an outer flag
            // comes before the count and the per-element flags. A single 0 gives null, 1, 0 gives
            // an empty list, and 1, 1, 1 followed by a body gives one TicketInfo.
            25 -> TicketNotice(
                if (parcel.readInt() == 0) null else mutableListOf<TicketInfo?>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else TicketInfo.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                }.filterNotNull(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                mutableListOf<TicketInfo?>().apply {
                    // This second TicketInfo list has no outer flag, so it is never null, only
                    // possibly empty.
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else TicketInfo.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                }.filterNotNull(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else readParcelableList(parcel, MyTicketInfoTicketKey.CREATOR),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else BarcodeType.valueOf(parcel.readString()!!)
            )

            // TicketNum holds two nullable ints and consumes two to four ints.
            26 -> TicketNum(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            // TicketPurchaseLimit reads two flagged ints, a Company list through
            // readParcelableList and two required strings.
            27 -> TicketPurchaseLimit(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                readParcelableList(parcel, parcelableCreator<Company>()),
                parcel.readString()!!,
                parcel.readString()!!
            )

            // The two ReplaceInfo lists in TicketRelated are read through readParcelableList
            // rather than the inline flag-per-element loop, so their element encoding is whatever
            // ParcelUtils.addFromParcel reads.
            28 -> TicketRelated(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                readParcelableList(parcel, ReplaceInfo.CREATOR),
                readParcelableList(parcel, ReplaceInfo.CREATOR),
                if (parcel.readInt() == 0) null else parcelableCreator<Company>().createFromParcel(parcel)
            )

            else -> TicketAdditionalPurchase(PurchaseLimitDialogInfo.CREATOR.createFromParcel(parcel))
        } as T
    }

    /**
     * Each branch allocates size null slots of the concrete class that createFromParcel builds for
     * the same type. For example, type 4 with size 3 gives an array holding three null ReplaceInfo
     * slots. Because JVM arrays check their element class on store, an array of the wrong class
     * would reject objects of the expected kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> {
        // The numbering here must match createFromParcel exactly, including the fallback to
        // TicketAdditionalPurchase for any unlisted value.
        return when (type) {
            0 -> arrayOfNulls<PreScanQrPopup>(size)
            1 -> arrayOfNulls<PurchaseButton>(size)
            2 -> arrayOfNulls<PurchaseDetail>(size)
            3 -> arrayOfNulls<PurchasedTicketInfo>(size)
            4 -> arrayOfNulls<ReplaceInfo>(size)
            5 -> arrayOfNulls<ReplaceItem>(size)
            6 -> arrayOfNulls<Shop>(size)
            7 -> arrayOfNulls<ShopAsCoupon>(size)
            8 -> arrayOfNulls<DalvoNiaItem>(size)
            9 -> arrayOfNulls<Ticket>(size)
            10 -> arrayOfNulls<TicketAdditionalCoupon>(size)
            11 -> arrayOfNulls<TicketAdditionalOption>(size)
            12 -> arrayOfNulls<TicketAmount>(size)
            13 -> arrayOfNulls<TicketCampaign>(size)
            14 -> arrayOfNulls<TicketCatalogInfo>(size)
            15 -> arrayOfNulls<TicketCategory>(size)
            16 -> arrayOfNulls<TicketDetail>(size)
            17 -> arrayOfNulls<TicketDetailAmount>(size)
            18 -> arrayOfNulls<TicketDetailExpandData>(size)
            19 -> arrayOfNulls<TicketDisplayInfo>(size)
            20 -> arrayOfNulls<TicketExternalSiteSalesInfo>(size)
            21 -> arrayOfNulls<TicketHoldInfo>(size)
            22 -> arrayOfNulls<TicketInfo>(size)
            23 -> arrayOfNulls<TicketInsuranceUserInfo>(size)
            24 -> arrayOfNulls<TicketKindInfo>(size)
            25 -> arrayOfNulls<TicketNotice>(size)
            26 -> arrayOfNulls<TicketNum>(size)
            27 -> arrayOfNulls<TicketPurchaseLimit>(size)
            28 -> arrayOfNulls<TicketRelated>(size)
            else -> arrayOfNulls<TicketAdditionalPurchase>(size)
        } as Array<T?>
    }

    // Reads a size-prefixed list whose elements are never null.
    private fun <T> readParcelableList(parcel: Parcel, creator: Parcelable.Creator<T>): ArrayList<T> {
        // The count int comes before the elements. ArrayList(size) only reserves capacity and
        // throws IllegalArgumentException if the count is negative.
        val size = parcel.readInt()
        val list = ArrayList<T>(size)
        var i = 0
        // The loop stops only when the value returned by ParcelUtils.addFromParcel equals size
        // exactly, and a size of 0 skips the loop and returns an empty list.
        while (i != size) {
            // The index is replaced by the call's return value rather than incremented here, so
            // the loop's progress depends entirely on what addFromParcel returns.
            i = ParcelUtils.addFromParcel(creator, parcel, list, i, 1)
        }
        return list
    }

}
