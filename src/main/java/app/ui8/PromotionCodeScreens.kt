/*
 * Provides the promotion code entry screen and a QR bitmap helper. PromotionCodeScreen places the
 * device back handler and the input area in a Scaffold. promotionCodeContent lays out a label
 * above a 45dp row holding the text field and the register button, and sends each user action to
 * the caller's callbacks; the only state it keeps is the remembered click guard. createQrBitmap is
 * independent of the UI: it encodes text with a ZXing MultiFormatWriter and paints the resulting
 * matrix into a black-and-white ARGB_8888 bitmap.
 */
package app.ui8

import android.graphics.Bitmap
import android.graphics.Color
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import app.ui.compose5.ClickDebouncer
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import jp.co.toyota.myroute.R
import app.ui7.OutlinedValueField

/**
 * プロモーションコード登録画面
 */
object PromotionCodeScreens {

    /**
     * Keeps no state of its own: the code text and the loading flag come from the caller, and
     * edits leave only through onCouponCodeChanged. The field therefore shows a new value only
     * after the caller passes it back in as promotionCode.
     */
    @JvmStatic
    @Composable
    fun PromotionCodeScreen(
        enableDeviceBack: Boolean, // 端末バックの有効可否を受け取る口
        onBackButtonClicked: () -> Unit, // 端末バック発火時の処理を受け取る口
        promotionCode: String, // プロモーションコード
        isLoading: Boolean,
        onCouponCodeChanged: (String) -> Unit, // クーポン変更時処理
        onClickRegister: () -> Unit, // 登録ボタンクリックリスナ
        onClickCamera: () -> Unit // カメラボタンクリックリスナ
    ) {
        // isLoading is inverted into the register button's enabled flag, so the button is disabled
        // while loading; the field and the back handler ignore it. With enableDeviceBack false,
        // this BackHandler does not intercept back presses.
        Scaffold { innerPadding ->
            BackHandler(enabled = enableDeviceBack, onBack = onBackButtonClicked)

            // プロモーションコード入力欄
            promotionCodeContent(
                promotionCode,
                !isLoading,
                innerPadding,
                onCouponCodeChanged,
                onClickRegister,
                onClickCamera
            )
        }
    }

    // 「プロモーションコードを登録」ボタン
    @JvmStatic
    @Composable
    fun linkButton(
        text: String,
        style: TextStyle = MaterialTheme.typography.buttonTextStyle,
        enabled: Boolean,
        onClick: () -> Unit,
    ) {
        // クリック処理をガード経由でボタンへ渡す
        val singleClickGuard = remember(onClick) { ClickDebouncer { onClick() } }
        // The button receives the remembered guard's handleClick instead of onClick. Keying
        // remember on onClick rebuilds the guard whenever a different lambda is passed, so it
        // never holds an old callback. wrapContentWidth with widthIn(min 74dp) lets the button
        // grow with its label while keeping a 74dp minimum; the 45dp height matches the row.
        Button(
            onClick = singleClickGuard::handleClick,
            modifier = Modifier
                .wrapContentWidth()
                .widthIn(min = 74.dp)
                .height(45.dp),
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primaryButtonColor),
            contentPadding = PaddingValues(horizontal = 4.dp, vertical = 2.dp),
        ) {
            // 受け取ったTextStyleで文言を表示する
            Text(
                text = text,
                style = style,
            )
        }
    }

    //プロモーションコード入力欄
    @JvmStatic
    @Composable
    fun promotionCodeContent(
        couponCode: String,
        enabled: Boolean,
        innerPadding: PaddingValues,
        onCouponCodeChanged: (String) -> Unit,
        onClickRegister: () -> Unit,
        onClickCamera: () -> Unit,
    ) {

        // Paddings accumulate in order. The 16dp sides and 25dp top are added to the Scaffold's
        // innerPadding, so with an innerPadding top of 8dp the label starts 33dp down.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 25.dp)
                .padding(innerPadding)
        ) {
            val labelPromotionCodeInput = stringResource(
                R.string.account_promotion_code_input
            )
            Text(
                // ラベル文言をstring.xmlから解決して表示する
                text = labelPromotionCodeInput,
                color = MaterialTheme.colors.labelTextColor,
                style = MaterialTheme.typography.headingTextStyle
            )

            Spacer(Modifier.height(8.dp))

            // The fixed 45dp height matches the button, and the field fills it through
            // fillMaxHeight.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
            ) {
                // weight(1f) gives the field whatever width remains after the 12dp spacer and the
                // button. The field's onClear slot is wired to onClickCamera; nothing in this
                // method changes couponCode.
                OutlinedValueField(
                    couponCode,
                    { onCouponCodeChanged(it) },
                    Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    false,
                    MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.inputTextColor),
                    innerModifier = Modifier
                        .padding(horizontal = 12.dp)
                        .fillMaxHeight(),
                    onClear = { onClickCamera() }
                )

                Spacer(Modifier.width(12.dp))

                // プロモーションコードを登録
                linkButton(
                    stringResource(R.string.account_promotion_code_registration),
                    enabled = enabled,
                    onClick = { onClickRegister() }
                )
            }
        }
    }

    //QRコード生成
    @JvmStatic
    @Throws(WriterException::class)
    fun createQrBitmap(
        text: String?,
        barcodeFormat: BarcodeFormat?,
        width: Int,
        height: Int,
        hints: Map<*, *>?
    ): Bitmap {
        // A WriterException from the encoder is rethrown unchanged, and any other exception is
        // wrapped in one, so callers only have to handle the type declared in @Throws. The hints
        // cast is unchecked because of erasure, so the map's key types are not verified here.
        val bitMatrix: BitMatrix = try {
            @Suppress("UNCHECKED_CAST") MultiFormatWriter().encode(text, barcodeFormat, width, height, hints as Map<EncodeHintType, *>?)
        } catch (writerException: WriterException) {
            throw writerException
        } catch (exception: Exception) {
            throw WriterException(exception)
        }

        // The size is read from the matrix rather than from the width and height arguments,
        // because the writer may return a different size. The pixel array and the bitmap both
        // follow the matrix.
        val matrixWidth: Int = bitMatrix.width
        val matrixHeight: Int = bitMatrix.height
        val pixels = IntArray(matrixWidth * matrixHeight)
        for (y in 0 until matrixHeight) {
            // Pixels are stored row by row: in a 3-wide matrix, point x=1, y=2 lands at index
            // 2*3+1 = 7.
            val offset = y * matrixWidth
            for (x in 0 until matrixWidth) {
                // Set modules become opaque black and all others opaque white, with no
                // transparency.
                pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }

        val bitmap: Bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888)
        // An offset of 0 and a stride equal to matrixWidth match the row-major layout of the pixel
        // array.
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)

        return bitmap
    }

}
