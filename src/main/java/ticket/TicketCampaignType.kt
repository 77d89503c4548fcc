package ticket

/** Which campaign a ticket detail shows, from TicketCampaignResolver. */
enum class TicketCampaignType {
    NONE,
    TICKET_CAMPAIGN_WITH_LOGIN,
    TICKET_CAMPAGIN_WITH_GUEST,
    TICKET_CAMPAGIN_CODE_ZERO,
}
