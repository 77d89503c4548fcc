/*
 * Builds the onboarding prompts for consents the user has not yet given, and draws a usage badge
 * for a shop. buildWalkThroughItems checks location permission, notifications and login in that
 * fixed order and adds one item for each that is missing, so it returns zero to three items in
 * that order. usageBadge works out the remaining count from the shop's usage counts, then uses
 * usageStatus to pick which drawable to show.
 */
package app.ui7

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.core.app.NotificationManagerCompat

import jp.co.toyota.myroute.R

import app.content.WalkThroughItem
import app.content.ConsentType
import app.content.LocationHelper
import app.prefs.AppPrefs
import app.prefs.CacheHolder
import ticket.DisplayShowShopList

/**
 * A new list is made on each call, and its texts are resolved through the given context at that
 * moment. The result is empty when location is granted, notifications are enabled and the user is
 * logged in.
 */
fun buildWalkThroughItems(context: Context): ArrayList<WalkThroughItem> {
    val items = ArrayList<WalkThroughItem>()

    if (!LocationHelper.hasLocationPermission()) {
        items.add(
            WalkThroughItem(
                id = ConsentType.LOCATION,
                icon = R.drawable.ic_common_spot,
                iconTint = R.color.light_sub_pink,
                backgroundColor = R.color.light_sub_pink_bg,
                text = context.getString(R.string.section_walk_through_item_location)
            )
        )
    }
    // This checks whether notifications are enabled for the app as a whole, not any single
    // channel.
    if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
        items.add(
            WalkThroughItem(
                id = ConsentType.PUSH,
                icon = R.drawable.ic_common_notification,
                iconTint = R.color.light_sub_light_green,
                backgroundColor = R.color.light_sub_light_green_bg,
                text = context.getString(R.string.section_walk_through_item_push)
            )
        )
    }
    val lazyCache = CacheHolder.lazyCache
    // The sign-in prompt is always added last, after the two permission prompts.
    if (!AppPrefs.isLoggedIn()) {
        items.add(
            WalkThroughItem(
                id = ConsentType.SIGN_IN,
                icon = R.drawable.ic_common_sparkle,
                iconTint = R.color.light_primary_500,
                backgroundColor = R.color.light_primary_050,
                text = context.getString(R.string.section_walk_through_item_sign_in)
            )
        )
    }
    return items
}

@Composable
fun usageBadge(shop: DisplayShowShopList) {
    // A missing usageCount counts as 0 used and 0 available, giving remaining 0. Remaining goes
    // negative when used is greater than available, for example used 3 and available 2 gives -1.
    val used = shop.usageCount?.used ?: 0
    val available = shop.usageCount?.available ?: 0
    val remaining = available - used
    val status = shop.usageStatus
    // This starting id is kept whenever no branch below replaces it.
    var defaultIcon = 2131165762

    // For status 0, remaining 1 to 19 each pick their own drawable, and 20 or more all share the
    // 20 drawable. A remaining of 0 or less keeps the default. For example, available 5 and used 2
    // gives remaining 3, which shows ic_icon_ari_3.
    if (status == 0) {
        when {
            remaining == 1 -> defaultIcon = R.drawable.ic_icon_ari_1
            remaining == 2 -> defaultIcon = R.drawable.ic_icon_ari_2
            remaining == 3 -> defaultIcon = R.drawable.ic_icon_ari_3
            remaining == 4 -> defaultIcon = R.drawable.ic_icon_ari_4
            remaining == 5 -> defaultIcon = R.drawable.ic_icon_ari_5
            remaining == 6 -> defaultIcon = R.drawable.ic_icon_ari_6
            remaining == 7 -> defaultIcon = R.drawable.ic_icon_ari_7
            remaining == 8 -> defaultIcon = R.drawable.ic_icon_ari_8
            remaining == 9 -> defaultIcon = R.drawable.ic_icon_ari_9
            remaining == 10 -> defaultIcon = R.drawable.ic_icon_ari_10
            remaining == 11 -> defaultIcon = R.drawable.ic_icon_ari_11
            remaining == 12 -> defaultIcon = R.drawable.ic_icon_ari_12
            remaining == 13 -> defaultIcon = R.drawable.ic_icon_ari_13
            remaining == 14 -> defaultIcon = R.drawable.ic_icon_ari_14
            remaining == 15 -> defaultIcon = R.drawable.ic_icon_ari_15
            remaining == 16 -> defaultIcon = R.drawable.ic_icon_ari_16
            remaining == 17 -> defaultIcon = R.drawable.ic_icon_ari_17
            remaining == 18 -> defaultIcon = R.drawable.ic_icon_ari_18
            remaining == 19 -> defaultIcon = R.drawable.ic_icon_ari_19
            20 <= remaining -> defaultIcon = R.drawable.ic_icon_ari_20
        }
        Image(painter = DrawableResources.painter(defaultIcon), contentDescription = "")
    } else if (status == 1) {
        // For status 1 the remaining count is not used: any used count above 0 picks the other
        // fixed id, otherwise the default is shown. A status other than 0 or 1 draws no image at
        // all.
        Image(
            painter = DrawableResources.painter(if (used > 0) 2131165763 else defaultIcon),
            contentDescription = ""
        )
    }
}
