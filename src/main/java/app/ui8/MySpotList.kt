/*
 * Shows the my-spot section: a header with an edit action, then a lazy list that starts with the
 * add button and follows with at most itemLimit spots.
 */
package app.ui8

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.MySpot

@Composable
fun MySpotList(
    mySpots: List<MySpot>,
    onClickItem: (Int, MySpot) -> Unit,
    onClickAdd: () -> Unit,
    onClickEdit: () -> Unit,
    itemLimit: Int = 20,
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxWidth()
    ) {
        SectionHeader(
            stringResource(R.string.map_search_my_spot),
            stringResource(R.string.map_search_my_spot_edit),
            onClickEdit
        )
        LazyColumn {
            item {
                AddSpotButton(onClick = onClickAdd)
            }
            // With the default limit, 25 spots show only the first 20, and the index passed to
            // onClickItem is the position in mySpots, not counting the add row. A negative
            // itemLimit makes take throw.
            itemsIndexed(
                items = mySpots.take(itemLimit)
            ) { index, item ->
                MySpotItem(
                    item = item,
                    onClick = { onClickItem.invoke(index, item) },
                )
            }
        }
    }
}
