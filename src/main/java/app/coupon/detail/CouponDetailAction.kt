/*
 * Runs one of nine reactions of the coupon detail screen, casting its single argument differently
 * for each kind. The reactions bind a loaded coupon to the screen, pass strings to the view
 * model's loaders, use the coupon, handle a login result, answer dialog buttons and record a scan
 * result. Kind 0 registers a new instance of kind 4 as the observer of "authResult", so the login
 * flow it starts comes back into the kind 4 branch. Every branch works through fragment.viewModel,
 * and kind 0 also needs a non-null fragment.binding, so calls must come while the fragment's view
 * exists.
 */
package app.coupon.detail

import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics4.AnalyticsLogger
import app.compose.search.GeneralUtils.sendResultToReceiver
import app.dialogs.AlertButton
import app.identity.LoginInfo
import app.identity.LoginStatus
import app.content.MobilityNavigator
import app.ui8.observeNavResult
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.DalvoNiaItem
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponDetailFragment
import app.navigation.args.ActionGlobalCommonWebFragment
import app.prefs.AppPrefs
import ticket.Coupon
import ticket.ObleRiaUsedAt
import ticket.CouponUsing
import ticket.TicketSpotLocation2

/**
 * Callbacks of the coupon detail screen; [kind] selects the one that runs.
 */
