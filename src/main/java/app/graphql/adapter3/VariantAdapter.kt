/*
 * Converts between JSON and about thirty small wrapper types, each of which holds exactly one
 * shared fragment value, by picking a fixed conversion from a single integer index. A caller takes
 * one of the prebuilt instances from the companion object, and that instance's read and write
 * methods then branch on the same index. Each branch hands the actual field work to one of five
 * shared fragment adapters and only adds or removes the wrapper around the result. The index is
 * the only state, so read and write on one instance always agree on the wrapper type, and a value
 * must be written by an adapter with the same index that produced it.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.common.AmountFieldsAdapter
import app.common.CompanyFieldsAdapter
import app.common.ReplaceDataAdapter
import app.common.SaleAndUsageFieldsAdapter
import app.common.TicketCategoryFieldsAdapter
import app.ticket2.AvailableArea4
import app.ticket2.AvailableArea5
import app.ticket2.AvailableArea7
import app.ticket2.Amount5
import app.ticket2.Amount6
import app.ticket2.Benefit4
import app.ticket2.Benefit5
import app.ticket2.Benefit7
import app.ticket2.BenefitsDetail
import app.ticket2.BenefitsDetail5
import app.ticket2.BenefitsDetail7
import app.ticket2.BenefitsText
import app.ticket2.BenefitsText23
import app.ticket2.BenefitsText7
import app.ticket2.BenefitsText9
import app.ticket2.BenefitsTextFirst
import app.ticket2.Category1
import app.ticket2.Category5
import app.ticket2.Company2
import app.ticket2.CompanyHolder
import app.ticket2.CompanyInfo
import app.ticket2.ConditionText2
import app.ticket2.Overview5
import app.ticket2.OverviewDetail
import app.ticket2.ServiceDetail
import app.ticket2.ServiceDetail2
import app.ticket2.TicketKey
import app.ticket2.TicketKey2
import app.ticket2.TicketKey3
import app.ticket2.TicketKey4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import util.ParcelUtils

/**
 * The index chooses both the wrapper type and the delegate for every call. 0 to 3 use
 * SaleAndUsageFieldsAdapter. 4 to 15, 18 to 23, and every other unlisted value use
 * ReplaceDataAdapter. 16 and 17 use AmountFieldsAdapter. 24 and 25 use
 * TicketCategoryFieldsAdapter, and 26 to 28 use CompanyFieldsAdapter. The generic type is Any
 * because the thirty wrapper types share no declared supertype in this code, so callers must cast
 * the result of read themselves.
 */
class VariantAdapter(val index:Int):Adapter<Any>{
    /**
     * The prebuilt instances cover indices 0 through 29, one per branch of the when blocks below.
     * Since an instance holds nothing but its immutable index, each one can be shared across any
     * number of reads and writes. A new wrapper type needs a new branch in both read and write
     * plus a new constant here, all using the same number.
     */
    companion object{
        val adapter0 = VariantAdapter(0)
        val adapter1 = VariantAdapter(1)
        val adapter2 = VariantAdapter(2)
        val adapter3 = VariantAdapter(3)
        val adapter4 = VariantAdapter(4)
        val adapter5 = VariantAdapter(5)
        val adapter6 = VariantAdapter(6)
        val adapter7 = VariantAdapter(7)
        val adapter8 = VariantAdapter(8)
        val adapter9 = VariantAdapter(9)
        val adapter10 = VariantAdapter(10)
        val adapter11 = VariantAdapter(11)
        val adapter12 = VariantAdapter(12)
        val adapter13 = VariantAdapter(13)
        val adapter14 = VariantAdapter(14)
        val adapter15 = VariantAdapter(15)
        val adapter16 = VariantAdapter(16)
        val adapter17 = VariantAdapter(17)
        val adapter18 = VariantAdapter(18)
        val adapter19 = VariantAdapter(19)
        val adapter20 = VariantAdapter(20)
        val adapter21 = VariantAdapter(21)
        val adapter22 = VariantAdapter(22)
        val adapter23 = VariantAdapter(23)
        val adapter24 = VariantAdapter(24)
        val adapter25 = VariantAdapter(25)
        val adapter26 = VariantAdapter(26)
        val adapter27 = VariantAdapter(27)
        val adapter28 = VariantAdapter(28)
        /**
         * Index 29 has no explicit branch in read or write, so this instance reaches the else
         * branches and works with ConditionText2. The same else path would also catch any other
         * index built by hand, such as 30 or -1.
         */
        val adapter29 = VariantAdapter(29)
    }

