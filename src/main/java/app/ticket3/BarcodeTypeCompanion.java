package app.ticket3;

import java.util.Iterator;

public final class BarcodeTypeCompanion {

    // Returns the type whose value equals code, or null if none matches.
    public static BarcodeType findByValue(Integer code) {
        Iterator it = BarcodeType.getEntries().iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            Object next = it.next();
            BarcodeType value = (BarcodeType)next;
            int intValue = value.getValue();
            // A null code matches nothing and also yields null, as does 8, which has no entry.
            if (code != null && intValue == code.intValue()) {
                return value;
            }
        }
    }
}
