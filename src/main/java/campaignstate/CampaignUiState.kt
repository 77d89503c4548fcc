package campaignstate

/** The campaign screen's state: whether it is loading, and the campaign it shows ([EmptyCampaign] for none). */
data class CampaignUiState(val isLoading: Boolean, val campaign: Any)

/** No campaign to show. */
object EmptyCampaign
