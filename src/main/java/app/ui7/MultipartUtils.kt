/*
 * Writes quoted multipart header values, and maps expiry-date and purchase-detail fields into
 * their domain models.
 */
package app.ui7

import app.common.ExpireDateFields
import app.common.PurchaseDetailFields
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType
import app.ticket3.ExpireDate
import model.PurchaseDetail

object MultipartUtils {
    fun appendQuotedValue(value: String, target: StringBuilder) {
        target.append('"')
        val length = value.length
        // Line feeds, carriage returns and double quotes are percent-encoded, so the value cannot
        // end the quotes or the header line. Every other character, backslash and percent
        // included, is copied as is, so a"b becomes "a%22b".
        for (index in 0 until length) {
            val ch = value[index]
            when {
                ch == '\n' -> target.append("%0A")
                ch == '\r' -> target.append("%0D")
                ch == '\"' -> target.append("%22")
                else -> target.append(ch)
            }
        }
        target.append('"')
    }

    fun ExpireDateFields.toDomainModel(): ExpireDate {
        return ExpireDate(
            values = value.toList(),
            dateFormat = dateFormat,
            dispFormat = dispFormats,
            templateId = method
        )
    }

    fun PurchaseDetailFields.toRefundModel(): PurchaseDetail {
        return PurchaseDetail(
            purchaseDate = purchaseDate,
            status = status,
            totalAmount = totalAmount,
            receiptNo = receiptNo,
            refundStatus = RefundStatusType.getRefundType(type)
        )
    }

}
