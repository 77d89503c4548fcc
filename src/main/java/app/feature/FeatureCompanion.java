/*
 * An instance of this empty final class serves as FeatureKind.Companion.
 */
package app.feature;

public final class FeatureCompanion {
}
