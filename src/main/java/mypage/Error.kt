/*
 * Wraps an exception as one possible CampaignState value.
 */
package mypage

data class Error(
    val throwable: Exception,
) : CampaignState
