/*
 * Fetches campaigns and shows the first campaign's code as a banner, or an error state if the
 * fetch throws.
 */
package mypage

import zallato.`fun`.myroute.data.client.rest.response.GetCampaignsResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

internal class CampaignLoadLambda(private val viewModel: MyPageViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            val response = viewModel.campaignRepository.fetchCampaigns("1")
            // A null response or an empty list yields a banner with a null code.
            val campaignCd = response?.campaignList?.firstOrNull()?.campaignCd
            viewModel.viewState.update { it.copy(campaignState = Banner(campaignCd?.toString())) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.viewState.update { it.copy(campaignState = CampaignErrorState(e)) }
        }
    }

}
