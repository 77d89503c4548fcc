// Stand-in for CameraX's core (not served): there is no camera here, so no analysis ever runs and a camera can't be opened.
package androidx.camera.core

/** A frame analysis use case; with no camera it never gets a frame. */
class ImageAnalysis private constructor()

class CameraUnavailableException(reason: Int, message: String?) : Exception(message)

class ProcessingException : Exception()
