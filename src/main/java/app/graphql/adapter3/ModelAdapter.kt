/*
 * Serializes and parses 24 wrapper model types through one adapter class, with the constructor
 * index choosing the type. H casts the incoming value to the type for that index and passes its
 * replaceInfoFields to ReplaceDataAdapter.write, or its useTypeFields to
 * UseTypeFieldsAdapter.write for indices 2 and 3. w does the reverse: it reads that property with
 * the matching read and wraps it in a new instance of the same type. The companion holds one
 * shared instance per index from 0 to 23, and index 23 or any unlisted value falls to the
 * ServiceDetail3 branch in both methods.
 */
package app.graphql.adapter3

import app.common.ReplaceDataAdapter
import app.common.UseTypeFieldsAdapter
import app.ticket2.AvailableArea3
import app.ticket2.AvailableAreaFields
import app.ticket2.AvailableAreaSpec
import app.ticket2.Benefit3
import app.ticket2.BenefitDetail
import app.ticket2.BenefitSummary
import app.ticket2.BenefitsDetail4
import app.ticket2.BenefitsDetail6
import app.ticket2.BenefitsDetailInfo
import app.ticket2.BenefitsText12
import app.ticket2.BenefitsText5
import app.ticket2.BenefitsText6
import app.ticket2.BenefitsTextSecondary
import app.ticket2.ConditionText4
import app.ticket2.Overview
import app.ticket2.Overview2
import app.ticket2.Overview3
import app.ticket2.OverviewSummary
import app.ticket2.ServiceDetail3
import app.ticket2.ServiceDetail4
import app.ticket2.ServiceDetail6
import app.ticket2.ServiceDetailSummary
import app.ticket2.UseType2
import app.ticket2.UseTypeInfo
import app.bff.param.a_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * index に応じたモデルを ReplaceDataAdapter / UseTypeFieldsAdapter で読み書きする
 */
class ModelAdapter(val index: Int) : a_2<Any> {

