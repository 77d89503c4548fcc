/*
 * Reads and writes OptionListTarget, which holds the Int codes cd and kind, a NameInfo and a list
 * of InsuranceTargetList entries. w collects the four values in a loop on reader.G0(fieldNames),
 * then calls missingField for any that is still null, so all four keys are required. H writes them
 * in the same order. For cd and kind it calls ParcelUtils.writeValueBeforeName, which takes the
 * value together with the name of the following key.
 */
package app.graphql.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.NameInfo
import app.ticket9.OptionListTarget
import util.ParcelUtils
import com.apollographql.apollo3.api.missingField
import app.ticket9.InsuranceTargetList

object InsuranceProductAdapter: a_2<OptionListTarget> {
    val fieldNames = listOf("cd", "kind", "name", "insurance_target_list")

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptionListTarget {
        var cd: Int? = null
        var kind: Int? = null
        var name: NameInfo? = null
        var insuranceTargetList: List<InsuranceTargetList?>? = null

        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> cd = c_2.b.w(reader, customScalarAdapters)
                1 -> kind = c_2.b.w(reader, customScalarAdapters)
                // The result of the c_2.c wrapping around DetailAdapters.ADAPTER_3 with true is
                // cast to NameInfo. H builds the same wrapping for the name field.
                2 -> name = c_2.c(DetailAdapters.ADAPTER_3, true).w(reader, customScalarAdapters) as NameInfo
                3 -> insuranceTargetList = c_2.a(c_2.b(c_2.c(UserUsageAdapter, false))).w(
                    reader,
                    customScalarAdapters
                )
                else -> break
            }
        }

        // The checks run in declaration order, so when several keys are absent missingField
        // reports cd first, then kind, name and insurance_target_list.
        if (cd == null) {
            missingField(reader, "cd")
        }

        if (kind == null) {
            missingField(reader, "kind")
        }

        if (name == null) {
            missingField(reader, "name")
        }

        if (insuranceTargetList == null) {
            missingField(reader, "insurance_target_list")
        }

        return OptionListTarget(
            cd = cd,
            kind = kind,
            name = name,
            insuranceTargetList = insuranceTargetList
        )
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OptionListTarget) {
        writer.P0("cd")
        // In H the names kind and name appear only as the last argument of these two calls, never
        // in a P0 call as the other keys do.
        ParcelUtils.writeValueBeforeName(value.cd, c_2.b, writer, customScalarAdapters, "kind")
        ParcelUtils.writeValueBeforeName(value.kind, c_2.b, writer, customScalarAdapters, "name")
        c_2.c(DetailAdapters.ADAPTER_3, true).H(writer, customScalarAdapters, value.name)
        writer.P0("insurance_target_list")
        // The list goes through X rather than H, using the same
        // c_2.a(c_2.b(c_2.c(UserUsageAdapter, false))) chain that w reads with.
        c_2.a(c_2.b(c_2.c(UserUsageAdapter, false))).X(writer, customScalarAdapters, value.insuranceTargetList)
    }
}
