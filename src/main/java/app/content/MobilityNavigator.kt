/*
 * Turns taps on mobility and ticket items into moves to in-app screens, external apps, app-store
 * pages or the browser. Most in-app moves go through the NavController that
 * PurchaseComposables.findRegistryOwner returns for a view, or through a NavController the caller
 * passes in. openReservation is the main branch point: it picks a path from the item's BizCompany
 * code, then from its reserveDisplayMethod. External launches try the item's URL scheme first and
 * fall back to its store URL. EventLogger.logExternalService records a launch only after
 * startActivity returns without throwing.
 */
package app.content

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.banner.LinkTarget
import app.cardregistration.CustomTabsIntentBuilder
import app.fragment.handler.ClickHandler
import app.compose.search.GeneralUtils
import app.logging.AppLogger
import app.mapimage.MapHelpers
import app.navigation.args.ActionGlobalToCarShareReserveDateSelectFragment
import app.navigation.args.ActionGlobalToCatalogTicketFragment
import app.navigation.args.ActionGlobalToEntryExitUsingTicketFragment
import app.navigation.args.ActionGlobalToReserveCommonDetailFragment
import app.navigation.args.ActionGlobalToReserveTicketDetailFragment
import app.navigation.args.ActionGlobalToSpotCheckFragment
import app.prefs.AppPrefs
import app.ticket3.BarcodeType
import app.ui7.MapIntentUtils
import app.ui7.PurchaseComposables
import app.ui8.EventLogger
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.perf.metrics.h_2
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.DalvoNiaItem
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse
import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail
import zallato.`fun`.myroute.data.entity.common.BizCompany
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode

object MobilityNavigator {

    /**
     * Membership in this list decides whether navigateToBizCompany opens the company-specific
     * reserve detail screen or the common one.
     */
    val SHARE_COMPANIES = listOf(
        BizCompany.DOCOMO_BIKE_SHARE,
        BizCompany.DOCOMO_BIKE_SHARE_CARITECO,
        BizCompany.TOYOTA_SHARE
    )

