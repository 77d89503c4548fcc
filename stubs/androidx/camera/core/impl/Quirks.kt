// androidx.camera.core.impl.o1_2: CameraX's Quirks (the camera's device quirk list) under its renamed name; a plain stand-in
// with no quirks (the camera is a device, not rebuilt; camera-core is not in the build).
package androidx.camera.core.impl

class o1_2
