/*
 * Defines the GraphQL query for a user's payment history. It carries one request and gives the
 * GraphqlQuery interface the operation text, its name, a fixed id, and the adapter that parses the
 * response. serializeVariables writes the request under the key request, and equality and hashing
 * depend on that request alone.
 */
package app.ticket2

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.request.BffPaymentHistoryRequest
import app.bff.param.Adapter
import app.graphql.adapter3.PaymentHistoryAdapter
import app.graphql.adapter4.InputObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

internal class BffPaymentHistoryQuery(
  val request: BffPaymentHistoryRequest,
) : GraphqlQuery {
  /**
   * Each call builds a new delegating wrapper around PaymentHistoryAdapter, passing false.
   */
  override fun adapter(): Adapter<*> = Adapters.delegating(PaymentHistoryAdapter, false)

  override fun id(): String = ID

  override fun query(): String = OPERATION_DEFINITION

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,) {
    writer.name("request")
    // The request is serialized with rangeInputAdapter, not an adapter named after payment
    // history. The variable written here must match the single $request argument declared in the
    // operation text.
    Adapters.delegating(InputObjectAdapter.rangeInputAdapter, false).serialize(writer, customScalarAdapters,
        request)
  }

  /**
   * Queries with equal requests compare equal. hashCode below uses the same field to stay
   * consistent with this.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BffPaymentHistoryQuery) return false
    if (request != other.request) return false
    return true
  }

  override fun hashCode(): Int = request.hashCode()

  override fun name(): String = OPERATION_NAME

  override fun toString(): String = "BffPaymentHistoryQuery(request=$request)"

  companion object {
    const val OPERATION_NAME: String = "BffPaymentHistory"

    const val ID: String = "654808d74208bca8525e95c679b31fe0717c72431ce38965a3c35f77e71fa886"

    /**
     * Unlike the group detail query, this text uses no fragments. The replace item fields are
     * inlined under benefits_text, and startPortInfo and endPortInfo select an identical set of
     * fields.
     */
    const val OPERATION_DEFINITION: String =
        "query BffPaymentHistory(\$request: BffPaymentHistoryRequest!) { bffPaymentHistory(request: \$request) { procCode msg totalCount nextPageNo settlementHistoryList { ticket_info { cd commuter_pass_cd application_id name use_type { cd name } purchase { ticket_kind_cd amount num } purchase_datetime total_amount_display total_amount discount_amount image_url { normal thumbnail } message benefits_text { text replaceList { link url dialog bold textColor backgroundColor } } detail_button { text receipt_no type } } usageInfos { type status reserveId paymentStatus statusExplain bikeId bikeCSAType bikeCSATypeIconURL reservationWord onBoardUnitImgURL passcode passcodeExplain passcodeHelpUrl bikeBizName reservedDatetime startPortInfo { portId name lat lng address distance openingHours url available } howToUse usageStartDatetime usageEndDatetime endPortInfo { portId name lat lng address distance openingHours url available } usageFee cancelReservedDatetime thumbnailImgUrl supportId supportGuide entName operatorName } } } }"
  }
}
