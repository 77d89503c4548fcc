/*
 * Acts as the caller-side Binder proxy for the MeasurementService interface, turning each
 * interface call into one remote transaction. Each method fills a request parcel with its
 * arguments in a fixed order and sends it with its own transaction code. Methods that return a
 * value read it from the reply parcel and then recycle that reply. Methods returning void read
 * nothing back. The only shared state is the binder and descriptor handed to the superclass. Both
 * the write order and the codes must match what the service side expects.
 */
package app.concurrent;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.cb_2;
import com.google.android.gms.internal.measurement.l6_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method is final and keeps no state of its own. The 22 overrides each use a different
 * transaction code, so a new method needs a code not already taken here.
 */
public final class MeasurementServiceProxy extends cb_2 implements MeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // The descriptor string names the remote interface and must match the one the service
        // checks. The trailing 2 is passed through unchanged.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 2);
    }

    @Override
    public final void registerEventListener(AppMetadata appMetadata, Bundle bundle, EventCallback eventCallback) {
        // The write order here is the wire format: metadata, then bundle, then callback.
        // Reordering these writes would misalign what the service reads.
        Parcel p1 = p1();
        l6_2.b(p1, appMetadata);
        l6_2.b(p1, bundle);
        l6_2.c(p1, eventCallback);
        H3(p1, 31);
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2, AppMetadata appMetadata) {
        Parcel p1 = p1();
        p1.writeString(str);
        p1.writeString(str2);
        l6_2.b(p1, appMetadata);
        Parcel m1 = m1(p1, 16);
        // The ChannelState entries are built into new objects before the reply is recycled, so the
        // returned list stays usable after recycle.
        ArrayList createTypedArrayList = m1.createTypedArrayList(ChannelState.CREATOR);
        m1.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void storeUserProperty(Measurement measurement, AppMetadata appMetadata) {
        Parcel p1 = p1();
        l6_2.b(p1, measurement);
        l6_2.b(p1, appMetadata);
        H3(p1, 2);
    }

    @Override
    public final List queryConditionalProperties(String str, String str2, String str3) {
        Parcel p1 = p1();
        // The first argument is not sent; the service always receives null here.
        p1.writeString(null);
        p1.writeString(str2);
        p1.writeString(str3);
        // This differs from the code-16 query above in sending three strings and no metadata. The
        // reply is decoded the same way.
        Parcel m1 = m1(p1, 17);
        ArrayList createTypedArrayList = m1.createTypedArrayList(ChannelState.CREATOR);
        m1.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle, AppMetadata appMetadata) {
        Parcel p1 = p1();
        l6_2.b(p1, bundle);
        l6_2.b(p1, appMetadata);
        H3(p1, 19);
    }

    @Override
    public final AppInstanceIdParcel getAppInstanceId(AppMetadata appMetadata) {
        Parcel p1 = p1();
        l6_2.b(p1, appMetadata);
        Parcel m1 = m1(p1, 21);
        // A single parcelable is read from the reply using AppInstanceIdParcel.CREATOR, and the
        // cast narrows the result to that type.
        AppInstanceIdParcel appInstanceIdParcel = (AppInstanceIdParcel) l6_2.a(m1, AppInstanceIdParcel.CREATOR);
        m1.recycle();
        return appInstanceIdParcel;
    }

    @Override
    public final void logEventBatch(EventParcel eventParcel, AppMetadata appMetadata) {
        Parcel p1 = p1();
        l6_2.b(p1, eventParcel);
        l6_2.b(p1, appMetadata);
        H3(p1, 1);
    }

    @Override
    public final List getUserProperties(String str, String str2, String str3, boolean z) {
        Parcel p1 = p1();
        // The first argument is not sent; the service always receives null here.
        p1.writeString(null);
        p1.writeString(str2);
        p1.writeString(str3);
        ClassLoader classLoader = l6_2.a;
        // Booleans travel as ints: true is written as 1 and false as 0. The flag is the last value
        // written.
        p1.writeInt(z ? 1 : 0);
        Parcel m1 = m1(p1, 15);
        // Unlike the ChannelState queries, this reply is decoded with Measurement.CREATOR.
        ArrayList createTypedArrayList = m1.createTypedArrayList(Measurement.CREATOR);
        m1.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void resetAnalyticsData(AppMetadata appMetadata) {
        Parcel p1 = p1();
        l6_2.b(p1, appMetadata);
        H3(p1, 25);
    }

    @Override
    public final void disconnectConsent(AppMetadata appMetadata) {
        Parcel p1 = p1();
        l6_2.b(p1, appMetadata);
        H3(p1, 27);
    }

    @Override
    public final void onAppForeground(AppMetadata appMetadata) {
        Parcel p1 = p1();
        l6_2.b(p1, appMetadata);
        H3(p1, 18);
    }

    @Override
    public final List getUserPropertiesForApp(String str, String str2, boolean z, AppMetadata appMetadata) {
        Parcel p1 = p1();
        p1.writeString(str);
        p1.writeString(str2);
        ClassLoader classLoader = l6_2.a;
        // Here the flag goes before the metadata, whereas in getUserProperties it is last. Each
        // order must match its own transaction on the service side.
        p1.writeInt(z ? 1 : 0);
        l6_2.b(p1, appMetadata);
        Parcel m1 = m1(p1, 14);
        ArrayList createTypedArrayList = m1.createTypedArrayList(Measurement.CREATOR);
        m1.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void endSession(AppMetadata appMetadata) {
        Parcel p1 = p1();
        l6_2.b(p1, appMetadata);
        H3(p1, 20);
    }

    @Override
    public final void setConsent(ChannelState channelState, AppMetadata appMetadata) {
        Parcel p1 = p1();
        l6_2.b(p1, channelState);
        l6_2.b(p1, appMetadata);
        H3(p1, 12);
    }

    @Override
    public final byte[] computeBundleHash(EventParcel eventParcel, String str) {
        Parcel p1 = p1();
        l6_2.b(p1, eventParcel);
        p1.writeString(str);
        Parcel m1 = m1(p1, 9);
        // The hash is taken from the reply as a byte array. If the service wrote a null array,
        // createByteArray gives null.
        byte[] createByteArray = m1.createByteArray();
        m1.recycle();
        return createByteArray;
    }

    @Override
    public final String getAppIdentifier(AppMetadata appMetadata) {
        Parcel p1 = p1();
        l6_2.b(p1, appMetadata);
        Parcel m1 = m1(p1, 11);
        // The identifier is the single string read from the reply. A null written by the service
        // comes back as null.
        String readString = m1.readString();
        m1.recycle();
        return readString;
    }

    @Override
    public final void unregisterEventListener(AppMetadata appMetadata) {
        Parcel p1 = p1();
        l6_2.b(p1, appMetadata);
        H3(p1, 6);
    }

    @Override
    public final void startSession(AppMetadata appMetadata) {
        Parcel p1 = p1();
        l6_2.b(p1, appMetadata);
        H3(p1, 26);
    }

    @Override
    public final void uploadPendingBatches(AppMetadata appMetadata) {
        Parcel p1 = p1();
        l6_2.b(p1, appMetadata);
        H3(p1, 4);
    }

    @Override
    public final void recordUserEvent(long j, String str, String str2, String str3) {
        Parcel p1 = p1();
        // The long is written first, ahead of the three strings, so the service must read it
        // before the strings.
        p1.writeLong(j);
        p1.writeString(str);
        p1.writeString(str2);
        p1.writeString(str3);
        H3(p1, 10);
    }

    @Override
    public final void setUserPropertyMetadata(AppMetadata appMetadata, TimeSpan timeSpan) {
        Parcel p1 = p1();
        l6_2.b(p1, appMetadata);
        l6_2.b(p1, timeSpan);
        H3(p1, 30);
    }

    @Override
    public final void fetchMeasurementConfig(AppMetadata appMetadata, DefaultEventParcel defaultEventParcel, ResultCallback resultCallback) {
        Parcel p1 = p1();
        l6_2.b(p1, appMetadata);
        l6_2.b(p1, defaultEventParcel);
        // The callback is written after both parcelables, and nothing is read from a reply here.
        // The callback object is therefore the only route back to the caller in this method.
        l6_2.c(p1, resultCallback);
        H3(p1, 29);
    }
}
