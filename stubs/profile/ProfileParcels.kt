// Stand-ins for two small parcels of an SDK merged into app.mycollection.ParcelCreator (profile.ProfileParcel,
// profile.BadgeParcel, renamed): they hold the values that the creator reads.
package profile

class ProfileParcel(val login: String?, val profile: String?)

class BadgeParcel(val badge: String?, val weight: Int)
