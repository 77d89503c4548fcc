/*
 * Shows the taxi companies of the view model's current list and routes a tap on one to an app, a
 * store page or a web page. TaxiAppList collects taxiCompanyList and draws nothing until it holds
 * a value. Each row's click passes the company, the same view model and the device's package
 * manager to open, which picks the first target that applies and asks the view model to launch it.
 */
package zallato.`66`

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ticket5.TaxiCompany
import jp.co.toyota.myroute.R
import taxi.ConfidentialInfoRepository

/**
 * The taxi companies serving the route's section (the taxi list's view model, the screen's own):
 * the section's title, then a row a company; a tap opens the company's app when the device has it,
 * else its store page, else its page.
 */
@Composable
fun TaxiAppList(viewModel: ConfidentialInfoRepository = viewModel()) {
    // A null list means there is no data yet, so the composable returns before drawing anything,
    // not even the title.
    val list = viewModel.taxiCompanyList.collectAsState().value ?: return
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth()) {
        Text(list.nodeTitle, Modifier.padding(16.dp, 8.dp), style = MaterialTheme.typography.titleSmall)
        if (list.companies.isEmpty()) Text(stringResource(R.string.route_taxi_list_empty), Modifier.padding(16.dp))
        list.companies.forEach { company ->
            Column(Modifier.fillMaxWidth().clickable { open(company, viewModel, context.packageManager) }.padding(16.dp, 12.dp)) {
                Text(company.name, style = MaterialTheme.typography.bodyLarge)
                company.group?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
            HorizontalDivider()
        }
    }
}

private fun open(company: TaxiCompany, viewModel: ConfidentialInfoRepository, packages: android.content.pm.PackageManager) {
    // appUri is parsed through its string form, and a null appUri leaves app null so the first
    // branch is skipped.
    val app = company.appUri?.let { Uri.parse(it.toString()) }
    when {
        // The app branch is taken only when some installed activity resolves the view intent. For
        // example, a company with appUri and store whose app is not installed falls to its store
        // page, and a company with none of the three gets no action.
        app != null && Intent(Intent.ACTION_VIEW, app).resolveActivity(packages) != null -> viewModel.launchTaxiApp(app)
        company.store != null -> viewModel.launchStore(Uri.parse(company.store.toString()))
        company.uri != null -> viewModel.launchTaxiApp(Uri.parse(company.uri.toString()))
    }
}
