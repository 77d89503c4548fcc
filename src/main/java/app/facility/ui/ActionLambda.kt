package app.facility.ui

import android.view.View
import app.campaign.MultiTypeAdapter
import app.collection.MyCollectionGroup
import collectionlist.CollectionGridViewHolder

/**
 * A collection group row's option button (kind 25): the group goes to the group list's callback (the
 * adapter's secondaryCallback), as the row's tap hands it; no file tells what the options offer.
 */
class ActionLambda(
    private val adapter: MultiTypeAdapter,
    private val group: MyCollectionGroup,
    private val holder: CollectionGridViewHolder,
    private val kind: Int,
) : (View) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(view: View) {
        (adapter.secondaryCallback as ((MyCollectionGroup) -> Unit)?)?.invoke(group)
    }
}
