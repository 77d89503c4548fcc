/*
 * Turns one bound member reference into many different handlers, chosen by an integer switchId
 * read in invoke. Each branch casts the bound receiver to a particular view model, fragment or
 * node, and casts the single argument to the input type that branch expects. Most branches update
 * a state flow with copy, launch a prebuilt suspend lambda in the receiver's scope, log an
 * analytics event or navigate, and then return Unit. Branches 27, 28 and the fallback return the
 * receiver call's result instead. The constructors must pair each receiver with a matching
 * switchId, because a mismatch only shows up as a ClassCastException inside invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CAST_NEVER_SUCCEEDS")

package app.coroutines

import account.AuthCodeInputViewModel
import account.EmailChangeViewModel
import account.email.ResidenceChangeViewModel
import app.adapters.ActionCoroutine
import app.analytics4.AnalyticsLogger
import android.text.TextUtils
import android.util.Patterns
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraph
import app.cardregistration.CardNoChanged
import app.cardregistration.CardRegistrationEvent
import app.cardregistration.CommonAlertDialog
import cardform.DeleteCard
import app.cardregistration.ExpireDateChanged
import cardform.LoadCard
import app.cardregistration.OnHolderNameChanged
import app.cardregistration.OnSecurityCodeChanged
import cardform.SubmitCard
import clickable.FocusableClickNode
import clickable.PressCancelLambda
import content.LayoutPatternContentWrapper
import coupon.CampaignAction
import coupon.ConfirmDialog
import coupon.DialogHidden
import coupon.DismissDialog
import coupon.OpenSpecialCoupon
import app.debug.DebugViewModel
import debug.NoDialog
import app.debug.ScreenCaptureLambda
import app.event.EventListViewModel
import app.event.GoSpotArticleAction
import extensions.AnalyticsTracker
import app.core2.FragmentExtensions
import extensions.FragmentNavigationKt
import app.container.FeatureFlagKey
import app.contents.viewmodel.HomeViewModel
import interaction.PressInteraction
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.feature.base.model.memo.MemoCreationSelectInput
import zallato.`fun`.myroute.feature.webview.CommonWebViewFragment
import zallato.`52`.MySpotFragment
import zallato.`52`.SpecialCouponFragment
import zallato.`fun`.myroute.view.fragment.spot.BrivoZoFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.benefit.click.LayoutPattern
import log.Logger
import logging.EventLogDispatcher
import app.account.model.CampaignViewModel
import app.account.model.CardEditViewModel
import payment.CardSubmitLambda
import phonenumber.PhoneNumberValidator
import app.prefs.AppPrefs
import app.route.search.RouteSearchViewModel
import app.route.RoutePoint
import app.banner.PersonalizeWebViewInfo
import app.banner.SelectedFeature
import shared.EventLogHelper
import animation.MultiStateSuspendLambda
import app.di2.StampRallyWebViewModel
import app.di2.WebNavigationUpdate
import app.route.model.MyStationTopDetail
import app.goout.ui.SuccessBrivoZoState
import verification.AuthCodeViewModel
import app.account.settings.PhoneNumberViewModel
import app.webview.CopyUrlAction
import webview.NavigateLambda
import app.webview.ShareOption
import app.webview.ShareUrl
import app.webview.ToolTipTouchListener
import app.webview.WebNavigationLambda
import app.webview.WebViewDownloadListener
import app.webview.WebViewModel

/**
 * Bound member references to screens and view models, dispatched by [switchId].
 * Coroutine bodies are the prebuilt suspend lambda classes, passed to launch as blocks.
 */
class BoundMemberReference : FunctionReferenceImpl, Function1<Any?, Any?>, SuspendFunction {
    /**
     * Chosen once in a constructor and never reassigned, so a reference always runs the same
     * branch of invoke.
     */
    @JvmField
    val switchId: Int

