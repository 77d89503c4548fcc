/*
 * Serializes TrainOperationInfo2 as a nullable delayJudgment string plus an optional list of
 * entries handled by ConditionAdapter, each of which may itself be null. Read has no required
 * field: keys that never appear leave their values null, so an empty object yields a
 * TrainOperationInfo2 with both properties null.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.TrainOperationInfo2
import app.ticket2.Information
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DelayJudgmentAdapter : Adapter<TrainOperationInfo2> {
    
    private val DELAY_JUDGMENT_KEYS = listOf("delayJudgment", "informations")


    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TrainOperationInfo2) {

        writer.name("delayJudgment")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.delayJudgment)

        writer.name("informations")
        // The composed adapter here must match the one in read, including the nullable wrapper on
        // each element, so written output reads back to the same shape.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ConditionAdapter, false)))).write(writer, customScalarAdapters, value.informations)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrainOperationInfo2 {

        var delayJudgment: String? = null
        var informations: List<Information?>? = null

        while (true) {
            when (reader.selectName(DELAY_JUDGMENT_KEYS)) {
                0 -> delayJudgment = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> informations = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ConditionAdapter, false)))).read(reader, customScalarAdapters)
                else -> break
            }
        }
        return TrainOperationInfo2(delayJudgment, informations)
    }
}
