package zallato.`fun`.myroute.view.activity

import com.journeyapps.barcodescanner.CaptureActivity

/**
 * The QR code scanner screen that the scan options name as their capture activity; the scanning
 * itself is the library's capture activity.
 */
class CustomQRScannerActivity : CaptureActivity() {
    companion object {
        /** The screen's state flag, read (and left unused) by the scanner's insets listener. */
        const val stateValue = 0
    }
}
