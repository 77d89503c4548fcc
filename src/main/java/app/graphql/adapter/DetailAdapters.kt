/*
 * Serializes and parses twenty-seven single-field wrapper types, choosing the type by the integer
 * kind given at construction. Both write and read switch on kind and hand the wrapped fragment to
 * one of three delegates: ReplaceInfoFieldsAdapter, CompanyFieldsAdapter or SaleUsageLinkAdapter.
 * Neither method writes or selects a key of its own, so the delegate works directly at the
 * writer's or reader's current position. A value read with one kind can only be written back with
 * that same kind, because write casts to exactly the type that read builds for it.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.model.fields.CompanyFieldsAdapter
import app.model.fields.ReplaceInfoFieldsAdapter
import app.model.fields.SaleUsageLinkAdapter
import app.ticket9.AboutThisPass2
import app.ticket9.AvailableArea
import app.ticket9.Benefit4
import app.ticket9.BenefitsText4
import app.ticket9.BenefitsText6
import app.ticket9.BenefitsText7
import app.ticket9.Company6
import app.ticket9.Company8
import app.ticket9.CompanyDetail
import app.ticket9.Notice
import app.ticket9.NameInfo
import app.ticket9.PrivacyPolicy2
import app.ticket9.ProduceTicket
import app.ticket9.ProduceTicket1
import app.ticket9.ProduceTicket2
import app.ticket9.PurchaseInfo2
import app.ticket9.RefundInfoReplaceFields
import app.ticket9.ServiceDetail2
import app.ticket9.ServiceDetailReplaceFields
import app.ticket9.TicketKey1
import app.ticket9.TicketKey2
import app.ticket9.TicketKey3
import app.ticket9.TicketKey4
import app.ticket9.TicketKey5
import app.ticket9.TicketKeyFieldsWrapper
import app.ticket9.TicketKeyInfo
import app.ticket9.UsageInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Typed over Any so one class can cover every wrapper type. As a result, write accepts any object
 * at compile time, and callers of read get Any back, which they must cast to the type their kind
 * produces.
 */
class DetailAdapters(val kind: Int) : Adapter<Any> {
    /**
     * Holds one shared instance per kind from 0 to 26. An instance carries no state but kind, so
     * the same object serves every caller. ADAPTER_26 has no case of its own and reaches the else
     * branch in both write and read.
     */
    companion object {
        val ADAPTER_0 = DetailAdapters(0)
        val ADAPTER_1 = DetailAdapters(1)
        val ADAPTER_2 = DetailAdapters(2)
        val ADAPTER_3 = DetailAdapters(3)
        val ADAPTER_4 = DetailAdapters(4)
        val ADAPTER_5 = DetailAdapters(5)
        val ADAPTER_6 = DetailAdapters(6)
        val ADAPTER_7 = DetailAdapters(7)
        val ADAPTER_8 = DetailAdapters(8)
        val ADAPTER_9 = DetailAdapters(9)
        val ADAPTER_10 = DetailAdapters(10)
        val ADAPTER_11 = DetailAdapters(11)
        val ADAPTER_12 = DetailAdapters(12)
        val ADAPTER_13 = DetailAdapters(13)
        val ADAPTER_14 = DetailAdapters(14)
        val ADAPTER_15 = DetailAdapters(15)
        val ADAPTER_16 = DetailAdapters(16)
        val ADAPTER_17 = DetailAdapters(17)
        val ADAPTER_18 = DetailAdapters(18)
        val ADAPTER_19 = DetailAdapters(19)
        val ADAPTER_20 = DetailAdapters(20)
        val ADAPTER_21 = DetailAdapters(21)
        val ADAPTER_22 = DetailAdapters(22)
        val ADAPTER_23 = DetailAdapters(23)
        val ADAPTER_24 = DetailAdapters(24)
        val ADAPTER_25 = DetailAdapters(25)
        val ADAPTER_26 = DetailAdapters(26)
    }

