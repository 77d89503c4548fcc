/*
 * Handles three kinds of taps on the area top's list, each one a (View) -> Unit used as a click
 * listener. Every handler first hands its inputs to AppContextHolder.record and then logs an
 * analytics event with the section's title and id. It then navigates with the NavController found
 * from a view. For a content item, the item's destination picks the directions. A footer and a
 * single card both open the feature summary list for their section.
 */
package app.elviren

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import app.analytics4.AnalyticsLogger
import app.core2.AnalyticsTracker
import app.feature.ChildListItem
import app.feature.SpotTicketListItem
import app.mapimage.MapHelpers
import app.navigation.args.ActionGlobalToFeatureSummaryListFragment
import app.ui7.AppContextHolder

/**
 * A section item's tap on the area top (LambdaDispatcher's kind 16, moved): opens the item's web page, its spot
 * article or its feature list, by the item's destination.
 */
class SectionContentClick(private val first: ContentItem, private val second: ViewBindingViewHolder) : (View) -> Unit {
    override fun invoke(receiver: View) {
                val p0 = first
                val p1 = second
                val p2 = receiver
                AppContextHolder.record(arrayOf<Any?>(p0, p1, p2))
                val sectionTitle = p0.sectionTitle
                val sectionId = p0.sectionId
                val childListItem = p0.item
                // A missing title or id is logged as an empty string, while descUrl is passed as
                // it is, null included.
                AnalyticsLogger.logSectionItem(
                    "tap_area_top_section",
                    sectionTitle,
                    sectionId,
                    childListItem.title ?: "",
                    childListItem.id ?: "",
                    childListItem.descUrl
                )
                // This when is used as an expression, so it compiles only if it covers every
                // Destination subtype; a new subtype needs its own branch here. For example,
                // DestinationOne with id "12" and type "a" opens the feature list with "12", "a"
                // and the item's title.
                val directions: NavDirections = when (childListItem.destination) {
                    is ChildListItem.Destination.DestinationThree -> {
                        MapHelpers.newActionItem(childListItem.descUrl.orEmpty(), childListItem.title)
                    }
                    is ChildListItem.Destination.DestinationTwo -> {
                        // A null id or type becomes an empty string here, while the DestinationOne
                        // branch passes them on as they are.
                        MapHelpers.newTypeState(childListItem.id.orEmpty(), childListItem.type.orEmpty())
                    }
                    is ChildListItem.Destination.DestinationOne -> {
                        ActionGlobalToFeatureSummaryListFragment(childListItem.id, childListItem.type, childListItem.title)
                    }
                }
                // Navigation starts from the holder's itemView, not from the tapped view.
                val destination = p1.itemView
                destination.findNavController().navigate(directions)
    }
}

/** A section footer's "more" tap (ActionHandler's kind 17, moved): opens the section's feature list. */
class SectionMoreClick(private val target: FooterItem) : (View) -> Unit {
    override fun invoke(p1: View) {
            val footerView = p1

            // report the click together with its source
            AppContextHolder.record(arrayOf(target, footerView))

            // section unwraps the footer's ticket with !!, so tapping a FooterItem whose ticket is
            // null throws NullPointerException.
            val item = target.section
            val parameters = mapOf(
                "section_title" to item.name,
                "section_id" to item.id
            )
            AnalyticsTracker.logEvent("tap_area_top_section_more", parameters)
            // A footer has no item type, so the list opens with an empty type.
            val nextFragment = ActionGlobalToFeatureSummaryListFragment(
                item.id,
                "",
                item.name
            )
            footerView.findNavController().navigate(nextFragment)
    }
}

/** A single-card section's tap (ActionFunction's kind 22, moved): opens the feature list of its item. */
class SectionCardClick(
    private val host: SpotTicketListItem,
    private val payload: ChildListItem?,
    private val owner: CardItemViewHolder,
) : (View) -> Unit {
    override fun invoke(p1: View) {
                val pf = arrayOfNulls<Any>(4)
                val area = host
                val categoryInfo = payload
                val clicked = owner
                val it = p1
                pf[0] = area
                pf[1] = categoryInfo
                pf[2] = clicked
                pf[3] = it
                AppContextHolder.record(pf)
                // The card's section and its item are the same area, so its name and id are logged
                // in both places, with no URL.
                AnalyticsLogger.logSectionItem(
                    "tap_area_top_section",
                    area.name, area.id, area.name, area.id,
                    null,
                )
                // The type stays empty when there is no payload or the payload has no type. For
                // example, a payload whose type is "event" opens the list with "event".
                var type = ""
                if (categoryInfo != null) {
                    val categoryType = categoryInfo.type
                    if (categoryType != null) {
                        type = categoryType
                    }
                }
                val directions = ActionGlobalToFeatureSummaryListFragment(
                    area.id,
                    type,
                    area.name,
                )
                clicked.itemView.findNavController()
                    .navigate(directions)
    }
}
