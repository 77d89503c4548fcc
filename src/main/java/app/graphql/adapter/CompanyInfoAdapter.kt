/*
 * Converts SettingInfo to and from a JSON object whose keys are listed in RESPONSE_NAMES. Each
 * entry in items is handed to FieldDefinitionAdapter, and the optional review message is handed to
 * ImageMessageAdapter. write only emits name and value pairs, so the caller must already have
 * opened the enclosing object and must close it afterwards. read likewise expects the reader to be
 * positioned inside that object.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.NeedReviewMessage
import app.ticket9.SettingInfo
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CompanyInfoAdapter : Adapter<SettingInfo> {
  /**
   * Order matters here because read maps the index that selectName returns to a when branch, so
   * inserting or reordering a name shifts every branch after it.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "company_name",
    "commuter_pass_name",
    "items",
    "need_review_message",
  )

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SettingInfo,
  ) {
    writer.name("company_name")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.companyName)
    writer.name("commuter_pass_name")
    // The Kotlin property galdeBexName is written under the JSON key commuter_pass_name, and read
    // restores it from that same key.
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.galdeBexName)
    writer.name("items")
    Adapters.list(Adapters.obj(FieldDefinitionAdapter, false)).write(writer, customScalarAdapters,
        value.items)
    writer.name("need_review_message")
    Adapters.nullable(Adapters.obj(ImageMessageAdapter, false)).write(writer, customScalarAdapters,
        value.needReviewMessage)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SettingInfo {
    var companyName: String? = null
    var galdeBexName: String? = null
    var items: List<app.ticket9.Item>? = null
    var needReviewMessage: NeedReviewMessage? = null
    // Keys may arrive in any order, and a key seen twice keeps its last value. The loop ends as
    // soon as selectName yields a value that none of the branches 0 to 3 matches.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> companyName = Adapters.stringAdapter.read(reader, customScalarAdapters)
        1 -> galdeBexName = Adapters.stringAdapter.read(reader, customScalarAdapters)
        // An empty items array passes the required check below; only an absent key triggers
        // missingField.
        2 -> items = Adapters.list(Adapters.obj(FieldDefinitionAdapter, false)).read(reader,
            customScalarAdapters)
        3 -> needReviewMessage = Adapters.nullable(Adapters.obj(ImageMessageAdapter, false)).read(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // missingField throws, so the !! dereferences below run only after all three required keys
    // were present; needReviewMessage alone may stay null.
    if (companyName == null) {
      missingField(reader, "company_name")
    }
    if (galdeBexName == null) {
      missingField(reader, "commuter_pass_name")
    }
    if (items == null) {
      missingField(reader, "items")
    }
    return SettingInfo(
      companyName!!,
      galdeBexName!!,
      items!!,
      needReviewMessage,
    )
  }
}
