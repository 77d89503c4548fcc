/*
 * Defines the campaignList GraphQL operation: its name, a fixed id, the query text, and a response
 * adapter built from CampaignListAdapter. The filter is a BatchRequest sent as the query's only
 * variable, filter. The response fields in the query text match the fields of CampaignList,
 * NumberOfCampaigns and Campaign.
 */
package app.campaign2

import request.BatchRequest
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.param.Adapter
import app.graphql.adapters2.BatchRequestAdapter
import app.graphql.adapters2.CampaignListAdapter
import com.apollographql.apollo3.api.json.JsonWriter

data class CampaignListQuery(
    val filter: BatchRequest,
) : GraphqlQuery {

    override fun name() = "campaignList"

    /**
     * The id joins two fixed literals, so it is the same for every call and every filter.
     */
    override fun id(): String = "bb769d400780c61674158e78697b945" + "e10c7a4355bad48c47bc6479d7e067929"

    override fun adapter(): Adapter<*> =
        Adapters.obj(CampaignListAdapter, false)

    override fun document(): String =
        "query campaignList(\$filter: CampaignListRequest!) { campaignList(filter: \$filter) { procCode msg useableCampaignExists numberOfCampaigns { total discountNoCode discountFixedCode discountInviteCode registered } campaigns { cd name expireLimitAt description descriptionValue discountAmount ticketCd ticketKindCd ticketAmount ticketNumber ticketTotalAmount } } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The key must be written before the value so that the filter object is paired with the
        // name filter in the JSON.
        writer.name("filter")
        Adapters.obj(BatchRequestAdapter, false).toJson(writer, customScalarAdapters, filter)
    }
}
