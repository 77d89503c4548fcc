package app.ticket5

/** The profile response's account type: [app.identity.AuthProvider] under that file's name. */
typealias ApiService = app.identity.AuthProvider
