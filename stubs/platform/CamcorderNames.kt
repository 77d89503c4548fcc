// platform.CamcorderProfileSource: CameraX's camcorder profile helper (whether a camera has a quality's profile, and that
// profile) as app/ui6/FontCompatApi29Impl.kt implements it over android.media.CamcorderProfile.
package platform

import android.media.CamcorderProfile

interface CamcorderProfileSource {
    fun hasProfile(mediaRecorder: Int, quality: Int): Boolean

    fun getProfile(mediaRecorder: Int, quality: Int): CamcorderProfile
}
