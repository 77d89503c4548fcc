/*
 * Only stores a TextDetectorFactory and an sk.d_2 value, with no logic of its own.
 */
package norlalia;

public final class TextDetectorHolder {
  public final TextDetectorFactory factory;
  public final sk.d_2 config;

  public TextDetectorHolder(TextDetectorFactory factory, sk.d_2 remoteModelResourceManager) {
    this.factory = factory;
    this.config = remoteModelResourceManager;
  }
}
