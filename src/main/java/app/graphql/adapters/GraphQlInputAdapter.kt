/*
 * Turns ticket-related request objects into JSON for GraphQL variables, with one adapter class
 * covering about thirty input types. Each companion instance carries a fixed adapterIndex, and
 * toJson casts the value to the type chosen by that index, then writes its fields as name/value
 * pairs in code order. Inputs that nest other inputs hand those values to further companion
 * instances, so one call can pass through several indexes, such as 10 to 12 to 16 for a list
 * request with a location and radius. Fields typed as Optional are written only when Present, and
 * adapterIndex is the only state an instance holds.
 */
package app.graphql.adapters

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import app.bff.param.c_2
import request.TicketCoordinates as DefaultTicketState
import request.TicketKeyInput as MemoState
import request.TicketSalesConditionsInput
import request.TicketTermsOfUseInput as BenefitStateCollector
import request.TicketUsageHistoryDetailKey as EmptyContinuation
import zallato.`15`.TicketDetailFilter as Descriptor
import zallato.`15`.TicketDetailLocation as ConfirmListener
import app.ticket.request.ShopUsedAt
import app.ticket.request.TicketArea
import app.ticket.request.CyroTixDeviceInput
import app.ticket.request.TicketDetailInput2
import app.ticket.request.TicketDetailOption2
import app.ticket.request.TicketListFilter
import app.ticket.request.TicketListInput
import app.ticket.request.TicketListOption
import app.ticket.request.TicketLocation
import app.ticket.request.TicketNoticeListInput
import app.ticket.request.TicketNoticeListMobile
import app.ticket.request.TicketPurchaseDetailInput
import app.ticket.request.TicketRadius
import app.ticket.request.TicketTrans as BatchContinuation
import app.ticket.request.TicketUsageHistoryDetailInput
import app.ticket.request.TicketUsageHistoryInput
import app.ticket.request.TicketUsageHistoryInputUseDatetime
import app.ticket.request.UseShopInfo
import app.ticket.request.UsingTicketDetailInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import util.Src

// Writes GraphQL input objects; adapterIndex selects which input type is written.
// Input types are write-only, so reading always fails.
class GraphQlInputAdapter(@JvmField val adapterIndex: Int) : Adapter<Any> {

