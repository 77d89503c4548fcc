// app.ui7.ApiService: the account's two-step authentication repository (app.auth.TwoStepAuthRepository) under the
// name AppComponent2, LoginFlow, ProfileRepository and AccountSettingsViewModel give it.
package app.ui7

typealias ApiService = app.auth.TwoStepAuthRepository
