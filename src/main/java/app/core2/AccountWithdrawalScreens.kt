/*
 * Holds a composable that draws the toolbar shown once account withdrawal is finished, and a
 * mapper from collection info input fields to a CollectionInfoInput.
 */
package app.core2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.collection.CollectionInfoInputFields
import app.favorite.toFavoriteKey
import app.input.CollectionInfoInput
import app.ui.ToolbarWithTitle
import jp.co.toyota.myroute.R

@Composable
fun WithdrawalDoneScreen(
    modifier: Modifier = Modifier,
    onLeftButtonClick: () -> Unit
) {
    val title = stringResource(R.string.account_withdrawal_done)
    val buttonImage = painterResource(R.drawable.ic_common_close)
    ToolbarWithTitle(
        title = title,
        onLeftButtonClick = onLeftButtonClick,
        modifier = modifier,
        buttonImage = buttonImage
    )
}
/**
 * Copies the fields one to one and converts only the key info, so a null keyInfo gives a null
 * favoriteKey.
 */
fun CollectionInfoInputFields.toRouteItem(): CollectionInfoInput {
    return CollectionInfoInput(
        favoriteKey = this.keyInfo?.toFavoriteKey(),
        myRouteTag = this.myRouteTag,
        name = this.name,
        formattedAddress = this.formattedAddress,
        lat = this.lat,
        lng = this.lng
    )
}