    /**
     * The value must be the wrapper type tied to this kind. The as cast throws ClassCastException
     * before anything reaches the writer if it is not; for example, ADAPTER_2 given a
     * BenefitsText4 fails at the cast, because kind 2 expects Company6.
     */
    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any
    ) {
        when (kind) {
            // Kinds 0, 1, 3 to 6, 13 to 15 and 17 to 23, plus the else branch, all forward
            // replaceInfoFields to ReplaceInfoFieldsAdapter. They differ only in the wrapper type
            // named in the cast.
            0 -> {
                value as ServiceDetailReplaceFields

                // Only the wrapper's replaceInfoFields is passed on, so the output holds what the
                // delegate writes and nothing from this class.
                ReplaceInfoFieldsAdapter.write(
                    writer,
                    customScalarAdapters,
                    value.replaceInfoFields
                )
            }

            1 -> {
                value as BenefitsText4

                ReplaceInfoFieldsAdapter.write(
                    writer,
                    customScalarAdapters,
                    value.replaceInfoFields
                )
            }

            // Kinds 2, 7 and 16 carry companyFields and go through CompanyFieldsAdapter instead of
            // the replace-info delegate.
            2 -> {
                value as Company6

                CompanyFieldsAdapter.write(
                    writer,
                    customScalarAdapters,
                    value.companyFields
                )
            }

            3 -> {
                value as NameInfo

                ReplaceInfoFieldsAdapter.write(
                    writer,
                    customScalarAdapters,
                    value.replaceInfoFields
                )
            }

            // Benefit4 follows the same path as kind 0, so a Benefit4 written here and read back
            // with ADAPTER_4 comes out as an equal wrapper holding the delegate's result.
            4 -> {
                value as Benefit4

                ReplaceInfoFieldsAdapter.write(
                    writer,
                    customScalarAdapters,
                    value.replaceInfoFields
                )
            }

            5 -> {
                value as ProduceTicket

                ReplaceInfoFieldsAdapter.write(
                    writer,
                    customScalarAdapters,
                    value.replaceInfoFields
                )
            }

            6 -> {
                value as BenefitsText7

                ReplaceInfoFieldsAdapter.write(
                    writer,
                    customScalarAdapters,
                    value.replaceInfoFields
                )
            }

            7 -> {
                value as Company8

                CompanyFieldsAdapter.write(
                    writer,
                    customScalarAdapters,
                    value.companyFields
                )
            }

            // Kinds 8 to 12, 24 and 25 keep their fragment in a field named ticketKeyFields, which
            // SaleUsageLinkAdapter writes.
            8 -> {
                value as TicketKey1

                SaleUsageLinkAdapter.write(
                    writer,
                    customScalarAdapters,
                    value.ticketKeyFields
                )
            }

            9 -> {
                value as TicketKeyInfo

                SaleUsageLinkAdapter.write(
                    writer,
                    customScalarAdapters,
                    value.ticketKeyFields
                )
            }
            10 -> {
                value as TicketKey3

                SaleUsageLinkAdapter.write(
                    writer,
                    customScalarAdapters,
                    value.ticketKeyFields
                )
            }
            11 -> {
                value as TicketKey4

                SaleUsageLinkAdapter.write(
                    writer,
                    customScalarAdapters,
                    value.ticketKeyFields
                )
            }
            12 -> {
                value as TicketKey5

                SaleUsageLinkAdapter.write(
                    writer,
                    customScalarAdapters,
                    value.ticketKeyFields
                )
            }

            // Kind 13 sits apart from kinds 1 and 6 in the numbering, although all three use
            // BenefitsText types and the same delegate; the number alone decides which class is
            // cast.
            13 -> {
                value as BenefitsText6

                ReplaceInfoFieldsAdapter.write(
                    writer,
                    customScalarAdapters,
                    value.replaceInfoFields
                )
            }

            14 -> {
                value as AboutThisPass2

                ReplaceInfoFieldsAdapter.write(
                    writer,
                    customScalarAdapters,
                    value.replaceInfoFields
                )
            }

            15 -> {
                value as AvailableArea

                ReplaceInfoFieldsAdapter.write(
                    writer,
                    customScalarAdapters,
                    value.replaceInfoFields
                )
            }
            // Third of the company kinds; like 2 and 7, it writes companyFields rather than
            // replaceInfoFields.
            16 -> {
                value as CompanyDetail

                CompanyFieldsAdapter.write(
                    writer,
                    customScalarAdapters,
                    value.companyFields
                )
            }
            17 -> {
                value as Notice


                ReplaceInfoFieldsAdapter.write(
                    writer,
                    customScalarAdapters,
                    value.replaceInfoFields
                )
            }
            18 -> {
                value as PrivacyPolicy2

                ReplaceInfoFieldsAdapter.write(
                    writer,
                    customScalarAdapters,
                    value.replaceInfoFields
                )
            }

            19 -> {
                value as ProduceTicket1

                ReplaceInfoFieldsAdapter.write(
                    writer,
                    customScalarAdapters,
                    value.replaceInfoFields
                )
            }
            20 -> {
                value as ProduceTicket2


                ReplaceInfoFieldsAdapter.write(
                    writer,
                    customScalarAdapters,
                    value.replaceInfoFields
                )
            }

            21 -> {
                value as PurchaseInfo2


                ReplaceInfoFieldsAdapter.write(
                    writer,
                    customScalarAdapters,
                    value.replaceInfoFields
                )
            }

            22 -> {
                value as RefundInfoReplaceFields


                ReplaceInfoFieldsAdapter.write(
                    writer,
                    customScalarAdapters,
                    value.replaceInfoFields
                )
            }
            23 -> {
                value as ServiceDetail2


                ReplaceInfoFieldsAdapter.write(
                    writer,
                    customScalarAdapters,
                    value.replaceInfoFields
                )
            }

            // TicketKeyFieldsWrapper and TicketKey2 (kinds 24 and 25) join the ticket-key group
            // from kind 8 and use the same SaleUsageLinkAdapter call.
            24 -> {
                value as TicketKeyFieldsWrapper


                SaleUsageLinkAdapter.write(
                    writer,
                    customScalarAdapters,
                    value.ticketKeyFields
                )
            }
            25 -> {
                value as TicketKey2


                SaleUsageLinkAdapter.write(
                    writer,
                    customScalarAdapters,
                    value.ticketKeyFields
                )
            }

            else -> {
                // Any kind not matched above ends up here and must be given a UsageInfo. That
                // includes 26, and also negative or larger numbers that no companion instance
                // uses.
                value as UsageInfo

                ReplaceInfoFieldsAdapter.write(
                    writer,
                    customScalarAdapters,
                    value.replaceInfoFields
                )
            }

        }
    }

    /**
     * Builds the wrapper for this kind by letting the delegate consume fields from the reader and
     * wrapping its result. No reading happens here beyond what the delegate does. The kind-to-type
     * pairs must stay identical to write's; if a case is moved in one method only, a value read
     * with a kind would then fail the cast when written with that same kind.
     */
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        return when (kind) {
            // Example: ADAPTER_0.read returns a ServiceDetailReplaceFields holding
            // ReplaceInfoFieldsAdapter's result, and ADAPTER_0.write later accepts exactly that
            // object.
            0 -> {
                ServiceDetailReplaceFields(
                    replaceInfoFields = ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters)
                )
            }

            1 -> {
                BenefitsText4(
                    replaceInfoFields = ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters)
                )
            }

            // Company kinds 2, 7 and 16 read through CompanyFieldsAdapter into a companyFields
            // property, mirroring write.
            2 -> {
                Company6(
                    companyFields = CompanyFieldsAdapter.read(reader, customScalarAdapters)
                )
            }

            3 -> {
                NameInfo(
                    replaceInfoFields = ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters)
                )
            }

            4 -> {
                Benefit4(
                    replaceInfoFields = ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters),
                )
            }

            5 -> {
                ProduceTicket(
                    replaceInfoFields = ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters)
                )
            }

            6 -> {
                BenefitsText7(
                    replaceInfoFields = ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters)
                )
            }

            7 -> {
                Company8(
                    companyFields = CompanyFieldsAdapter.read(reader, customScalarAdapters)
                )
            }

            // Ticket-key kinds 8 to 12, 24 and 25 store SaleUsageLinkAdapter's result in
            // ticketKeyFields; only the wrapper class changes between them.
            8 -> {
                TicketKey1(
                    ticketKeyFields = SaleUsageLinkAdapter.read(reader, customScalarAdapters)
                )
            }

            9 -> {
                TicketKeyInfo(
                    ticketKeyFields = SaleUsageLinkAdapter.read(reader, customScalarAdapters)
                )
            }
            // Kinds 10 to 12 build TicketKey3, TicketKey4 and TicketKey5 in order, while
            // TicketKey1 is kind 8 and TicketKey2 is kind 25, so the class suffixes do not follow
            // the kind numbers.
            10 -> {
                TicketKey3(
                    ticketKeyFields = SaleUsageLinkAdapter.read(reader, customScalarAdapters)
                )
            }
            11 -> {
                TicketKey4(
                    ticketKeyFields = SaleUsageLinkAdapter.read(reader, customScalarAdapters)
                )
            }
            12 -> {
                TicketKey5(
                    ticketKeyFields = SaleUsageLinkAdapter.read(reader, customScalarAdapters)
                )
            }

            13 -> {
                BenefitsText6(
                    replaceInfoFields = ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters)
                )
            }

            14 -> {
                AboutThisPass2(
                    replaceInfoFields = ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters)
                )
            }

            15 -> {
                AvailableArea(
                    replaceInfoFields = ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters)
                )
            }

            // CompanyDetail is the third company kind and the last class in this read to use
            // CompanyFieldsAdapter.
            16 -> {
                CompanyDetail(
                    companyFields = CompanyFieldsAdapter.read(reader, customScalarAdapters)
                )
            }

            17 -> {
                Notice(
                    replaceInfoFields = ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters)
                )
            }

            18 -> {
                PrivacyPolicy2(
                    replaceInfoFields = ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters)
                )
            }

            19 -> {
                ProduceTicket1(
                    replaceInfoFields = ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters)
                )
            }

            20 -> {
                ProduceTicket2(
                    replaceInfoFields = ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters)
                )
            }

            // Kinds 17 to 23 form one unbroken run of replace-info wrappers, each built the same
            // way from ReplaceInfoFieldsAdapter.
            21 -> {
                PurchaseInfo2(
                    replaceInfoFields = ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters)
                )
            }

            22 -> {
                RefundInfoReplaceFields(
                    replaceInfoFields = ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters)
                )
            }

            23 -> {
                ServiceDetail2(
                    replaceInfoFields = ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters)
                )
            }

            // Kinds 24 and 25 return to the ticket-key group after the replace-info run.
            24 -> {
                TicketKeyFieldsWrapper(
                    ticketKeyFields = SaleUsageLinkAdapter.read(reader, customScalarAdapters)
                )
            }
            25 -> {
                TicketKey2(
                    ticketKeyFields = SaleUsageLinkAdapter.read(reader, customScalarAdapters)
                )
            }

            else -> {
                // Fallback for every unlisted kind, mirroring write's else branch. An out-of-range
                // kind therefore still parses as UsageInfo instead of failing.
                UsageInfo(
                    replaceInfoFields = ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters)
                )
            }
        }
    }
}
