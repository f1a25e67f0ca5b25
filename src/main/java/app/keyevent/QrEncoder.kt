package app.keyevent

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

/** Encodes text as a QR code (ZXing). */
object QrEncoder {
    fun encode(payload: String, width: Int, height: Int, hints: Map<EncodeHintType, *>): BitMatrix =
        QRCodeWriter().encode(payload, BarcodeFormat.QR_CODE, width, height, hints)
}