class CouponDetailAction(
    private val fragment: CouponDetailFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override operator fun invoke(p1: Any?) {
        val fragment = fragment
        when (kind) {
            0 -> {
                // The cast allows null, and each later read goes through coupon?., so a null
                // coupon skips every step of this branch.
                val coupon = p1 as Coupon?
                val availableKind = coupon?.availableKind
                if (availableKind != null) {
                    val kind = availableKind.toInt()
                    val isLoggedIn = AppPrefs.isLoggedIn()
                    // Only a logged-out user whose available kind is nonzero is sent to login. A
                    // kind of 0 needs no login here.
                    if (!isLoggedIn && kind != 0) {
                        fragment.viewModel.startCheckAuth(true)
                        // Registers kind 4 for the "authResult" result on the coupon detail
                        // destination, so the login outcome is handled by this class's kind 4
                        // branch.
                        fragment.observeNavResult(
                            R.id.couponDetailFragment,
                            "authResult",
                            CouponDetailAction(fragment, 4),
                        )
                        val navController = fragment.findNavController()
                        val currentDestination = navController.currentDestination
                        // Skips opening the login dialog when it is already the current
                        // destination, so repeated coupon updates do not stack it twice.
                        if (currentDestination == null || currentDestination.id != R.id.login_only_dialog) {
                            val nav = R.id.nav_login_dialog

                            // Drop a stale login result before opening the login dialog again.
                            val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle

                            if (savedStateHandle != null && savedStateHandle.contains("authResult")) {
                                savedStateHandle.remove<Any>("authResult")
                            }
                            navController.sendResultToReceiver("navController", nav, null)
                        }
                    }
                }
                val facility = coupon?.facility
                // Shop items are built only when the first facility has shops. The flatMap then
                // still collects the shops of every facility.
                if (!facility.isNullOrEmpty()) {
                    val first = facility.first()
                    val shop = first.shop
                    if (shop.isNotEmpty()) {
                        // Flattens the shops of all facilities into one list in facility order.
                        // For example, facilities with 2 and 3 shops give 5 items.
                        val allSpotList = facility.flatMap { f ->
                            f.shop.map { shop ->
                                DalvoNiaItem(
                                    shop.cd,
                                    shop.name,
                                    shop.address,
                                    shop.imageUrl,
                                    shop.industryCd,
                                    shop.distance,
                                    shop.location.let { loc ->
                                        val lat = loc?.latitude
                                        // A location is built only when it has a latitude, which
                                        // is narrowed to Float. The longitude must then be present
                                        // as well, because it is unwrapped with !!.
                                        if (loc != null && lat != null) {
                                            TicketSpotLocation2(
                                                lat.toFloat(),
                                                loc.longitude!!,
                                            )
                                        } else {
                                            null
                                        }
                                    },
                                )
                            }
                        }
                        val targetRecyclerView =
                            fragment.binding!!.includedLayout.dalvoNiaList
                        targetRecyclerView.apply {
                            // A horizontal list in normal, non-reversed order.
                            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                            setLayoutManager(layoutManager)
                            val multiViewTypeListAdapter = CouponShopAdapter()
                            // Tapping a shop passes its id and name, together with the list's
                            // context, to SelectFacilityLocation.
                            multiViewTypeListAdapter.setOnItemDetailClick { shopId, itemName ->
                                RemoveOverlapRecycleViews.SelectFacilityLocation(
                                    context,
                                    shopId,
                                    itemName,
                                )
                            }
                            multiViewTypeListAdapter.submitList(allSpotList)
                            adapter = multiViewTypeListAdapter
                            // The margin decoration is added only once, so binding a later coupon
                            // to the same list does not add margins again.
                            if (itemDecorationCount == 0) addItemDecoration(MarginHorizontalDecoration(2))
                        }
                        val dalvoNiaViewOnMap =
                            fragment.binding!!.includedLayout.dalvoNiaViewOnMap
                        // Locations exist only with a latitude, so the map button shows exactly
                        // when at least one item has a location.
                        dalvoNiaViewOnMap.visibility =
                            if (allSpotList.any { item -> item.location?.latitude != null }) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        val locationItems = allSpotList.filter { item ->
                            item.location != null
                        }
                        if (locationItems.isNotEmpty()) {
                            val centerText =
                                fragment.binding!!.includedLayout.dalvoNiaViewOnMap
                            // Uses the same filter as locationItems, copied into an ArrayList. The
                            // title comes from the view model's current couponInfo, not from the
                            // coupon argument.
                            val remoteCopyItems =
                                allSpotList.filter { item -> item.location != null }
                            val coupon5 = fragment.viewModel.couponInfo.value
                            MobilityNavigator.bindDalvoNiaClick(
                                centerText,
                                ArrayList(remoteCopyItems),
                                coupon5?.name,
                            )
                        }
                    }
                }
                // A null usageKind leaves the fragment's previous value unchanged.
                val usageKind = coupon?.usageKind
                if (usageKind != null) {
                    fragment.couponUsageKind = usageKind
                }
            }

            // Kinds 1 and 2 pass the string argument to the notice loader or the official loader.
            1 -> {
                val p1 = p1 as String
                val viewModel = fragment.viewModel
                viewModel.loadNotice(p1)
            }

            2 -> {
                val p1 = p1 as String
                val viewModel = fragment.viewModel
                viewModel.loadOfficial(p1)
            }

            3 -> {
                // The Boolean is only cast, not read, so any Boolean uses the coupon and any other
                // type throws.
                p1 as Boolean
                fragment.viewModel.useCoupon()
            }

            // Receives the login outcome registered by kind 0.
            4 -> {
                val authResultInfo = p1 as LoginInfo
                if (authResultInfo.loginStatus == LoginStatus.LoggedIn) {
                    val viewModel4 = fragment.viewModel
                    // After a successful login, this uses the coupon, reloads the user's ticket
                    // coupons and calls startCheckAuth with null, but only while loading holds a
                    // non-null value.
                    if (viewModel4.loading.value != null) {
                        viewModel4.useCoupon()
                        val viewModel5 = fragment.viewModel
                        viewModel5.loadMyTicketCoupon()
                        val viewModel6 = fragment.viewModel
                        viewModel6.startCheckAuth(null)
                    }
                } else if (authResultInfo.loginStatus == LoginStatus.Cancelled) {
                    // A cancelled login leaves the detail screen, and any other status does
                    // nothing.
                    fragment.findNavController().navigateUp()
                }
            }

            // Kinds 5 to 7 answer dialog buttons, and only Positive has an effect.
            5 -> {
                val result = p1 as AlertButton
                if (result == AlertButton.Positive) {
                    fragment.trackCouponDetailStart()
                }
            }

            6 -> {
                val result = p1 as AlertButton
                if (result == AlertButton.Positive) {
                    // The URL and text come from the first howToUse entry and its first replace
                    // entry. A missing URL reaches the web screen as an empty string.
                    val url = fragment.viewModel.couponInfo.value
                        ?.howToUse?.firstOrNull()
                        ?.replaceList?.firstOrNull()
                        ?.url
                    val text = fragment.viewModel.couponInfo.value
                        ?.howToUse?.firstOrNull()
                        ?.text
                    val directions = ActionGlobalCommonWebFragment(url.orEmpty(), text, false, null, false, false)
                    val view = fragment.view
                    // Navigation is skipped when the fragment currently has no view.
                    if (view != null) {
                        view.findNavController().navigate(directions)
                    }
                }
            }

            7 -> {
                val result = p1 as AlertButton
                if (result == AlertButton.Positive) {
                    val linkInfo = fragment.viewModel.uiStateStore.uiState.value.getExternalSiteInfo()
                    if (linkInfo != null) {
                        val url = linkInfo.url
                        if (url != null) {
                            val context = fragment.requireContext()
                            val couponName = fragment.viewModel.uiStateStore.uiState.value.coupon?.name
                            // A missing coupon name is passed as an empty string, and a missing
                            // link or URL opens nothing.
                            MobilityNavigator.openUrl(context, url, couponName ?: "")
                        }
                    }
                }
            }

            else -> {
                // Any kind above 7 lands here and expects a CouponUsing. It logs the scan event
                // and then refreshes the usage result.
                val usingResult = p1 as CouponUsing
                val coupon2 = fragment.viewModel.couponInfo.value
                val offerName = coupon2?.name ?: ""
                // When there is no coupon, toString on the null cd yields the text "null", while
                // name and company fall back to an empty string.
                val offerId = coupon2?.cd.toString()
                val companyName = coupon2?.company?.name ?: ""
                val deviceId = AppPrefs.getDeviceId()
                AnalyticsLogger.logPaymentEvent(
                    "tap_otoku_coupon_detail_scan",
                    offerName,
                    offerId,
                    companyName,
                    additionalParams = mapOf(
                        "device_id" to deviceId.orEmpty(),
                    ),
                )
                // The facility and shop codes are copied into ObleRiaUsedAt. When usedAt is
                // absent, null is still passed on to the refresh.
                val usedAt = usingResult.usedAt?.let { usedAt ->
                    ObleRiaUsedAt(
                        usedAt.facilityCd,
                        usedAt.shopCd,
                    )
                }
                val viewModel3 = fragment.viewModel
                viewModel3.refreshCouponUsingResult(usedAt)
            }
        }
    }
}
