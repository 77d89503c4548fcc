/*
 * Turns route data into navigation actions and, for one route point, chooses between moving to
 * another in-app screen and asking before leaving for an external app. handleRoutePoint reads the
 * point's transport type, app scheme and business id and builds at most one result. An
 * ActionNavAction is navigated to at once through the fragment's nav controller. An AppNavAction
 * is handed to openExternalApp, which shows a confirm dialog and then watches for that dialog's
 * result. When no result is built, nothing happens and the caller gets false.
 */
package app.map.support

import android.net.Uri
import androidx.fragment.app.Fragment
import app.banner.AppLinkTarget
import app.banner.LinkInfo
import app.banner.TransportType
import app.core2.EventSender
import app.core2.showCommonDialogForFragmentWithDefaults
import app.draw.ObjectHolder
import app.editor.ExternalAppConfirmResult
import app.ui6.TabIndicatorHelper as FixedExternalApp
import app.mapimage.MapHelpers
import app.navigation.args.BizCompanyDirections
import app.ui8.observeNavResult
import app.reserve.DetailArgument
import app.route.RoutePoint
import com.google.android.gms.maps.model.LatLng
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.BizCompany
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.entity.PlaceInfo
import zallato.`fun`.myroute.view.fragment.map.RouteDetailFragment

/**
 * The route detail's navigation results (ActionNavAction, AppNavAction); its companion holds the helpers that
 * their callers reach as RouteDetailUtils.x.
 */
sealed class RouteDetailUtils {
    companion object {
        fun facilityDetailAction(facility: Facility): ActionMapFragmentToFacilityDetail {
            return ActionMapFragmentToFacilityDetail(facility)
        }

        fun routeSearchAction(dest: PlaceInfo): RouteSearchAction {
            return RouteSearchAction(dest)
        }

        /**
         * Both string arguments are passed through unchanged and may be null.
         */
        fun spotDetailAction(
            spot: PlaceInfo,
            foodStoreArg: String?,
            jsonFoodStoreContents: String?
        ): SpotDetailNavAction {
            return SpotDetailNavAction(spot, foodStoreArg, jsonFoodStoreContents)
        }

        /**
         * 地点の交通手段・事業者に応じた外部アプリや画面を開く。開いた場合は true
         */
        fun handleRoutePoint(fragment: RouteDetailFragment, point: RoutePoint): Boolean {
            val trsType = point.trsType
            val lng = point.lng
            val lat = point.lat
            val appScheme = point.appScheme
            // Stays null unless a branch below assigns it, and a null result makes the method
            // return false.
            var result: Any? = null
            // Taxi points never build a result, so for them the method returns false without
            // touching the fragment.
            if (trsType != TransportType.TAXI) {
                if (trsType == TransportType.SHINKANSEN) {
                    // An exact match on this scheme goes through the external-app dialog with a
                    // DetailArgument. Any other non-null scheme becomes an in-app action item
                    // titled with the reservation page title. A null scheme leaves result null.
                    if (appScheme == "jp.co.jr_central.exreserve") {
                        result = AppNavAction(DetailArgument(appScheme))
                    } else if (appScheme != null) {
                        val actionItem = MapHelpers.newActionItem(appScheme,
                            point.resrvPageTitle
                        )
                        result = ActionNavAction(actionItem)
                    }
                } else {
                    // If no company matches mobBizId, caseIndex becomes -1 and falls into the else
                    // branch below.
                    val company = BizCompany.findByCompanyCode(point.mobBizId)
                    // 事業者ごとの分岐
                    val caseIndex = if (company == null) -1
                        else RouteDetailWhenMappings.`$SwitchMap$zallato$fun$myroute$data$entity$common$BizCompany`[company.ordinal]
                    // caseIndex is looked up in RouteDetailWhenMappings by the company's ordinal,
                    // so the grouping of companies into cases is defined by that table, not here.
                    when (caseIndex) {
                        1, 2 -> {
                            // company is non-null here because -1 never matches this case. A null
                            // lat or lng is passed as the text "null", since toString on a null
                            // value gives that string.
                            val directions = BizCompanyDirections(null, company!!, lat.toString(), lng.toString())
                            result = ActionNavAction(directions)
                        }
                        3, 4 -> {
                            // Stays null unless both coordinates are present. For example, lat
                            // 35.0 with lng null gives ObjectHolder(null).
                            var latLng: LatLng? = null
                            if (lat != null && lng != null) {
                                latLng = LatLng(lat.toDouble(), lng.toDouble())
                            }
                            result = AppNavAction(ObjectHolder(latLng))
                        }
                        5, 6, 7 -> {
                            // All three cases share one fixed argument that does not depend on the
                            // point.
                            result = AppNavAction(FixedExternalApp(8))
                        }
                        8 -> {
                            val depDt = point.depDt
                            val desDt = point.desDt
                            val taxiLatLng = if (lat != null && lng != null) {
                                LatLng(lat.toDouble(), lng.toDouble())
                            } else {
                                null
                            }
                            // A null appScheme leaves uri null, but storeUri below must be
                            // present, or the !! throws.
                            var uri: Uri? = null
                            val appLink = point.appScheme
                            if (appLink != null) {
                                uri = Uri.parse(appLink)
                            }
                            val storeUri = point.storeUri!!
                            val taxiInfo = AppLinkTarget(depDt, desDt, taxiLatLng, uri, storeUri)
                            taxiInfo.toString()
                            com.google.firebase.perf.metrics.h_2.D()
                            result = AppNavAction(taxiInfo)
                        }
                        // These cases build nothing, so the method returns false for them.
                        9, 10, 11, 12, 13, 14, 15, 16 -> {
                        }
                        else -> {
                            // Companies with no dedicated case still open an action item when the
                            // point has a scheme, this time with no title.
                            if (appScheme != null) {
                                val actionItem = MapHelpers.newActionItem(appScheme,
                                    null)
                                result = ActionNavAction(actionItem)
                            }
                        }
                    }
                }
            }
            // Only an in-app action skips the confirm dialog. Both kinds of result return true as
            // soon as they are dispatched.
            if (result is ActionNavAction) {
                EventSender.navController(fragment).navigate(result.action)
                return true
            }
            if (result is AppNavAction) {
                // The title is always empty when called from this path.
                openExternalApp(fragment, result.app, "")
                return true
            }
            return false
        }

        fun openExternalApp(fragment: Fragment, externalApp: LinkInfo, title: String) {
            externalApp.toString()
            com.google.firebase.perf.metrics.h_2.D()
            // Needs a current back-stack entry, or the !! throws. The destination id is read
            // before the dialog is shown, so it names the entry that was current when this was
            // called.
            val entry = EventSender.navController(fragment).currentBackStackEntry!!
            val destinationId = entry.destination.id
            // The result tag passed here must match the tag observed below, or the confirm result
            // never reaches ExternalAppConfirmResult.
            showCommonDialogForFragmentWithDefaults(
                fragment,
                fragment.getString(R.string.ma_about_reservations_and_usage),
                fragment.getString(R.string.ma_move_to_external_app),
                fragment.getString(R.string.dialog_reserve_external_ok_button),
                fragment.getString(R.string.dialog_reserve_external_cancel_button),
                null, "route_detail_reserve_confirm", 16,
            )
            // Registers the handler for the dialog's result on the saved destination and gives it
            // the link, the fragment and the title.
            fragment.observeNavResult(destinationId, "route_detail_reserve_confirm",
                ExternalAppConfirmResult(externalApp, fragment, title))
        }
    }
}
