/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.feature;

public abstract class FeatureBase {
}