    /**
     * Branches write only names and values and never begin or end a JSON object, so the enclosing
     * object must already be open when this runs. In each branch the cast comes before the first
     * writer.name, so a value of the wrong type throws ClassCastException before anything is
     * written.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        when (adapterIndex) {
            // facility_cd and shop_cd are named unconditionally, unlike the guarded fields of
            // indexes 8, 10, 15 and 25, so both keys appear whatever the fields hold.
            0 -> {
                val input = value as ShopUsedAt
                writer.name("facility_cd")
                Adapters.present(Adapters.nullableStringAdapter)
                    .write(writer, customScalarAdapters, input.facilityCd)
                writer.name("shop_cd")
                Adapters.present(Adapters.nullableStringAdapter)
                    .write(writer, customScalarAdapters, input.shopCd)
            }
            // any non-null value fails the cast for these adapters
            1, 2, 18 -> throw ClassCastException()
            // Indexes 3 and 9 write the same single cd key from TicketArea and TicketListFilter,
            // while index 20 writes cd from BatchContinuation with nullable int elements instead
            // of nullable strings.
            3 -> {
                val input = value as TicketArea
                writer.name("cd")
                Adapters.list(Adapters.nullableStringAdapter).write(writer, customScalarAdapters, input.cd)
            }
            // mobile_id goes through the non-null stringAdapter rather than a nullable one, as do
            // receipt_no at index 15 and id at index 14.
            4 -> {
                val input = value as CyroTixDeviceInput
                writer.name("mobile_id")
                Adapters.stringAdapter.toJson(writer, customScalarAdapters, input.mobileId)
            }
            5 -> {
                val input = value as Descriptor
                writer.name("cd")
                Adapters.intAdapter.toJson(writer, customScalarAdapters, input.cd)
            }
            // ticket and location are named and written unconditionally through indexes 5 and 7,
            // which write Descriptor's int cd and ConfirmListener's latitude and longitude; option
            // goes to index 8 through c_2.d and Adapters.nullable.
            6 -> {
                val input = value as TicketDetailInput2
                writer.name("ticket")
                Adapters.wrap(ticketAdapter, false).toJson(writer, customScalarAdapters, input.ticket)
                writer.name("location")
                Adapters.wrap(locationAdapter, false).toJson(writer, customScalarAdapters, input.location)
                writer.name("option")
                c_2.d(Adapters.nullable(Adapters.wrap(optionAdapter, false)))
                    .write(writer, customScalarAdapters, input.option)
            }
            7 -> {
                val input = value as ConfirmListener
                writer.name("latitude")
                Adapters.doubleAdapter.toJson(writer, customScalarAdapters, input.latitude)
                writer.name("longitude")
                Adapters.doubleAdapter.toJson(writer, customScalarAdapters, input.longitude)
            }
            // Each key here is written only when its Optional is Present, so with both absent this
            // branch writes nothing and the object body stays empty.
            8 -> {
                val input = value as TicketDetailOption2
                if (input.registBrowseHistory is Optional.Present) {
                    writer.name("regist_browse_history")
                    Adapters.present(Adapters.nullableBooleanAdapter)
                        .write(writer, customScalarAdapters, input.registBrowseHistory)
                }
                if (input.expireDateDisplayFlg is Optional.Present) {
                    writer.name("expire_date_display_flg")
                    Adapters.present(Adapters.nullableBooleanAdapter)
                        .write(writer, customScalarAdapters, input.expireDateDisplayFlg)
                }
            }
            9 -> {
                val input = value as TicketListFilter
                writer.name("cd")
                Adapters.list(Adapters.nullableStringAdapter).write(writer, customScalarAdapters, input.cd)
            }
            // With only location Present, the output is the location key alone, whose body index
            // 12 fills with latitude, longitude and radius, and radius in turn goes to index 16
            // for from and to; the other four keys are left out entirely rather than written as
            // null.
            10 -> {
                val input = value as TicketListInput
                if (input.location is Optional.Present) {
                    writer.name("location")
                    // Each value is written by another index of this class: 12 for
                    // location, 3 for area, 20 for trans, 9 for ticket and 11 for option.
                    c_2.d(Adapters.nullable(Adapters.wrap(latLonRadiusAdapter, false)))
                        .write(writer, customScalarAdapters, input.location)
                }
                if (input.area is Optional.Present) {
                    writer.name("area")
                    c_2.d(Adapters.nullable(Adapters.wrap(areaAdapter, false)))
                        .write(writer, customScalarAdapters, input.area)
                }
                if (input.trans is Optional.Present) {
                    writer.name("trans")
                    c_2.d(Adapters.nullable(Adapters.wrap(transAdapter, false)))
                        .write(writer, customScalarAdapters, input.trans)
                }
                if (input.ticket is Optional.Present) {
                    writer.name("ticket")
                    c_2.d(Adapters.nullable(Adapters.wrap(ticketCodeAdapter, false)))
                        .write(writer, customScalarAdapters, input.ticket)
                }
                if (input.option is Optional.Present) {
                    writer.name("option")
                    c_2.d(Adapters.nullable(Adapters.wrap(dispOrderAdapter, false)))
                        .write(writer, customScalarAdapters, input.option)
                }
            }
            11 -> {
                val input = value as TicketListOption
                writer.name("disp_order")
                Adapters.present(Adapters.nullableIntAdapter)
                    .write(writer, customScalarAdapters, input.disp_order)
            }
            // radius is the only nested field here, and index 16 writes it; latitude and longitude
            // use the non-null doubleAdapter.
            12 -> {
                val input = value as TicketLocation
                writer.name("latitude")
                Adapters.doubleAdapter.toJson(writer, customScalarAdapters, input.latitude)
                writer.name("longitude")
                Adapters.doubleAdapter.toJson(writer, customScalarAdapters, input.longitude)
                writer.name("radius")
                c_2.d(Adapters.nullable(Adapters.wrap(radiusAdapter, false)))
                    .write(writer, customScalarAdapters, input.radius)
            }
            // mobile is the only key, and index 14 writes its body as a single id string through
            // the non-null stringAdapter.
            13 -> {
                val input = value as TicketNoticeListInput
                writer.name("mobile")
                c_2.d(Adapters.nullable(Adapters.wrap(idAdapter, false)))
                    .write(writer, customScalarAdapters, input.mobile)
            }
            14 -> {
                val input = value as TicketNoticeListMobile
                writer.name("id")
                Adapters.stringAdapter.toJson(writer, customScalarAdapters, input.id)
            }
            // receipt_no is named unconditionally, while type joins it only when Present, so a
            // request whose type is absent yields just one key.
            15 -> {
                val input = value as TicketPurchaseDetailInput
                writer.name("receipt_no")
                Adapters.stringAdapter.toJson(writer, customScalarAdapters, input.receipt_no)
                if (input.type is Optional.Present) {
                    writer.name("type")
                    Adapters.present(Adapters.nullableIntAdapter)
                        .write(writer, customScalarAdapters, input.type)
                }
            }
            // from and to are both named unconditionally, each through a nullable double adapter.
            16 -> {
                val input = value as TicketRadius
                writer.name("from")
                Adapters.present(Adapters.nullableDoubleAdapter).write(writer, customScalarAdapters, input.from)
                writer.name("to")
                Adapters.present(Adapters.nullableDoubleAdapter).write(writer, customScalarAdapters, input.to)
            }
            // Indexes 17 and 19 write the same ticket_cd int key from two different types,
            // TicketSalesConditionsInput and BenefitStateCollector.
            17 -> {
                val input = value as TicketSalesConditionsInput
                writer.name("ticket_cd")
                Adapters.intAdapter.toJson(writer, customScalarAdapters, input.ticketCd)
            }
            19 -> {
                val input = value as BenefitStateCollector
                writer.name("ticket_cd")
                Adapters.intAdapter.toJson(writer, customScalarAdapters, input.ticketCd)
            }
            20 -> {
                val input = value as BatchContinuation
                writer.name("cd")
                Adapters.list(Adapters.nullableIntAdapter)
                    .write(writer, customScalarAdapters, input.cd)
            }
            // Indexes 21 and 27 run identical steps on EmptyContinuation and MemoState: the
            // sale_and_usage_link name, then Src.writeWithName with the detail_no label, then
            // detailNo through intAdapter.
            21 -> {
                val input = value as EmptyContinuation
                writer.name("sale_and_usage_link")
                Src.writeWithName(input.saleUsageLink, Adapters.intAdapter, writer, customScalarAdapters, "detail_no")
                Adapters.intAdapter.toJson(writer, customScalarAdapters, input.detailNo)
            }
            // Each element of ticketKey is handed to index 21, so each must be an
            // EmptyContinuation or the cast in that branch throws.
            22 -> {
                val input = value as TicketUsageHistoryDetailInput
                writer.name("ticket_key")
                Adapters.list(Adapters.wrap(ticketKeyAdapter, false))
                    .write(writer, customScalarAdapters, input.ticketKey)
            }
            23 -> {
                val input = value as TicketUsageHistoryInputUseDatetime
                writer.name("start")
                Adapters.present(Adapters.nullableStringAdapter)
                    .write(writer, customScalarAdapters, input.start)
                writer.name("end")
                Adapters.present(Adapters.nullableStringAdapter)
                    .write(writer, customScalarAdapters, input.end)
            }
            // use_datetime is named unconditionally, and its body comes from index 23, which names
            // both start and end with no Present check.
            24 -> {
                val input = value as TicketUsageHistoryInput
                writer.name("use_datetime")
                c_2.d(Adapters.nullable(Adapters.wrap(useDatetimeAdapter, false)))
                    .write(writer, customScalarAdapters, input.useDatetime)
            }
            // Same guard pattern as index 8: qr_code_info and input_code each appear only when
            // Present, so supplying neither writes no keys.
            25 -> {
                val input = value as UseShopInfo
                if (input.qrCodeInfo is Optional.Present) {
                    writer.name("qr_code_info")
                    Adapters.present(Adapters.nullableStringAdapter)
                        .write(writer, customScalarAdapters, input.qrCodeInfo)
                }
                if (input.inputCode is Optional.Present) {
                    writer.name("input_code")
                    Adapters.present(Adapters.nullableStringAdapter)
                        .write(writer, customScalarAdapters, input.inputCode)
                }
            }
            // Index 26 repeats the latitude and longitude shape of indexes 7 and 12 for
            // DefaultTicketState; the else branch uses it for location.
            26 -> {
                val input = value as DefaultTicketState
                writer.name("latitude")
                Adapters.doubleAdapter.toJson(writer, customScalarAdapters, input.latitude)
                writer.name("longitude")
                Adapters.doubleAdapter.toJson(writer, customScalarAdapters, input.longitude)
            }
            27 -> {
                val input = value as MemoState
                writer.name("sale_and_usage_link")
                Src.writeWithName(input.saleUsageLink, Adapters.intAdapter, writer, customScalarAdapters, "detail_no")
                Adapters.intAdapter.toJson(writer, customScalarAdapters, input.detailNo)
            }
            else -> {
                // Also catches every index without a branch, so a new instance whose index falls
                // outside 0 to 27 is cast to UsingTicketDetailInput.
                val input = value as UsingTicketDetailInput
                // Elements of ticketKey go to index 27, so each must be a MemoState, whereas index
                // 22 sends its ticket keys to index 21 and needs EmptyContinuation elements.
                writer.name("ticket_key")
                Adapters.list(Adapters.wrap(usageTicketKeyAdapter, false))
                    .write(writer, customScalarAdapters, input.ticketKey)
                writer.name("location")
                // location is written with no nullable wrapper, unlike mobile below.
                Adapters.wrap(latLonAdapter, false)
                    .toJson(writer, customScalarAdapters, input.location)
                writer.name("mobile")
                // This is ModelAdapter's IdAdapter (MyTicketInfoMobile's id), not this class's
                // mobileAdapter (index 13), which writes its own "mobile" object.
                c_2.d(Adapters.nullable(Adapters.wrap(ModelAdapter.IdAdapter, false)))
                    .write(writer, customScalarAdapters, input.mobile)
            }
        }
    }

    /**
     * The reader is never advanced before the throw, so it stays where the caller left it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Each index here must match the when branch for its input type. Renumbering an instance
     * changes what it writes. A new input type needs its own branch above the else, or it is cast
     * as UsingTicketDetailInput.
     */
    companion object {
        @JvmField val facilityShopAdapter = GraphQlInputAdapter(0)
        @JvmField val unusedInputAdapter = GraphQlInputAdapter(1)
        @JvmField val neverBuiltInputAdapter = GraphQlInputAdapter(2)
        @JvmField val areaAdapter = GraphQlInputAdapter(3)
        @JvmField val mobileIdAdapter = GraphQlInputAdapter(4)
        /**
         * Index 5 writes Descriptor's int cd, and index 6 uses it for its ticket key.
         */
        @JvmField val ticketAdapter = GraphQlInputAdapter(5)
        @JvmField val ticketDetailInputAdapter = GraphQlInputAdapter(6)
        /**
         * Index 7 writes ConfirmListener's latitude and longitude for index 6's location key.
         */
        @JvmField val locationAdapter = GraphQlInputAdapter(7)
        @JvmField val optionAdapter = GraphQlInputAdapter(8)
        @JvmField val ticketCodeAdapter = GraphQlInputAdapter(9)
        @JvmField val ticketListInputAdapter = GraphQlInputAdapter(10)
        @JvmField val dispOrderAdapter = GraphQlInputAdapter(11)
        /**
         * Index 12 writes TicketLocation and is what index 10 uses for location.
         */
        @JvmField val latLonRadiusAdapter = GraphQlInputAdapter(12)
        @JvmField val mobileAdapter = GraphQlInputAdapter(13)
        @JvmField val idAdapter = GraphQlInputAdapter(14)
        @JvmField val receiptNoAdapter = GraphQlInputAdapter(15)
        @JvmField val radiusAdapter = GraphQlInputAdapter(16)
        @JvmField val ticketCdAdapter = GraphQlInputAdapter(17)
        @JvmField val unusedCodeListAdapter = GraphQlInputAdapter(18)
        @JvmField val ticketCdAltAdapter = GraphQlInputAdapter(19)
        @JvmField val transAdapter = GraphQlInputAdapter(20)
        @JvmField val ticketKeyAdapter = GraphQlInputAdapter(21)
        /**
         * Index 22 writes TicketUsageHistoryDetailInput, whose ticket_key list is filled by index
         * 21.
         */
        @JvmField val usingTicketDetailAdapter = GraphQlInputAdapter(22)
        @JvmField val useDatetimeAdapter = GraphQlInputAdapter(23)
        /**
         * Index 24 writes TicketUsageHistoryInput, passing use_datetime to index 23.
         */
        @JvmField val usageHistoryAdapter = GraphQlInputAdapter(24)
        @JvmField val useShopInfoAdapter = GraphQlInputAdapter(25)
        @JvmField val latLonAdapter = GraphQlInputAdapter(26)
        @JvmField val usageTicketKeyAdapter = GraphQlInputAdapter(27)
        /**
         * Index 28 has no branch of its own, so this instance reaches the else and writes
         * UsingTicketDetailInput.
         */
        @JvmField val usageHistoryDetailAdapter = GraphQlInputAdapter(28)
    }

}
