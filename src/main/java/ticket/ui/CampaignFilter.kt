package ticket.ui

/** The campaign dialog the ticket price screen shows (TicketBuyingUiState.dialog). */
sealed interface CampaignFilter

object CampaignUnavailable : CampaignFilter

object CampaignAvailable : CampaignFilter
