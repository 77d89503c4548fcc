package app.campaign2

data class CampaignListData(
    val campaignList: CampaignList2,
)
