/*
 * Checks the trip repository's area lookup. A repository taken from RepositoryModule over the
 * app's component asks the server for the area at a latitude and longitude. The test then reads
 * the transport and spot category names back in order.
 */
package app.ticket8

import AppLauncher
import androidx.lifecycle.SavedStateHandle
import app.di5.AppComponent2
import app.di5.RepositoryModule
import app.di5.ScopeComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zallato.`fun`.myroute.app.MyrouteApplication

@RunWith(RobolectricTestRunner::class)
class MapSearchTopTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** The map's top query (the category row's data) answers the transport categories and the spot categories of the area at the position. */
    @Test
    fun theMapTopHoldsTheCategoriesOfTheAreaAtThePosition() = runBlocking {
        val c = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        // An empty SavedStateHandle suffices here, since the repository is taken straight from the
        // module without any screen.
        val repository = RepositoryModule(c, ScopeComponent(c), SavedStateHandle()).tripRepository

        // The !! makes a null answer fail the test at once; the lists after it are compared in
        // order.
        val osaka = repository.fetchAreaInfo(34.70, 135.50)!!
        assertEquals(listOf("Train", "Bus", "Car rental", "Bike share"), osaka.transportationCategoryList!!.map { it.name })
        assertEquals(listOf("Sightseeing", "Shopping"), osaka.spotCategoryInfoList!!.map { it.categoryName })
        // A second position gives a different spot category list, so the answer depends on the
        // position and is not one fixed reply.
        assertEquals(listOf("Sightseeing", "Gourmet"), repository.fetchAreaInfo(35.68, 139.76)!!.spotCategoryInfoList!!.map { it.categoryName })
    }
}