    /**
     * The method returns a new wrapper object that holds whatever the chosen fragment adapter
     * parsed from the reader's current position. This method never reads or skips JSON tokens
     * itself, so where the reader stops depends entirely on the delegate.
     */
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        return when(index){
            // Indices 0 to 3 all parse the same SaleAndUsageFieldsAdapter fragment and differ only
            // in the wrapper class. TicketKey, TicketKey2, TicketKey3 and TicketKey4 are therefore
            // interchangeable in content but not in type.
            0->{
                // Every branch makes this same call, passing each argument together with its
                // parameter name, before it touches the reader. The order matters, so any new
                // branch should keep the call ahead of the delegate read.
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return TicketKey(SaleAndUsageFieldsAdapter.read(reader,customScalarAdapters = customScalarAdapters))
            }
            1->{
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return TicketKey2(SaleAndUsageFieldsAdapter.read(reader,customScalarAdapters = customScalarAdapters))
            }
            2->{
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return TicketKey3(SaleAndUsageFieldsAdapter.read(reader,customScalarAdapters = customScalarAdapters))
            }
            3->{
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return TicketKey4(SaleAndUsageFieldsAdapter.read(reader,customScalarAdapters = customScalarAdapters))
            }
            // Most indices fall into this ReplaceDataAdapter group: 4 to 15, 18 to 23 and the else
            // branch. That is nineteen numbered indices plus the fallback, and all of them wrap
            // the same parsed fragment in different classes.
            4->{
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return AvailableArea7(ReplaceDataAdapter.read(reader,customScalarAdapters = customScalarAdapters))
            }
            5->{
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return Benefit7(ReplaceDataAdapter.read(reader,customScalarAdapters = customScalarAdapters))
            }
            6->{
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return BenefitsDetail(ReplaceDataAdapter.read(reader,customScalarAdapters = customScalarAdapters))
            }
            7->{
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return BenefitsText(ReplaceDataAdapter.read(reader,customScalarAdapters = customScalarAdapters))
            }
            8->{
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return Overview5(ReplaceDataAdapter.read(reader,customScalarAdapters = customScalarAdapters))
            }
            9->{
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return ServiceDetail2(ReplaceDataAdapter.read(reader,customScalarAdapters = customScalarAdapters))
            }
            10->{
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return AvailableArea4(ReplaceDataAdapter.read(reader,customScalarAdapters = customScalarAdapters))
            }
            11->{
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return Benefit4(ReplaceDataAdapter.read(reader,customScalarAdapters = customScalarAdapters))
            }
            12->{
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return BenefitsDetail5(ReplaceDataAdapter.read(reader,customScalarAdapters = customScalarAdapters))
            }
            13->{
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return BenefitsText7(ReplaceDataAdapter.read(reader,customScalarAdapters = customScalarAdapters))
            }
            14->{
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return OverviewDetail(ReplaceDataAdapter.read(reader,customScalarAdapters = customScalarAdapters))
            }
            15->{
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return ServiceDetail(ReplaceDataAdapter.read(reader,customScalarAdapters = customScalarAdapters))
            }
            // Indices 16 and 17 are the only ones that use readAmountFields. For example,
            // adapter16 returns Amount5 and adapter17 returns Amount6 for the same JSON input.
            16->{
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return Amount5(AmountFieldsAdapter.readAmountFields(reader,customScalarAdapters = customScalarAdapters))
            }
            17->{
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return Amount6(AmountFieldsAdapter.readAmountFields(reader,customScalarAdapters = customScalarAdapters))
            }
            18->{
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return AvailableArea5(ReplaceDataAdapter.read(reader,customScalarAdapters = customScalarAdapters))
            }
            19->{
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return Benefit5(ReplaceDataAdapter.read(reader,customScalarAdapters = customScalarAdapters))
            }
            20->{
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return BenefitsDetail7(ReplaceDataAdapter.read(reader,customScalarAdapters = customScalarAdapters))
            }
            21->{
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return BenefitsTextFirst(ReplaceDataAdapter.read(reader,customScalarAdapters = customScalarAdapters))
            }
            22->{
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return BenefitsText23(ReplaceDataAdapter.read(reader,customScalarAdapters = customScalarAdapters))
            }
            23->{
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return BenefitsText9(ReplaceDataAdapter.read(reader,customScalarAdapters = customScalarAdapters))
            }
            // Indices 24 and 25 both parse through TicketCategoryFieldsAdapter. Index 24 wraps the
            // result as Category1 and index 25 as Category5.
            24->{
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return Category1(TicketCategoryFieldsAdapter.read(reader,customScalarAdapters = customScalarAdapters))
            }
            25->{
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return Category5(TicketCategoryFieldsAdapter.read(reader,customScalarAdapters = customScalarAdapters))
            }
            // Indices 26, 27 and 28 share readCompanyFields. They differ only in whether the
            // result becomes CompanyHolder, CompanyInfo or Company2.
            26->{
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return CompanyHolder(CompanyFieldsAdapter.readCompanyFields(reader,customScalarAdapters = customScalarAdapters))
            }
            27->{
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return CompanyInfo(CompanyFieldsAdapter.readCompanyFields(reader,customScalarAdapters = customScalarAdapters))
            }
            28->{
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return Company2(CompanyFieldsAdapter.readCompanyFields(reader,customScalarAdapters = customScalarAdapters))
            }
            else->{
                // Any index not matched above ends here, including the prebuilt 29. So a mistyped
                // or out-of-range index does not fail; it silently yields ConditionText2.
                ParcelUtils.checkParams(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return ConditionText2(ReplaceDataAdapter.read(reader,customScalarAdapters = customScalarAdapters))
            }
        }
    }

