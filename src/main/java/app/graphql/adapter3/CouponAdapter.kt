/*
 * Maps a coupon JSON object with snake_case keys to and from UserReferenceHistory. read loops over
 * the object's keys and decodes each one with the adapter chosen by its index in fieldNames.
 * Nested values go to the VariantAdapter, ModelAdapter and ImageUrlsAdapter2 adapters, and after
 * the loop read demands cd, type and category. write emits all nine keys in fieldNames order,
 * passing some values and the following key through RequestBodies.writeFieldThenName together.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Amount4
import app.ticket2.BenefitsText4
import app.ticket2.Category5
import app.ticket2.Company2
import app.ticket2.ImageUrl3
import app.ticket2.UseType2
import app.ticket2.UserReferenceHistory
import app.ui7.RequestBodies
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CouponAdapter : Adapter<UserReferenceHistory> {
  /**
   * Index 1 is name and index 2 is type, which matches the when branches in read even though the
   * local variables are declared in another order; reordering this list means renumbering those
   * branches.
   */
  val fieldNames: List<String> = listOf(
    "cd",
    "name",
    "type",
    "category",
    "company",
    "use_type",
    "amount",
    "image_url",
    "benefits_text",
  )

  override fun read(reader:JsonReader,
                    customScalarAdapters: CustomScalarAdapters): UserReferenceHistory{var cd: Int? = null
    var type: Int? = null
    var name: String? = null
    var category: Category5? = null
    var company: Company2? = null
    var useType: List<Any?>? = null
    var amount: List<Any?>? = null
    var imageUrl: ImageUrl3? = null
    var benefitsText: List<Any?>? = null

    loop@while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> cd = Adapters.intAdapter.read(reader, customScalarAdapters)
        1 -> name = Adapters.nullableString.read(reader, customScalarAdapters)
        2 -> type = Adapters.intAdapter.read(reader, customScalarAdapters)
        // The cast throws if the typed adapter yields null or anything other than a Category5,
        // rather than leaving category null.
        3 -> category = Adapters.typed(VariantAdapter.adapter25,true).read(reader, customScalarAdapters) as Category5
        4 -> company = Adapters.nullable(Adapters.typed(VariantAdapter.adapter28,true)).read(reader, customScalarAdapters) as Company2?
        5 -> useType = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.typed(ModelAdapter.ADAPTER_3,true)))).read(reader, customScalarAdapters)
        // Both the list and each element may be null, so an input of [null, {...}] decodes to a
        // two-entry list whose first entry is null.
        6 -> amount = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.typed(VariantAdapter.adapter17,true)))).read(reader, customScalarAdapters)
        7 -> imageUrl = Adapters.nullable(Adapters.typed(ImageUrlsAdapter2,false)).read(reader, customScalarAdapters)
        8 -> benefitsText = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.typed(VariantAdapter.adapter23,true)))).read(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // missingField throws, so these checks run only after every key has been consumed and report
    // cd first, then type, then category; an object holding only name fails on cd. Because
    // missingField returns Nothing, the constructor call below sees cd, type and category as
    // non-null.
    if (cd == null) {
      missingField(reader, "cd")
    }
    if (type == null) {
      missingField(reader, "type")
    }
    if (category == null) {
      missingField(reader, "category")
    }
    return UserReferenceHistory(cd, name, type, category, company, useType, amount, imageUrl,
        benefitsText)}

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                     value: UserReferenceHistory) {
    writer.name("cd")
    // writes the value with the adapter, then the next field's name
    RequestBodies.writeFieldThenName(value.cd, Adapters.intAdapter, writer, customScalarAdapters, "name")
    // No writer.name("name") precedes this value because writeFieldThenName on the line above
    // already emitted that key; adding one would write it twice.
    Adapters.nullableString.write(writer, customScalarAdapters, value.name)
    writer.name("type")
    RequestBodies.writeFieldThenName(value.type, Adapters.intAdapter, writer, customScalarAdapters, "category")
    Adapters.typed(VariantAdapter.adapter25,true).write(writer, customScalarAdapters, value.category)
    writer.name("company")
    Adapters.nullable(Adapters.typed(VariantAdapter.adapter28,true)).write(writer, customScalarAdapters, value.company)
    writer.name("use_type")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.typed(ModelAdapter.ADAPTER_3,true)))).write(writer, customScalarAdapters, value.useType)
    writer.name("amount")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.typed(VariantAdapter.adapter17,true)))).write(writer, customScalarAdapters, value.amount)
    writer.name("image_url")
    Adapters.nullable(Adapters.typed(ImageUrlsAdapter2,false)).write(writer, customScalarAdapters, value.imageUrl)
    writer.name("benefits_text")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.typed(VariantAdapter.adapter23,true)))).write(writer, customScalarAdapters, value.benefitsText)
  }
}
