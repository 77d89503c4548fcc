/*
 * Wraps one CampaignList2 so it can be passed wherever BffData is expected.
 */
package app.campaign2

import app.bff.param.BffData

data class CampaignListData(
    val campaignList: CampaignList2,
) : BffData
