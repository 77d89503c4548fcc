/*
 * Packs many small UI callbacks into one two-argument function object. The id picks a branch of
 * invoke, and first and second hold the values that branch captured when the object was built.
 * Most branches render one screen or item through the Composer passed as param1. Others bind
 * Android views, apply a search result to the route's places, or build a Box layout node inline.
 * The constructors differ only in argument order. Each id must be paired with first and second
 * values of the types its branch casts to, or the casts fail at call time.
 */
package app.navigation5

import android.graphics.drawable.Drawable
import android.view.View
import app.adapter.ImagePagerAdapter
import app.article.ArticleUiState
import app.banner.BannerScreens
import app.banner.BannerUiState
import app.galdebex.ui2.GaldeBexInfo
import app.dispatch4.ComposableLambda
import app.compose.node.ComposeUiNode
import app.compose.text.ImageClickCallback
import app.compose.util.BoxKt
import app.compose.util.BoxScopeInstance
import app.compose.util.SizeModifiers
import app.contextmenu.model.TextContextMenuData
import app.contextmenu.model.TextContextMenuSession
import app.contextmenu.provider.TextContextMenuDataProvider
import app.contextmenu.ui.DrawableIcon
import app.contextmenu.ui.TextContextMenuPopups
import app.core2.ClickUtils
import app.databinding.FacilityDetailHeaderBinding
import app.databinding.MapPinBinding
import app.logging.Logger
import app.map.support.TabConfigurator
import app.mobility.MobilitySpot
import app.mobility.MobilityStation
import app.model.Article
import app.model.HeaderImage
import app.multimodal.MultiModalScreens
import app.callbacks4.MultiModalSettingsUiState
import app.multimodal.model.MultiModalContents
import mypage.MyPageComposables
import app.mypage.MyPageMenuItemState
import app.mypage.menu.MyPageMenuActions
import app.mypage.model.MyPageUiState
import app.nearmiss.NearMissHeaderState
import app.region.RegionSelectUiState
import app.route.RouteSummaryState
import app.route.edit.RouteEditUiState
import app.route.edit.callbacks.ContextMenuDataReference
import app.route.edit.callbacks.FlagIconClickAction
import app.route.edit.callbacks.RouteButtonClickAction
import app.route.search.MapPinInfo
import app.screens.StatusScreens
import app.spot.SpotInfo
import app.status.StatusUiState
import app.tabs.TabMediator
import app.ticket.history.TicketUsageHistory
import app.ticket.usage.TicketUsageHistoryDetailState
import app.ticket.usage.TicketUsageItem
import app.ticket.usage.TicketUsageListener
import app.ticket.usage.TicketUsageUiState
import app.ui.compose4.ComposeState
import runtime.snapshot.ComposeUtils
import app.ui.compose4.Composer
import runtime.snapshot.ComposerConstants
import app.ui.modifier.Alignment
import app.ui.modifier.ComposedModifiers
import app.ui.modifier.Modifier
import app.ui3.Components
import app.ui7.DrawableResources
import app.ui7.StringResources
import app.ui8.ArticleScreens
import app.ui8.GaldeBexComposables
import app.ui8.MySpotItems
import app.ui8.NearMissScreens
import app.ui8.PlaceListItems
import app.ui8.RegionSelectContent
import app.ui8.RouteEditScreens
import app.ui8.RouteScreens
import app.ui8.TicketScreens
import app.ui8.TicketUsageItems

import com.google.android.libraries.places.api.model.AutocompletePrediction

import jp.co.toyota.myroute.R

import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.data.entity.map.Facility
import app.nearmiss.NearMissArea
import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.entity.PlaceInfo
import zallato.`fun`.myroute.view.fragment.map.FacilityDetailFragment
import zallato.`fun`.myroute.view.fragment.map.RouteEditFragment
import zallato.`fun`.myroute.view.fragment.map.RouteSearchFragment
import zallato.`fun`.myroute.view.fragment.map.SearchResult

import java.util.Locale
import java.util.Objects

/**
 * Implements Function2 directly, so one class can be passed wherever a two-argument callback is
 * expected.
 */
class UiContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. The values 0 to 28 each have their own branch, and every other
     * value, negatives included, falls to the multi-modal settings toolbar.
     */
    val id: Int
    /**
     * Which field holds the state and which holds the callback, modifier or fragment depends on
     * id. For example, branch 11 reads the state from first and the callback from second, even
     * though TicketUsageScreen takes the callback first.
     */
    val first: Any?
    val second: Any?

    constructor(id: Int, first: Any?, second: Any?) {
        this.id = id
        this.first = first
        this.second = second
    }

    /**
     * Same fields as the first constructor, with id moved to the end. The Int before it is not
     * stored.
     */
    constructor(first: Any?, second: Any?, unused: Int, id: Int) {
        this.id = id
        this.first = first
        this.second = second
    }

    /**
     * Puts the function in second and the other value in first, which is the layout that branches
     * 12 and 29 and up read.
     */
    constructor(function: Function0<*>, first: Any?, id: Int) {
        this.id = id
        this.second = function
        this.first = first
    }

    /**
     * Always sets id 11, the ticket usage screen branch. The Int argument is not stored.
     */
    constructor(function: Function0<*>, state: TicketUsageUiState, unused: Int) {
        this.id = 11
        this.second = function
        this.first = state
    }

    /**
     * param1 is the Composer in composable branches, a view binding in 18 and 19, and a result key
     * in 20. param2 holds the caller's changed flags only in 12, 21, 25 and the fallback branch,
     * and holds data in 19 and 20.
     */
    override fun invoke(
        param1: Any?,
        param2: Any?,
    ): Any? {
        when (id) {
            // The forwarding branches pass ComposeUtils.updateChangedFlags(1) as the changed
            // argument, so they never read the flags the caller passed in param2.
            0 -> {
                NearMissScreens.NearMissScreen(
                    first as NearMissUiState,
                    second as () -> Unit,
                    param1 as Composer,
                    ComposeUtils.updateChangedFlags(1),
                )
            }
            // The List<*> cast checks only that first is a List. Its elements reach the composable
            // unchecked.
            1 -> {
                NearMissScreens.NearMissAreaList(
                    first as List<*>,
                    second as (NearMissArea) -> Unit,
                    param1 as Composer,
                    ComposeUtils.updateChangedFlags(1),
                )
            }
            2 -> {
                NearMissScreens.NearMissHeader(
                    first as NearMissHeaderState,
                    second as () -> Unit,
                    param1 as Composer,
                    ComposeUtils.updateChangedFlags(1),
                )
            }
            3 -> {
                RegionSelectContent.RegionSelectScreen(
                    first as RegionSelectUiState,
                    second as () -> Unit,
                    param1 as Composer,
                    ComposeUtils.updateChangedFlags(1),
                )
            }
            4 -> {
                MyPageComposables.MyPageHeader(
                    first as MyPageUiState,
                    second as Modifier,
                    param1 as Composer,
                    ComposeUtils.updateChangedFlags(1),
                )
            }
            5 -> {
                MyPageComposables.MyPageMenuList(
                    first as List<*>,
                    second as MyPageMenuActions,
                    param1 as Composer,
                    ComposeUtils.updateChangedFlags(1),
                )
            }
            // In this branch first is the section title String, and second is the whole page state
            // rather than a callback.
            6 -> {
                MyPageComposables.MyPageSection(
                    first as String,
                    second as MyPageUiState,
                    param1 as Composer,
                    ComposeUtils.updateChangedFlags(1),
                )
            }
            7 -> {
                MyPageComposables.MyPageMenuItem(
                    first as MyPageMenuItemState,
                    second as () -> Unit,
                    param1 as Composer,
                    ComposeUtils.updateChangedFlags(1),
                )
            }
            8 -> {
                RouteScreens.RouteSummary(
                    first as RouteSummaryState,
                    second as Modifier,
                    param1 as Composer,
                    ComposeUtils.updateChangedFlags(1),
                )
            }
            9 -> {
                RouteEditScreens.RouteEditContent(
                    first as RouteEditUiState,
                    second as Modifier,
                    param1 as Composer,
                    ComposeUtils.updateChangedFlags(1),
                )
            }
            10 -> {
                MySpotItems.MySpotItem(
                    first as MySpot,
                    second as () -> Unit,
                    param1 as Composer,
                    ComposeUtils.updateChangedFlags(1),
                )
            }
            // The callback goes first here because TicketUsageScreen takes it first, even though
            // the fourth constructor stores it in second.
            11 -> {
                TicketScreens.TicketUsageScreen(
                    second as () -> Unit,
                    first as TicketUsageUiState,
                    param1 as Composer,
                    ComposeUtils.updateChangedFlags(1),
                )
            }
            12 -> {
                val onBackClick = second as () -> Unit
                val state = first as TicketUsageHistoryDetailState
                val composer = param1 as Composer
                val changed = param2 as Int
                // The body runs only when the low two bits of changed are not 2 or shouldExecute
                // allows it. Otherwise skipToGroupEnd skips the whole group, so the composer's
                // group structure still lines up on recomposition.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The title comes from a string resource, with onBackClick and the state's
                    // toolbarState. The trailing integers are fixed arguments passed through
                    // unchanged.
                    Components.ToolbarWithTitle(
                        StringResources.stringResource(R.string.ma_ticket_usage_history_details, composer),
                        onBackClick,
                        null,
                        null,
                        state.toolbarState,
                        false,
                        null,
                        null,
                        0L,
                        composer,
                        0,
                        492,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                TicketScreens.TicketUsageList(
                    first as TicketUsageHistory,
                    second as TicketUsageListener,
                    param1 as Composer,
                    ComposeUtils.updateChangedFlags(1),
                )
            }
            // Function1<*, *> is star-projected, so the row callback's argument type is not
            // checked when the cast is made.
            14 -> {
                TicketUsageItems.TicketUsageRow(
                    first as TicketUsageItem,
                    second as Function1<*, *>,
                    param1 as Composer,
                    ComposeUtils.updateChangedFlags(1),
                )
            }
            15 -> {
                GaldeBexComposables.GaldeBexInfoCard(
                    first as GaldeBexInfo,
                    second as () -> Unit,
                    param1 as Composer,
                    ComposeUtils.updateChangedFlags(1),
                )
            }
            16 -> {
                PlaceListItems.StationListItem(
                    first as MobilityStation,
                    second as () -> Unit,
                    param1 as Composer,
                    ComposeUtils.updateChangedFlags(1),
                )
            }
            17 -> {
                PlaceListItems.PredictionListItem(
                    first as AutocompletePrediction,
                    second as () -> Unit,
                    param1 as Composer,
                    ComposeUtils.updateChangedFlags(1),
                )
            }
            18 -> {
                // Binds the facility detail header: first is the facility, second the fragment
                // that receives image clicks, and param1 the header view binding.
                val facility = first as Facility
                val fragment = second as FacilityDetailFragment
                val binding = param1 as FacilityDetailHeaderBinding
                // A null imgUrl gives an empty list. Each URL becomes a HeaderImage whose second
                // value is null.
                val images: List<HeaderImage> = facility.imgUrl?.map { HeaderImage(it, null) } ?: emptyList()
                val headerImagesContainer = binding.headerImagesContainer
                val headerPager = binding.headerPager
                val headerPagerIndicator = binding.headerPagerIndicator
                // With no images the whole container is hidden. With one image the container shows
                // but the indicator stays hidden. With three images both are visible.
                headerImagesContainer.visibility = if (images.isEmpty()) View.GONE else View.VISIBLE
                headerPagerIndicator.visibility = if (images.size >= 2) View.VISIBLE else View.GONE
                val adapter = ImagePagerAdapter(6, images)
                // The click callback gets the same images list the adapter shows, so a clicked
                // position refers to the same image in both.
                adapter.onItemClick = ImageClickCallback(19, fragment, images)
                headerPager.adapter = adapter
                // The page indicator is only attached when there is more than one image
                if (images.size > 1) {
                    TabMediator(headerPagerIndicator, headerPager, TabConfigurator(13)).attach()
                }
            }
            19 -> {
                // Binds a map pin. The title, subtitle and content come from param2, while the
                // routePoint check reads first.
                val pinInfo = first as MapPinInfo
                val fragment = second as RouteEditFragment
                val mapPinBinding = param1 as MapPinBinding
                val mapPinInfo = param2 as MapPinInfo
                // A null title falls back to defaultTitle.
                mapPinBinding.setTitle(mapPinInfo.title ?: mapPinInfo.defaultTitle)
                val routeButton = mapPinBinding.routeButton
                val flagIcon = mapPinBinding.flagIcon
                mapPinBinding.setSubtitle(mapPinInfo.subtitle)
                val content = mapPinInfo.content
                // The flag is hidden only when the content is one of these five types and
                // routePoint is null. For example, a Memo pin with no route point hides it, and
                // the same pin with a route point leaves it as it is. Any other case leaves the
                // flag's visibility unchanged.
                if ((content is VelraTiaContentInfo || content is SpotInfo || content is PlaceInfo ||
                        content is Memo || content is Article) && pinInfo.routePoint == null
                ) {
                    flagIcon.visibility = View.GONE
                }
                // setOnSingleClickListener wraps the handler, and the flag action gets the
                // fragment, the pin data and this binding.
                ClickUtils.setOnSingleClickListener(flagIcon, FlagIconClickAction(fragment, mapPinInfo, mapPinBinding, 0))
                // The route button's label is set on every bind, before its click action is
                // attached.
                routeButton.text = fragment.getString(R.string.route_edit_add_to_waypoint)
                ClickUtils.setOnSingleClickListener(routeButton, RouteButtonClickAction(fragment, mapPinInfo, 2))
            }
            20 -> {
                // Applies a search result to one slot of the route. keys lists the result keys,
                // param1 is the key this result came back under, and param2 is the result.
                val keys = first as List<String>
                val fragment = second as RouteSearchFragment
                val key = param1 as String
                val result = param2 as SearchResult
                val forest = Logger.forest
                Objects.toString(result)
                forest.debug()
                // This when is an expression with no else, so it compiles only while these five
                // cases cover every SearchResult. A new subtype needs its own branch here.
                val routePlace: RoutePlace = when (result) {
                    is SearchResult.RoutePlaceResult -> result.routePlace
                    is SearchResult.SpotResult -> {
                        // A mobility spot always carries a mobility point, built from its point
                        // code and the code of its transport type.
                        val spot: MobilitySpot = result.spot
                        RoutePlace(
                            spot.lat,
                            spot.lng,
                            spot.name,
                            RoutePlace.MobilityPoint(spot.mobPointCd, spot.trsType.toCode()),
                        )
                    }
                    is SearchResult.MySpotResult -> {
                        val spot = result.spot
                        RoutePlace(spot.lat.toDouble(), spot.lng.toDouble(), result.name)
                    }
                    is SearchResult.PlaceResult -> {
                        val latLng = result.latLng
                        val mobPointCd = result.mobPointCd
                        val trsType = result.trsType
                        // A mobility point is attached only when both the point code and the
                        // transport type are present. If either is null, the place has none.
                        val mobilityPoint = if (mobPointCd != null && trsType != null) {
                            RoutePlace.MobilityPoint(mobPointCd, trsType)
                        } else {
                            null
                        }
                        val address = result.place.address
                        // When an address exists, its formatted form in the default locale becomes
                        // the name. If the formatter returns null, or there is no address, the
                        // place's own name is used. Only this variant passes a place id to
                        // RoutePlace.
                        val name = if (address != null) {
                            val addressFormatter = fragment.viewModel.addressFormatter
                            addressFormatter.format(address, Locale.getDefault()) ?: result.place.name
                        } else {
                            result.place.name
                        }
                        RoutePlace(latLng.latitude, latLng.longitude, name, mobilityPoint, result.place.id)
                    }
                    is SearchResult.FacilitySpotResult -> {
                        val spot = result.spot
                        // A facility spot with a null latitude or longitude gets 0.0 for that
                        // coordinate.
                        RoutePlace(
                            spot.lat?.toDouble() ?: 0.0,
                            spot.lng?.toDouble() ?: 0.0,
                            spot.name,
                            RoutePlace.MobilityPoint(spot.mobPointCd, spot.trsType.toCode()),
                        )
                    }
                }
                // The key's position in keys is used directly as the slot in places, so keys must
                // list slots in the same order as routePlaces. Every key other than the END key
                // must be present in keys.
                val index = keys.indexOf(key)
                // A copy is edited, so the list held in routePlaces is never changed in place. A
                // new list is assigned once the edit is done.
                val places = fragment.viewModel.routePlaces.value.toMutableList()
                when {
                    // The END key always replaces the last place, whatever the list's length. For
                    // example, [A, B, C] becomes [A, B, new].
                    key == "RESULT_KEY_FIELD_END" -> places[places.lastIndex] = routePlace
                    // The MID key inserts only when the route has exactly two places. If MID is at
                    // position 1 in keys, [A, B] becomes [A, new, B]. With three places the else
                    // branch replaces places[1] instead.
                    key == "RESULT_KEY_FIELD_MID" && places.size == 2 -> places.add(index, routePlace)
                    else -> places[index] = routePlace
                }
                fragment.viewModel.routePlaces.value = places
            }
            21 -> {
                // Shows the text context menu with data derived from first, the provider. second
                // is the open session.
                val provider = first as TextContextMenuDataProvider
                val session = second as TextContextMenuSession
                val composer = param1 as Composer
                val changed = param2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // changed(provider) is read before rememberedValue, and this order must not
                    // change between compositions. It tells the branch whether the remembered
                    // derived state was built for a different provider.
                    val invalid = composer.changed(provider)
                    var state = composer.rememberedValue()
                    // The Empty constant means nothing has been remembered yet, as on the first
                    // composition. In that case, or when the provider changed, a new derived state
                    // is built and stored.
                    if (invalid || state === ComposerConstants.Empty) {
                        // The derived state is built from a reference to the provider's data
                        // function, so it computes from the provider's data rather than from a
                        // value copied now.
                        state = ComposeUtils.derivedStateOf(
                            ContextMenuDataReference(
                                0,
                                provider,
                                TextContextMenuDataProvider::class.java,
                                "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;",
                                0,
                                12,
                            ),
                        )
                        composer.updateRememberedValue(state)
                    }
                    // The derived state's value is read during composition, so the menu gets the
                    // provider's data as it stands at that point.
                    TextContextMenuPopups.ContextMenu(
                        session,
                        (state as ComposeState<*>).value as TextContextMenuData,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            22 -> {
                // Unlike branch 21, this shows the menu with data that was already captured in
                // second, with no derived state.
                TextContextMenuPopups.ContextMenu(
                    first as TextContextMenuSession,
                    second as TextContextMenuData,
                    param1 as Composer,
                    ComposeUtils.updateChangedFlags(1),
                )
            }
            // first is the receiver that draws the drawable in second. This branch passes
            // updateChangedFlags(49) rather than 1.
            23 -> {
                (first as DrawableIcon).Content(
                    second as Drawable,
                    param1 as Composer,
                    ComposeUtils.updateChangedFlags(49),
                )
            }
            24 -> {
                ArticleScreens.ArticleContent(
                    first as ArticleUiState,
                    second as Modifier,
                    param1 as Composer,
                    ComposeUtils.updateChangedFlags(1),
                )
            }
            25 -> {
                // Builds a full-size Box layout node inline. first gives its content alignment and
                // second is the composable content.
                val alignment = first as Alignment
                val content = second as ComposableLambda
                val composer = param1 as Composer
                val changed = param2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = SizeModifiers.fillMaxSize(Modifier.Companion, 1.0f)
                    // The measure policy aligns children by the captured alignment, with false as
                    // the second argument.
                    val measurePolicy = BoxKt.boxMeasurePolicy(alignment, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materialize(modifier, composer)
                    val factory = ComposeUiNode.Constructor
                    // startReusableNode opens the node group, and end(true) closes it after the
                    // content runs. The two calls must stay paired.
                    composer.startReusableNode()
                    // When the composer is inserting, as on first composition, a new node is
                    // created from the factory. Otherwise the node from the last composition is
                    // reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, composition locals and key hash are set, then InitNode
                    // runs, and the modifier is set last. All of this happens before the content
                    // runs.
                    ComposeUtils.set(measurePolicy, ComposeUiNode.SetMeasurePolicy, composer)
                    ComposeUtils.set(localMap, ComposeUiNode.SetResolvedCompositionLocals, composer)
                    ComposeUtils.set(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                    ComposeUtils.initNode(ComposeUiNode.InitNode, composer)
                    ComposeUtils.set(materialized, ComposeUiNode.SetModifier, composer)
                    // The content runs while the node group is open, so whatever it emits becomes
                    // children of this Box. BoxScopeInstance is its receiver.
                    content.invoke(BoxScopeInstance, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            26 -> {
                // The argument order is reversed here, with the Modifier in first and the state in
                // second. The changed argument is updateChangedFlags(7).
                StatusScreens.StatusContent(
                    first as Modifier,
                    second as StatusUiState,
                    param1 as Composer,
                    ComposeUtils.updateChangedFlags(7),
                )
            }
            27 -> {
                BannerScreens.BannerContent(
                    first as BannerUiState,
                    second as Modifier,
                    param1 as Composer,
                    ComposeUtils.updateChangedFlags(1),
                )
            }
            28 -> {
                MultiModalScreens.MultiModalContent(
                    first as MultiModalContents,
                    second as () -> Unit,
                    param1 as Composer,
                    ComposeUtils.updateChangedFlags(1),
                )
            }
            else -> {
                // Every id outside 0 to 28 lands here and renders the multi-modal search settings
                // toolbar. first must be its state and second the back callback.
                val onBackClick = second as () -> Unit
                val state = first as MultiModalSettingsUiState
                val composer = param1 as Composer
                val changed = param2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Unlike branch 12, this toolbar gets a close icon painter and different
                    // trailing integers. The back callback and the state's toolbarState are wired
                    // the same way.
                    Components.ToolbarWithTitle(
                        StringResources.stringResource(R.string.account_multi_modal_search, composer),
                        onBackClick,
                        null,
                        null,
                        state.toolbarState,
                        false,
                        DrawableResources.painterResource(R.drawable.ic_common_close, composer, 6),
                        null,
                        0L,
                        composer,
                        2097152,
                        428,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch works only by side effects, so invoke always returns Unit.
        return Unit
    }
}
