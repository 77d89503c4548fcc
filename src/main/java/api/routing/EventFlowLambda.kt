/*
 * Sends a CampaignListQuery built from the batch request through the runner's Apollo client, with
 * f as the Authorization header.
 */
package api.routing

import app.bff.param.ApolloResponse
import io.ktor.http.HttpHeaders
import app.campaign2.CampaignListQuery
import t40.BatchRequest

internal suspend fun SyncRunner.eventFlow(h: BatchRequest, f: String): ApolloResponse<CampaignListQuery.Data> =
    apolloClient.query(CampaignListQuery(h))
        .addHttpHeader(HttpHeaders.Authorization, f)
        .execute()
