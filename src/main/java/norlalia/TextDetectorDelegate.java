package norlalia;

import com.google.mlkit.common.MlKitException;

/**
 * Abstracts the actual text detector inside the {@link OnDeviceTextDetector} wrapper, which does
 * additional work such as logging.
 */
public interface TextDetectorDelegate {
  /**
   * The wrapper calls load, detect and release under one lock, so they reach implementations one
   * at a time.
   */
  void load() throws MlKitException;
  bl.d_2 detect(com.google.mlkit.vision.common.InputImage imageProxy) throws MlKitException;
  void release();
}
