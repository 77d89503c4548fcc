// zk: ML Kit's InputImage members under renamed names: f = format, a = the bitmap, c/d = width/height, a() = the planes.
package zk

import com.google.mlkit.vision.common.InputImage

val InputImage.f: Int get() = format
val InputImage.a: android.graphics.Bitmap get() = bitmapInternal!!
val InputImage.c: Int get() = width
val InputImage.d: Int get() = height
fun InputImage.a(): Array<android.media.Image.Plane> = planes!!
