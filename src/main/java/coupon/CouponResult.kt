package coupon

import zallato.`fun`.myroute.data.client.rest.response.CampaignRegistAccountResponse

/** A promotion code's result: the server's answer to its registration to the account (the ticket and campaign it gave). */
typealias CouponResult = CampaignRegistAccountResponse
