// hl: ZXing's BarcodeFormat (a_2, also called CodeFormat) and Writer (o_2) under their renamed names.
package hl

typealias a_2 = com.google.zxing.BarcodeFormat
typealias CodeFormat = com.google.zxing.BarcodeFormat
typealias o_2 = com.google.zxing.Writer