    /**
     * Writes only the nested property of value and adds no keys of its own, so the JSON output for
     * every index is exactly what ReplaceDataAdapter.write or UseTypeFieldsAdapter.write emits for
     * that property.
     */
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // Writing and reading must use the same index, because the write branch and the read
        // branch for a given index name the same type. For example, a Benefit3 written by
        // ADAPTER_5 comes back as a Benefit3 from ADAPTER_5's w, while ADAPTER_6 would build a
        // BenefitsDetail4 from the same JSON.
        when (index) {
            0 -> {
                // Each cast requires value to be the type tied to this index or a subtype of it.
                // Passing a ServiceDetail6 to index 0, for instance, throws a ClassCastException
                // here before anything is written.
                val replaceInfoFields = (value as Overview3).replaceInfoFields
                ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer, customScalarAdapters, replaceInfoFields)
            }
            1 -> {
                val replaceInfoFields = (value as ServiceDetail6).replaceInfoFields
                ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer, customScalarAdapters, replaceInfoFields)
            }
            // Indices 2 and 3 are the only branches that use UseTypeFieldsAdapter and the
            // useTypeFields property. Every other branch, including else, goes through
            // ReplaceDataAdapter with replaceInfoFields.
            2 -> {
                val useTypeFields = (value as UseTypeInfo).useTypeFields
                UseTypeFieldsAdapter.responseNames
                UseTypeFieldsAdapter.write(writer, customScalarAdapters, useTypeFields)
            }
            3 -> {
                val useTypeFields = (value as UseType2).useTypeFields
                UseTypeFieldsAdapter.responseNames
                UseTypeFieldsAdapter.write(writer, customScalarAdapters, useTypeFields)
            }
            // From index 4 on, each branch repeats the index 0 pattern with a different type.
            // Adding a type means adding a branch here, a matching branch in w and a companion
            // instance.
            4 -> {
                val replaceInfoFields = (value as AvailableArea3).replaceInfoFields
                ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer, customScalarAdapters, replaceInfoFields)
            }
            5 -> {
                val replaceInfoFields = (value as Benefit3).replaceInfoFields
                ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer, customScalarAdapters, replaceInfoFields)
            }
            6 -> {
                val replaceInfoFields = (value as BenefitsDetail4).replaceInfoFields
                ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer, customScalarAdapters, replaceInfoFields)
            }
            7 -> {
                val replaceInfoFields = (value as BenefitsText5).replaceInfoFields
                ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer, customScalarAdapters, replaceInfoFields)
            }
            8 -> {
                val replaceInfoFields = (value as OverviewSummary).replaceInfoFields
                ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer, customScalarAdapters, replaceInfoFields)
            }
            9 -> {
                val replaceInfoFields = (value as ServiceDetailSummary).replaceInfoFields
                ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer, customScalarAdapters, replaceInfoFields)
            }
            // The area types are spread over index 4 (AvailableArea3), index 10
            // (AvailableAreaFields) and index 18 (AvailableAreaSpec), so picking the companion
            // instance by number matters even among related names.
            10 -> {
                val replaceInfoFields = (value as AvailableAreaFields).replaceInfoFields
                ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer, customScalarAdapters, replaceInfoFields)
            }
            11 -> {
                val replaceInfoFields = (value as BenefitDetail).replaceInfoFields
                ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer, customScalarAdapters, replaceInfoFields)
            }
            12 -> {
                val replaceInfoFields = (value as BenefitsDetailInfo).replaceInfoFields
                ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer, customScalarAdapters, replaceInfoFields)
            }
            13 -> {
                val replaceInfoFields = (value as BenefitsText12).replaceInfoFields
                ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer, customScalarAdapters, replaceInfoFields)
            }
            14 -> {
                val replaceInfoFields = (value as BenefitsText6).replaceInfoFields
                ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer, customScalarAdapters, replaceInfoFields)
            }
            15 -> {
                val replaceInfoFields = (value as ConditionText4).replaceInfoFields
                ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer, customScalarAdapters, replaceInfoFields)
            }
            16 -> {
                val replaceInfoFields = (value as Overview2).replaceInfoFields
                ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer, customScalarAdapters, replaceInfoFields)
            }
            17 -> {
                val replaceInfoFields = (value as ServiceDetail4).replaceInfoFields
                ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer, customScalarAdapters, replaceInfoFields)
            }
            18 -> {
                val replaceInfoFields = (value as AvailableAreaSpec).replaceInfoFields
                ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer, customScalarAdapters, replaceInfoFields)
            }
            19 -> {
                val replaceInfoFields = (value as BenefitSummary).replaceInfoFields
                ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer, customScalarAdapters, replaceInfoFields)
            }
            20 -> {
                // Index 20 takes BenefitsDetail6, while index 6 takes BenefitsDetail4; the two are
                // separate casts and are not interchangeable.
                val replaceInfoFields = (value as BenefitsDetail6).replaceInfoFields
                ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer, customScalarAdapters, replaceInfoFields)
            }
            21 -> {
                val replaceInfoFields = (value as BenefitsTextSecondary).replaceInfoFields
                ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer, customScalarAdapters, replaceInfoFields)
            }
            22 -> {
                val replaceInfoFields = (value as Overview).replaceInfoFields
                ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer, customScalarAdapters, replaceInfoFields)
            }
            else -> {
                // Handles index 23 and also any index outside 0 to 23, such as -1 or 24, so those
                // behave exactly like 23. A value of any other type then fails at this cast.
                val replaceInfoFields = (value as ServiceDetail3).replaceInfoFields
                ReplaceDataAdapter.responseNames
                ReplaceDataAdapter.write(writer, customScalarAdapters, replaceInfoFields)
            }
        }
    }

    /**
     * Hands the reader straight to the nested adapter's read, with no key loop of its own, then
     * wraps the returned fields in a new instance of the type this index names. The result is
     * typed Any, so callers must cast it back to that type.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        return when (index) {
            0 -> {
                // ADAPTER_0, for example, returns Overview3(replaceInfoFields = …), the same type
                // that H casts to for index 0, which keeps a write followed by a read symmetric.
                val replaceInfoFields = ReplaceDataAdapter.read(reader, customScalarAdapters)
                Overview3(
                replaceInfoFields = replaceInfoFields
                )
            }
            1 -> {
                // The local name differs from the other branches, but it holds the same
                // ReplaceDataAdapter result, and that result is passed as replaceInfoFields of
                // ServiceDetail6.
                val serviceDetailFields = ReplaceDataAdapter.read(reader, customScalarAdapters)
                ServiceDetail6(
                replaceInfoFields = serviceDetailFields
                )
            }
            // Mirrors H: indices 2 and 3 read through UseTypeFieldsAdapter and pass the result as
            // useTypeFields rather than replaceInfoFields.
            2 -> {
                val useTypeFields = UseTypeFieldsAdapter.read(reader, customScalarAdapters)
                UseTypeInfo(
                useTypeFields = useTypeFields
                )
            }
            3 -> {
                val useTypeFields = UseTypeFieldsAdapter.read(reader, customScalarAdapters)
                UseType2(
                useTypeFields = useTypeFields
                )
            }
            4 -> {
                val replaceInfoFields = ReplaceDataAdapter.read(reader, customScalarAdapters)
                AvailableArea3(
                replaceInfoFields = replaceInfoFields
                )
            }
            5 -> {
                val replaceInfoFields = ReplaceDataAdapter.read(reader, customScalarAdapters)
                Benefit3(
                replaceInfoFields = replaceInfoFields
                )
            }
            6 -> {
                val replaceInfoFields = ReplaceDataAdapter.read(reader, customScalarAdapters)
                BenefitsDetail4(
                replaceInfoFields = replaceInfoFields
                )
            }
            7 -> {
                val replaceInfoFields = ReplaceDataAdapter.read(reader, customScalarAdapters)
                BenefitsText5(
                replaceInfoFields = replaceInfoFields
                )
            }
            8 -> {
                val replaceInfoFields = ReplaceDataAdapter.read(reader, customScalarAdapters)
                OverviewSummary(
                replaceInfoFields = replaceInfoFields
                )
            }
            9 -> {
                val replaceInfoFields = ReplaceDataAdapter.read(reader, customScalarAdapters)
                ServiceDetailSummary(
                replaceInfoFields = replaceInfoFields
                )
            }
            10 -> {
                val replaceInfoFields = ReplaceDataAdapter.read(reader, customScalarAdapters)
                AvailableAreaFields(
                replaceInfoFields = replaceInfoFields
                )
            }
            11 -> {
                val replaceInfoFields = ReplaceDataAdapter.read(reader, customScalarAdapters)
                BenefitDetail(
                replaceInfoFields = replaceInfoFields
                )
            }
            12 -> {
                val replaceInfoFields = ReplaceDataAdapter.read(reader, customScalarAdapters)
                BenefitsDetailInfo(
                replaceInfoFields = replaceInfoFields
                )
            }
            13 -> {
                val replaceInfoFields = ReplaceDataAdapter.read(reader, customScalarAdapters)
                BenefitsText12(
                replaceInfoFields = replaceInfoFields
                )
            }
            14 -> {
                val replaceInfoFields = ReplaceDataAdapter.read(reader, customScalarAdapters)
                BenefitsText6(
                replaceInfoFields = replaceInfoFields
                )
            }
            15 -> {
                val replaceInfoFields = ReplaceDataAdapter.read(reader, customScalarAdapters)
                ConditionText4(
                replaceInfoFields = replaceInfoFields
                )
            }
            16 -> {
                val replaceInfoFields = ReplaceDataAdapter.read(reader, customScalarAdapters)
                Overview2(
                replaceInfoFields = replaceInfoFields
                )
            }
            17 -> {
                val replaceInfoFields = ReplaceDataAdapter.read(reader, customScalarAdapters)
                ServiceDetail4(
                replaceInfoFields = replaceInfoFields
                )
            }
            18 -> {
                val replaceInfoFields = ReplaceDataAdapter.read(reader, customScalarAdapters)
                AvailableAreaSpec(
                replaceInfoFields = replaceInfoFields
                )
            }
            19 -> {
                val replaceInfoFields = ReplaceDataAdapter.read(reader, customScalarAdapters)
                BenefitSummary(
                replaceInfoFields = replaceInfoFields
                )
            }
            20 -> {
                val replaceInfoFields = ReplaceDataAdapter.read(reader, customScalarAdapters)
                BenefitsDetail6(
                replaceInfoFields = replaceInfoFields
                )
            }
            21 -> {
                val replaceInfoFields = ReplaceDataAdapter.read(reader, customScalarAdapters)
                BenefitsTextSecondary(
                replaceInfoFields = replaceInfoFields
                )
            }
            // Index 22 builds Overview, which is distinct from Overview3 at index 0 and Overview2
            // at index 16, so the index alone decides which of the three comes back.
            22 -> {
                val replaceInfoFields = ReplaceDataAdapter.read(reader, customScalarAdapters)
                Overview(
                replaceInfoFields = replaceInfoFields
                )
            }
            else -> {
                // As in H's else branch, index 23 and every unlisted index read into
                // ServiceDetail3, which keeps writing and reading symmetric for out-of-range
                // indices too.
                val replaceInfoFields = ReplaceDataAdapter.read(reader, customScalarAdapters)
                ServiceDetail3(
                replaceInfoFields = replaceInfoFields
                )
            }
        }
    }

    /**
     * Provides one shared instance per index, so callers refer to a fixed adapter instead of
     * constructing ModelAdapter with a raw number. Each instance holds nothing but its index, so
     * one instance can serve every call.
     */
    companion object {
        val ADAPTER_0 = ModelAdapter(0)
        val ADAPTER_1 = ModelAdapter(1)
        val ADAPTER_2 = ModelAdapter(2)
        val ADAPTER_3 = ModelAdapter(3)
        val ADAPTER_4 = ModelAdapter(4)
        val ADAPTER_5 = ModelAdapter(5)
        val ADAPTER_6 = ModelAdapter(6)
        val ADAPTER_7 = ModelAdapter(7)
        val ADAPTER_8 = ModelAdapter(8)
        val ADAPTER_9 = ModelAdapter(9)
        val ADAPTER_10 = ModelAdapter(10)
        val ADAPTER_11 = ModelAdapter(11)
        val ADAPTER_12 = ModelAdapter(12)
        val ADAPTER_13 = ModelAdapter(13)
        val ADAPTER_14 = ModelAdapter(14)
        val ADAPTER_15 = ModelAdapter(15)
        val ADAPTER_16 = ModelAdapter(16)
        val ADAPTER_17 = ModelAdapter(17)
        val ADAPTER_18 = ModelAdapter(18)
        val ADAPTER_19 = ModelAdapter(19)
        val ADAPTER_20 = ModelAdapter(20)
        val ADAPTER_21 = ModelAdapter(21)
        val ADAPTER_22 = ModelAdapter(22)
        /**
         * ADAPTER_23 has no explicit branch in either method and relies on the else cases, so it
         * handles ServiceDetail3.
         */
        val ADAPTER_23 = ModelAdapter(23)
    }
}