    /**
     * This method reverses read for the same index. It casts value to the wrapper type that
     * index's read would produce, pulls out the one wrapped fragment field, and passes it to the
     * matching fragment adapter's write. It writes nothing before or after the delegated call, so
     * any surrounding JSON structure comes from the delegate or the caller.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        when(index){
            0->{
                // This is a Kotlin unchecked-style `as` cast, so a value of the wrong wrapper type
                // throws ClassCastException before anything is written. For example, writing a
                // TicketKey2 with adapter0 fails here unless that object is also a TicketKey.
                val data3 = value as TicketKey
                val responseNames = SaleAndUsageFieldsAdapter.responseNames
                // Only the ticketKeyFields property reaches the output, so the wrapper class
                // itself leaves no trace in the JSON. That is why reading it back needs an adapter
                // with the same index to restore the right wrapper.
                SaleAndUsageFieldsAdapter.write(writer,customScalarAdapters = customScalarAdapters, data3.ticketKeyFields)
            }
            1->{
                val data3 = value as TicketKey2
                val responseNames = SaleAndUsageFieldsAdapter.responseNames
                SaleAndUsageFieldsAdapter.write(writer,customScalarAdapters = customScalarAdapters, data3.ticketKeyFields)
            }
            2->{
                val data3 = value as TicketKey3
                val responseNames = SaleAndUsageFieldsAdapter.responseNames
                SaleAndUsageFieldsAdapter.write(writer,customScalarAdapters = customScalarAdapters, data3.ticketKeyFields)
            }
            3->{
                val data3 = value as TicketKey4
                val responseNames = SaleAndUsageFieldsAdapter.responseNames
                SaleAndUsageFieldsAdapter.write(writer,customScalarAdapters = customScalarAdapters, data3.ticketKeyFields)
            }
            4->{
                // From here on, every ReplaceDataAdapter branch reads the property
                // replaceInfoFields from its wrapper. Any new wrapper placed in this group has to
                // expose a property with that name for the delegated write to compile.
                val data3 = value as AvailableArea7
                val responseNames = ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer,customScalarAdapters = customScalarAdapters, data3.replaceInfoFields)
            }
            5->{
                val data3 = value as Benefit7
                val responseNames = ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer,customScalarAdapters = customScalarAdapters, data3.replaceInfoFields)
            }
            6->{
                val data3 = value as BenefitsDetail
                val responseNames = ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer,customScalarAdapters = customScalarAdapters, data3.replaceInfoFields)
            }
            7->{
                val data3 = value as BenefitsText
                val responseNames = ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer,customScalarAdapters = customScalarAdapters, data3.replaceInfoFields)
            }
            8->{
                val data3 = value as Overview5
                val responseNames = ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer,customScalarAdapters = customScalarAdapters, data3.replaceInfoFields)
            }
            9->{
                val data3 = value as ServiceDetail2
                val responseNames = ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer,customScalarAdapters = customScalarAdapters, data3.replaceInfoFields)
            }
            10->{
                val data3 = value as AvailableArea4
                val responseNames = ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer,customScalarAdapters = customScalarAdapters, data3.replaceInfoFields)
            }
            11->{
                val data3 = value as Benefit4
                val responseNames = ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer,customScalarAdapters = customScalarAdapters, data3.replaceInfoFields)
            }
            12->{
                val data3 = value as BenefitsDetail5
                val responseNames = ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer,customScalarAdapters = customScalarAdapters, data3.replaceInfoFields)
            }
            13->{
                val data3 = value as BenefitsText7
                val responseNames = ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer,customScalarAdapters = customScalarAdapters, data3.replaceInfoFields)
            }
            14->{
                val data3 = value as OverviewDetail
                val responseNames = ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer,customScalarAdapters = customScalarAdapters, data3.replaceInfoFields)
            }
            15->{
                val data3 = value as ServiceDetail
                val responseNames = ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer,customScalarAdapters = customScalarAdapters, data3.replaceInfoFields)
            }
            16->{
                // Index 16 accepts only Amount5 and index 17 only Amount6, matching what read
                // produced. Both branches forward the amountFields property to writeAmountFields,
                // the counterpart of readAmountFields.
                val data3 = value as Amount5
                val responseNames = AmountFieldsAdapter.RESPONSE_NAMES
                AmountFieldsAdapter.writeAmountFields(writer,customScalarAdapters = customScalarAdapters, data3.amountFields)
            }
            17->{
                val data3 = value as Amount6
                val responseNames = AmountFieldsAdapter.RESPONSE_NAMES
                AmountFieldsAdapter.writeAmountFields(writer,customScalarAdapters = customScalarAdapters, data3.amountFields)
            }
            18->{
                val data3 = value as AvailableArea5
                val responseNames = ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer,customScalarAdapters = customScalarAdapters, data3.replaceInfoFields)
            }
            19->{
                val data3 = value as Benefit5
                val responseNames = ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer,customScalarAdapters = customScalarAdapters, data3.replaceInfoFields)
            }
            20->{
                val data3 = value as BenefitsDetail7
                val responseNames = ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer,customScalarAdapters = customScalarAdapters, data3.replaceInfoFields)
            }
            21->{
                val data3 = value as BenefitsTextFirst
                val responseNames = ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer,customScalarAdapters = customScalarAdapters, data3.replaceInfoFields)
            }
            22->{
                val data3 = value as BenefitsText23
                val responseNames = ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer,customScalarAdapters = customScalarAdapters, data3.replaceInfoFields)
            }
            23->{
                val data3 = value as BenefitsText9
                val responseNames = ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer,customScalarAdapters = customScalarAdapters, data3.replaceInfoFields)
            }
            24->{
                // Category1 and Category5 both expose ticketCategoryFields, which goes unchanged
                // to TicketCategoryFieldsAdapter.write. Mixing them up between indices 24 and 25
                // triggers the cast failure described above.
                val data3 = value as Category1
                val responseNames = TicketCategoryFieldsAdapter.responseNames
                TicketCategoryFieldsAdapter.write(writer,customScalarAdapters = customScalarAdapters, data3.ticketCategoryFields)
            }
            25->{
                val data3 = value as Category5
                val responseNames = TicketCategoryFieldsAdapter.responseNames
                TicketCategoryFieldsAdapter.write(writer,customScalarAdapters = customScalarAdapters, data3.ticketCategoryFields)
            }
            26->{
                // The three company wrappers at indices 26 to 28 each forward companyFields to
                // writeCompanyFields. This mirrors the readCompanyFields call in the matching read
                // branch.
                val data3 = value as CompanyHolder
                val responseNames = CompanyFieldsAdapter.RESPONSE_NAMES
                CompanyFieldsAdapter.writeCompanyFields(writer,customScalarAdapters = customScalarAdapters, data3.companyFields)
            }
            27->{
                val data3 = value as CompanyInfo
                val responseNames = CompanyFieldsAdapter.RESPONSE_NAMES
                CompanyFieldsAdapter.writeCompanyFields(writer,customScalarAdapters = customScalarAdapters, data3.companyFields)
            }
            28->{
                val data3 = value as Company2
                val responseNames = CompanyFieldsAdapter.RESPONSE_NAMES
                CompanyFieldsAdapter.writeCompanyFields(writer,customScalarAdapters = customScalarAdapters, data3.companyFields)
            }
            else->{
                // Like the else branch in read, this catches index 29 and any other unlisted
                // index. Such an adapter can only write ConditionText2 values, and anything else
                // fails at this cast.
                val data3 = value as ConditionText2
                val responseNames = ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer,customScalarAdapters = customScalarAdapters, data3.replaceInfoFields)
            }
        }
    }
}
