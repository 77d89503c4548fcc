/*
 * Emits one Boolean into the collector telling whether the camera position held in the search
 * options has moved away from the current camera position.
 */
package zallato.`fun`.myroute.viewmodel.map

import com.google.android.gms.maps.model.CameraPosition
import h8.f_2
import kotlin.math.abs
import kotlinx.coroutines.flow.FlowCollector

internal class CameraChangeDetector {
    suspend operator fun invoke(
        collector: FlowCollector<Boolean>,
        cameraSource: MainMapViewModel.SearchOptions?,
        currentPosition: CameraPosition?
    ) {
        // If either input is null, false is emitted, so a missing value never counts as a change.
        if (cameraSource != null && currentPosition != null) {
            // Zoom 14 against 11.5 differs by 2.5 and yields true alone, but a difference of
            // exactly 2 does not.
            val position = cameraSource.cameraPosition
            // Changed when the zoom differs by more than 2 or the target lies more than 500 away
            val changed = abs(position.zoom - currentPosition.zoom) > 2 ||
                    f_2.b(position.target, currentPosition.target) > 500.toDouble()
            collector.emit(changed)
        } else {
            collector.emit(false)
        }
    }
}
