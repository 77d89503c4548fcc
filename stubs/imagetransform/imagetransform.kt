// Maps the renamed Coil rounded-corners transformation (radii by start/end corner) onto coil.transform.RoundedCornersTransformation.
package imagetransform

import coil.transform.RoundedCornersTransformation

fun CornerRadii(topStart: Float = 0f, topEnd: Float = 0f, bottomStart: Float = 0f, bottomEnd: Float = 0f) =
    RoundedCornersTransformation(topStart, topEnd, bottomStart, bottomEnd)
