package mypage

/**
 * The friend referral campaign on my page: Banner with the running campaign's code, or Error
 * (CampaignErrorState) when it could not be fetched.
 */
sealed interface CampaignState

data class Banner(val code: String?) : CampaignState

typealias CampaignActive = Banner

typealias CampaignErrorState = Error
