/*
 * Builds the application confirmation screen in Compose and also holds two network helpers.
 * PurchaseRoute collects the view model's state, logs screen views and back clicks, hands each new
 * event to the view model, and passes state and callbacks to ConfirmationDialog, the loading
 * caption and MaintenanceDialog. The section composables stack LabeledRow rows with VerticalSpacer
 * between them. buildNotModifiedResponse merges headers for an HTTP 304 response.
 * readStreamToBytes drains a stream into a pooled output stream.
 */
package app.ui7

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import com.android.volley.toolbox.ByteArrayPool
import com.android.volley.toolbox.PoolingByteArrayOutputStream
import common.CaptionText
import common.cardBackground
import common.cardBorder
import common.emphasizedValue
import common.labelText
import common.sectionTitle
import common.titleText
import galdebex.InputType
import components.VerticalSpacer
import app.galdebex.confirmation.CPApplicationConfirmationUiState
import app.galdebex.confirmation.CPApplicationConfirmationViewModel
import app.galdebex.confirmation.CertificateInfo
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.text.NumberFormat
import java.util.Locale
import java.util.TreeSet
import jp.co.toyota.myroute.R
import network.CacheEntry
import network.HeaderEntry
import network.NetworkRequest
import network.NetworkResponse
import network.VolleyLog
import app.galdebex.ui2.GaldeBexInfo
import app.banner.Gender
import app.galdebex.CPUserInfo

/**
 * The Scaffold's inner padding is not passed on, so the confirmation content gets no inset from
 * the top bar.
 */
@Composable
fun ConfirmationDialog(
    state: CPApplicationConfirmationUiState,
    onDismiss: () -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {

    Scaffold(
        topBar = {
            DialogLambda(
                onDismiss = onDismiss,
                onCancel = onCancel
            )
        }
    ) { _ ->
        renderConfirmationContent(
            state = state,
            onConfirm = onConfirm,
            onDismiss = onDismiss
        )
    }
}

@Composable
fun PurchaseRoute(
    viewModel: CPApplicationConfirmationViewModel = viewModel(),
    navigateBack: () -> Unit,
    navigateOutOfPurchaseFlow: () -> Unit,
    navigateToMyTicket: (String) -> Unit
) {
    // collectAsState makes each new state value recompose this function.
    val state = viewModel.state.collectAsState().value
    val tracker = rememberScreenTracker()

    // Runs on every resume, not only on first composition, so coming back from another screen logs
    // one more view.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        tracker.logScreenView()
    }

    // Keyed on state.event, so the handler runs again only when the event changes; an equal event
    // emitted twice in a row does not fire a second time.
    LaunchedEffect(state.event) {
        viewModel.handleEvent(
            event = state.event,
            navigateOutOfPurchaseFlow = navigateOutOfPurchaseFlow,
            navigateToMyTicket = navigateToMyTicket
        )
    }

    // Read during composition so the onConfirm lambda captures the current Context and hands it to
    // the view model.
    val context = LocalContext.current

    ConfirmationDialog(
        state = state,
        onDismiss = {
            tracker.logBackClick()
            navigateBack()
        },
        onCancel = { viewModel.onCancelClick() },
        onConfirm = { viewModel.onConfirm(context) }
    )

    if (state.isLoading) {
        CaptionText()
    }

    // Dismissing the dialog resets it in the view model, while the primary action cancels the
    // purchase.
    MaintenanceDialog(
        maintenanceDialog = state.dialog,
        onDismissRequest = { viewModel.resetDialog() },
        onPrimaryActionClick = { viewModel.onPurchaseCancelClick() }
    )
}


@Composable
fun AttachmentList(certificateInfo: CertificateInfo) {
    // An image item shows the fixed "attached" string resource instead of its inputValue; every
    // other type shows inputValue as is.
    for ((index, certificateItem) in certificateInfo.items.withIndex()) {
        LabeledRow(
            label = certificateItem.itemName,
            value = if (certificateItem.inputType == InputType.IMAGE.code) stringResource(R.string.cp_application_confirmation_attached) else certificateItem.inputValue
        )

        // Spacers go only between rows, so n items get n-1 spacers and an empty list draws
        // nothing.
        if (index != certificateInfo.items.lastIndex) {
            VerticalSpacer()
        }
    }
}

@Composable
fun CompanyInfoSection(info: GaldeBexInfo) {
    LabeledRow(
        stringResource(R.string.cp_info_company),
        info.companyName
    )
    VerticalSpacer()
    LabeledRow(stringResource(R.string.route), info.routeName)

    VerticalSpacer()

    for (item in info.selectedItems) {
        val itemType = InputType.fromCode(item.inputType)
        val itemValue = item.inputValue

        // Only the five listed types add a row and its spacer; any other result of fromCode adds
        // nothing.
        when (itemType) {
            InputType.TEXT_FIELD,
            InputType.BUTTON,
            InputType.DROP_DOWN,
            InputType.IMAGE,
            InputType.DATE -> {
                LabeledRow(item.itemName, itemValue)
                VerticalSpacer()
            }
        }
    }

    // Uses Japanese number grouping, so a price of 12500 shows as "12,500円".
    val formattedPrice =
        NumberFormat.getNumberInstance(Locale.JAPAN).format(info.price)

    LabeledRow(
        stringResource(R.string.cp_info_price),
        value = "${formattedPrice}円",
        valueStyle = MaterialTheme.typography.emphasizedValue
    )
}

