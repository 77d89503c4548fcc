/*
 * Sends campaign list queries, either with ticket items built from inputs or with no items. Both
 * paths pass the header to executeQuery, run the query on the HTTP client inside it, then check
 * the returned process code and message before returning the campaign list.
 */
package api.routing

import app.campaign2.CampaignList2
import app.campaign2.CampaignListData
import app.campaign.model.CampaignTicketInput
import network.HttpClient
import com.apollographql.apollo3.api.Optional
import app.campaign2.CampaignListQuery
import request.BatchRequest
import request.ItemRequest

class SyncRunner(val client: HttpClient, val executor: GraphQlClient) {

    suspend fun sendBatch(
        header: String,
        data: List<CampaignTicketInput>
    ): CampaignList2 {
        // Each input becomes one item, so an empty data list still sends a present, empty item
        // list rather than Absent.
        val batchRequest = BatchRequest(
            items = data.map { input ->
                ItemRequest(
                    ticketCd = Optional.Present(input.ticketCd),
                    // A missing kind code is sent as an empty value
                    ticketKindCd = input.ticketKindCd?.let { Optional.Present(it) } ?: Optional.Absent,
                    ticketAmount = Optional.Present(input.ticketAmount),
                    ticketNumber = Optional.Present(input.ticketNumber),
                    ticketTotalAmount = Optional.Present(input.ticketTotalAmount),
                )
            }.let { Optional.Present(it) },
        )

        return executor.executeQuery(header) {
            CampaignListQuery(batchRequest).let(client::query).execute<CampaignListData>()
        }.campaignList.apply {
            // The status check runs after the query returns, using the campaign list's own codes.
            ApiExecutor.checkStatusCode(procCode, msg)
        }
    }

    suspend fun sendEmpty(
        header: String,
    ): CampaignList2 {
        // Items are Absent here, unlike sendBatch with no inputs, which sends a present empty
        // list.
        val batchRequest = BatchRequest(
            items = Optional.Absent,
        )

        return executor.executeQuery(header) {
            CampaignListQuery(batchRequest)
                .let(client::query)
                .execute<CampaignListData>()
        }.campaignList.apply {
            ApiExecutor.checkStatusCode(procCode, msg)
        }
    }

}
