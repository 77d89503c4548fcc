/*
 * Holds a great-circle distance helper and a mapper that flattens a PaymentDto's optional payment
 * sources into one list of PaymentList rows ordered by sequence.
 */
package app.core2

import com.google.android.gms.maps.model.LatLng
import zallato.`fun`.myroute.viewmodel.benefit.myticket.PaymentList
import app.ticket5.PaymentDto
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

fun distanceMeters(a: LatLng, b: LatLng): Double {
    val R = 6371009.0
    val lat1 = Math.toRadians(a.latitude)
    val lon1 = Math.toRadians(a.longitude)
    val lat2 = Math.toRadians(b.latitude)
    val lon2 = Math.toRadians(b.longitude)
    val dLat = lat1 - lat2
    val dLon = lon1 - lon2
    // Haversine term: two points 1° of latitude apart on one meridian give h ≈ 7.6e-5 and a
    // distance near 111,195 m.
    val h = sin(dLat * 0.5).let { it * it } + cos(lat1) * cos(lat2) * sin(dLon * 0.5).let { it * it }
    return 2 * R * asin(sqrt(h))
}

/**
 * Returns an empty list when all three sources are null.
 */
fun PaymentDto.toPaymentList(): List<PaymentList> {
    val result = mutableListOf<PaymentList>()
    this.toyotaWallet?.let {
        for (item in it.paymentMethods)
            result.add(
                PaymentList(
                    sequence = it.seq,
                    payMeansCode = it.payMeansCode.toInt(),
                    payMeansDetailCode = item.payDetailCode,
                    title = item.name,
                    contents = item.content,
                    isSelected = item.selected
                )
            )
    }
    // Every card row shares the source's seq and title, with a null title becoming empty, and the
    // card number fills contents.
    this.gmo?.let {
        for (item in it.cards)
            result.add(
                PaymentList(
                    sequence = it.seq,
                    payMeansCode = it.payMeansCode.toInt(),
                    title = it.title ?: "",
                    contents = item.number,
                    isSelected = item.selected,
                )
            )
    }
    // Adds one row, marked selected only when selectedPayment equals its title.
    this.paypayDto?.let {
        result.add(
            PaymentList(
                sequence = it.seq,
                payMeansCode = it.payMeansCode.toInt(),
                title = it.paypayTitle,
                contents = "",
                isSelected = this.selectedPayment == it.paypayTitle,
            )
        )
    }
    // The sort is stable, so rows with equal sequence keep insertion order: wallet methods, then
    // cards, then the single last row.
    return result.sortedWith(compareBy { it.sequence })
}
