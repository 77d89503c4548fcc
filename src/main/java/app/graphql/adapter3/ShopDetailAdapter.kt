/*
 * Converts Ticket4 to and from JSON under the same eighteen snake_case keys as the other ticket
 * detail adapters, but with its own nested adapters and result types. write emits each field in
 * KEYS order. read decodes each key it meets through the matching chain of Adapters.forField,
 * nullable() and list(), then requires cd, type, type_detail, category and purchase_button before
 * constructing Ticket4. For each key the write and read chains must use the same adapter and flag,
 * or data written here would not decode into the declared field types.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.AvailableArea6
import app.ticket2.Category3
import app.ticket2.Company10
import app.ticket2.Description
import app.ticket2.ImageUrl2
import app.ticket2.PurchaseButton3
import app.ticket2.ServiceDetail5
import app.ticket2.Ticket4
import com.apollographql.apollo3.api.missingField
import app.bff.param.nullable
import app.bff.param.list
import app.ticket2.Amount7
import app.ticket2.UseTypeEntry

object ShopDetailAdapter: Adapter<Ticket4> {
  /**
   * Only name/value pairs are written, so the caller has to open and close the surrounding object.
   * The non-nullable adapters used for cd, type, type_detail, category and purchase_button expect
   * those values to be present.
   */
  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Ticket4) {
    writer.name("cd")
    Adapters.INT_ADAPTER.write(writer, customScalarAdapters, value.cd)
    writer.name("name")
    Adapters.NULLABLE_STRING_ADAPTER.write(writer, customScalarAdapters, value.name)
    writer.name("type")
    Adapters.INT_ADAPTER.write(writer, customScalarAdapters, value.type)
    writer.name("type_detail")
    Adapters.INT_ADAPTER.write(writer, customScalarAdapters, value.typeDetail)
    writer.name("category")
    Adapters.forField(CdListWrapperAdapter, false)
      .write(writer, customScalarAdapters, value.category)
    writer.name("purchase_button")
    Adapters.forField(TextEnableV2Adapter, false)
      .write(writer, customScalarAdapters, value.purchaseButton)
    writer.name("company")
    // company goes through a SectionAdapter entry, unlike ServiceDetailAdapter, which uses a
    // direct adapter for company; read casts the result back to Company10?.
    Adapters.forField(SectionAdapter.ADAPTER_14, true).nullable()
      .write(writer, customScalarAdapters, value.company)
    writer.name("use_type")
    // nullable().list().nullable() mirrors List<UseTypeEntry?>?, which permits a null list and
    // null entries inside it.
    Adapters.forField(CodeNameAdapter, false).nullable().list().nullable()
      .write(writer, customScalarAdapters, value.useType)
    writer.name("amount")
    Adapters.forField(TicketPriceAdapter2, false).nullable().list().nullable()
      .write(writer, customScalarAdapters, value.amount)
    writer.name("image_url")
    Adapters.forField(ThumbnailWrapperAdapter, false).nullable()
      .write(writer, customScalarAdapters, value.imageUrl)
    writer.name("benefits_text")
    Adapters.forField(SectionAdapter.ADAPTER_12, true).nullable().list().nullable()
      .write(writer, customScalarAdapters, value.benefitsText)
    writer.name("overview")
    Adapters.forField(SectionAdapter.ADAPTER_16, true).nullable().list().nullable()
      .write(writer, customScalarAdapters, value.overview)
    writer.name("benefits_detail")
    Adapters.forField(SectionAdapter.ADAPTER_10, true).nullable().list().nullable()
      .write(writer, customScalarAdapters, value.benefitsDetail)
    writer.name("expire_date")
    Adapters.NULLABLE_STRING_ADAPTER.write(writer, customScalarAdapters, value.expireDate)
    writer.name("benefits")
    Adapters.forField(SectionAdapter.ADAPTER_9, true).nullable().list().nullable()
      .write(writer, customScalarAdapters, value.benefits)
    writer.name("available_area")
    // available_area and service_detail are single nullable objects, not lists, so their chains
    // end after one nullable().
    Adapters.forField(SectionAdapter.ADAPTER_8, true).nullable()
      .write(writer, customScalarAdapters, value.availableArea)
    writer.name("service_detail")
    Adapters.forField(SectionAdapter.ADAPTER_17, true).nullable()
      .write(writer, customScalarAdapters, value.serviceDetail)
    writer.name("external_site_sales_info")
    Adapters.forField(DescriptionAdapter3, false).nullable()
      .write(writer, customScalarAdapters, value.externalSiteSalesInfo)
  }

  /**
   * Locals start as null, so any key that never arrives leaves its field null. A repeated key is
   * decoded again and the last value wins.
   */
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ticket4 {
    var cd: Int? = null
    var name: String? = null
    var type: Int? = null
    var typeDetail: Int? = null
    var category: Category3? = null
    var purchaseButton: PurchaseButton3? = null
    var company: Company10? = null
    var useType: List<UseTypeEntry?>? = null
    var amount: List<Amount7?>? = null
    var imageUrl: ImageUrl2? = null
    var benefitsText: List<Any?>? = null
    var overview: List<Any?>? = null
    var benefitsDetail: List<Any?>? = null
    var expireDate: String? = null
    var benefits: List<Any?>? = null
    var availableArea: AvailableArea6? = null
    var serviceDetail: ServiceDetail5? = null
    var externalSiteSalesInfo: Description? = null
    while (true) {
      // Index n in this when is KEYS[n]. Inserting a key anywhere but the end of KEYS shifts every
      // later branch.
      when (reader.selectName(KEYS)) {
        0 -> cd = Adapters.INT_ADAPTER.read(reader, customScalarAdapters)
        1 -> name = Adapters.NULLABLE_STRING_ADAPTER.read(reader, customScalarAdapters)
        2 -> type = Adapters.INT_ADAPTER.read(reader, customScalarAdapters)
        3 -> typeDetail = Adapters.INT_ADAPTER.read(reader, customScalarAdapters)
        4 -> category = Adapters.forField(CdListWrapperAdapter, false).read(reader, customScalarAdapters)
        5 -> purchaseButton = Adapters.forField(TextEnableV2Adapter, false).read(reader, customScalarAdapters)
        // The SectionAdapter result is cast to Company10?. Any other class throws
        // ClassCastException here, as do the casts for available_area and service_detail below.
        6 -> company = Adapters.forField(SectionAdapter.ADAPTER_14, true).nullable().read(reader, customScalarAdapters) as Company10?
        7 -> useType = Adapters.forField(CodeNameAdapter, false).nullable().list().nullable().read(reader, customScalarAdapters)
        8 -> amount = Adapters.forField(TicketPriceAdapter2, false).nullable().list().nullable().read(reader, customScalarAdapters)
        9 -> imageUrl = Adapters.forField(ThumbnailWrapperAdapter, false).nullable().read(reader, customScalarAdapters)
        10 -> benefitsText = Adapters.forField(SectionAdapter.ADAPTER_12, true).nullable().list().nullable().read(reader, customScalarAdapters)
        11 -> overview = Adapters.forField(SectionAdapter.ADAPTER_16, true).nullable().list().nullable().read(reader, customScalarAdapters)
        12 -> benefitsDetail = Adapters.forField(SectionAdapter.ADAPTER_10, true).nullable().list().nullable().read(reader, customScalarAdapters)
        13 -> expireDate = Adapters.NULLABLE_STRING_ADAPTER.read(reader, customScalarAdapters)
        14 -> benefits = Adapters.forField(SectionAdapter.ADAPTER_9, true).nullable().list().nullable().read(reader, customScalarAdapters)
        15 -> availableArea = Adapters.forField(SectionAdapter.ADAPTER_8, true).nullable().read(reader, customScalarAdapters) as AvailableArea6?
        16 -> serviceDetail = Adapters.forField(SectionAdapter.ADAPTER_17, true).nullable().read(reader, customScalarAdapters) as ServiceDetail5?
        17 -> externalSiteSalesInfo = Adapters.forField(DescriptionAdapter3, false).nullable().read(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each missingField call ends parsing, so only the first absent required key in this order is
    // reported. For {"cd":1,"category":{...}} the error names "type", even though type_detail and
    // purchase_button are also missing.
    if (cd == null) missingField(reader, "cd")
    if (type == null) missingField(reader, "type")
    if (typeDetail == null) missingField(reader, "type_detail")
    if (category == null) missingField(reader, "category")
    if (purchaseButton == null) missingField(reader, "purchase_button")
    // Positional arguments follow KEYS order. Adding a field means touching KEYS, the when, this
    // call and write together.
    return Ticket4(cd, name, type, typeDetail, category, purchaseButton, company, useType, amount, imageUrl, benefitsText, overview, benefitsDetail, expireDate, benefits, availableArea, serviceDetail, externalSiteSalesInfo)
  }

  /**
   * The position of each key here is the branch number read uses, and it matches the order write
   * emits.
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
