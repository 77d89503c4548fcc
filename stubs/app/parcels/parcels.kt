// app.parcels: Play services' AbstractSafeParcelable (play-services-basement) under its renamed name, for the Java
// parcels that extend it.
package app.parcels

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable

abstract class ParcelableBase : AbstractSafeParcelable()
