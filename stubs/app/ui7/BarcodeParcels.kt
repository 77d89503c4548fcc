// app.ui7: ML Kit's barcode detail parcels (e-mail, phone, SMS, geo point, calendar event, address and the contact and
// licence parts) that app/ui7/BarcodeResult.java, ClientInfoParcel.java and AdRequestParcel.java hold as fields, under
// renamed names. No file gives their fields and no caller reads one: plain stand-ins, each written as an empty safe parcel.
package app.ui7

import android.os.Parcel
import app.core2.ParcelWriter

abstract class EmptySafeParcel : com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelWriter.finishLengthPrefix(parcel, ParcelWriter.reserveLengthPrefix(parcel, 20293))
    }
}

class ApiEvent : EmptySafeParcel()
class ApiFeature : EmptySafeParcel()
class ApiPermission : EmptySafeParcel()
class SmsData : EmptySafeParcel()
class GeoPoint : EmptySafeParcel()
class CalendarEventData : EmptySafeParcel()
class AddressData : EmptySafeParcel()
class TagParcel : EmptySafeParcel()
