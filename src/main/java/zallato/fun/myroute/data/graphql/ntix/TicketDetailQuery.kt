/*
 * Describes one GraphQL query, "TicketDetail", together with the typed result it returns. The only
 * state is the input value, which d() writes out as the query variable through
 * TicketDetailQuery_VariablesAdapter. A response is read from the top down: a() wraps
 * TicketDetailQuery_ResponseAdapter.Data, which yields Data, then TicketDetail, then Ticket, then
 * the many nested lists below it. The identifier, name and query text that b(), name() and c()
 * return are fixed constants in the companion object. The nested classes copy the selection sets
 * of that query text, so changing the query means changing the matching class and adapter as well.
 */
package zallato.`fun`.myroute.data.graphql.ntix

import app.bridge.h_2
import app.bff.param.c_2
import app.bff.param.e0_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.z_2
import com.apollographql.apollo3.api.json.JsonWriter
import zallato.`fun`.myroute.data.graphql.ntix.adapter.TicketDetailQuery_ResponseAdapter
import zallato.`fun`.myroute.data.graphql.ntix.adapter.TicketDetailQuery_VariablesAdapter
import zallato.`15`.TicketDetailInput
import zallato.`fun`.myroute.data.graphql.ntix.type.adapter.TicketDetailInput_InputAdapter

/**
 * The only constructor property is input, so two queries are equal exactly when their inputs are
 * equal under TicketDetailInput's own equals.
 */
