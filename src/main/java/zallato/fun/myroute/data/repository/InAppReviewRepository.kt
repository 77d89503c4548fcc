package zallato.`fun`.myroute.data.repository

/** The in-app review flags (popup preferences) under the name their view models import. */
typealias InAppReviewRepository = app.ticket8.PopupPreferences
