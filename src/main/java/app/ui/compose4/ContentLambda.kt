/*
 * Bundles many unrelated two-argument callbacks into one class, and classId picks the behaviour.
 * invoke switches on classId, casts captured and value to the types that branch expects, and casts
 * p0 and p1 the same way. Most branches treat p0 as the s2.i0_2 composer and p1 as Int change
 * bits, and they either emit views or skip to the group end. Branch 18 runs as a measuring step
 * instead and creates a classId-19 instance for its subcomposed content. Branch 28 and the
 * fallback handle spot-category clicks outside composition. If classId and the field types do not
 * match, the first cast throws ClassCastException.
 */
package app.ui.compose4

import app.analytics4.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.FileProvider
import app.ui3.CallbackLambda
import categories.SpotCategory
import components.CallbackAdapter
import components.ListRowView
import effects.OpeningEffect
import fragmentcallbacks.FragmentLambda
import frames.ScreenFrame
import inquiry.InquiryLinkState
import inquiry.InquiryState
import inquiry.InquiryView
import items.GuideItemState
import items.HeaderItemState
import items.ImageItemState
import items.LinkItemState
import items.NoticeItemState
import items.TextItemState
import java.io.File
import java.time.OffsetDateTime
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.data.value.Country
import zallato.`fun`.myroute.feature.ticket.paymentServiceOpening.PaymentServiceOpeningFragment
import kotlin.jvm.internal.Ref
import labels.LabelView
import listviews.DateTimeView
import listviews.TicketRowView
import memostorage.ImageDirectory
import quaneto.QuaneToComposables
import quaneto.QuaneToItem
import paymentopening.PaymentOpeningUiState
import routes.RouteSummaryState
import routeviews.RouteSummaryView
import screens.CountrySelectorView
import screens.GuideItemView
import screens.HeaderItemView
import screens.ImageItemView
import screens.LinkItemView
import screens.MobilitySelectorView
import screens.NoticeItemView
import screens.PaymentOpeningProgressView
import screens.PaymentOpeningView
import screens.TextItemView
import spotdetail.CategoryClickHandler
import spotdetail.SpotDetailViewHolder
import spots.SpotItem
import tickets.TicketItem
import androidx.compose.runtime.Composer

class ContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke. Values 0 to 28 have their own branches, and every other value,
     * including negatives, falls into the spot-category fallback.
     */
    val classId: Int
    /**
     * Nothing checks this at construction; invoke casts it to whatever type the branch for classId
     * needs.
     */
    val captured: Any?
    val value: Any?

    constructor(classId: Int, captured: Any?, value: Any?) {
        // Values are stored as given, so the caller must pair classId with captured and value of
        // the types that branch casts to.
        this.classId = classId
        this.captured = captured
        this.value = value
    }

    /**
     * Fixes classId at 6, the branch that reads value as x2_2 and captured as a Function2, so
     * these parameter types match branch 6's casts.
     */
    constructor(value: x2_2, captured: Function2<Any?, Any?, Any?>) {
        this.classId = 6
        this.value = value
        this.captured = captured
    }

    /**
     * Same as the primary constructor with a different parameter order; flags is accepted but
     * never stored or read.
     */
    constructor(captured: Any?, value: Any?, flags: Int, classId: Int) {
        this.classId = classId
        this.captured = captured
        this.value = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Every branch yields Unit except 18, which returns whatever layout.c produces.
        return when (this.classId) {
            0 -> {
                // Forwards both held functions and the composer to i_2.a, with s2.h_2.Q(7) as the
                // last argument; p1 is not read.
                i_2.a(
                    this.captured as Function2<Any?, Any?, Any?>,
                    this.value as Function2<Any?, Any?, Any?>,
                    p0 as s2.i0_2,
                    s2.h_2.Q(7)
                )
                Unit
            }
            1 -> {
                val arg1 = this.captured as u_2
                val arg0 = this.value as Ref.FloatRef
                val value = p0 as Float
                val value2 = p1 as Float
                // Writes the two incoming floats into the j and k float holders of arg1.a and also
                // records the first one in the shared FloatRef, so whoever holds arg0 can read the
                // latest first value after the call.
                val aVar = arg1.a
                aVar.j.floatValue = value
                aVar.k.floatValue = value2
                arg0.element = value
                Unit
            }
            2 -> {
                val content = this.captured as Function3<Any?, Any?, Any?, Any?>
                val arg2 = this.value as d1_2
                val composer = p0 as s2.i0_2
                val changed = p1 as Int
                // content runs only when composer.V returns true for these bits; for example
                // changed = 2 gives V(0, false) and changed = 3 gives V(1, true). When V returns
                // false, content is not called at all.
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    // Hands content the b property of the d1_2, not the holder itself, with 0 as
                    // its flags.
                    content.invoke(arg2.b, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val theme = this.captured as q8
                val content = this.value as c3.g_2
                val composer = p0 as s2.i0_2
                val changed = p1 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    // Wraps content in an h0_2 with tag 5 under key 905505767 through c3.h_2.f,
                    // and hands that to o8_2.a together with theme.i.
                    o8_2.a(
                        theme.i,
                        c3.h_2.f(
                            905505767,
                            h0_2(content, 5),
                            composer
                        ),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val content = this.captured as c3.g_2
                val arg2 = this.value as n5_2
                val composer = p0 as s2.i0_2
                val changed = p1 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    // Passes 6 as the flags, unlike the sibling branches, which pass 0.
                    content.invoke(arg2, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val content = this.captured as Function3<Any?, Any?, Any?, Any?>
                val arg2 = this.value as q5_2
                val composer = p0 as s2.i0_2
                val changed = p1 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    // Hands content the a property of the q5_2.
                    content.invoke(arg2.a, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val arg0 = this.value as x2_2
                val content = this.captured as Function2<Any?, Any?, Any?>
                val composer = p0 as s2.i0_2
                val changed = p1 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    // Gives s2.h_2.j the value that o5_2.a.a derives from arg0, then content, with
                    // 8 as the last argument.
                    s2.h_2.j(o5_2.a.a(arg0), content, composer, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val content = this.captured as Function3<Any?, Any?, Any?, Any?>
                val arg2 = this.value as y5_2?
                val composer = p0 as s2.i0_2
                val changed = p1 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    // value must be non-null here; a null y5_2 throws NullPointerException at the
                    // !! before content runs.
                    content.invoke(arg2!!, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val content = this.captured as c3.g_2
                val list = this.value as ArrayList<*>
                val composer = p0 as s2.i0_2
                val changed = p1 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    // The list is passed unchanged, so an empty list still reaches content.
                    content.invoke(list, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                // Branches 9 to 16, 20 to 23 and 27 share this shape: captured and value go
                // straight to one view function in the order that function takes them, p0 is the
                // composer, and p1 is never read.
                HeaderItemView.HeaderItem(
                    this.captured as HeaderItemState,
                    this.value as androidx.compose.ui.Modifier,
                    p0 as s2.i0_2,
                    s2.h_2.Q(9)
                )
                Unit
            }
            10 -> {
                // Modifier comes first here and in branch 11, the reverse of branches 9 and 13 to
                // 16.
                NoticeItemView.NoticeItem(
                    this.captured as androidx.compose.ui.Modifier,
                    this.value as NoticeItemState,
                    p0 as s2.i0_2,
                    s2.h_2.Q(1)
                )
                Unit
            }
            11 -> {
                GuideItemView.GuideItem(
                    this.captured as androidx.compose.ui.Modifier,
                    this.value as GuideItemState,
                    p0 as s2.i0_2,
                    s2.h_2.Q(65)
                )
                Unit
            }
            12 -> {
                CountrySelectorView.CountrySelector(
                    this.captured as Country,
                    this.value as Function1<Any?, Any?>,
                    p0 as s2.i0_2,
                    s2.h_2.Q(1)
                )
                Unit
            }
            13 -> {
                RouteSummaryView.RouteSummary(
                    this.captured as RouteSummaryState,
                    this.value as androidx.compose.ui.Modifier,
                    p0 as s2.i0_2,
                    s2.h_2.Q(49)
                )
                Unit
            }
            14 -> {
                TextItemView.TextItem(
                    this.captured as TextItemState,
                    this.value as androidx.compose.ui.Modifier,
                    p0 as s2.i0_2,
                    s2.h_2.Q(1)
                )
                Unit
            }
            15 -> {
                LinkItemView.LinkItem(
                    this.captured as LinkItemState,
                    this.value as androidx.compose.ui.Modifier,
                    p0 as s2.i0_2,
                    s2.h_2.Q(1)
                )
                Unit
            }
            16 -> {
                ImageItemView.ImageItem(
                    this.captured as ImageItemState,
                    this.value as androidx.compose.ui.Modifier,
                    p0 as s2.i0_2,
                    s2.h_2.Q(1)
                )
                Unit
            }
            17 -> {
                val item = this.captured as QuaneToItem
                val context = this.value as Context
                val composer = p0 as s2.i0_2
                val changed = p1 as Int
                // The memo image comes from the stored file when imagePath is non-empty, and from
                // placeholderImage otherwise.
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    val imagePath = item.imagePath
                    val imageProvider: androidx.glance.ImageProvider
                    // imagePath is only checked for emptiness and does not locate the file:
                    // uniqueName abc, for example, resolves to abc.jpg inside the ODEKAKE_MEMO
                    // directory under filesDir.
                    if (imagePath != null && imagePath.length != 0) {
                        val directory = File(context.filesDir, ImageDirectory.ODEKAKE_MEMO.directoryName)
                        val imageFile = File(directory, item.uniqueName + ".jpg")
                        // The authority is the application package name with .provider appended;
                        // it must match the app's declared FileProvider, or getUriForFile throws
                        // IllegalArgumentException.
                        val uri = FileProvider.getUriForFile(
                            context,
                            context.applicationContext.packageName + ".provider",
                            imageFile
                        )
                        val packageManager = context.packageManager
                        val intent = Intent("android.intent.action.MAIN")
                        intent.addCategory("android.intent.category.HOME")
                        val homeActivities = packageManager.queryIntentActivities(
                            intent,
                            PackageManager.ResolveInfoFlags.of(65536L)
                        )
                        // Home launchers need read access to show the image in the widget
                        val launcherPackages = homeActivities.map { it.activityInfo.packageName }
                        // If the home query returns no activities, no grant is made, but the image
                        // provider is still built from the URI.
                        for (packageName in launcherPackages) {
                            context.grantUriPermission(packageName, uri, 1)
                        }
                        imageProvider = f7.f2_2(uri)
                    } else {
                        imageProvider = d7.a_2(item.placeholderImage)
                    }
                    // The image is 60 wide and 40 high with corner radius 4, drawn inside a 62 by
                    // 42 frame, so the frame is 2 larger than the image in each dimension.
                    val height = 40f
                    val imageWidth = q7.b_2(60f)
                    val imageModifier = ci.t1_2.d(androidx.glance.layout.WidthModifier(imageWidth), height)
                    val cornerRadius = q7.b_2(4f)
                    qf.b_2.a(imageProvider, imageModifier.d(f7.a0_2(cornerRadius)), 0, composer, 48, 16)
                    val frameWidth = q7.b_2(62f)
                    val frameModifier = ci.t1_2.d(androidx.glance.layout.WidthModifier(frameWidth), 42f)
                    val frameBackground = d7.a_2(R.drawable.odekake_memo_item_image_background)
                    // The frame, with its background drawable and the
                    // QuaneToComposables.imageFrame content, is emitted after the image call.
                    bh.c0_2.a(
                        frameModifier.d(d7.c_2(null, frameBackground)),
                        null,
                        QuaneToComposables.imageFrame,
                        composer,
                        384,
                        2
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                // Runs while measuring: p0 is the subcompose scope and p1 the constraints holder,
                // whose packed value a builds the k1.v_2 scope and is passed again to layout.c.
                val layout = this.captured as androidx.compose.ui.layout.MeasurePolicy
                val content = this.value as c3.g_2
                val scope = p0 as androidx.compose.ui.layout.SubcomposeMeasureScope
                val constraints = p1 as f5.a_2
                val packed = constraints.a
                val constraintsScope = k1.v_2(scope, packed)
                // The classId-19 instance defers calling content until the subcomposition composes
                // it, and hands it the constraintsScope built just above.
                val lambda = ContentLambda(19, content, constraintsScope)
                layout.c(
                    scope,
                    scope.m(Unit, c3.g_2(-431986394, true, lambda)),
                    constraints.a
                )
            }
            19 -> {
                val content = this.captured as c3.g_2
                val constraintsScope = this.value as k1.v_2
                val composer = p0 as s2.i0_2
                val changed = p1 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    // content receives the constraints scope built in branch 18, with flags 0.
                    content.invoke(constraintsScope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                MobilitySelectorView.MobilitySelector(
                    this.captured as Mobility,
                    this.value as Function1<Any?, Any?>,
                    p0 as s2.i0_2,
                    s2.h_2.Q(1)
                )
                Unit
            }
            21 -> {
                DateTimeView.DateTimeLabel(
                    this.captured as OffsetDateTime,
                    this.value as String,
                    p0 as s2.i0_2,
                    s2.h_2.Q(1)
                )
                Unit
            }
            22 -> {
                TicketRowView.TicketRow(
                    this.captured as TicketItem,
                    this.value as Function0<Any?>,
                    p0 as s2.i0_2,
                    s2.h_2.Q(1)
                )
                Unit
            }
            23 -> {
                InquiryView.InquiryContent(
                    this.captured as InquiryState,
                    this.value as androidx.compose.ui.Modifier,
                    p0 as s2.i0_2,
                    s2.h_2.Q(1)
                )
                Unit
            }
            24 -> {
                val frame = this.captured as ScreenFrame
                frame.Content(
                    this.value as c3.g_2,
                    p0 as s2.i0_2,
                    s2.h_2.Q(7)
                )
                Unit
            }
            25 -> {
                val linkState = this.captured as InquiryLinkState
                val onClick = this.value as Function1<Any?, Any?>
                val composer = p0 as s2.i0_2
                val changed = p1 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    // label comes from the ma_inquiry string resource; description is taken from
                    // linkState unchanged.
                    val label = ve.mc_2.a(R.string.ma_inquiry, composer)
                    val description = linkState.description
                    val changedCallback = composer.f(onClick)
                    var callback = composer.rememberedValue()
                    // A new callback is built only when composer.f(onClick) reports true or the
                    // stored slot still holds Composer.Empty. Otherwise the instance stored through q0 is
                    // reused.
                    if (changedCallback || callback === Composer.Empty) {
                        callback = CallbackLambda(19, onClick)
                        // Storing the callback here lets later passes read it back through
                        // rememberedValue instead of allocating again while onClick is unchanged.
                        composer.updateRememberedValue(callback)
                    }
                    // Only label, callback and description vary; every other LinkRow argument is a
                    // fixed null, false or zero, with trailing ints 0 and 500.
                    ListRowView.LinkRow(
                        label,
                        callback as Function0<Any?>,
                        null,
                        description,
                        false,
                        false,
                        null,
                        null,
                        0L,
                        composer,
                        0,
                        500
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            26 -> {
                val uiState = this.captured as PaymentOpeningUiState
                val fragment = this.value as PaymentServiceOpeningFragment
                val composer = p0 as s2.i0_2
                val changed = p1 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    val event = uiState.event
                    // Kotlin's or on Booleans does not short-circuit, so changedInstance runs for
                    // both fragment and uiState. The effect is rebuilt if either of them changed.
                    val changedEffect = composer.changedInstance(fragment) or composer.changedInstance(uiState)
                    var effect = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (changedEffect || effect === empty) {
                        effect = OpeningEffect(fragment, uiState, null, 4)
                        composer.updateRememberedValue(effect)
                    }
                    // uiState.event and the remembered effect are passed together to s2.d0_2.f.
                    s2.d0_2.f(event, effect as Function2<Any?, Any?, Any?>, composer)
                    // The fragment callback has its own remembered slot and depends only on
                    // fragment, so a new uiState alone keeps the earlier FragmentLambda.
                    val changedFragment = composer.changedInstance(fragment)
                    var callback = composer.rememberedValue()
                    if (changedFragment || callback === empty) {
                        callback = FragmentLambda(fragment, 13)
                        composer.updateRememberedValue(callback)
                    }
                    // PaymentOpeningContent gets the whole uiState and the remembered callback;
                    // PaymentOpeningProgress, called after it, gets only uiState.progress.
                    PaymentOpeningView.PaymentOpeningContent(uiState, callback as Function0<Any?>, null, composer, 0)
                    PaymentOpeningProgressView.PaymentOpeningProgress(uiState.progress, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            27 -> {
                LabelView.CountLabel(
                    this.captured as String,
                    this.value as Int?,
                    p0 as s2.i0_2,
                    s2.h_2.Q(1)
                )
                Unit
            }
            28 -> {
                // Runs outside composition: p0 is the category as a String and p1 a no-argument
                // callback, which is wrapped in CallbackAdapter with tag 15 before being
                // forwarded.
                val handler = this.captured as CategoryClickHandler
                val holder = this.value as SpotDetailViewHolder
                val spotCategory = p0 as String
                val callback = p1 as Function0<Any?>
                val onCategoryClick = handler.onCategoryClick
                // A null onCategoryClick makes this branch do nothing. holder.currentItem is read
                // at click time, not when this instance was built.
                if (onCategoryClick != null) {
                    onCategoryClick.invoke(
                        spotCategory,
                        holder.currentItem,
                        CallbackAdapter(15, callback)
                    )
                }
                Unit
            }
            else -> {
                // Every classId not matched above lands here; p0 is a SpotCategory and p1 is not
                // read.
                val holder = this.captured as SpotDetailViewHolder
                val item = this.value as SpotItem
                val spot = p0 as SpotCategory
                val binding = holder.binding
                // This branch disables the select button and shows the progress group first, and
                // it never re-enables the button or hides the group itself.
                binding.categoryHeader.selectButton.isEnabled = false
                val progressGroup = binding.commonSectionProgressGroup
                progressGroup.visibility = View.VISIBLE
                // Analytics is logged only when sectionId is exactly the string 20020.
                if (item.sectionId == "20020") {
                    // If velraTiaContentInfo is empty, or a field is null, an empty string is
                    // logged in its place.
                    val title = item.velraTiaContentInfo.firstOrNull()?.title
                    val sourceName = item.velraTiaContentInfo.firstOrNull()?.sourceName
                    val contentId = item.velraTiaContentInfo.firstOrNull()?.contentId
                    AnalyticsLogger.logArticleEvent(
                        "select_article_detail_arround_category",
                        title ?: "",
                        sourceName ?: "",
                        contentId ?: "",
                        spot.categoryName
                    )
                }
                val onCategorySelected = holder.onCategorySelected
                if (onCategorySelected != null) {
                    // Only categoryId and a FragmentLambda with tag 19 over holder are forwarded.
                    // When onCategorySelected is null nothing is requested, yet the button stays
                    // disabled and the progress stays visible.
                    onCategorySelected.invoke(spot.categoryId, FragmentLambda(holder, 19))
                }
                // The header name is updated whether or not onCategorySelected was set.
                binding.categoryHeader.setCategoryName(spot.categoryName)
                Unit
            }
        }
    }
}
