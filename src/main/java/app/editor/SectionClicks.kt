package app.editor

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import app.banner.Campaign
import app.banner.PersonalizeWebViewInfo
import app.list.ComposeViewHolder
import app.mapimage.MapHelpers
import app.navigation.args.ActionGlobalToSpotArticleFragment
import app.navigation.args.ActionGlobalToStampRallyFragment
import app.ui7.AppContextHolder
import app.ui7.NoticeScreenUtils
import content.TransitionType
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo

/**
 * A tap on a section row's banner or spot (moved from ActionFunction's kind 2; this version's banner is the section's
 * PersonalizeWebViewInfo): a stamp rally banner opens the stamp rally page, an app link the app, any other banner the
 * common web view; a spot opens its article.
 */
class SectionContentClick(
    val payload: Parcelable,
    val adapter: SectionItemAdapter,
    val holder: ComposeViewHolder,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val it = payload
        val section = adapter.sectionInfo
        AppContextHolder.trackClick(it, adapter, holder, view)
        // Payloads other than a banner or a spot are recorded and otherwise ignored.
        if (it is PersonalizeWebViewInfo) {
            val itemView = holder.itemView
            section?.let { info -> SectionItemAdapter.trackSectionTap(it.webViewId, it.title, it.externalSiteUrl, info) }
            val externalSiteUrl = it.externalSiteUrl
            val s = itemView.context.getString(R.string.app_link_url_scheme)
            var isAppLinks = externalSiteUrl?.contains("https://$s/appLinks") ?: false
            // The stamp rally transition is checked before the app-link test, so it wins
            // when both apply.
            if (externalSiteUrl != null &&
                it.transitionType == TransitionType.STAMP_RALLY.value
            ) {
                val fc = ActionGlobalToStampRallyFragment(externalSiteUrl, null, null)
                NoticeScreenUtils.findNavController(itemView).navigate(fc)
            } else if (externalSiteUrl != null && isAppLinks) {
                val uri = Uri.parse(externalSiteUrl)
                val openUrlByInternalBrowser = Intent(
                    Intent.ACTION_VIEW,
                    uri
                )
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even if itemView's
                // context is not an Activity.
                openUrlByInternalBrowser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    itemView.context.startActivity(openUrlByInternalBrowser)
                } catch (e: ActivityNotFoundException) {
                    val fc = MapHelpers.newActionItem(externalSiteUrl, it.title)
                    NoticeScreenUtils.findNavController(itemView).navigate(fc)
                }
            } else {
                val fc = MapHelpers.newActionItem(externalSiteUrl.orEmpty(), it.title)
                NoticeScreenUtils.findNavController(itemView).navigate(fc)
            }
        } else if (it is VelraTiaContentInfo) {
            val itemView = holder.itemView
            section?.let { info -> SectionItemAdapter.trackSectionTap(it.contentId, it.title, null, info) }
            val fc = ActionGlobalToSpotArticleFragment(
                it.contentId,
                it.contentsProviderId,
                it,
            )
            NoticeScreenUtils.findNavController(itemView).navigate(fc)
        }
    }
}

/** A campaign banner's tap (moved from ActionLambda's kind 0): opens the campaign, whose page is the invite-a-friend campaign. */
class SectionCampaignClick(private val campaign: Campaign) : (View) -> Unit {
    override fun invoke(view: View) {
        AppContextHolder.trackClick(campaign, view)
        val navController = NoticeScreenUtils.findNavController(view)
        // A missing campaignCd falls back to 1.
        val campaignCd = campaign.campaignCd ?: 1
        navController.navigate(R.id.mypageInviteFriend, bundleOf("campaignCd" to campaignCd))
    }
}