@Composable
fun LabeledRow(label: String, value: String, valueStyle: TextStyle = MaterialTheme.typography.body1) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.width(80.dp),
            color = MaterialTheme.colors.labelText,
            style = MaterialTheme.typography.h3
        )
        Text(text = value, modifier = Modifier.weight(1f), style = valueStyle)
    }
}


@Composable
fun SectionHeader(title: String, content: @Composable ColumnScope.() -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = title,
            color = MaterialTheme.colors.titleText,
            style = MaterialTheme.typography.sectionTitle
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.cardBackground, RoundedCornerShape(8.dp))
                .border(1.dp, MaterialTheme.colors.cardBorder, RoundedCornerShape(8.dp))
        ) {
            content()
        }
    }
}

@Composable
fun PersonalInfoSection(user: CPUserInfo) {

    // Shows the full name on the first line and its kana reading on the second, family name first
    // on both.
    LabeledRow(
        label = stringResource(R.string.cp_application_confirmation_name),
        value = "${user.lastName} ${user.firstName}" + "\n" + "${user.lastNameKana} ${user.firstNameKana}"
    )
    VerticalSpacer()
    LabeledRow(
        label = stringResource(R.string.date_of_birth),
        value = user.birthDate
    )
    VerticalSpacer()
    // The gender row and its spacer appear only when gender is set, so a null gender leaves no
    // extra gap before the phone row.
    user.gender?.let {
        LabeledRow(
            label = stringResource(R.string.ma_account_content_setting_sex),
            value = when (it) {
                Gender.MALE -> "男"
                Gender.FEMALE -> "女"
            }
        )
        VerticalSpacer()
    }
    LabeledRow(
        stringResource(R.string.cp_application_confirmation_phone),
        user.phoneNumber
    )
}

// Headers from the response take precedence; cached headers fill in the rest.
fun buildNotModifiedResponse(
    request: NetworkRequest,
    responseHeaders: List<HeaderEntry>
): NetworkResponse {
    // With no cache entry, the 304 carries no body and only the headers from the response.
    val entry: CacheEntry = request.getCacheEntry() ?: return NetworkResponse(
        HttpURLConnection.HTTP_NOT_MODIFIED,
        null,
        true,
        responseHeaders
    )

    // Case-insensitive, so a response header named "ETag" also hides a cached "etag".
    val lowerCaseResponseHeaders: TreeSet<String> =
        TreeSet(String.CASE_INSENSITIVE_ORDER).apply {
            if (responseHeaders.isNotEmpty()) {
                for (entry in responseHeaders) {
                    add(entry.name)
                }
            }
        }

    // A copy, so adding cached headers never changes the caller's list.
    val headers: MutableList<HeaderEntry> = ArrayList(responseHeaders)

    // The entry's header list is used when present; the responseHeaders map is read only when that
    // list is null.
    if (entry.headers != null) {
        if (entry.headers.isNotEmpty()) {
            for (header in entry.headers) {
                val name: String? = header.name
                // A cached header is added only when no response header has the same name; for
                // example, a fresh ETag replaces the cached one, while a cached Cache-Control is
                // still kept.
                if (!lowerCaseResponseHeaders.contains(name)) {
                    headers.add(header)
                }
            }
        }
    } else {
        if (entry.responseHeaders.isNotEmpty()) {
            val entrySet = entry.responseHeaders.entries
            for ((key) in entrySet) {
                if (!lowerCaseResponseHeaders.contains(key)) {
                    headers.add(HeaderEntry(key, entry.responseHeaders.get(key)))
                }
            }
        }
    }

    // The body comes from the cache entry, since a 304 response brings none of its own.
    return NetworkResponse(HttpURLConnection.HTTP_NOT_MODIFIED, entry.data, true, headers)
}

/**
 * Reads the whole stream, using a 1024-byte chunk buffer from the pool, and returns every byte
 * read; the stream is closed when the function exits, whether it succeeds or throws.
 */
@Throws(IOException::class)
fun readStreamToBytes(
    inputStream: InputStream,
    estimatedSize: Int,
    pool: ByteArrayPool
): ByteArray {
    val bytes = PoolingByteArrayOutputStream(pool, estimatedSize) //Start at estimated size
    var buffer: ByteArray? = null

    try {
        // The pool may hand back a larger array; read fills up to the array's full length.
        buffer = pool.getBuf(1024)

        while (true) {
            val count = inputStream.read(buffer)
            // Only -1 ends the loop; a read of 0 bytes just loops again.
            if (count == -1) {
                break
            }

            bytes.write(buffer, 0, count)
        }
        return bytes.toByteArray()
    } finally {
        try {
            // A failure while closing is logged and not thrown, so it cannot hide the result or an
            // earlier exception.
            inputStream.close()
        } catch (e: IOException) {
            VolleyLog.d("Error occurred when closing InputStream")
        }

        // The chunk buffer goes back to the pool for reuse once reading has finished or failed.
        pool.returnBuf(buffer)
        bytes.close()
    }
}
