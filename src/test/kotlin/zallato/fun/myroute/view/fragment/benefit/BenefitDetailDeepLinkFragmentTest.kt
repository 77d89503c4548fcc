package zallato.`fun`.myroute.view.fragment.benefit

import AppLauncher
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragmentTest.Companion.destination

@RunWith(RobolectricTestRunner::class)
class BenefitDetailDeepLinkFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** A ticket link that the area's ticket top holds opens that ticket's detail in place of the link. */
    @Test
    fun aTicketLinkOpensTheTicketsDetail() {
        val activity = AppLauncher.start()
        AppLauncher.open(activity, "benefitDetailDeepLinkFragment", "displayType=1,areaCode=tokyo,subCategoryCd=1,ticketCd=102")
        assertEquals(R.id.ticketDetailFragment, destination(activity))
        assertTrue(AppLauncher.visibleText(activity).contains("Bus day pass"))
    }

    /** A link whose ticket the area doesn't sell, or whose category it lacks, opens the Benefits top instead. */
    @Test
    fun aLinkThatMatchesNothingOpensTheBenefitsTop() {
        val activity = AppLauncher.start()
        AppLauncher.open(activity, "benefitDetailDeepLinkFragment", "displayType=1,areaCode=tokyo,subCategoryCd=1,ticketCd=201")
        assertEquals(R.id.salesFragment, destination(activity))
        AppLauncher.open(activity, "benefitDetailDeepLinkFragment", "displayType=1,areaCode=tokyo,subCategoryCd=7,ticketCd=101")
        assertEquals(R.id.salesFragment, destination(activity))
    }
}
