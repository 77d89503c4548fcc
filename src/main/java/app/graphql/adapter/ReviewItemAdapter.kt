/*
 * Converts an Option2 to and from a JSON object with index, name and need_review_flg. write emits
 * the three keys in list order into an object the caller has opened. read accepts them in any
 * order, and a key given twice keeps its later value.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Option2
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ReviewItemAdapter : Adapter<Option2> {
  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Option2,
  ) {
    writer.name("index")
    Adapters.intAdapter.write(writer, customScalarAdapters, value.index)
    writer.name("name")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.name)
    writer.name("need_review_flg")
    Adapters.booleanAdapter.write(writer, customScalarAdapters, value.needReviewFlg)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Option2 {
    var index: Int? = null
    var name: String? = null
    var needReviewFlg: Boolean? = null
    while (true) {
      // Branch numbers are positions in RESPONSE_NAMES. Any other result from selectName ends the
      // loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> index = Adapters.intAdapter.read(reader, customScalarAdapters)
        1 -> name = Adapters.stringAdapter.read(reader, customScalarAdapters)
        2 -> needReviewFlg = Adapters.booleanAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // All three keys are required, and the first missing one in this order is named in the
    // exception. For example, {"index":1,"name":"A"} fails on "need_review_flg" even though the
    // other two are present.
    if (index == null) {
      missingField(reader, "index")
    }
    if (name == null) {
      missingField(reader, "name")
    }
    if (needReviewFlg == null) {
      missingField(reader, "need_review_flg")
    }
    // Arguments follow Option2's parameter order, the order of RESPONSE_NAMES.
    return Option2(index, name, needReviewFlg)
  }

  private val RESPONSE_NAMES: List<String> = listOf("index", "name", "need_review_flg")
}
