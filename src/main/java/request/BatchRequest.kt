package request

import com.apollographql.apollo3.api.Optional

/** The campaign list's filter (CampaignListRequest): the tickets the campaigns are checked against, or absent for all. */
data class BatchRequest(
    val items: Optional<List<ItemRequest>>,
)

/** One ticket of the campaign list's filter: its code, kind, unit amount, number and total. */
data class ItemRequest(
    val ticketCd: Optional<Int?>,
    val ticketKindCd: Optional<Int?>,
    val ticketAmount: Optional<Int?>,
    val ticketNumber: Optional<Int?>,
    val ticketTotalAmount: Optional<Int?>,
)
