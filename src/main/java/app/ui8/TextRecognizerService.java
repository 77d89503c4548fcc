/*
 * Binder interface with no methods of its own, implemented by TextRecognizerProxy and
 * TextRecognizerStub.
 */
package app.ui8;

import android.os.IInterface;

public interface TextRecognizerService extends IInterface {
}
