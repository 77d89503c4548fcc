package common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import agreement.AgreementFlag
import app.core2.CheckBoxItem
import jp.co.toyota.myroute.R
import theme.link

/**
 * The terms to agree to: with [showCheckAll] a row that ticks or unticks them all, then one row a term, its box ticked
 * while the term is agreed and its title a link to the term's page.
 */
@Composable
fun TermsCheckBoxList(
    showCheckAll: Boolean,
    isChecked: Boolean,
    items: List<CheckBoxItem>?,
    isAllChecked: (Boolean) -> Unit,
    updateCheckBoxState: (category: String, isChecked: Boolean) -> Unit,
    onTermsLinkClick: (title: String, url: String) -> Unit,
) {
    Column {
        if (showCheckAll) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = isChecked, onCheckedChange = isAllChecked)
                Text(text = stringResource(R.string.read_and_confirmed_terms))
            }
        }
        items.orEmpty().forEach { term ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(
                    checked = term.agreeFlag == AgreementFlag.AGREED,
                    onCheckedChange = { updateCheckBoxState(term.category, it) },
                )
                Text(
                    text = term.title,
                    color = MaterialTheme.colorScheme.link,
                    modifier = Modifier.clickable { onTermsLinkClick(term.title, term.contentUrl) },
                )
            }
        }
    }
}