    /**
     * General form: arity, receiver, owner, name, signature and flags go unchanged to
     * FunctionReferenceImpl, and switchId is stored only after that super call.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        switchId: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.switchId = switchId
    }

    /**
     * The name and signature follow switchId. With 5 they describe
     * onStationScrollPositionChange(I)V, which matches branch 5 taking an Int. With any other
     * value, such as 4, they describe goStationDetail, which matches branch 4 taking a
     * MyStationTopDetail. Arity is fixed at 1.
     */
    constructor(fragment: BrivoZoFragment, switchId: Int) : super(
        1,
        fragment,
        BrivoZoFragment::class.java,
        if (switchId == 5) "onStationScrollPositionChange" else "goStationDetail",
        if (switchId == 5) "onStationScrollPositionChange(I)V"
        else "goStationDetail(Lkinto/fun/myroute/data/entity/myStation/MyStationTopDetail;)V",
        0
    ) {
        this.switchId = switchId
    }

    /**
     * A HomeViewModel reference is always wired to branch 6, the layout pattern impression
     * handler.
     */
    constructor(viewModel: HomeViewModel) : super(
        1,
        viewModel,
        HomeViewModel::class.java,
        "onImpressionContentToLayoutPatternItem",
        "onImpressionContentToLayoutPatternItem(Lkinto/fun/myroute/entity/LayoutPatternContentWrapper;)V",
        0
    ) {
        this.switchId = 6
    }

