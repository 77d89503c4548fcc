/*
 * Converts TicketList4 to and from JSON using eighteen snake_case keys. write emits every field in
 * KEYS order and delegates nested objects and lists to other adapters, wrapped by
 * Adapters.forField plus nullable() and list(). read matches each incoming key against KEYS,
 * decodes it with the same adapter chain used for that field, and builds TicketList4 once the keys
 * run out. Five keys are required: cd, type, type_detail, category and purchase_button. The write
 * and read chains for each key must stay in step, or a written object would not read back into the
 * same types.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.AvailableAreaFields
import app.ticket2.CategoryGroup
import app.ticket2.Company7
import app.ticket2.LinkRef
import app.ticket2.PurchaseButton2
import app.ticket2.ServiceDetail4
import app.ticket2.TicketList4
import app.ticket2.Amount4
import app.ticket2.TitledRef
import com.apollographql.apollo3.api.missingField
import app.bff.param.nullable
import app.bff.param.list
import app.ticket2.UseTypeSimple

object ServiceDetailAdapter: Adapter<TicketList4> {
  /**
   * Writes only name/value pairs; the enclosing object braces come from the caller. Required
   * fields use bare adapters, such as INT_ADAPTER or forField without nullable(). Optional fields
   * use a nullable variant.
   */
  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketList4) {
    writer.name("cd")
    Adapters.INT_ADAPTER.write(writer, customScalarAdapters, value.cd)
    writer.name("name")
    Adapters.NULLABLE_STRING_ADAPTER.write(writer, customScalarAdapters, value.name)
    writer.name("type")
    Adapters.INT_ADAPTER.write(writer, customScalarAdapters, value.type)
    writer.name("type_detail")
    Adapters.INT_ADAPTER.write(writer, customScalarAdapters, value.typeDetail)
    writer.name("category")
    Adapters.forField(CdListAdapter2, false)
      .write(writer, customScalarAdapters, value.category)
    writer.name("purchase_button")
    Adapters.forField(TextEnableAdapter5, false)
      .write(writer, customScalarAdapters, value.purchaseButton)
    writer.name("company")
    Adapters.forField(PersonAdapter, false).nullable()
      .write(writer, customScalarAdapters, value.company)
    writer.name("use_type")
    // The chain nullable().list().nullable() matches the declared type List<UseTypeSimple?>?, so
    // the whole list may be null and so may each item in it.
    Adapters.forField(CategoryRefAdapter, false).nullable().list().nullable()
      .write(writer, customScalarAdapters, value.useType)
    writer.name("amount")
    Adapters.forField(TicketPriceAdapter, false).nullable().list().nullable()
      .write(writer, customScalarAdapters, value.amount)
    writer.name("image_url")
    Adapters.forField(ThumbnailDataAdapter2, false).nullable()
      .write(writer, customScalarAdapters, value.imageUrl)
    writer.name("benefits_text")
    // These ModelAdapter entries pass true to forField, where the direct adapters above pass
    // false. The read branches for the same keys pass the same flag.
    Adapters.forField(ModelAdapter.ADAPTER_14, true).nullable().list().nullable()
      .write(writer, customScalarAdapters, value.benefitsText)
    writer.name("overview")
    Adapters.forField(ModelAdapter.ADAPTER_16, true).nullable().list().nullable()
      .write(writer, customScalarAdapters, value.overview)
    writer.name("benefits_detail")
    Adapters.forField(ModelAdapter.ADAPTER_12, true).nullable().list().nullable()
      .write(writer, customScalarAdapters, value.benefitsDetail)
    writer.name("expire_date")
    Adapters.NULLABLE_STRING_ADAPTER.write(writer, customScalarAdapters, value.expireDate)
    writer.name("benefits")
    Adapters.forField(ModelAdapter.ADAPTER_11, true).nullable().list().nullable()
      .write(writer, customScalarAdapters, value.benefits)
    writer.name("available_area")
    Adapters.forField(ModelAdapter.ADAPTER_10, true).nullable()
      .write(writer, customScalarAdapters, value.availableArea)
    writer.name("service_detail")
    Adapters.forField(ModelAdapter.ADAPTER_17, true).nullable()
      .write(writer, customScalarAdapters, value.serviceDetail)
    writer.name("external_site_sales_info")
    Adapters.forField(DescriptionAdapter4, false).nullable()
      .write(writer, customScalarAdapters, value.externalSiteSalesInfo)
  }

  /**
   * Every local starts as null, so an absent key can be told apart from a present one. Optional
   * values simply stay null, while the required ones are checked after the loop.
   */
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketList4 {
    var cd: Int? = null
    var name: String? = null
    var type: Int? = null
    var typeDetail: Int? = null
    var category: CategoryGroup? = null
    var purchaseButton: PurchaseButton2? = null
    var company: Company7? = null
    var useType: List<UseTypeSimple?>? = null
    var amount: List<Amount4?>? = null
    var imageUrl: TitledRef? = null
    var benefitsText: List<Any?>? = null
    var overview: List<Any?>? = null
    var benefitsDetail: List<Any?>? = null
    var expireDate: String? = null
    var benefits: List<Any?>? = null
    var availableArea: AvailableAreaFields? = null
    var serviceDetail: ServiceDetail4? = null
    var externalSiteSalesInfo: LinkRef? = null
    while (true) {
      // Branch numbers are positions in KEYS, so that list and this when must change together. A
      // key that appears twice overwrites the earlier value.
      when (reader.selectName(KEYS)) {
        0 -> cd = Adapters.INT_ADAPTER.read(reader, customScalarAdapters)
        1 -> name = Adapters.NULLABLE_STRING_ADAPTER.read(reader, customScalarAdapters)
        2 -> type = Adapters.INT_ADAPTER.read(reader, customScalarAdapters)
        3 -> typeDetail = Adapters.INT_ADAPTER.read(reader, customScalarAdapters)
        4 -> category = Adapters.forField(CdListAdapter2, false).read(reader, customScalarAdapters)
        5 -> purchaseButton = Adapters.forField(TextEnableAdapter5, false).read(reader, customScalarAdapters)
        6 -> company = Adapters.forField(PersonAdapter, false).nullable().read(reader, customScalarAdapters)
        7 -> useType = Adapters.forField(CategoryRefAdapter, false).nullable().list().nullable().read(reader, customScalarAdapters)
        8 -> amount = Adapters.forField(TicketPriceAdapter, false).nullable().list().nullable().read(reader, customScalarAdapters)
        9 -> imageUrl = Adapters.forField(ThumbnailDataAdapter2, false).nullable().read(reader, customScalarAdapters)
        10 -> benefitsText = Adapters.forField(ModelAdapter.ADAPTER_14, true).nullable().list().nullable().read(reader, customScalarAdapters)
        11 -> overview = Adapters.forField(ModelAdapter.ADAPTER_16, true).nullable().list().nullable().read(reader, customScalarAdapters)
        12 -> benefitsDetail = Adapters.forField(ModelAdapter.ADAPTER_12, true).nullable().list().nullable().read(reader, customScalarAdapters)
        13 -> expireDate = Adapters.NULLABLE_STRING_ADAPTER.read(reader, customScalarAdapters)
        14 -> benefits = Adapters.forField(ModelAdapter.ADAPTER_11, true).nullable().list().nullable().read(reader, customScalarAdapters)
        // The ModelAdapter result is cast to the field type. A value of any other class throws
        // ClassCastException here, during parsing, rather than later.
        15 -> availableArea = Adapters.forField(ModelAdapter.ADAPTER_10, true).nullable().read(reader, customScalarAdapters) as AvailableAreaFields?
        16 -> serviceDetail = Adapters.forField(ModelAdapter.ADAPTER_17, true).nullable().read(reader, customScalarAdapters) as ServiceDetail4?
        17 -> externalSiteSalesInfo = Adapters.forField(DescriptionAdapter4, false).nullable().read(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField does not return, so these checks run in order and only the first absent
    // required key is reported. For example, input holding cd and category but neither type nor
    // type_detail fails on "type".
    if (cd == null) missingField(reader, "cd")
    if (type == null) missingField(reader, "type")
    // The reported name is the JSON key type_detail, not the Kotlin name typeDetail, so the error
    // points at the incoming data.
    if (typeDetail == null) missingField(reader, "type_detail")
    if (category == null) missingField(reader, "category")
    if (purchaseButton == null) missingField(reader, "purchase_button")
    // Arguments follow the KEYS order, so a new field needs a matching position here, in KEYS, in
    // the when and in write.
    return TicketList4(cd, name, type, typeDetail, category, purchaseButton, company, useType, amount, imageUrl, benefitsText, overview, benefitsDetail, expireDate, benefits, availableArea, serviceDetail, externalSiteSalesInfo)
  }

  /**
   * This order defines the indices used by read's when. It also matches write's emit order,
   * although write does not consult it.
   */
  private val KEYS: List<String> = listOf(
    "cd", 
    "name", 
    "type", 
    "type_detail", 
    "category", 
    "purchase_button", 
    "company", 
    "use_type", 
    "amount", 
    "image_url", 
    "benefits_text", 
    "overview", 
    "benefits_detail", 
    "expire_date", 
    "benefits", 
    "available_area", 
    "service_detail", 
    "external_site_sales_info"
  )
}
