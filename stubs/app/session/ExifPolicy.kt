// app.session: k = Coil's ExifOrientationPolicy.
package app.session

typealias k = coil.decode.ExifOrientationPolicy
