/*
 * Mutable parcelable that carries a client's AddressData, name, package name and arrays of
 * features, events, tags and permissions, and writes them to a Parcel as field ids 2 through 8
 * inside one header-delimited block.
 */
package app.ui7;

import android.os.Parcel;
import android.os.Parcelable;
import app.core2.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ClientInfoParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ClientInfoParcel> CREATOR = new ParcelCreator(14);

    public AddressData clientInfo;
    public String name;
    public String packageName;
    public ApiFeature[] features;
    public ApiEvent[] events;
    public String[] tags;
    public ApiPermission[] permissions;

    /**
     * Leaves every field null; callers fill the public fields directly.
     */
    public ClientInfoParcel() {
    }

    public ClientInfoParcel(AddressData clientInfo, String name, String packageName, ApiFeature[] features, ApiEvent[] events, String[] tags, ApiPermission[] permissions) {
        this.clientInfo = clientInfo;
        this.name = name;
        this.packageName = packageName;
        this.features = features;
        this.events = events;
        this.tags = tags;
        this.permissions = permissions;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Uses the one-argument beginHeader, unlike the other parcels here; its return value is
        // passed to finishLengthPrefix once all fields are written.
        int val = ParcelWriter.beginHeader(parcel);
        // Nested parcelables and parcelable arrays receive the caller's flags unchanged, and ids
        // follow declaration order starting at 2.
        ParcelWriter.writeParcelable(parcel, 2, clientInfo, flags);
        ParcelWriter.writeString(parcel, 3, name);
        ParcelWriter.writeString(parcel, 4, packageName);
        ParcelWriter.writeParcelableArray(parcel, 5, features, flags);
        ParcelWriter.writeParcelableArray(parcel, 6, events, flags);
        ParcelWriter.writeStringArray(parcel, 7, tags);
        ParcelWriter.writeParcelableArray(parcel, 8, permissions, flags);
        ParcelWriter.finishLengthPrefix(parcel, val);
    }
}
