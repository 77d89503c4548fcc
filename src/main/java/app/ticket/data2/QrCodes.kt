/*
 * Turns ticket code text into a square QR bitmap. Text of the Base64 kind is decoded to a UTF-8
 * string first, and the other kinds are encoded as given. The encoder gets fixed hints, with a
 * version added for one format. Text that is not valid Base64, or that the encoder cannot fit,
 * gives null instead of an exception.
 */
package app.ticket.data2

import android.graphics.Bitmap
import app.ticket5.TicketCodeFormat
import app.ticket5.TicketCodeKind
import app.ui8.PromotionCodeScreens
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.nio.charset.Charset
import logging.PerfLogger
import okio.ByteString.Companion.decodeBase64

object QrCodes {

    val charset: Charset = Charsets.UTF_8

    fun createQrBitmap(qrCodeInfo: String, qrCodeType: TicketCodeKind?, ticketType: TicketCodeFormat?, qrCodeSize: Int): Bitmap? {
        try {
            var qrCodeInfo2 = qrCodeInfo
            when (qrCodeType) {
                TicketCodeKind.BASE64 -> {
                    // decodeBase64 returns null for text that is not valid Base64, and the elvis
                    // return makes the whole method return null. The decoded bytes are read with
                    // the UTF-8 charset field.
                    qrCodeInfo2 = String((qrCodeInfo.decodeBase64() ?: return null).toByteArray(), charset)
                }

                TicketCodeKind.ORIGIN -> {
                }

                null -> {

                }
            }
            val hashMap = HashMap<EncodeHintType, Any>()
            hashMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.Q
            hashMap[EncodeHintType.MARGIN] = 0
            // Only the LECIP format pins the QR version to 6. Other formats add no version hint.
            if (ticketType == TicketCodeFormat.LECIP) {
                hashMap[EncodeHintType.QR_VERSION] = 6
            }
            return PromotionCodeScreens.createQrBitmap(qrCodeInfo2, BarcodeFormat.QR_CODE, qrCodeSize, qrCodeSize, hashMap)
        } catch (e: WriterException) {
            PerfLogger.e(e)
            return null
        }
    }

}
