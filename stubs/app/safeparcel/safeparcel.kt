// app.safeparcel.AbstractSafeParcelable: Play services' AbstractSafeParcelable (play-services-basement) under another
// renamed name (a class, not an alias, as the Java parcels of app.ui7 extend it).
package app.safeparcel

abstract class AbstractSafeParcelable : parcel.AbstractSafeParcelable()
