package app.navigation2

/**
 * Module of the application-wide component, handed to it when the component is built.
 */
class AnalyticsDriverFactory
