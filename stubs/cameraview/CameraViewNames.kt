// cameraview: CameraX's PreviewView (androidx.camera.view, services' stand-in) and its scale type and implementation mode under renamed names.
package cameraview

typealias ScalableImageView = androidx.camera.view.PreviewView
typealias ImageScaleType = androidx.camera.view.PreviewView.ScaleType
typealias ImplementationMode = androidx.camera.view.PreviewView.ImplementationMode
