// parcel.AbstractSafeParcelable: Play services' AbstractSafeParcelable (play-services-basement) under its renamed name (a
// class, not an alias, as the Java parcels of app.ui8 extend it).
package parcel

abstract class AbstractSafeParcelable : com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable()
