// app.compat.ColorStateListCache: appcompat's AppCompatResources.getColorStateList (u5.ColorStateListCache) under this package's name.
package app.compat

typealias ColorStateListCache = u5.ColorStateListCache
