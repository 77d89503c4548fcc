// app.concurrent: stand-ins for the analytics SDK's measurement parcels that app.collection.ParcelCreator reads
// (kinds 17-26); each writes the field-numbered layout its case reads, with app.core2.ParcelWriter and SafeParcelWriter.
package app.concurrent

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.collection.ParcelCreator
import app.core2.ParcelWriter as P
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as W

private inline fun Parcel.safeObject(block: Parcel.() -> Unit) {
    val start = W.beginObjectHeader(this)
    block()
    W.finishObjectHeader(this, start)
}

class ChannelState(
    @JvmField val appId: String?, @JvmField val origin: String?, @JvmField val property: Measurement?,
    @JvmField val creationTimestamp: Long, @JvmField val active: Boolean, @JvmField val triggerEventName: String?,
    @JvmField val timedOutEvent: EventParcel?, @JvmField val triggerTimeout: Long, @JvmField val triggeredEvent: EventParcel?,
    @JvmField val timeToLive: Long, @JvmField val expiredEvent: EventParcel?,
) : AbstractSafeParcelable() {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.safeObject {
        P.writeString(this, 2, appId); P.writeString(this, 3, origin)
        P.writeParcelable(this, 4, property, flags); W.writeLong(this, 5, creationTimestamp)
        W.writeBoolean(this, 6, active); P.writeString(this, 7, triggerEventName)
        P.writeParcelable(this, 8, timedOutEvent, flags); W.writeLong(this, 9, triggerTimeout)
        P.writeParcelable(this, 10, triggeredEvent, flags); W.writeLong(this, 11, timeToLive)
        P.writeParcelable(this, 12, expiredEvent, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ChannelState> = ParcelCreator(17)
    }
}

class AppInstanceIdParcel(@JvmField val bundle: Bundle?) : AbstractSafeParcelable() {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.safeObject { P.writeBundle(this, 1, bundle) }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AppInstanceIdParcel> = ParcelCreator(18)
    }
}

class ExtrasHolder(@JvmField val bundle: Bundle?) : AbstractSafeParcelable() {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.safeObject { P.writeBundle(this, 2, bundle) }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ExtrasHolder> = ParcelCreator(19)
    }
}

class EventParcel(
    @JvmField val name: String?, @JvmField val extras: ExtrasHolder?, @JvmField val source: String?,
    @JvmField val startTime: Long, @JvmField val endTime: Long,
) : AbstractSafeParcelable() {
    override fun writeToParcel(dest: Parcel, flags: Int) = ParcelCreator.writeEventParcel(this, dest, flags)

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EventParcel> = ParcelCreator(20)
    }
}

class Tag(@JvmField val name: String?, @JvmField val timestamp: Long, @JvmField val count: Int) : AbstractSafeParcelable() {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.safeObject {
        P.writeString(this, 1, name); W.writeLong(this, 2, timestamp); W.writeInt(this, 3, count)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Tag> = ParcelCreator(21)
    }
}

class Payload(
    @JvmField val id: Long, @JvmField val payload: ByteArray?, @JvmField val name: String?, @JvmField val extras: Bundle?,
    @JvmField val kind: Int, @JvmField val timestamp: Long, @JvmField val source: String?,
) : AbstractSafeParcelable() {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.safeObject {
        W.writeLong(this, 1, id); P.writeByteArray(this, 2, payload); P.writeString(this, 3, name)
        P.writeBundle(this, 4, extras); W.writeInt(this, 5, kind); W.writeLong(this, 6, timestamp)
        P.writeString(this, 7, source)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Payload> = ParcelCreator(22)
    }
}

class DefaultEventParcel(@JvmField val streams: List<*>?) : AbstractSafeParcelable() {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.safeObject { if (streams != null) W.writeList(this, 1, streams, false) }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DefaultEventParcel> = ParcelCreator(23)
    }
}

class PayloadList(@JvmField val payloads: List<Payload>?) : AbstractSafeParcelable() {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.safeObject { if (payloads != null) W.writeTypedList(this, 1, payloads, false) }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PayloadList> = ParcelCreator(24)
    }
}

class Measurement(
    @JvmField val code: Int, @JvmField val label: String?, @JvmField val count: Long, @JvmField val optionalCount: Long?,
    @JvmField val floatValue: Float?, @JvmField val unit: String?, @JvmField val tag: String?, @JvmField val ratio: Double?,
) : AbstractSafeParcelable() {
    override fun writeToParcel(dest: Parcel, flags: Int) = ParcelCreator.writeMeasurement(this, dest)

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Measurement> = ParcelCreator(25)
    }
}

/** The app's metadata parcel, fields 2 to 39 as case 26 reads them. */
class AppMetadata(
    val f2: String?, val f3: String?, val f4: String?, val f5: String?, val f6: Long, val f7: Long, val f8: String?,
    val f9: Boolean, val f10: Boolean, val f11: Long, val f12: String?, val f14: Long, val f15: Int, val f16: Boolean,
    val f18: Boolean, val f21: Boolean?, val f22: Long, val f23: List<String>?, val f25: String?, val f26: String?,
    val f27: String?, val f28: Boolean, val f29: Long, val f30: Int, val f31: String?, val f32: Int, val f34: Long,
    val f35: String?, val f36: String?, val f37: Long, val f38: Int, val f39: Long,
) : AbstractSafeParcelable() {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.safeObject {
        P.writeString(this, 2, f2); P.writeString(this, 3, f3); P.writeString(this, 4, f4)
        P.writeString(this, 5, f5); W.writeLong(this, 6, f6); W.writeLong(this, 7, f7)
        P.writeString(this, 8, f8); W.writeBoolean(this, 9, f9); W.writeBoolean(this, 10, f10)
        W.writeLong(this, 11, f11); P.writeString(this, 12, f12); W.writeLong(this, 14, f14)
        W.writeInt(this, 15, f15); W.writeBoolean(this, 16, f16); W.writeBoolean(this, 18, f18)
        if (f21 != null) W.writeBoolean(this, 21, f21); W.writeLong(this, 22, f22); P.writeStringList(this, 23, f23)
        P.writeString(this, 25, f25); P.writeString(this, 26, f26); P.writeString(this, 27, f27)
        W.writeBoolean(this, 28, f28); W.writeLong(this, 29, f29); W.writeInt(this, 30, f30)
        P.writeString(this, 31, f31); W.writeInt(this, 32, f32); W.writeLong(this, 34, f34)
        P.writeString(this, 35, f35); P.writeString(this, 36, f36); W.writeLong(this, 37, f37)
        W.writeInt(this, 38, f38); W.writeLong(this, 39, f39)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AppMetadata> = ParcelCreator(26)
    }
}
