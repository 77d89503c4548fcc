/*
 * Holds one decoded barcode (raw and display values, corner points, flags and optional typed
 * payloads) and flattens it into a Parcel through ParcelWriter. Each value goes out under its own
 * numeric field id, from 2 to 18, and id 1 is never written. All field writes sit between the
 * reserve and finish calls of the length prefix.
 */
package app.ui7;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import app.core2.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class BarcodeResult extends AbstractSafeParcelable {
    /**
     * CREATOR is a ParcelCreator built with 10; StringIntTriple and StringPair use the same class
     * with 6 and 5.
     */
    public static final Parcelable.Creator<BarcodeResult> CREATOR = new ParcelCreator(10);
    public int format;
    public String rawValue;
    public byte[] rawBytes;
    public String displayValue;
    public int valueType;
    public Point[] cornerPoints;
    public boolean enabled;
    public double confidence;
    public ApiEvent email;
    public ApiFeature phone;
    public SmsData sms;
    public StringIntTriple wifi;
    public StringPair url;
    public GeoPoint geoPoint;
    public AdRequestParcel contactInfo;
    public ClientInfoParcel driverLicense;
    public CalendarEventData calendarEvent;

    public BarcodeResult() {
    }

    /**
     * Parameters follow the field-id order used by writeToParcel, so rawBytes, enabled and
     * confidence come last here even though their fields are declared earlier; rawValue and
     * displayValue are both Strings, so swapping those two arguments still compiles.
     */
    public BarcodeResult(int format, String rawValue, String displayValue, int valueType, Point[] cornerPoints, ApiEvent email, ApiFeature phone, SmsData sms, StringIntTriple wifi, StringPair url, GeoPoint geoPoint, AdRequestParcel contactInfo, ClientInfoParcel driverLicense, CalendarEventData calendarEvent, byte[] rawBytes, boolean enabled, double confidence) {
        this.format = format;
        this.rawValue = rawValue;
        this.rawBytes = rawBytes;
        this.displayValue = displayValue;
        this.valueType = valueType;
        this.cornerPoints = cornerPoints;
        this.enabled = enabled;
        this.confidence = confidence;
        this.email = email;
        this.phone = phone;
        this.sms = sms;
        this.wifi = wifi;
        this.url = url;
        this.geoPoint = geoPoint;
        this.contactInfo = contactInfo;
        this.driverLicense = driverLicense;
        this.calendarEvent = calendarEvent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is handed back to finishLengthPrefix after the last field, so
        // every field write must stay between the two calls.
        int po = ParcelWriter.reserveLengthPrefix(parcel, 20293);
        int format = this.format;
        // Fixed-width values get an explicit header whose size matches what follows: 4 before each
        // writeInt, and 8 before the writeDouble for confidence.
        ParcelWriter.writeTagHeader(parcel, 2, 4);
        parcel.writeInt(format);
        // Strings, arrays, parcelables and byte arrays pass only their id and leave the header to
        // ParcelWriter; ids must stay unique and unchanged, since renumbering one changes the
        // Parcel layout.
        ParcelWriter.writeString(parcel, 3, this.rawValue);
        ParcelWriter.writeString(parcel, 4, this.displayValue);
        int valueType = this.valueType;
        ParcelWriter.writeTagHeader(parcel, 5, 4);
        parcel.writeInt(valueType);
        // The flags argument i is passed on to every nested parcelable write unchanged.
        ParcelWriter.writeParcelableArray(parcel, 6, this.cornerPoints, i);
        ParcelWriter.writeParcelable(parcel, 7, this.email, i);
        ParcelWriter.writeParcelable(parcel, 8, this.phone, i);
        ParcelWriter.writeParcelable(parcel, 9, this.sms, i);
        ParcelWriter.writeParcelable(parcel, 10, this.wifi, i);
        ParcelWriter.writeParcelable(parcel, 11, this.url, i);
        ParcelWriter.writeParcelable(parcel, 12, this.geoPoint, i);
        ParcelWriter.writeParcelable(parcel, 13, this.contactInfo, i);
        ParcelWriter.writeParcelable(parcel, 14, this.driverLicense, i);
        ParcelWriter.writeParcelable(parcel, 15, this.calendarEvent, i);
        ParcelWriter.writeByteArray(parcel, 16, this.rawBytes);
        boolean enabled = this.enabled;
        ParcelWriter.writeTagHeader(parcel, 17, 4);
        // The boolean goes out as a 4-byte int: 1 for true and 0 for false.
        parcel.writeInt(enabled ? 1 : 0);
        double confidence = this.confidence;
        ParcelWriter.writeTagHeader(parcel, 18, 8);
        parcel.writeDouble(confidence);
        ParcelWriter.finishLengthPrefix(parcel, po);
    }
}
