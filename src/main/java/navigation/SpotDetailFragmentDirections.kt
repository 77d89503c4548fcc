package navigation

import app.navigation.args.ActionGlobalToMyCollectionGroupBottomSheetFragment
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import zallato.`fun`.myroute.feature.myCollection.group.SavedGroupBottomSheetTopItem

/** The spot screens' directions: the sheet that saves a spot or an article to the user's groups. */
class SpotDetailFragmentDirections private constructor() {
    companion object {
        fun actionGlobalMyCollectionGroupBottomSheetFragment(
            tab: SavedGroupBottomSheetTopItem,
            listId: Array<String>?,
            keyInfoInput: KeyInfoInput,
        ) = ActionGlobalToMyCollectionGroupBottomSheetFragment(tab, listId, false, null, keyInfoInput, null)
    }
}
