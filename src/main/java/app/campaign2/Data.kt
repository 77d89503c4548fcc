/*
 * Wraps the campaignList result as BffData, matching the query's root field.
 */
package app.campaign2

import app.bff.param.BffData

data class Data(val campaignList: CampaignList): BffData
