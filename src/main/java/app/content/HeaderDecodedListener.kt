/*
 * Configures ImageDecoder, once the image header is known, to decode into software memory and to
 * shrink oversized images before their pixels are decoded.
 */
package app.content

import android.graphics.ImageDecoder

// Scales images larger than 1000px on a side down, keeping the aspect ratio.
class HeaderDecodedListener : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, imgInfo: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE)
        val imageMaxSize = 1000
        val size = imgInfo.size
        if (size.getHeight() > imageMaxSize || size.getWidth() > imageMaxSize) {
            val width: Int
            val height: Int
            val originalWidth = size.getWidth()
            val originalHeight = size.getHeight()
            val widthHeightRatio = originalWidth.toFloat() / originalHeight.toFloat()
            // A 3000x2000 image has ratio 1.5, so the wide branch gives 1000x666 after truncation;
            // a 2000x3000 image has ratio 0.667 and becomes 666x1000.
            if (widthHeightRatio < 1.0f) {
                height = imageMaxSize
                width = (imageMaxSize.toFloat() * widthHeightRatio).toInt()
            } else {
                height = (imageMaxSize.toFloat() / widthHeightRatio).toInt()
                width = imageMaxSize
            }
            decoder.setTargetSize(width, height)
        }
    }
}
