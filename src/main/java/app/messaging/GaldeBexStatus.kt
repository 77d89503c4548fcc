package app.messaging

/** The value that CompositeHandler's second constructor takes (building its kind 3); no file reads a member of it. */
class GaldeBexStatus
