package api.routing

import app.campaign2.CampaignList2
import app.campaign.model.CampaignTicketInput
import network.HttpClient
import app.bff.param.Code
import app.bff.param.EmptyValue
import request.BatchRequest
import request.ItemRequest

class SyncRunner(val client: HttpClient, val executor: GraphQlClient) {

    /**
     * Each input becomes one item, in the same order; an empty data list still sends a wrapped
     * empty list, not EmptyValue.
     */
    suspend fun sendBatch(
        header: String,
        data: List<CampaignTicketInput>
    ): CampaignList2 {
        val batchRequest = BatchRequest(
            items = data.map { input ->
                ItemRequest(
                    ticketCd = Code(input.ticketCd),
                    // A missing kind code is sent as an empty value
                    ticketKindCd = input.ticketKindCd?.let(::Code) ?: EmptyValue,
                    ticketAmount = Code(input.ticketAmount),
                    ticketNumber = Code(input.ticketNumber),
                    ticketTotalAmount = Code(input.ticketTotalAmount),
                )
            }.let(::Code),
        )

        return executor.executeQuery(header) {
            BatchRequestQuery(batchRequest).let(client::newCall).execute()
        }.campaignList.apply {
            // apply returns the same campaignList after its procCode and msg are passed to
            // checkStatusCode.
            executor.checkStatusCode(procCode, msg)
        }
    }

    suspend fun sendEmpty(
        header: String,
    ): CampaignList2 {
        // Unlike sendBatch, items is sent as EmptyValue instead of a list.
        val batchRequest = BatchRequest(
            items = EmptyValue,
        )

        return executor.executeQuery(header) {
            BatchRequestQuery(batchRequest)
                .let(client::newCall)
                .execute()
        }.campaignList.apply {
            executor.checkStatusCode(procCode, msg)
        }
    }

}
