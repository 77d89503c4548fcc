// he names that app.gateway.ResultWrapper calls: a Play services module client (f_2), its binder proxy (c_2), its
// request (a_2), its listener key (e_2) and the callback binder (d_2). A plain stand-in: no Play services here, so
// the client has no service and the callback is never called.
package he

class a_2 : android.os.Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {}
}
class e_2
open class f_2 : com.google.android.gms.common.internal.e_2()
open class c_2(binder: android.os.IBinder?) : com.google.android.gms.internal.ads.cb_2(binder, "", 0)
class d_2(@JvmField val owner: e_2, @JvmField val task: com.google.android.gms.tasks.TaskCompletionSource<Any?>, @JvmField val kind: Int) : android.os.Binder()
