package app.coroutines

/** No page has been looked up yet for the memo's URL. */
data object NoPageMetadata
