package app.ticket2

/** The same selection of content fields as ContentSummary, under the name its own query gives it. */
typealias EpisodeDto = ContentSummary
