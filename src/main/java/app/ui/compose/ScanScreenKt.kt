/*
 * Builds the camera scanning screens: a full-screen camera preview with translucent chrome stacked
 * over it. The entry composables check camera permission in a LaunchedEffect. They either request
 * the permission or tell the caller that a rationale is due, then lay out the preview, an overlay
 * and a header or close button. The preview composables host a CameraX PreviewView through
 * AndroidView and pass it, with remembered ImageAnalysis state and the onReadText callback, to
 * camera-start functions. PlaceholderBox and CenterGuide size their overlays from the screen's dp
 * size and cache their drawers with remember.
 */
package app.ui.compose

import androidx.camera.core.ImageAnalysis
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale
import account.email.cameraFooter
import jp.co.toyota.myroute.R
import app.ui7.rememberCameraPermissionState
import app.ui.compose4.ComposeText
import app.ui8.onSurfaceArgb
import app.ui8.primaryArgb

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CameraScreen(
    onBackClick: () -> Unit,
    notCameraPermission: () -> Unit,
    onReadText: (String) -> Unit
) {
    // Children of this Box stack in order. The camera feed is at the bottom, the PlaceholderBox
    // veil covers it, and the close icon and footer sit above both.
    Box(modifier = Modifier.fillMaxSize()) {
        val permissionState = rememberCameraPermissionState()
        val requestPermission: () -> Unit = remember { { permissionState.launchPermissionRequest() } }
        // Runs again whenever the permission status changes. If the permission is not granted and
        // a rationale is due, the user has already refused, so the caller is told through
        // notCameraPermission. Otherwise the system request is launched, which is the case on a
        // first visit.
        LaunchedEffect(permissionState.status) {
            if (!permissionState.status.isGranted) {
                if (permissionState.status.shouldShowRationale) {
                    notCameraPermission()
                } else {
                    requestPermission()
                }
            }
        }
        CameraTextReader(
            onReadText = onReadText,
        )
        PlaceholderBox()
        // clickable comes before padding, so the tap target covers the 16 dp and 13 dp margins and
        // the status bar inset as well as the 24 dp icon.
        Box(
            modifier = Modifier
                .clickable { onBackClick() }
                .padding(
                    start = 16.dp,
                    top = 13.dp,
                )
                .windowInsetsPadding(WindowInsets.statusBars.only(WindowInsetsSides.Top))
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_common_close),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.g()
            )
        }
        Box(modifier = Modifier) {
            cameraFooter()
        }
    }
}

/**
 * Runs the same permission check as CameraScreen, but actions is nullable. When actions is null, a
 * rationale status does nothing, while a missing permission is still requested.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ScreenLayoutWithPermission(
    actions: ScanScreenActions?,
    footerText: String = "",
    footer: @Composable BoxScope.() -> Unit
) {
    val permissionState = rememberCameraPermissionState()
    val requestPermission: () -> Unit = remember { { permissionState.launchPermissionRequest() } }
    LaunchedEffect(permissionState.status) {
        if (!permissionState.status.isGranted) {
            if (permissionState.status.shouldShowRationale) {
                actions?.notCameraPermission()
            } else {
                requestPermission()
            }
        }
    }
    ScreenLayout(actions, footerText, footer)
}

/**
 * Stacks the camera preview under a column holding the header bar and a footer area. Every action
 * goes through actions?, so a null actions makes the back button and text reading do nothing.
 */
@Composable
fun ScreenLayout(
    actions: ScanScreenActions? = null,
    footerText: String,
    footer: @Composable BoxScope.() -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // プレビュー表示ではカメラを起動しない
        if (!LocalInspectionMode.current) {
            CameraPreview(onReadText = { text -> actions?.onReadText(text) })
        }
        Column(modifier = Modifier.fillMaxSize()) {
            MessageText(footerText) { actions?.onBackClick() }
            BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                footer()
            }
        }
    }
}

@Composable
fun MessageText(footerText: String, onBackClick: () -> Unit) {
    // The background comes before the padding and the status bar inset, so the translucent bar
    // also extends behind the status bar.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(primaryArgb(MaterialTheme.colorScheme).copy(alpha = 0.7f))
            .padding(start = 16.dp, top = 13.dp, bottom = 11.dp)
            .windowInsetsPadding(WindowInsets.statusBars.only(WindowInsetsSides.Top)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = onBackClick,
            modifier = Modifier.size(48.dp)
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            color = onSurfaceArgb(MaterialTheme.colorScheme),
            text = footerText,
            style = ComposeText(MaterialTheme.typography)
        )
    }
}

@Composable
fun PlaceholderBox() {
    // On a 360 by 800 dp screen, width is 360 - 102 = 258 and startX is (360 - 258) / 2 = 51,
    // which centres the window with 51 dp on each side. Its top sits at 800 * 0.4 = 320 dp.
    val primaryColor = primaryArgb(MaterialTheme.colorScheme).copy(alpha = 0.7f)
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp.toFloat()
    val width = screenWidthDp - 102
    val startX = (screenWidthDp - width) / 2f
    val height = (configuration.screenHeightDp * 0.4).toFloat()

    Canvas(
        modifier = Modifier.fillMaxSize(),
        onDraw = remember(primaryColor, width, startX, height) {
            CanvasShadowDrawer(
                primaryColor,
                width,
                startX,
                height
            )
        }
    )
}

@Composable
fun CameraPreview(
    onReadText: (String) -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = androidx.compose.ui.platform.LocalLifecycleOwner.current

    // imageAnalyzer and qrContent are remembered, so they survive recomposition and are handed to
    // startCameraSequence on each update.
    val imageAnalyzer = remember { mutableStateOf<ImageAnalysis?>(null) }
    val qrContent = remember { mutableStateOf("") }

    // factory builds the PreviewView once. update runs after that and again whenever state it
    // reads changes, so startCameraSequence may be called more than once for the same view.
    AndroidView(
        factory = { ctx -> PreviewView(ctx) },
        modifier = Modifier.fillMaxSize(),
        update = { previewView ->
            startCameraSequence(
                context, lifecycleOwner, imageAnalyzer, qrContent, previewView, onReadText
            )
        }
    )
}

@Composable
fun CenterGuide(scale: Float) {

    val primaryColor = primaryArgb(MaterialTheme.colorScheme).copy(alpha = 0.7f)
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // Centres a 275 dp wide span: on a 375 dp screen, startX is (375 - 275) / 2 = 50.
    val startX = (screenWidthDp - 275) / 2f

    Canvas(
        modifier = Modifier.fillMaxSize(),
        onDraw = remember(primaryColor, startX, scale) {
            CenterGuideDrawer(
                startX,
                scale,
                primaryColor
            )
        }
    )
}

@Composable
fun CameraTextReader(
    onReadText: (String) -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Holds the ImageAnalysis across recompositions. extractedQrText receives it as
    // imageAnalysisHolder, together with the PreviewView, each time update runs.
    val imageAnalyzer = remember { mutableStateOf<ImageAnalysis?>(null) }

    AndroidView(
        factory = { ctx -> PreviewView(ctx) },
        modifier = Modifier.fillMaxSize(),
        update = { previewView ->
            extractedQrText(
                context = context,
                lifecycleOwner = lifecycleOwner,
                imageAnalysisHolder = imageAnalyzer,
                previewView = previewView,
                onReadText = onReadText
            )
        }
    )
}
