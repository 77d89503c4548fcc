/*
 * Converts a GaldeBexApplicationCheck to and from a JSON object with five keys. "procCode",
 * "result" and "price" are required, while "msg" and "specific_valid_period" may be null or
 * absent. write emits all five in FIELD_NAMES order and writes null for the two optional strings.
 * read fills five nullable locals, checks the three required ones and passes the optional ones
 * straight through. The caller must have the object open on both sides.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.GaldeBexApplicationCheck
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

public object ProcResultAdapter5 : Adapter<GaldeBexApplicationCheck> {
      public val FIELD_NAMES: List<String> = listOf("procCode", "msg", "result", "price",
      "specific_valid_period")

      override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GaldeBexApplicationCheck,
  ) {
        writer.name("procCode")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.procCode)
        writer.name("msg")
        Adapters.nullableString.write(writer, customScalarAdapters, value.msg)
        writer.name("result")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.result)
        writer.name("price")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.price)
        writer.name("specific_valid_period")
        Adapters.nullableString.write(writer, customScalarAdapters, value.specificValidPeriod)
      }

      override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GaldeBexApplicationCheck {
        // The locals are declared in a different order from FIELD_NAMES; what ties a key to a
        // local is the branch number in the loop below, not this order.
        var result_: Int? = null
        var price_: Int? = null
        var procCode_: String? = null
        var msg_: String? = null
        var specificValidPeriod_: String? = null


        while (true) {
          when (reader.selectName(FIELD_NAMES)) {
            0 -> procCode_ = Adapters.stringAdapter.read(reader, customScalarAdapters)
            1 -> msg_ = Adapters.nullableString.read(reader, customScalarAdapters)
            2 -> result_ = Adapters.intAdapter.read(reader, customScalarAdapters)
            3 -> price_ = Adapters.intAdapter.read(reader, customScalarAdapters)
            4 -> specificValidPeriod_ = Adapters.nullableString.read(reader, customScalarAdapters)
            else -> break
          }
        }
        val procCode = procCode_
        // Checks run in the order procCode, result, price, so a body with only "msg" fails naming
        // "procCode"; missingField throws, so all three values are non-null at the constructor.
        if (procCode == null) {
          missingField(reader, "procCode")
        }


        val result = result_
        if (result == null) {
          missingField(reader, "result")
        }


        val price = price_
        if (price == null) {
          missingField(reader, "price")
        }


        return GaldeBexApplicationCheck(
          result = result,
          price = price,
          procCode = procCode,
          msg = msg_,
          specificValidPeriod = specificValidPeriod_
        )
      }
}
