package app.route.model;

/**
 * CrowdingLevel.Companion is an instance of it.
 */
public final class CrowdingLevelCompanion {
}
