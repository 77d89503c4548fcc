/*
 * Picks the campaign type for a ticket campaign: a zero code always returns the no-code type, and
 * any other code is split by whether the user is logged in.
 */
package ticket

import app.prefs.AppPrefs
import app.prefs.CacheHolder

/**
 * チケットキャンペーンコードによる仕様分岐に関するResolver.
 */
object TicketCampaignResolver {
    /**
     * キャンペーンコードとログイン状況とを判定して分岐を行う.
     */
    fun resolveCampaignType(campaign: TicketCampaign): TicketCampaignType {

        //------------------------------------------
        // キャンペーンコードなし
        // cd が 0 の場合はコードなしとする
        //------------------------------------------
        if (campaign.cd == 0) {
            // Returning here skips the login check, so a zero code gives the same type to guests
            // and logged-in users.
            return TicketCampaignType.TICKET_CAMPAGIN_CODE_ZERO
        }

        //------------------------------------------
        // キャンペーンコードあり、ログインあり
        //------------------------------------------
        CacheHolder.cache.run {
            // Only a true login result picks the logged-in type; every other result falls through
            // to the guest type.
            return when (AppPrefs.isLoggedIn()) {
                true -> TicketCampaignType.TICKET_CAMPAIGN_WITH_LOGIN
                // キャンペーンコードあり、ログインしていない
                else -> TicketCampaignType.TICKET_CAMPAGIN_WITH_GUEST
            }
        }
    }
}
