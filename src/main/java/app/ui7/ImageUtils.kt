/*
 * Computes a power-of-two bitmap downsampling factor, closes input streams while logging close
 * failures, and supplies two rectangular shadow modifiers with fixed elevations and translucent
 * black colours.
 */
package app.ui7

import android.graphics.BitmapFactory
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import logging.Logger2
import java.io.IOException
import java.io.InputStream

object ImageUtils {
    /**
     * Returns bitmap sampleSize
     *
     * @param options bitmap data
     * @param reqWidth required width
     * @param reqHeight required height
     */
    fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        // Doubles until both scaled dimensions fit, so 4000 by 3000 against 1000 by 1000 tries 2
        // (2000 by 1500) and stops at 4 (1000 by 750). Images already within bounds get 1. The
        // outWidth and outHeight fields must already be filled, for example by a bounds-only
        // decode.
        var inSampleSize = 1
        if (options.outHeight > reqHeight ||
            options.outWidth > reqWidth
        ) {
            do {
                inSampleSize *= 2
            } while (options.outHeight / inSampleSize > reqHeight ||
                options.outWidth / inSampleSize > reqWidth
            )
        }
        return inSampleSize
    }

    /**
     * Close InputStream
     *
     * @param inputStream download file InputStream
     */
    fun closeQuietly(inputStream: InputStream?) {
        if (inputStream != null) {
            try {
                // A null stream is ignored, and only IOException is caught and logged; other
                // exceptions propagate.
                inputStream.close()
            } catch (error: IOException) {
                //Stream close error processing
                Logger2.e("Karte.BitmapUtil", "IOException during closing of image download stream.", error)
            }
        }
    }

    fun shadowElevationLvl1(modifier: Modifier): Modifier {
        val elevation = 4.dp
        val clip = elevation > 0.dp
        val defaultColor = Color(0x29000000)
        val spotColor = Color(0x29000000)
        val shape = RectangleShape

        return modifier.then(
            if (elevation > 0.dp || clip) {
                Modifier.shadow(elevation, shape, clip, defaultColor, spotColor)
            } else Modifier
        )
    }

    /**
     * Starts a new modifier chain rather than extending one, and uses a deeper shadow with a
     * fainter colour.
     */
    fun shadowElevationLvl2(): Modifier = Modifier.shadow(
        elevation = 10.dp,
        ambientColor = Color(0x1C000000),
        spotColor = Color(0x1C000000))
}
