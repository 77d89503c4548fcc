/*
 * Abstract base for OGP states such as OgpEmpty; it holds no fields.
 */
package app.coroutines;

public abstract class OgpState {
}
