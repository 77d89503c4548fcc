/*
 * Combines a tab indicator helper with several small interface implementations, selected by the
 * type code given to the primary constructor. updateIndicator computes bounds for the start and
 * end tab views with indicatorBounds, then blends their left and right edges by the scroll
 * fraction while keeping the drawable's top and bottom. The type code matters only in create,
 * which picks the service to return. The secondary constructors fix it at 14, 10 or 1, all of
 * which reach the default ContextService branch, and the remaining members answer link, module,
 * task and extras queries with fixed or delegated values.
 */
package app.ui6

import android.content.Context
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.compose.ui.text.font.FontWeight
import anim.Interpolation
import app.banner.LinkInfo
import app.banner.LinkKind
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import continuation.ListContinuation
import dynamite.ModuleSelectionPolicy
import dynamite.ModuleVersionSource
import extras.ExtrasHolder
import factory.InstanceFactory
import calendar.flags.FlagFactory
import app.modules.OptionalModules
import options.HelperOptions
import app.ticket6.ServiceLocator
import app.region.Region
import app.region.containsAreaCode
import service.ContextService
import service.ServiceConfig
import servicecore.CoreService
import serviceflags.FlagService
import tabs.TabView
import taskutil.TaskCombiner
import ticket.AreaValidator
import ticket.Category2

