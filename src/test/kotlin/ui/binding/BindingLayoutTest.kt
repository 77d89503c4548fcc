/*
 * Checks the view bindings by inflating layouts under the app theme and asserting that each
 * binding field is the same view findViewById returns. The tests cover a binding made through an
 * inflater function, one made by a generic inflate, and one with an included header. They also
 * cover a bound label that updates after the main looper idles or after executePendingBindings,
 * and a RecyclerView holder whose click reports its position.
 */
package ui.binding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.benefit.click.NearbyTrafficViewHolder
import app.fragment2.SpotArticleHeaderInflater
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutTest {
    /**
     * Wrapping the application in a ContextThemeWrapper gives the inflated layouts the app theme's
     * attributes.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Myroute))

    /**
     * Inflates without a parent, so the root takes no layout params from one.
     */
    private fun inflate(layout: Int): View = inflater.inflate(layout, null, false)

    @Test
    fun aLayoutInflatedThroughTheMapperFindsEachViewItBinds() {
        // The FrameLayout is passed as the parent together with false, and the result is checked
        // to be a HeaderImagesBinding.
        val binding = SpotArticleHeaderInflater(inflater, FrameLayout(inflater.context), false)
        val root = binding.root
        assertTrue(binding is HeaderImagesBinding)
        assertSame(root.findViewById<View>(R.id.header_images), binding.headerImages)
        assertSame(root.findViewById<View>(R.id.header_images_container), binding.headerImagesContainer)
        assertSame(root.findViewById<View>(R.id.header_pager_indicator), binding.headerPagerIndicator)
        // The binding is stored on its root view under the dataBinding tag, so it can be found
        // again from the view.
        assertSame(binding, root.getTag(R.id.dataBinding))
    }

    @Test
    fun aLayoutBindsTheHeaderItIncludes() {
        // The generic inflate returns a base binding type, so the concrete type is checked before
        // the cast.
        val binding = p6.e_2.inflate<p6.k>(inflater, R.layout.fragment_main_map_nearby_traffic, null, false)
        assertTrue(binding is NearbyTrafficBinding2)
        binding as NearbyTrafficBinding2
        assertSame(binding.root.findViewById<View>(R.id.nearby_traffic_recyclerView), binding.recyclerView)
        assertSame(binding.root.findViewById<View>(R.id.nearby_traffic_no_data), binding.container)
        // executePendingBindings runs the pending bindings now, so the included header's title is
        // set before it is read.
        binding.executePendingBindings()
        // The title is taken as the second child of the included header's root.
        val title = (binding.header.root as android.view.ViewGroup).getChildAt(1) as android.widget.TextView
        assertEquals(inflater.context.getString(R.string.map_search_my_spot_nearby), title.text.toString())
    }

    @Test
    fun aScreenBindsItsBarHeader() {
        val binding = TicketAmountBinding.inflate(inflater, null, false)
        binding.executePendingBindings()
        val header = binding.progressBinding
        assertSame(header.root.findViewById<View>(R.id.prevButton), header.prevButton)
        assertSame(header.root.findViewById<View>(R.id.nextButton), header.nextButton)
        assertSame(header.root.findViewById<View>(R.id.subtitleView), header.subtitleView)
        // The header's title must show the insurance contract title string once the bindings have
        // run.
        assertEquals(inflater.context.getString(R.string.insurance_contract_title), header.titleView.text.toString())
        assertNotNull(header.prevButton.drawable)
    }

    @Test
    fun aSetValueReachesItsViewOnTheNextFrame() {
        val binding = ActionButtonBinding(inflate(R.layout.layout_section_nearby_spot_select_tab))
        // The new label reaches the view only once the main looper runs, which is why the looper
        // is idled before the check.
        binding.setLabel("Nearby")
        ShadowLooper.idleMainLooper()
        assertEquals("Nearby", binding.actionButton.text.toString())
        // A null label is shown as empty text after the bindings execute.
        binding.setLabel(null)
        binding.executePendingBindings()
        assertEquals("", binding.actionButton.text.toString())
        assertNotNull(binding.root)
    }

    @Test
    fun aRowBindsItsViewsAndReportsClicks() {
        var clicked: Int? = null
        // The holder is built with a bare FrameLayout as its parent and a callback that stores the
        // reported value.
        val holder = NearbyTrafficViewHolder(FrameLayout(inflater.context)) { clicked = it }
        assertTrue(holder.itemView.getTag(R.id.dataBinding) is NearbyTrafficBinding)
        assertSame(holder.itemView.findViewById<View>(R.id.nearby_traffic_right_text), holder.rightText)
        holder.itemView.requireViewById<View>(R.id.click_area).performClick()
        // The holder is not bound through any adapter, so its click reports
        // RecyclerView.NO_POSITION.
        assertEquals(RecyclerView.NO_POSITION, clicked)
    }
}
