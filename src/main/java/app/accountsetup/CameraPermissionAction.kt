/*
 * Runs one of two camera steps for the certificate screen, chosen by variant. Variant 0 stores a
 * temp camera file Uri when camera permission is held, or else asks for permission through the
 * shared state. Any other value opens the system app-details settings. It only writes to the view
 * model's mutableState, and EffectHandler then acts on the ApiService action.
 */
package app.accountsetup

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Camera permission action, or opening the app's settings screen
 */
internal class CameraPermissionAction(private val viewModel: CertificateViewModel, private val context: Context, private val variant: Int) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                val hasCamera = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                if (hasCamera) {
                    viewModel.viewModelScope.launch {
                        // A null Uri leaves the state unchanged.
                        CameraImageProvider.getTempUri(context)?.let { uri ->
                            viewModel.mutableState.update { it.copy(tempFileUrl = uri) }
                        }
                    }
                } else {
                    viewModel.mutableState.update {
                        // ApiService makes EffectHandler launch the camera permission request.
                        it.copy(action = ApiService)
                    }
                }
            }
            else -> {
                val settingsIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                    // The package Uri makes the settings screen show this app's details.
                    val pkgUri = Uri.parse("package:" + context.packageName)
                    data = pkgUri
                }
                context.startActivity(settingsIntent)
            }
        }
    }
}