    /**
     * p0 is cast to the type the selected branch needs, so passing the wrong type throws
     * ClassCastException. Branches 0 to 26 fall through to return Unit.
     */
    override operator fun invoke(p0: Any?): Any? {
        when (switchId) {
            // Stores the typed text as inputtingUrl. StateFlow.update reapplies the copy if the
            // state changes concurrently, so other fields are not lost.
            0 -> {
                val text = p0 as String
                (this.receiver as MemoCreationViewModel).uiState.update { uiState ->
                    uiState.copy(inputtingUrl = text)
                }
            }
            // Stores the title. An empty title clears the place suggestions, while a non-empty
            // title starts an autocomplete coroutine unless the screen is in EDIT_MEMO mode. Every
            // keystroke launches a new coroutine, and nothing here cancels the earlier ones.
            1 -> {
                val text = p0 as String
                val viewModel = this.receiver as MemoCreationViewModel
                viewModel.uiState.update { uiState ->
                    uiState.copy(inputtingTitle = text)
                }

                // The empty check comes before the mode check, so clearing the title empties the
                // suggestions even in EDIT_MEMO mode.
                if (text.isEmpty()) {
                    viewModel.placeSuggestions.setValue(emptyList())
                } else if (viewModel.args.selectInput != MemoCreationSelectInput.EDIT_MEMO) {
                    viewModel.viewModelScope.launch(
                        block = AutocompleteLambda(viewModel, text, null) as (suspend CoroutineScope.() -> Unit)
                    )
                }
            }
            2 -> {
                val text = p0 as String
                (this.receiver as MemoCreationViewModel).uiState.update { uiState ->
                    uiState.copy(inputtingNote = text)
                }
            }
            // Focus change for a clickable node. Gaining focus only calls onFocusGained. Losing
            // focus cancels outstanding presses, forgets them and then calls onFocusLost.
            3 -> {
                val isFocused = p0 as Boolean
                val node = this.receiver as FocusableClickNode
                val keyPresses = node.keyPressInteractions
                if (isFocused) {
                    node.onFocusGained()
                } else {
                    // Cancel coroutines are launched only when an interaction source exists, but
                    // the clearing after this block runs either way.
                    if (node.interactionSource != null) {
                        // Walks the hash map's metadata groups and cancels every key press still held
                        val values = keyPresses.values
                        val metadata = keyPresses.metadata
                        // If metadata has fewer than two words, lastIndex is negative and the walk
                        // is skipped entirely.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                // Each metadata word packs eight one-byte slots. The inner loop
                                // moves to the next slot with a right shift by 8 and reads the
                                // matching value at index i*8+j.
                                var slot = metadata[i]
                                // When this mask test on the whole word matches, the group's slots
                                // are not examined and the walk moves on.
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // For i below lastIndex, i-lastIndex is negative, its inverse
                                    // is non-negative and the shift yields 0, so count is 8. For i
                                    // equal to lastIndex the shift yields 1, so count is 7.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // A slot byte below 128 is treated as holding an entry.
                                        // That entry's value is cast to PressInteraction and a
                                        // cancel coroutine with mode 0 is launched for it.
                                        if ((slot and 0xffL) < 128L) {
                                            val press = values[(i shl 3) + j] as PressInteraction
                                            node.coroutineScope.launch(
                                                block = PressCancelLambda(node, press, null, 0)
                                                        as (suspend CoroutineScope.() -> Unit)
                                            )
                                        }
                                        slot = slot shr 8
                                    }
                                    // Only the last group gives a count other than 8, so this ends
                                    // the walk after that group.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                        // The ongoing pointer press, if any, is cancelled separately with mode 1.
                        val press = node.pressInteraction
                        if (press != null) {
                            node.coroutineScope.launch(
                                block = PressCancelLambda(node, press, null, 1) as (suspend CoroutineScope.() -> Unit)
                            )
                        }
                    }
                    // Each launched coroutine already holds its own PressInteraction, so clearing
                    // the map and the field right away does not affect them. Because this runs
                    // even without an interaction source, losing focus always leaves no recorded
                    // presses.
                    keyPresses.clear()
                    node.pressInteraction = null
                    node.onFocusLost()
                }
            }
            // Logs the tap with the full detail, then opens the station screen using six fields of
            // the station.
            4 -> {
                val detail = p0 as MyStationTopDetail
                val fragment = this.receiver as BrivoZoFragment
                AnalyticsLogger.logMyStation("tap_mystation", detail)
                val station = detail.station
                val routeNo = station.routeNo
                val nodeId = station.nodeId
                val linkId = station.linkId
                val direction = station.direction
                val trsType = station.trsType
                // Only fieldName is defaulted, with null becoming an empty string. The other five
                // fields are put in the bundle exactly as read.
                val fieldName = station.fieldName.orEmpty()
                // The start destination of the nested nav_mystation graph is changed to
                // timetableFragment before navigating to the graph. Navigating to a graph opens
                // its start destination, so swapping the order would open the previous start
                // screen.
                val navController = FragmentNavigationKt.findNavController(fragment)
                (navController.graph.findNode(R.id.nav_mystation) as NavGraph)
                    .setStartDestination(R.id.timetableFragment)
                navController.navigate(
                    R.id.nav_mystation,
                    bundleOf(
                        "routeNo" to routeNo,
                        "nodeId" to nodeId,
                        "linkId" to linkId,
                        "direction" to direction,
                        "trsType" to trsType,
                        "fieldName" to fieldName
                    ),
                    null
                )
            }
            // Scroll position change. A swipe is logged only when the position actually changes,
            // the stored position is always written, and the UI state is touched only in the
            // success state.
            5 -> {
                val position = p0 as Int
                val fragment = this.receiver as BrivoZoFragment
                // This comparison must read the old value before the write below. For example,
                // with 2 stored and 3 arriving, the swipe is logged; a second 3 logs nothing.
                if (fragment.homeViewModel.stationScrollPosition.value != position) {
                    EventLogDispatcher.log(Logger.tree, arrayOf<Any>(), "swipe_mystation", emptyMap<String, String>())
                }

                val viewModel = fragment.homeViewModel
                viewModel.mutableStationScrollPosition.value = position
                // The safe cast leaves uiState untouched whenever the station state is not a
                // SuccessBrivoZoState. The equality check avoids emitting an identical copy.
                val currentState = viewModel.uiState.value.stationState as? SuccessBrivoZoState
                if (currentState != null && currentState.currentPosition != position) {
                    viewModel.uiState.update { uiState ->
                        uiState.copy(
                            stationState = currentState.copy(currentPosition = position)
                        )
                    }
                }
            }
            // Impression logging for a home layout item. Nothing is logged without a section or a
            // title, and every event is guarded by markImpression.
            6 -> {
                val wrapper = p0 as LayoutPatternContentWrapper
                val viewModel = this.receiver as HomeViewModel
                val impressionTracker = viewModel.impressionTracker
                val patternId = wrapper.layoutPatternId
                // Null when no LayoutPattern has this patternId. The later when then matches no
                // case, so no odekake event is sent.
                val layoutPattern = LayoutPattern.entries.firstOrNull { pattern -> pattern.patternId == patternId }
                val section = wrapper.section
                if (section != null) {
                    val content = wrapper.content
                    // linkedMapOf keeps insertion order, so logged parameters start with
                    // section_id and section_title, followed by the content-specific keys.
                    val params = linkedMapOf<String, String?>(
                        "section_id" to section.sectionId,
                        "section_title" to section.sectionName
                    )
                    // Each content type supplies its own title. Any other type adds no title, so
                    // the check at the title read below drops the whole impression.
                    when (content) {
                        is PersonalizeWebViewInfo -> params["title"] = content.title
                        is VelraTiaContentInfo -> {
                            params["event_id"] = content.contentId
                            params["title"] = content.title
                            params["service_name"] = content.sourceName
                            params["provider_id"] = content.contentsProviderId
                        }
                        is SelectedFeature -> {
                            val areaCode = content.areaCode
                            // With an area code, the feature and summary ids are added and the
                            // area code becomes the title. Otherwise webUrl is the title, and a
                            // null webUrl drops the impression.
                            if (!areaCode.isNullOrEmpty()) {
                                params["feature_id"] = content.featureId
                                params["summary_id"] = content.summaryId
                                params["title"] = content.areaCode
                            } else {
                                params["title"] = content.webUrl
                            }
                        }
                        else -> {}
                    }
                    // The title serves both as a logged parameter and as the key passed to
                    // markImpression below.
                    val title = params["title"]
                    if (title != null) {
                        val leftAds = section.officialAdLeftAds
                        if (leftAds != null) {
                            val text = leftAds.text
                            // The ad banner event depends only on the left ad's text and on
                            // markImpression returning true for it, separately from the item
                            // impression.
                            if (text != null && impressionTracker.markImpression(text)) {
                                // If latLng is null, latitude.toString() on the null result gives
                                // the string "null", which is what gets logged.
                                val adParams = mapOf(
                                    "left_adid" to section.officialAdLeftAds?.adId,
                                    "right_adid" to section.officialAdRightAds?.adId,
                                    "latitude" to section.latLng?.latitude.toString(),
                                    "longitude" to section.latLng?.longitude.toString()
                                )
                                adParams.toString()
                                EventLogHelper.log(Logger.tree, arrayOf<Any>(), "view_native_ad_banner", adParams)
                            }
                        }
                        // The item event is sent only for the five ODEKAKE layout patterns and
                        // only when markImpression returns true for the title.
                        if (impressionTracker.markImpression(title)) {
                            when (layoutPattern) {
                                LayoutPattern.ODEKAKE_SQUARE, LayoutPattern.ODEKAKE_SQUARE_LARGE, LayoutPattern.ODEKAKE_BIG,
                                LayoutPattern.ODEKAKE_SMALL_ROW, LayoutPattern.ODEKAKE_SMALL_COLUMN -> {
                                    params.toString()
                                    com.google.firebase.perf.metrics.h_2.D(arrayOf<Any>())
                                    AnalyticsTracker.logEvent("view_odekake_top_item", params)
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
            // Auth code input. Text longer than 6 characters is ignored and the previous state
            // stays. For example, "12345" is stored with isAuthCodeOk false, "123456" gives true,
            // and "1234567" changes nothing.
            7 -> {
                val text = p0 as String
                val viewModel = this.receiver as AuthCodeInputViewModel
                if (text.length <= 6) {
                    viewModel.uiState.update { uiState ->
                        uiState.copy(
                            inputtingAuthCode = text,
                            isAuthCodeOk = TextUtils.isDigitsOnly(text)
                                    && text.length == 6
                        )
                    }
                }
            }
            // The text is always stored. isEmailAvailable requires non-blank text that differs
            // from currentEmail and fully matches the Android EMAIL_ADDRESS pattern.
            8 -> {
                val text = p0 as String
                val viewModel = this.receiver as EmailChangeViewModel
                viewModel.uiState.update { uiState ->
                    uiState.copy(
                        inputtingEmail = text,
                        isEmailAvailable = text.isNotBlank() && text != viewModel.currentEmail
                                && Patterns.EMAIL_ADDRESS.matcher(text).matches()
                    )
                }
            }
            // Hands the selected countries to an ActionCoroutine with mode 4, run in the view
            // model's scope.
            9 -> {
                val countries = p0 as ResidenceCountries
                val viewModel = this.receiver as ResidenceChangeViewModel
                viewModel.viewModelScope.launch(
                    block = ActionCoroutine(viewModel, countries, null, 4) as (suspend CoroutineScope.() -> Unit)
                )
            }
            // Passes the capture flag to a coroutine in the debug view model's scope, and does no
            // other work here.
            10 -> {
                val isCaptured = p0 as Boolean
                val viewModel = this.receiver as DebugViewModel
                viewModel.viewModelScope.launch(
                    block = ScreenCaptureLambda(viewModel, isCaptured, null) as (suspend CoroutineScope.() -> Unit)
                )
            }
            // Only shows a message built from the flag's name. Nothing else in state is changed by
            // this branch.
            11 -> {
                val key = p0 as FeatureFlagKey
                val viewModel = this.receiver as DebugViewModel
                viewModel.showMessage("${key.name}の上書きを解除しました（反映にはアプリの再起動が必要です）")
            }
            // The countries are saved before the dialog is closed, so the dialog disappears only
            // after the save call returns.
            12 -> {
                val countries = p0 as ResidenceCountries
                val viewModel = this.receiver as DebugViewModel
                AppPrefs.saveResidenceCountries(countries, true)
                viewModel.uiState.update {
                    it.copy(dialogState = NoDialog)
                }
            }
            // Branches 13 and 14 launch the same WebNavigationUpdate and differ only in the mode
            // passed, here 2.
            13 -> {
                val view = p0 as WebView
                val viewModel = this.receiver as StampRallyWebViewModel
                viewModel.viewModelScope.launch(
                    block = WebNavigationUpdate(view, viewModel, null, 2) as (suspend CoroutineScope.() -> Unit)
                )
            }
            14 -> {
                val view = p0 as WebView
                val viewModel = this.receiver as StampRallyWebViewModel
                viewModel.viewModelScope.launch(
                    block = WebNavigationUpdate(view, viewModel, null, 1) as (suspend CoroutineScope.() -> Unit)
                )
            }
            // Sets a pending GoSpotArticleAction carrying the tapped content, to be read from
            // uiState.
            15 -> {
                val velraTia = p0 as VelraTiaContentInfo
                val viewModel = this.receiver as EventListViewModel
                viewModel.uiState.update {
                    it.copy(action = GoSpotArticleAction(velraTia))
                }
            }
            // Runs when a WebView is supplied. It attaches a download listener bound to the
            // fragment and stores the view on the fragment.
            16 -> {
                val view = p0 as WebView
                val fragment = this.receiver as CommonWebViewFragment
                view.setDownloadListener(WebViewDownloadListener(fragment))
                fragment.webView = view
                // Touch blocking is applied only if isTouchBlocked is already true at this moment.
                // A later change of that flag is not handled here.
                if (fragment.viewModel.uiState.value.isTouchBlocked) {
                    fragment.webView?.setOnTouchListener(ToolTipTouchListener(0))
                }
            }
            // Branches 17 and 18 launch the same WebNavigationLambda and differ only in the mode
            // passed, here 2.
            17 -> {
                val view = p0 as WebView
                val viewModel = this.receiver as WebViewModel
                viewModel.viewModelScope.launch(
                    block = WebNavigationLambda(view, viewModel, null, 2) as (suspend CoroutineScope.() -> Unit)
                )
            }
            18 -> {
                val view = p0 as WebView
                val viewModel = this.receiver as WebViewModel
                viewModel.viewModelScope.launch(
                    block = WebNavigationLambda(view, viewModel, null, 1) as (suspend CoroutineScope.() -> Unit)
                )
            }
            // NONE does nothing. SHARE and COPY use args.url, where null becomes an empty string.
            // A blank URL neither sets an action nor logs anything, and logging happens only after
            // the state update.
            19 -> {
                val option = p0 as ShareOption
                val viewModel = this.receiver as WebViewModel
                val uiState = viewModel.mutableUiState
                val args = viewModel.args
                when (option) {
                    ShareOption.NONE -> {}
                    ShareOption.SHARE -> {
                        val url = args.url.orEmpty()
                        if (url.isNotBlank()) {
                            uiState.update { it.copy(urlAction = ShareUrl(url)) }
                            AnalyticsLogger.logWebView("tap_webview_share", url, args.title)
                        }
                    }
                    ShareOption.COPY -> {
                        val url = args.url.orEmpty()
                        if (url.isNotBlank()) {
                            uiState.update {
                                it.copy(urlAction = CopyUrlAction(url))
                            }
                            AnalyticsLogger.logWebView("tap_webview_copy_url", url, args.title)
                        }
                    }
                }
            }
            // Card form events. Submit and load launch coroutines, delete opens a confirmation
            // dialog, and field changes store the new value and then call validateInput. Any other
            // event type throws NoWhenBranchMatchedException.
            20 -> {
                val event = p0 as CardRegistrationEvent
                val viewModel = this.receiver as CardEditViewModel
                val uiState = viewModel.uiState
                if (event == SubmitCard) {
                    viewModel.viewModelScope.launch(
                        block = CardSubmitLambda(viewModel, null, 0) as (suspend CoroutineScope.() -> Unit)
                    )
                } else if (event == DeleteCard) {
                    // The dialog's dismiss and confirm callbacks are bound references to this view
                    // model, so choosing either button calls back into it.
                    val resources = viewModel.stringProvider
                    val dialog = CommonAlertDialog(
                        title = resources.getString(R.string.ma_credit_card_delete_dialog_title),
                        positiveText = resources.getString(R.string.ma_common_delete),
                        negativeText = resources.getString(R.string.ma_common_cancel_button),
                        onDismiss = viewModel::dismissDialog,
                        onPositive = viewModel::onDeleteConfirm
                    )
                    uiState.update { it.copy(dialog = dialog) }
                } else if (event == LoadCard) {
                    viewModel.viewModelScope.launch(
                        block = MultiStateSuspendLambda(viewModel, null, 13) as (suspend CoroutineScope.() -> Unit)
                    )
                } else if (event is CardNoChanged) {
                    // カード番号変更
                    val cardNo: String = event.cardNo
                    // A card number that is too long or contains non-digits is dropped, leaving
                    // the last accepted value. TextUtils.isDigitsOnly returns true for an empty
                    // string, so clearing the field is accepted.
                    if (cardNo.length <= CardEditViewModel.cardNumberLimit.maxLength && TextUtils.isDigitsOnly(cardNo)) {
                        uiState.update { it.copy(cardNo = cardNo) }
                        viewModel.validateInput()
                    }
                } else if (event is ExpireDateChanged) {
                    // カードの有効期限変更
                    var expireDate: String = event.expireDate
                    // An empty string skips normalization and is stored as is. Longer than 4
                    // digits is cut to the first 4, for example "12345" becomes "1234".
                    if (TextUtils.isDigitsOnly(expireDate)) {
                        if (expireDate.length != 0) {
                            if (expireDate.length > 4) {
                                expireDate = expireDate.take(4)
                            } else {
                                val firstDigit = expireDate[0]
                                // ':' comes right after '9', so this range is the digits 2 to 9,
                                // which cannot start a two-digit month. For example, "5" becomes
                                // "05", and a four-digit "5123" becomes "0512" after take(4).
                                if ('2' <= firstDigit && firstDigit < ':') {
                                    // 月の十の位共通処理
                                    // (先頭=0を付与して、4桁にする)
                                    expireDate = ("0$expireDate").take(4)
                                } else if (firstDigit == '0' && expireDate.length >= 2 && expireDate[1] == '0') {
                                    // "00" as a month is rejected, so only the leading "0" is
                                    // kept.
                                    expireDate = expireDate.take(1)
                                } else if (firstDigit == '1' && expireDate.length >= 2) {
                                    val secondDigit = expireDate[1]
                                    // A second digit of 3 to 9 would make a month above 12. For
                                    // example, "13" and "1900" both shrink to "1", while "12" and
                                    // "1025" stay unchanged.
                                    if ('0' > secondDigit || secondDigit >= '3') {
                                        expireDate = expireDate.take(1)
                                    }
                                }
                            }
                        }
                        uiState.update { it.copy(expireDate = expireDate) }
                        viewModel.validateInput()
                    }
                } else if (event is OnHolderNameChanged) {
                    // カードの名前変更
                    val holderName = event.holderName
                    uiState.update { it.copy(holderName = holderName) }
                    viewModel.validateInput()
                } else {
                    // セキュリティーコード変更
                    if (event !is OnSecurityCodeChanged) {
                        throw NoWhenBranchMatchedException()
                    }
                    val securityCode: String = event.securityCode
                    // Only the length of the security code is checked against its maximum before
                    // it is stored.
                    if (securityCode.length <= CardEditViewModel.securityCodeLimit.maxLength) {
                        uiState.update { it.copy(securityCode = securityCode) }
                        viewModel.validateInput()
                    }
                }
            }
            21 -> {
                val position = p0 as Int
                val fragment = this.receiver as MySpotFragment
                // Selects the spot at the given position on the fragment.
                fragment.selectSpot(position)
            }
            22 -> {
                val position = p0 as Int
                val fragment = this.receiver as MySpotFragment
                // Indexes the current spots list directly, so a position outside it throws. A null
                // label becomes an empty string.
                val item = fragment.mySpotViewModel.spots.value[position]
                val label = item.label
                // The fourth argument is true only for positions 0 and 1. The item itself is
                // passed only when its id is non-empty, otherwise null.
                fragment.showSpotEditDialog(
                    label ?: "",
                    item.category,
                    item.spotAddress,
                    position <= 1,
                    position,
                    if (item.id.isNotEmpty()) item else null
                )
            }
            23 -> {
                val event = p0 as OpenSpecialCoupon
                val fragment = this.receiver as SpecialCouponFragment
                // Only the OpenSpecialCoupon object is accepted here, and anything else throws
                // before navigating.
                if (event != OpenSpecialCoupon) {
                    throw NoWhenBranchMatchedException()
                }

                // Navigates from this fragment to the mypageSpecialCoupon destination, passing
                // NavigateLambda with mode 5.
                FragmentExtensions.navigateFrom(
                    fragment,
                    R.id.mypageSpecialCoupon,
                    NavigateLambda(5)
                )
            }
            // Both actions hide the dialog. ConfirmDialog also posts OpenSpecialCoupon afterwards,
            // the same value branch 23 accepts, and any other action throws.
            24 -> {
                val action = p0 as CampaignAction
                val viewModel = this.receiver as CampaignViewModel
                val state = viewModel.uiState

                if (action == DismissDialog) {
                    state.update {
                        it.copy(dialogState = DialogHidden)
                    }
                } else {
                    if (action != ConfirmDialog) {
                        throw NoWhenBranchMatchedException()
                    }
                    state.update {
                        it.copy(dialogState = DialogHidden)
                    }

                    // The post comes after the state update, so the dialog is already hidden when
                    // the event goes out.
                    viewModel.events.post(OpenSpecialCoupon)
                }
            }
            // Phone number input. Non-digits are removed, the result is capped at 11 digits for
            // Japan, and the number is stored with a flag saying whether it may be submitted.
            25 -> {
                val text = p0 as String
                val viewModel = this.receiver as PhoneNumberViewModel

                val phoneNumberState = viewModel.uiState
                // For example, "090-1234-5678" becomes "09012345678". A typed "+81" prefix keeps
                // its digits 8 and 1.
                val digits = buildString {
                    for (ch in text) {
                        if (Character.isDigit(ch)) {
                            append(ch)
                        }
                    }
                }
                val number = if (phoneNumberState.value.country.isJapan()) {
                    digits.take(11)
                } else {
                    digits
                }
                viewModel.mutableUiState.update { uiState ->
                    val country = phoneNumberState.value.country
                    var isAllowedInput = false
                    // The flag stays false for an empty number or a country with an empty ISD
                    // code.
                    if (number.isNotEmpty() && country.getIsdCode().isNotEmpty()) {
                        // Each digit is matched on its own as a one-character string against
                        // VALID_PATTERN.
                        val isAllValidPattern = number.all {
                            PhoneNumberValidator.VALID_PATTERN.matcher(it.toString()).matches()
                        }

                        // The number must also differ from the current number body and be exactly
                        // 11 digits for Japan or at least 5 digits elsewhere. For example, a
                        // 10-digit Japanese number stays disallowed.
                        isAllowedInput =
                            isAllValidPattern
                                    && viewModel.currentPhoneNumber.getNumberBody() != number
                                    && ((country.isJapan() && number.length == 11)
                                    || (!country.isJapan() && number.length >= 5))
                    }
                    uiState.copy(
                        phoneNumber = number,
                        isInputPhoneNumberAllowed = isAllowedInput
                    )
                }
            }
            26 -> {
                val text = p0 as String
                val viewModel = this.receiver as AuthCodeViewModel
                val args = viewModel.args
                // Same rule as the fixed six-digit code branch, but the length comes from
                // args.codeLength. For a length of 4, "1234" is accepted and "12345" is ignored.
                if (text.length <= args.codeLength) {
                    viewModel.uiState.update {
                        it.copy(
                            inputtingAuthCode = text,
                            isAuthCodeOk = TextUtils.isDigitsOnly(text)
                                    && text.length == args.codeLength
                        )
                    }
                }
            }
            27 -> {
                // p0 is the continuation of a suspend call. The receiver's result is returned
                // directly instead of Unit.
                val continuation = p0 as Continuation<*>
                val channel = this.receiver as io.ktor.utils.io.m_2
                return channel.i(continuation)
            }
            28 -> {
                val routePoint = p0 as RoutePoint
                // Returns the Boolean from isMySpot for the given route point.
                return (this.receiver as RouteSearchViewModel).isMySpot(routePoint)
            }
            else -> {
                // Every switchId not listed above, for example 29, behaves exactly like branch 28.
                val routePoint = p0 as RoutePoint
                return (this.receiver as RouteSearchViewModel).isMySpot(routePoint)
            }
        }
        // Reached only by branches 0 to 26, which act through side effects.
        return Unit
    }
}
