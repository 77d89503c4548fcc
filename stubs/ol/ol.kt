// ol: ZXing's bit matrix under its renamed name (BarcodeMatrix = BitMatrix, the encoded code's modules).
package ol

typealias BarcodeMatrix = com.google.zxing.common.BitMatrix
