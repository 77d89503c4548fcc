package app.elviren

import ads.admob.AdUnit
import ads.admob.AdUnitLoader
import ads.admob.DefaultProvider
import zallato.`fun`.myroute.view.fragment.feature.VelraTiaListFragment
import app.feature.SpotTicketListItem

/**
 * Turns view-model emissions into ad loads and adapters for the list fragment. loadList asks the
 * shared loader to fetch ads for a list, wrapping each request in a DefaultProvider. buildAdapter
 * flattens spot tickets into grouped rows with ad blocks inserted, then installs a new adapter.
 */
class VelraTiaLoadCoroutine(private val fragment: VelraTiaListFragment, private val loader: AdUnitLoader) {
  suspend fun loadList(list: List<SpotTicketListItem>) {
    val ctx = fragment.requireContext()
    loader.loadAds(ctx, list) { adRequest ->
      DefaultProvider(adRequest)
    }
  }

  suspend fun buildAdapter(result: Pair<List<Any>, List<AdUnit>>) {
    val (spotTicketList, adUnits) = result
    // Ads not loaded yet go in as null and stay null until the rows are patched.
    val loadedAds = loader.loadedAds
    val adapter = GroupedAdapter()
    val data = mutableListOf<VelraTiaItem>()
    val adUnitsSize = adUnits.size
    val spotTicketListSize = spotTicketList.size
    // Runs one step past the last ticket so an ad block can follow the final ticket: with one
    // ticket, i=1 adds an ad block and no ticket.
    for (i in 0..spotTicketListSize) {
      // Ad blocks go before tickets 1, 4 and 7, cycling units by index; with 2 units that is unit
      // 1, 0, 1, and none with no units.
      if (i < 10 && i % 3 == 1 && adUnitsSize > 0) {
        val unit = adUnits[i % adUnitsSize]
        val nativeAd = loadedAds[unit]
        data.add(AdHeaderItem(unit, nativeAd))
        data.add(AdItem(unit, nativeAd))
        data.add(AdFooterItem(unit, nativeAd))
      }
      if (i < spotTicketList.size) {
        // Throws if the first list holds anything other than SpotTicketListItem.
        val spotTicket = spotTicketList[i] as SpotTicketListItem
        if (GroupedAdapter.ignoredCodes.contains(spotTicket.id)) {
          data.add(AsianGamesItem(spotTicket))
        } else {
          data.add(HeaderItem(spotTicket.name))
          data.addAll(spotTicket.childItem.map {
            ContentItem(it, spotTicket.id, spotTicket.name)
          })
          data.add(FooterItem(spotTicket))
        }
      }
    }

    adapter.items = data
    fragment.binding!!.run {
      tabRecyclerView.adapter = adapter
    }
  }
}