    /**
     * Opens a URL in an external browser with [EventLogger] tracking.
     */
    fun openUrl(context: Context, url: String, title: String) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the activity. An
        // ActivityNotFoundException from startActivity is not caught here and goes to the caller,
        // and the log call below is then skipped.
        val intent = Intent(Intent.ACTION_VIEW, url.toUri()).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        context.startActivity(intent)
        EventLogger.logExternalService(title, url)
    }

    /**
     * Opens the system app-settings page for the given activity's package.
     */
    fun openAppSettings(activity: FragmentActivity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // A "package:" URI naming this app's package selects which app's details page the
            // settings screen shows.
            data = Uri.parse("package:" + activity.packageName)
        }
        activity.startActivity(intent)
    }

    /**
     * Navigates to the member-registration-and-login graph.
     */
    fun navigateToMemberRegistration(view: View) {
        PurchaseComposables.findRegistryOwner(view).navigate(ActionOnlyNavDirections(R.id.action_global_to_member_regist_and_login))
    }

    /**
     * Binds a click listener on [view] that navigates to the ticket identified by [ticketId].
     */
    fun bindTicketClick(view: View, ticketId: String) {
        // ClickHandler is given the directions built for ticketId, so they are created now, not
        // when the view is clicked.
        view.setOnClickListener(ClickHandler(MapHelpers.newTicketState(ticketId, null), 2))
    }

    /**
     * Navigates to the mobility reservation screen for [item].
     */
    fun navigateToReservation(view: View, item: Mobility, bizName: String?) {
        // bizName is passed as dockingStationId. openReservation's login branch calls this with
        // the item's mobPointCd.
        PurchaseComposables.findRegistryOwner(view).navigate(MapHelpers.newMobilityState("101", item, dockingStationId = bizName))
    }

    /**
     * Navigates to the catalog-ticket screen for [myTicket].
     */
    fun navigateToMyTicket(
        navController: NavController,
        myTicket: MyTicketInfo?,
        myTicketMode: MyTicketMode = MyTicketMode.Default
    ) {
        // The second argument is always null from here, so only the ticket and mode reach the
        // catalog screen.
        navController.navigate(
            ActionGlobalToCatalogTicketFragment(myTicket, null, myTicketMode)
        )
    }

    /**
     * Binds a click listener on [view] that navigates to the spot-check screen
     * for the given target spot list.
     */
    fun bindDalvoNiaClick(view: View, dalvoNiaList: ArrayList<DalvoNiaItem>, bizName: String?) {
        // The list is copied into an array for the navigation argument. Later changes to
        // dalvoNiaList do not reach the click handler.
        view.setOnClickListener(
            ClickHandler(ActionGlobalToSpotCheckFragment(dalvoNiaList.toTypedArray(), bizName), 1)
        )
    }

    /**
     * Navigates to the ticket-detail screen.
     * Uses the entry/exit screen for special barcode types.
     */
    fun navigateToTicketDetail(
        navController: NavController,
        barcode: BarcodeType?,
        myTicket: MyTicketInfo? = null,
        termsOfUse: TicketTermsOfUse? = null,
        ticketCatalog: TicketCatalogInfo? = null,
        usedTicket: UsingTicketDetail? = null,
        myTicketMode: MyTicketMode = MyTicketMode.Default
    ) {
        // A null barcode matches no listed type and takes the else branch.
        val directions: NavDirections = when (barcode) {
            BarcodeType.TOTANGE_BARCODE, BarcodeType.ALPHABET_BARCODE, BarcodeType.CROSS_ENTRANCE_BARCODE, BarcodeType.SKY_NUMBER_BARCODE -> {
                // Only these four barcode types reach the entry/exit screen, and it is the only
                // target here that receives myTicketMode.
                ActionGlobalToEntryExitUsingTicketFragment(
                    myTicket = myTicket,
                    ticketCatalog = ticketCatalog,
                    termsOfUse = termsOfUse,
                    usedTicket = usedTicket,
                    myTicketMode = myTicketMode
                )
            }
            else -> {
                // In this branch myTicketMode is not passed on, so callers' mode choices have no
                // effect for other barcode types.
                MapHelpers.newTicketDetailState(
                    myTicketInfo = myTicket,
                    termsOfUse = termsOfUse,
                    catalogInfo = ticketCatalog,
                    usingTicketDetail = usedTicket
                )
            }
        }
        navController.navigate(directions)
    }

    /**
     * Navigates to the business-company-specific or common reserve detail screen
     * depending on whether the company is in the known list.
     */
    fun navigateToBizCompany(view: View, item: Mobility) {
        // An unknown company code gives null, which falls through to the common detail screen
        // below.
        val bizCompany = BizCompany.findByCompanyCode(item.bizCompanyCd)
        // For example, a code that maps to a constant not in SHARE_COMPANIES uses the common
        // screen even though it was recognised.
        if (bizCompany != null && bizCompany in SHARE_COMPANIES) {
            PurchaseComposables.findRegistryOwner(view).navigate(
                ActionGlobalToReserveTicketDetailFragment(item, bizCompany, null, null)
            )
        } else {
            PurchaseComposables.findRegistryOwner(view).navigate(
                ActionGlobalToReserveCommonDetailFragment(mobilityItem = item)
            )
        }
    }

    /**
     * Logica centralizzata per i click di prenotazione.
     * Gestisce native intents, URL esterni, deep-to-store, auth ecc.
     */
    fun openReservation(view: View, mobilityItem: Mobility) {
        mobilityItem.toString()
        h_2.D()
        val title = mobilityItem.bizName
        val urlScheme = mobilityItem.urlScheme.ifEmpty { null } ?: mobilityItem.urlSchemeAndroid ?: ""
        val storeUrlAndroid = mobilityItem.storeUrl.ifEmpty { null } ?: mobilityItem.storeUrlAndroid ?: ""
        val bizcomp = BizCompany.findByCompanyCode(mobilityItem.bizCompanyCd)

        // A null company (unknown code) goes to the else branch, which then switches on
        // reserveDisplayMethod.
        when (bizcomp) {
            BizCompany.TOYOTA_SHARE -> {
                PurchaseComposables.findRegistryOwner(view).navigate(
                    ActionGlobalToCarShareReserveDateSelectFragment(mobilityItem)
                )
            }

            BizCompany.DOCOMO_BIKE_SHARE, BizCompany.DOCOMO_BIKE_SHARE_CARITECO -> {
                // When either coordinate is missing, the map is opened with a null position and no
                // partial location is built.
                if (mobilityItem.lat != null && mobilityItem.lng != null) {
                    val lat = mobilityItem.lat!!.toDouble()
                    val lng = mobilityItem.lng!!.toDouble()
                    val position = LatLng(lat, lng)
                    MapIntentUtils.openBikeShareMap(view, position, urlScheme, storeUrlAndroid, title)
                } else {
                    MapIntentUtils.openBikeShareMap(view, null, urlScheme, storeUrlAndroid, title)
                }
            }

            BizCompany.PIPPA_PIP, BizCompany.PIPPA_PTK, BizCompany.PIPPA_PTS -> {
                // The app-scheme launch is tried first. Only ActivityNotFoundException triggers
                // the store-page fallback, and other exceptions propagate.
                try {
                    val pippaUri = Uri.Builder().scheme("pippabike://app").build().toString().toUri()
                    val intent = Intent(Intent.ACTION_VIEW, pippaUri)
                    view.context.startActivity(intent)
                    EventLogger.logExternalService(title, urlScheme)
                } catch (e: ActivityNotFoundException) {
                    try {
                        val pippaPlate = "market://details?id=com.obsiot.pippa".toUri()
                        val storeIntent = Intent(Intent.ACTION_VIEW, pippaPlate)
                        view.context.startActivity(storeIntent)
                        EventLogger.logExternalService(title, pippaPlate.toString())
                    } catch (e: ActivityNotFoundException) {
                        // Both the app and the store page failed, so nothing is launched or
                        // logged.
                        h_2.F()
                    }
                }
            }

            BizCompany.SMART_EX_PRESS -> {
                val scheme = urlScheme
                try {
                    val pm = view.context.packageManager
                    // getLaunchIntentForPackage returns null when that package has no launch
                    // activity, so a VIEW intent on the URL scheme is used instead. If that also
                    // finds no handler, the catch below opens the store URL.
                    val launchIntent = pm.getLaunchIntentForPackage("jp.co.jr_central.exreserve")
                        ?: Intent(Intent.ACTION_VIEW, scheme.toUri())
                    view.context.startActivity(launchIntent)
                    EventLogger.logExternalService(title, storeUrlAndroid)
                } catch (e: ActivityNotFoundException) {
                    try {
                        val uri = storeUrlAndroid.toUri()
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        view.context.startActivity(intent)
                        EventLogger.logExternalService(title, storeUrlAndroid)
                    } catch (e: ActivityNotFoundException) {
                        h_2.F()
                    }
                }
            }

            BizCompany.DOCOMO_KYOTO -> {
                // Both URLs are required up front. If either is empty, nothing is launched, even
                // when the other alone could have worked.
                if (urlScheme.isEmpty() || storeUrlAndroid.isEmpty()) return
                try {
                    val uri = urlScheme.toUri()
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    view.context.startActivity(intent)
                    EventLogger.logExternalService(title, urlScheme)
                } catch (e: ActivityNotFoundException) {
                    try {
                        // The builder's primary intent is given the store URL as its data before
                        // it is started, so the fallback opens the store page through that intent.
                        val customTabs = CustomTabsIntentBuilder(13).build()
                        customTabs.primary.data = storeUrlAndroid.toUri()
                        view.context.startActivity(customTabs.primary)
                        EventLogger.logExternalService(title, storeUrlAndroid)
                    } catch (e: ActivityNotFoundException) {
                        h_2.F()
                    }
                }
            }

            BizCompany.HELLO_CYCLING_KANAZAWA_KANAZAWA -> {
                if (urlScheme.isEmpty() || storeUrlAndroid.isEmpty()) return
                // The store URI is parsed before the try, so both launch attempts share the same
                // emptiness check above.
                val android = storeUrlAndroid.toUri()
                try {
                    val uri = urlScheme.toUri()
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    view.context.startActivity(intent)
                    EventLogger.logExternalService(title, urlScheme)
                } catch (e: ActivityNotFoundException) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, android)
                        view.context.startActivity(intent)
                        EventLogger.logExternalService(title, android.toString())
                    } catch (e: ActivityNotFoundException) {
                        h_2.F()
                    }
                }
            }

            else -> when (mobilityItem.reserveDisplayMethod) {
                // The in-app target is built from reserveUrl and the company name, and is opened
                // through the view's navigation controller.
                LinkTarget.IN_APP -> {
                    PurchaseComposables.findRegistryOwner(view).navigate(
                        MapHelpers.newActionItem(mobilityItem.reserveUrl, title)
                    )
                }

                // openUrl does not catch ActivityNotFoundException, so a URL no app can open
                // throws to this method's caller.
                LinkTarget.WEB_BROWSER -> openUrl(
                    view.context,
                    mobilityItem.reserveUrl,
                    title
                )

                LinkTarget.NATIVE_APP -> {
                    h_2.D()
                    try {
                        val nativeIntent =
                            view.context.packageManager.getLaunchIntentForPackage(urlScheme)
                        if (nativeIntent != null) {
                            view.context.startActivity(nativeIntent)
                        } else {
                            val uri = urlScheme.toUri()
                            view.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        }
                        EventLogger.logExternalService(title, urlScheme)
                    } catch (e: ActivityNotFoundException) {
                        e.toString()
                        h_2.G()
                        // Unlike the other branches, this store fallback catches any Exception, so
                        // a failed store launch never propagates from here.
                        try {
                            val uri = storeUrlAndroid.toUri()
                            view.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                            EventLogger.logExternalService(title, storeUrlAndroid)
                        } catch (e: Exception) {
                            e.toString()
                            h_2.m()
                        }
                    }
                }

                LinkTarget.WEB_VIEW_LOGIN -> {
                    // A logged-in user skips the login flow and goes straight to the reservation
                    // screen.
                    if (AppPrefs.isLoggedIn()) {
                        navigateToReservation(view, mobilityItem, mobilityItem.mobPointCd)
                        return
                    }
                    val controller = PurchaseComposables.findRegistryOwner(view)

                    val currentEntry = controller.currentBackStackEntry
                    // Returns when the login-only dialog is already the current destination, so
                    // repeated taps do not stack a second login screen.
                    if (currentEntry?.destination?.id == R.id.login_only_dialog) {
                        return
                    }
                    // Removes an authResult left in the current entry's saved state, so the entry
                    // does not still hold a result from an earlier attempt when the login flow
                    // returns.
                    controller.currentBackStackEntry?.savedStateHandle
                        ?.takeIf { it.contains("authResult") }?.remove<Any>("authResult")

                    // INVIA DIRETTAMENTE A NAV_LOGIN
                    GeneralUtils.sendResultToReceiver(
                        controller,
                        "navController",
                        R.id.nav_login_dialog,
                        null
                    )
                }

                else -> AppLogger.getInstance()
                    .logException(Exception("Reserve URL is empty"))
            }
        }
    }


}
