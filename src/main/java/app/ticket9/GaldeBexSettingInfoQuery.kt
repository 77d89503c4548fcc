/*
 * Describes one GraphQL query operation for a GraphqlQuery client. document() gives the query text
 * and id() a fixed identifier string. adapter() supplies the response parser, and
 * serializeVariables() writes the input filter as the single $input variable.
 */
package app.ticket9

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.param.Adapter
import app.graphql.adapter.GaldeBexSettingInfoAdapter
import app.graphql.adapters.ModelAdapter
import app.ticket.request.GaldeBexSettingInfoFilter
import com.apollographql.apollo3.api.json.JsonWriter

data class GaldeBexSettingInfoQuery(
  val input: GaldeBexSettingInfoFilter
) : GraphqlQuery {
  /**
   * Response objects are read through GaldeBexSettingInfoAdapter, wrapped by Adapters.obj.
   */
  public override fun adapter(): Adapter<*> =
      Adapters.obj(GaldeBexSettingInfoAdapter, false)

  public override fun id(): String =
      "20f816e93b9ca51f6f077def8ca2b26e73fdc9cd252c741ae4c22d088600a81a"

  /**
   * Requests procCode, msg and setting_info; each item carries its options, and
   * need_review_message holds title, message and image_url.
   */
  public override fun document(): String =
      "query GaldeBexSettingInfo(\$input: GaldeBexSettingInfoFilter!) { galdeBexSettingInfo(input: \$input) { procCode msg setting_info { company_name commuter_pass_name items { index name input_type message options { index name need_review_flg } } need_review_message { title message image_url } } } }"

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    // The key must match the $input variable declared in document(), or the server cannot bind the
    // filter.
    writer.name("input")
    Adapters.obj(ModelAdapter.RenewalAdapter, false).toJson(writer, customScalarAdapters, input)
  }

  /**
   * Matches the operation name GaldeBexSettingInfo declared in document().
   */
  public override fun name(): String = "GaldeBexSettingInfo"
}
