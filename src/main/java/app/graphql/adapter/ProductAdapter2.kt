/*
 * Converts Ticket5 to and from a JSON object with fourteen keys, passing each nested object or
 * list to another adapter wrapped by obj, list and nullable. read scans the keys in any order into
 * locals, then builds Ticket5. It throws through missingField for the seven required keys: cd,
 * purchase_limit, additional_purchase, hold, purchase_button, amount and expire_date. The other
 * seven may be absent and stay null. write emits all fourteen keys in RESPONSE_NAMES order with
 * the same adapter chains as read, so any change to one field's wrapping has to be made in both
 * methods.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.AdditionalPurchase
import app.ticket9.Insurance
import app.ticket9.PrePurchaseNotes
import app.ticket9.PurchaseButton
import app.ticket9.PurchaseLimit
import app.ticket9.Price
import app.ticket9.Ticket5
import app.ticket9.Amount
import app.ticket9.UseType3
import app.bff.param.Adapters.list
import app.bff.param.Adapters.nullable
import app.bff.param.Adapters.obj
import app.bff.param.intAdapter
import app.bff.param.nullableStringAdapter
import app.bff.param.stringAdapter
import com.apollographql.apollo3.api.missingField
import app.ticket9.Benefit
import app.ticket9.Hold4
import app.ticket9.Stock2
import app.ticket9.UseTypeDetail
import util.writeField

object ProductAdapter2 : Adapter<Ticket5> {
    /**
     * The index in this list is the case number in read, with cd at 0 and pre_purchase_notes at
     * 13. A new key belongs at the end unless every later case number is shifted too.
     */
    private val RESPONSE_NAMES = listOf(
        "cd", "purchase_limit", "additional_purchase", "payment_detail_message",
        "incidentals", "hold", "stock", "purchase_button",
        "use_type", "amount", "benefits", "expire_date",
        "insurance", "pre_purchase_notes",
    )

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ticket5 {
        var cd: Int? = null
        var purchaseLimit: PurchaseLimit? = null
        var additionalPurchase: AdditionalPurchase? = null
        var paymentDetailMessage: String? = null
        var incidentals: String? = null
        var hold: List<Hold4>? = null
        var stock: List<Stock2>? = null
        var purchaseButton: PurchaseButton? = null
        var useType: List<UseTypeDetail?>? = null
        var amount: List<Amount>? = null
        var benefits: List<Benefit?>? = null
        var expireDate: String? = null
        var insurance: Insurance? = null
        var prePurchaseNotes: PrePurchaseNotes? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cd = intAdapter.read(reader, customScalarAdapters)
                // Nested adapters are named differently from the model types: CouponCountAdapter
                // produces the PurchaseLimit stored here, and DialogWrapperAdapter produces the
                // AdditionalPurchase.
                1 -> purchaseLimit = obj(CouponCountAdapter).read(reader, customScalarAdapters)
                2 -> additionalPurchase = obj(DialogWrapperAdapter).read(reader, customScalarAdapters)
                3 -> paymentDetailMessage = nullableStringAdapter.read(reader, customScalarAdapters)
                4 -> incidentals = nullableStringAdapter.read(reader, customScalarAdapters)
                // hold has no nullable wrapper, matching its required List<Hold4>, and the key is
                // still checked against missingField below in case it never appears.
                5 -> hold =
                    list(obj(TicketKindNumValueAdapter)).read(reader, customScalarAdapters)
                // stock lets the whole list be null but not its elements, as the type
                // List<Stock2>? shows.
                6 -> stock =
                    nullable(list(obj(TicketNumAdapter2))).read(reader, customScalarAdapters)
                7 -> purchaseButton =
                    obj(ToggleTextAdapter2).read(reader, customScalarAdapters)
                // The double nullable mirrors List<UseTypeDetail?>?, with the outer wrapper for
                // the list and the inner one for each element. benefits below follows the same
                // pattern with ReplaceListAdapter.
                8 -> useType =
                    nullable(list(nullable(obj(CodeNameAdapter4))))
                        .read(reader, customScalarAdapters)
                9 -> amount = list(obj(TicketPriceAdapter))
                    .read(reader, customScalarAdapters)
                10 -> benefits =
                    nullable(list(nullable(obj(ReplaceListAdapter)))).read(reader, customScalarAdapters)
                11 -> expireDate = stringAdapter.read(reader, customScalarAdapters)
                12 -> insurance = nullable(obj(OptionAdapter))
                    .read(reader, customScalarAdapters)
                13 -> prePurchaseNotes = nullable(obj(TitleMessageAdapter4))
                    .read(reader, customScalarAdapters)
                else -> break
            }
        }

        // Kotlin evaluates these arguments left to right, so the first absent required key throws.
        // With both cd and hold missing, the error names cd.
        return Ticket5(
            cd = cd ?: missingField(reader, "cd"),
            purchaseLimit = purchaseLimit ?: missingField(reader, "purchase_limit"),
            additionalPurchase = additionalPurchase
                ?: missingField(reader, "additional_purchase"),
            paymentDetailMessage = paymentDetailMessage,
            incidentals = incidentals,
            hold = hold ?: missingField(reader, "hold"),
            stock = stock,
            purchaseButton = purchaseButton ?: missingField(reader, "purchase_button"),
            useType = useType,
            amount = amount ?: missingField(reader, "amount"),
            benefits = benefits,
            expireDate = expireDate ?: missingField(reader, "expire_date"),
            insurance = insurance,
            prePurchaseNotes = prePurchaseNotes,
        )
    }

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Ticket5
    ) {
        // One writeField call writes cd's value and then the purchase_limit name, so the obj call
        // right after it supplies that key's value.
        writer.name("cd")
        intAdapter.writeField(value.cd, writer, customScalarAdapters, "purchase_limit")
        obj(CouponCountAdapter).write(writer, customScalarAdapters, value.purchaseLimit)

        writer.name("additional_purchase")
        obj(DialogWrapperAdapter).write(
            writer,
            customScalarAdapters,
            value.additionalPurchase
        )

        writer.name("payment_detail_message")
        nullableStringAdapter.write(
            writer,
            customScalarAdapters,
            value.paymentDetailMessage
        )

        writer.name("incidentals")
        nullableStringAdapter.write(writer, customScalarAdapters, value.incidentals)

        writer.name("hold")
        // hold and amount, the two required lists, are written with writeList. The optional lists
        // below use write on a nullable wrapper.
        list(obj(TicketKindNumValueAdapter)).writeList(
            writer,
            customScalarAdapters,
            value.hold
        )

        writer.name("stock")
        nullable(list(obj(TicketNumAdapter2))).write(writer, customScalarAdapters, value.stock)

        writer.name("purchase_button")
        obj(ToggleTextAdapter2).write(writer, customScalarAdapters, value.purchaseButton)

        writer.name("use_type")
        nullable(list(nullable(obj(CodeNameAdapter4))))
            .write(writer, customScalarAdapters, value.useType)

        writer.name("amount")
        list(obj(TicketPriceAdapter)).writeList(
            writer,
            customScalarAdapters,
            value.amount
        )

        writer.name("benefits")
        nullable(list(nullable(obj(ReplaceListAdapter))))
            .write(writer, customScalarAdapters, value.benefits)

        // expire_date is required, so it goes through stringAdapter, unlike the nullable string
        // adapter used for payment_detail_message and incidentals.
        writer.name("expire_date")
        stringAdapter.write(writer, customScalarAdapters, value.expireDate)

        writer.name("insurance")
        nullable(obj(OptionAdapter)).write(writer, customScalarAdapters, value.insurance)

        writer.name("pre_purchase_notes")
        nullable(obj(TitleMessageAdapter4))
            .write(writer, customScalarAdapters, value.prePurchaseNotes)
    }
}