open class TabIndicatorHelper(val type: Int) : com.google.crypto.tink.shaded.protobuf.c0_2, ModuleSelectionPolicy, ListContinuation, InstanceFactory, LinkInfo,
    ExtrasHolder {
    /**
     * Describes a URI-kind link whose Uri carries only a scheme; getLabel returns a fixed string.
     */
    override fun getKind(): LinkKind {
        return LinkKind.URI
    }
    override fun getUri(): Uri {
        return Uri.Builder().scheme("sampleride://app").build()
    }
    override fun getLabel(): String {
        return "market://details?id=com.example.sampleride"
    }
    constructor(key: HelperOptions, algorithm: Int, format: Int) : this(14)

    constructor(convertAreaCodeListUseCase: OptionalModules) : this(10) {
    }

    constructor(enableMetrics: Boolean) : this(1) {
    }

    override fun selectModule(activity: Context?, name: String?, pm: ModuleVersionSource): com.google.android.gms.internal.ads.f_2 {
        // Fills the result's fields from the version source: a holds the local version, b the
        // remote one and c the comparison score.
        val f = com.google.android.gms.internal.ads.f_2()
        f.a = pm.getLocalVersion(activity, name)

        val minScore: Int
        if (f.a != 0) {
            // The remote lookup's third argument is true only when no local version (0) was found.
            minScore = pm.getRemoteVersion(activity, name, false)
            f.b = minScore
        } else {
            minScore = pm.getRemoteVersion(activity, name, true)
            f.b = minScore
        }

        // 0 when neither version exists, otherwise -1 if the local version is at least the remote one, else 1
        val optimalScore = f.a.let {
            if (minScore == 0 && it == 0) {
                return@let 0
            }

            // Examples: local 5 and remote 5 give -1; local 3 and remote 5 give 1; local 0 and
            // remote 2 give 1.
            if (it >= minScore) {
                -1
            } else {
                1
            }
        }
        f.c = optimalScore
        return f
    }
    override fun create(serviceLocator: ServiceLocator): Any? {
        // Types 4 and 5 pick the core and flag services. Every other type, including the 14, 10
        // and 1 set by the secondary constructors, gets a ContextService built from the locator's
        // Context.
        return when (type) {
            4 -> {
                serviceLocator.get(ServiceConfig::class.java)
                CoreService(0)
            }

            5 -> {
                // Hands over the locator's FlagFactory provider rather than a resolved instance.
                FlagService(
                    serviceLocator.getProvider(FlagFactory::class.java)
                )
            }

            else -> {
                return ContextService(serviceLocator.get(Context::class.java))
            }
        }
    }
    /**
     * Extras are not kept: the setter and clear ignore their input, and getExtras and
     * getPackageName return null.
     */
    override fun setExtras(reloadable: Map<*, *>?) {
    }
    override fun clear() {
    }
    override fun then(task: Any?): Task<*> {
        // Expects a List of tasks or null; any other argument fails the cast with
        // ClassCastException.
        return TaskCombiner.combine(task as List<*>?)
    }
    override fun getExtras(): Map<*, *>? {
        return null
    }
    override fun getPackageName(): String? {
        return null
    }



    /**
     * Returns the first category whose cd equals selectedCategoryCode, but only when the amount
     * passes AreaValidator, the regions contain an area code parsed from truckCodeList and a code
     * was selected. Otherwise, or when no category matches, it returns null.
     */
    fun findCategory(
        truckAmount: String?,
        truckCodeList: String?,
        selectedCategoryCode: Int?,
        regionList: List<*>,
        categoryList: List<Category2>
    ): Category2? {
        val list = OptionalModules.parseLibraryList(truckCodeList)

        if (AreaValidator.isValid(truckAmount) && (regionList as List<Region>).containsAreaCode(list) && selectedCategoryCode != null) {
            val selectedCat = selectedCategoryCode
            return categoryList.find { it.cd == selectedCat }
        }
        return null
    }


    companion object {



        /**
         * Returns Typeface.DEFAULT only for style 0 with normal weight and no name. Otherwise it
         * builds from the named family, or DEFAULT, at the exact weight, italic only when
         * familyStyle is 1.
         */
        fun createTypeface(familyName: String?, familyWeight: FontWeight, familyStyle: Int): Typeface {
            return if (familyStyle == 0 && familyWeight == FontWeight.Normal && (familyName == null || familyName.isEmpty())) {
                Typeface.DEFAULT
            } else {
                Typeface.create(if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, Typeface.NORMAL), familyWeight.weight, familyStyle == 1)
            }
        }

        fun indicatorBounds(tabLayout: TabLayout, tabView: View?): RectF {
            return when {
                // A null view gives an empty rect at the origin.
                tabView == null -> RectF()
                // Without full-width indicators, the rect is centred on the tab and sized to its
                // content, but at least 24dp wide.
                !tabLayout.isTabIndicatorFullWidth && tabView is TabView -> {
                    val tabViewContentWidth = tabView.contentWidth
                    val tabViewContentHeight = tabView.contentHeight
                    val minWidthForDisplay = com.google.android.material.internal.ViewUtils.dpToPx(tabView.context, 24).toInt()
                    val width = if (tabViewContentWidth < minWidthForDisplay) minWidthForDisplay else tabViewContentWidth
                    // left and top hold the tab's centre, and integer halving can trim a pixel
                    // from odd sizes. Example: a tab spanning 100 to 300 with 30px content and a
                    // 48px minimum gives width 48 and edges 176 to 224.
                    val left = (tabView.left + tabView.right) / 2
                    val top = (tabView.top + tabView.bottom) / 2
                    val height = tabViewContentHeight
                    val originalLeft = left - width / 2
                    val originalTop = top - height / 2
                    val originalRight = left + width / 2
                    val originalBottom = top + height / 2
                    RectF(originalLeft.toFloat(), originalTop.toFloat(), originalRight.toFloat(), originalBottom.toFloat())
                }
                else -> RectF(tabView.left.toFloat(), tabView.top.toFloat(), tabView.right.toFloat(), tabView.bottom.toFloat())
            }
        }
    }

    fun updateIndicator(tabLayout: TabLayout, startTitle: View?, endTitle: View?, fraction: Float, indicatorDrawable: Drawable) {
        val startBounds = indicatorBounds(tabLayout, startTitle)
        val endBounds = indicatorBounds(tabLayout, endTitle)
        // Edge floats are truncated to Int before blending by fraction, and only the horizontal
        // edges change.
        val left = Interpolation.lerp(startBounds.left.toInt(), fraction, endBounds.left.toInt())
        val right = Interpolation.lerp(startBounds.right.toInt(), fraction, endBounds.right.toInt())
        indicatorDrawable.setBounds(left, indicatorDrawable.bounds.top, right, indicatorDrawable.bounds.bottom)
    }

}
