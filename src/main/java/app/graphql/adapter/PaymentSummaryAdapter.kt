/*
 * Converts a SettlementInfo to and from a JSON object of twelve keys, from status to detail_list.
 * write emits every key in the order of fieldNames, using string, boolean and int adapters for the
 * required ones and nullable adapters for the rest. detail_list is an optional list of optional
 * objects handled by TicketKindAdapter3. read stores each value by the index selectName returns,
 * then checks the six required fields before building SettlementInfo. No range or sign check is
 * made on any amount in either direction.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.SettlementInfo
import app.ticket9.DetailList
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object PaymentSummaryAdapter : Adapter<SettlementInfo> {
    /**
     * Twelve names, indexed 0 to 11 to match the branches in read. An insertion here shifts every
     * later index, so detail_list at 11 would need its branch renumbered.
     */
    private val fieldNames =
            listOf(
                    "status",
                    "purchase_datetime",
                    "expire_limit_at",
                    "payment_means_code",
                    "method",
                    "total_amount_display",
                    "total_amount",
                    "cancel_fee",
                    "refund_amount",
                    "discount_amount",
                    "discount_type",
                    "detail_list",
            )

    /**
     * Emits name and value pairs only, into an object the caller has already opened, and each key
     * name is written even when its value is null.
     */
    override fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SettlementInfo
    ) {
        writer.name("status")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.status)

        writer.name("purchase_datetime")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.purchaseDatetime)

        writer.name("expire_limit_at")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.expireLimitAt)

        writer.name("payment_means_code")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.paymentMeansCode)

        writer.name("method")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.method)

        writer.name("total_amount_display")
        // total_amount_display is a boolean, not text, and read uses booleanAdapter to match.
        Adapters.booleanAdapter.write(
                writer,
                customScalarAdapters,
                value.totalAmountDisplay
        )

        writer.name("total_amount")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.totalAmount)

        writer.name("cancel_fee")
        // cancel_fee, refund_amount and discount_amount go through nullableIntAdapter, so they may
        // be null, unlike total_amount, which read requires.
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.cancelFee)

        writer.name("refund_amount")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.refundAmount)

        writer.name("discount_amount")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.discountAmount)

        writer.name("discount_type")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.discountType)

        writer.name("detail_list")
        // Each element goes through TicketKindAdapter3 with withDefaults = false. Branch 11 in
        // read builds the same chain, and the two must stay alike.
        Adapters.nullable(
                        Adapters.list(
                                Adapters.nullable(Adapters.obj(TicketKindAdapter3, withDefaults = false))
                        )
                )
                .write(writer, customScalarAdapters, value.detailList)
    }

    override fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): SettlementInfo {
        var status: String? = null
        var purchaseDatetime: String? = null
        var expireLimitAt: String? = null
        var paymentMeansCode: String? = null
        var method: String? = null
        var totalAmountDisplay: Boolean? = null
        var totalAmount: Int? = null
        var cancelFee: Int? = null
        var refundAmount: Int? = null
        var discountAmount: Int? = null
        var discountType: String? = null
        var detailList: List<DetailList?>? = null

        // For {"status":"S","total_amount":1500,"cancel_fee":null}, selectName yields 0, 6 and 7,
        // so cancelFee stays null. The status check below then passes and the purchase_datetime
        // check reports that key.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> status = Adapters.stringAdapter.read(reader, customScalarAdapters)
                1 -> purchaseDatetime = Adapters.stringAdapter.read(reader, customScalarAdapters)
                2 -> expireLimitAt = Adapters.stringAdapter.read(reader, customScalarAdapters)
                3 -> paymentMeansCode = Adapters.stringAdapter.read(reader, customScalarAdapters)
                4 -> method = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                5 -> totalAmountDisplay = Adapters.booleanAdapter.read(reader, customScalarAdapters)
                6 -> totalAmount = Adapters.intAdapter.read(reader, customScalarAdapters)
                7 -> cancelFee = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                8 -> refundAmount = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                9 -> discountAmount = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                10 -> discountType = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                11 -> detailList = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TicketKindAdapter3, withDefaults = false)))).read(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only these six are checked. method, cancel_fee, refund_amount, discount_amount,
        // discount_type and detail_list stay null when absent. A checked key that is missing or
        // null is reported through missingField.
        if (status == null) missingField(reader, "status")
        if (purchaseDatetime == null) missingField(reader, "purchase_datetime")
        if (expireLimitAt == null) missingField(reader, "expire_limit_at")
        if (paymentMeansCode == null) missingField(reader, "payment_means_code")
        if (totalAmountDisplay == null) missingField(reader, "total_amount_display")
        if (totalAmount == null) missingField(reader, "total_amount")

        // Reached only once all six checks pass, since missingField does not return. The other six
        // fields go in as read and may be null.
        return SettlementInfo(
                status = status,
                purchaseDatetime = purchaseDatetime,
                expireLimitAt = expireLimitAt,
                paymentMeansCode = paymentMeansCode,
                method = method,
                totalAmountDisplay = totalAmountDisplay,
                totalAmount = totalAmount,
                cancelFee = cancelFee,
                refundAmount = refundAmount,
                discountAmount = discountAmount,
                discountType = discountType,
                detailList = detailList
        )
    }
}