data class TicketDetailQuery(
  val input: TicketDetailInput,
) : e0_2 {
  /**
   * Root of the response; it holds the single ticketDetail field that the query selects at the top
   * level.
   */
  data class Data(
    val ticketDetail: TicketDetail
  ): z_2

  /**
   * Wraps the result with procCode and an optional msg; ticket is nullable, so callers must handle
   * a detail that carries no ticket.
   */
  data class TicketDetail(
    val procCode: String,
    val msg: String?,
    val ticket: Ticket?
  )

  /**
   * Mirrors the ticket selection set field for field, in the same order as the query text. Only
   * cd, type, type_detail, category and purchase_button are non-null, so a Ticket cannot be built
   * without them. Every list and every other nested object may be absent.
   */
  data class Ticket(
    val cd: Int,
    val name: String?,
    val type: Int,
    val type_detail: Int,
    val category: Category,
    val company: Company?,
    val purchase_button: Purchase_button,
    val use_type: List<Use_type>?,
    val amount: List<Amount>?,
    val hold: List<Hold>?,
    val purchase_limit: Purchase_limit?,
    val stock: Stock?,
    val image_url: Image_url?,
    val is_overseas_sms_auth: String?,
    val overview: List<Overview>?,
    val use_limit_message: List<Use_limit_message>?,
    val notice: List<Notice>?,
    val benefits: List<Benefit>?,
    val benefits_detail: List<Benefits_detail>?,
    val benefits_text: List<Benefits_text>?,
    val expire_date: String?,
    val privacy_policies: List<Privacy_policy>?,
    val available_area: Available_area?,
    val service_detail: Service_detail?,
    val spot_list: List<Spot_list>?,
    val coupon_list: List<Coupon_list>?,
    val option_list: List<Option_list>?,
    val catalog_list: List<Catalog_list>?,
    val campaigns: List<Campaign>?,
    val external_site_sales_info: External_site_sales_info?,
    val purchase_completed_message: String?
  )

  /**
   * Uses ReplaceList7, while Available_area1 under catalog_list uses ReplaceList17. The two have
   * identical fields but are separate types, so one cannot stand in for the other without copying
   * its fields.
   */
  data class Available_area(
    val text: String?,
    val replaceList: List<ReplaceList7>?
  )

  /**
   * Only name is required; location is nullable as a whole, but once present it must carry both
   * coordinates.
   */
  data class Spot_list(
    val name: String,
    val image_url: String?,
    val address: String?,
    val location: Location?,
    val distance: String?
  )

  /**
   * Follows the text-plus-replaceList shape used by Ticket's rich text lists. Each list position
   * gets its own numbered ReplaceList type.
   */
  data class Overview(
    val text: String?,
    val replaceList: List<ReplaceList>?
  )

  /**
   * Every field is nullable here, even cd, unlike Ticket and Catalog_list, where cd is a non-null
   * Int.
   */
  data class Coupon_list(
    val cd: Int?,
    val condition_text: List<Condition_text>?,
    val benefits_text: List<Benefits_text1>?,
    val name: String?,
    val image_url: Image_url1?,
    val company: Company1?,
    val how_to_use: List<How_to_use>?,
    val notes: List<Note>?
  )

  /**
   * Same fields as Amount, but it is the type for catalog_list's amount selection, not the
   * ticket-level one.
   */
  data class Amount1(
    val id: Int?,
    val ticket_kind_cd: Int?,
    val price: Int?
  )

  data class Individual(
    val ticket_kind_cd: Int?,
    val num: Int?
  )

  /**
   * Catalog_list.detail is non-null, so each catalog entry carries one Detail object; its text and
   * replaceList may still be null.
   */
  data class Detail(
    val text: String?,
    val replaceList: List<ReplaceList13>?
  )

  data class Overview1(
    val text: String?,
    val replaceList: List<ReplaceList14>?
  )

  /**
   * Both fields are non-null, and Ticket requires this object, so a ticket response always carries
   * a button label and an enabled flag.
   */
  data class Purchase_button(
    val text: String,
    val enable: Boolean
  )

  data class Condition_text(
    val text: String?,
    val replaceList: List<ReplaceList9>?
  )

  data class Notice1(
    val text: String?,
    val replaceList: List<ReplaceList15>?
  )

  /**
   * All numbered ReplaceList classes share these six nullable String fields. ReplaceList17 is the
   * one reached through catalog_list, then available_area, then replaceList.
   */
  data class ReplaceList17(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?
  )

  data class ReplaceList14(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?
  )

  data class ReplaceList16(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?
  )

  data class Use_type1(
    val cd: Int?,
    val name: String?
  )

  data class Remain(
    val ticket_kind_cd: Int?,
    val num: Int?
  )

  /**
   * Only cd and type are required; every display string may be null.
   */
  data class Campaign(
    val cd: Int,
    val type: Int,
    val input_code: String?,
    val main_title: String?,
    val sub_title: String?,
    val campaign_link_label: String?,
    val img_url: String?,
    val supplement: String?,
    val posting_message: String?
  )

  data class Notice(
    val text: String?,
    val replaceList: List<ReplaceList2>?
  )

  /**
   * The replaceList type used by Ticket.overview, the first text list in the ticket selection.
   */
  data class ReplaceList(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?
  )

  data class Image_url2(
    val thumbnail: String?
  )

  data class Use_type(
    val cd: Int?,
    val name: String?
  )

  /**
   * Shares the ticket_kind_cd and num shape with Individual, Total and Remain; each is a separate
   * type bound to its own place in the query.
   */
  data class Hold(
    val ticket_kind_cd: Int?,
    val num: Int?
  )

  data class Benefits_detail(
    val text: String?,
    val replaceList: List<ReplaceList4>?
  )

  data class Privacy_policy(
    val text: String?,
    val replaceList: List<ReplaceList6>?
  )

  data class Company1(
    val cd: String?,
    val name: String?,
    val nickname: String?
  )

  data class Company(
    val cd: String?,
    val name: String?,
    val nickname: String?
  )

  data class ReplaceList12(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?
  )

  data class Amount(
    val id: Int?,
    val ticket_kind_cd: Int?,
    val price: Int?
  )

  data class Image_url1(
    val normal: String?,
    val thumbnail: String?
  )

  data class Image_url(
    val normal: String?,
    val thumbnail: String?
  )

  /**
   * Models one catalog_list entry. It repeats several ticket-level sections (use_type, amount,
   * overview, notice, privacy_policies, available_area) with its own numbered types. Its image_url
   * type, Image_url2, has only thumbnail, because this selection asks for only thumbnail.
   */
  data class Catalog_list(
    val cd: Int,
    val ticket_kind: Int,
    val image_url: Image_url2?,
    val name: String,
    val detail: Detail,
    val use_type: List<Use_type1>?,
    val amount: List<Amount1>?,
    val overview: List<Overview1>?,
    val notice: List<Notice1>?,
    val privacy_policies: List<Privacy_policy1>?,
    val available_area: Available_area1?
  )

  data class Option_list(
    val cd: Int,
    val kind: Int,
    val text: String?,
    val usage_guide_url: String?
  )

  /**
   * Here total is a single Int?, while Stock.total is a list of per-kind counts; the dialog fields
   * sit next to the limits they describe.
   */
  data class Purchase_limit(
    val total: Int?,
    val individual: List<Individual>?,
    val dialog_title: String?,
    val dialog_message: String?
  )

  data class Total(
    val ticket_kind_cd: Int?,
    val num: Int?
  )

  data class Use_limit_message(
    val text: String?,
    val replaceList: List<ReplaceList1>?
  )

  data class ReplaceList11(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?
  )

  /**
   * Both coordinates are non-null Doubles; absence is expressed only by Spot_list.location being
   * null.
   */
  data class Location(
    val latitude: Double,
    val longitude: Double
  )

  data class ReplaceList13(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?
  )

  data class How_to_use(
    val text: String?,
    val replaceList: List<ReplaceList11>?
  )

  data class Service_detail(
    val text: String?,
    val replaceList: List<ReplaceList8>?
  )

  /**
   * cd is a non-null list of Ints, so it may be empty but never null once a Category exists.
   */
  data class Category(
    val cd: List<Int>
  )

  data class ReplaceList8(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?
  )

  data class ReplaceList2(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?
  )

  data class Available_area1(
    val text: String?,
    val replaceList: List<ReplaceList17>?
  )

  data class ReplaceList3(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?
  )

  data class ReplaceList6(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?
  )

  data class ReplaceList10(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?
  )

  data class Benefits_text(
    val text: String?,
    val replaceList: List<ReplaceList5>?
  )

  data class ReplaceList9(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?
  )

  data class Note(
    val text: String?,
    val replaceList: List<ReplaceList12>?
  )

  data class ReplaceList7(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?
  )

  /**
   * method is the only required field; url and the dialog texts may all be null.
   */
  data class External_site_sales_info(
    val url: String?,
    val description: String?,
    val method: Int,
    val dialog_title: String?,
    val dialog_message: String?
  )

  /**
   * Holds two optional lists of per-kind counts, using the Total and Remain shapes, for the full
   * and remaining amounts.
   */
  data class Stock(
    val total: List<Total>?,
    val remain: List<Remain>?
  )

  data class Benefit(
    val text: String?,
    val replaceList: List<ReplaceList3>?
  )

  data class Benefits_text1(
    val text: String?,
    val replaceList: List<ReplaceList10>?
  )

  data class Privacy_policy1(
    val text: String?,
    val replaceList: List<ReplaceList16>?
  )

  data class ReplaceList5(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?
  )

  data class ReplaceList1(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?
  )

  data class ReplaceList15(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?
  )

  data class ReplaceList4(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?
  )

  // Response adapter for [Data]
  override fun a(): h_2 =
    c_2.c(TicketDetailQuery_ResponseAdapter.Data, false)

  /**
   * Returns OPERATION_ID unchanged.
   */
  override fun b(): String = OPERATION_ID

  /**
   * Returns OPERATION_NAME, which matches the name written after the query keyword in
   * OPERATION_DOCUMENT.
   */
  override fun name(): String = OPERATION_NAME

  /**
   * Returns the full query text below; its selection sets must stay aligned with the nested data
   * classes and the response adapter.
   */
  override fun c(): String = OPERATION_DOCUMENT

  // Writes the query variables
  override fun d(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Passes this whole object so the variables adapter can read input and write it to the
    // JsonWriter, using the given scalar adapters.
    TicketDetailQuery_VariablesAdapter.toJson(writer, this, customScalarAdapters)
  }

  /**
   * Holds the fixed values returned by b(), name() and c(). Nothing here depends on a particular
   * instance.
   */
  companion object {
    /**
     * A fixed identifier string returned by b(); it is tied to this exact operation text.
     */
    const val OPERATION_ID: String =
        "4d41cd871a3ad65463e23ab022f5a0a54adbe181b139ee5b4829236800e074d2"

    /**
     * Must stay equal to the operation name in OPERATION_DOCUMENT, which reads "query
     * TicketDetail(...)".
     */
    const val OPERATION_NAME: String = "TicketDetail"

    /**
     * The dollar signs are escaped as \$ so Kotlin does not treat $input as string interpolation;
     * the text keeps the literal GraphQL variable. For example, "(\$input: TicketDetailInput!)"
     * becomes "($input: TicketDetailInput!)", which declares one required variable and passes it
     * to ticketDetail. The getter returns the same constant literal on every call.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query TicketDetail(\$input: TicketDetailInput!) { ticketDetail(input: \$input) { procCode msg ticket { cd name type type_detail category { cd } company { cd name nickname } purchase_button { text enable } use_type { cd name } amount { id ticket_kind_cd price } hold { ticket_kind_cd num } purchase_limit { total individual { ticket_kind_cd num } dialog_title dialog_message } stock { total { ticket_kind_cd num } remain { ticket_kind_cd num } } image_url { normal thumbnail } is_overseas_sms_auth overview { text replaceList { link url dialog bold textColor backgroundColor } } use_limit_message { text replaceList { link url dialog bold textColor backgroundColor } } notice { text replaceList { link url dialog bold textColor backgroundColor } } benefits { text replaceList { link url dialog bold textColor backgroundColor } } benefits_detail { text replaceList { link url dialog bold textColor backgroundColor } } benefits_text { text replaceList { link url dialog bold textColor backgroundColor } } expire_date privacy_policies { text replaceList { link url dialog bold textColor backgroundColor } } available_area { text replaceList { link url dialog bold textColor backgroundColor } } service_detail { text replaceList { link url dialog bold textColor backgroundColor } } spot_list { name image_url address location { latitude longitude } distance } coupon_list { cd condition_text { text replaceList { link url dialog bold textColor backgroundColor } } benefits_text { text replaceList { link url dialog bold textColor backgroundColor } } name image_url { normal thumbnail } company { cd name nickname } how_to_use { text replaceList { link url dialog bold textColor backgroundColor } } notes { text replaceList { link url dialog bold textColor backgroundColor } } } option_list { cd kind text usage_guide_url } catalog_list { cd ticket_kind image_url { thumbnail } name detail { text replaceList { link url dialog bold textColor backgroundColor } } use_type { cd name } amount { id ticket_kind_cd price } overview { text replaceList { link url dialog bold textColor backgroundColor } } notice { text replaceList { link url dialog bold textColor backgroundColor } } privacy_policies { text replaceList { link url dialog bold textColor backgroundColor } } available_area { text replaceList { link url dialog bold textColor backgroundColor } } } campaigns { cd type input_code main_title sub_title campaign_link_label img_url supplement posting_message } external_site_sales_info { url description method dialog_title dialog_message } purchase_completed_message } } }"
  }
}
