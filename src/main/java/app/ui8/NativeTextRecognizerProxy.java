/*
 * Acts as a client-side binder proxy. It sends an ObjectWrapper binder and a LabelParcelable in
 * transaction 1, then turns the binder in the reply into a RemoteBinderSession, or into null when
 * the reply has none.
 */
package app.ui8;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.ObjectWrapper;

public final class NativeTextRecognizerProxy extends com.google.android.gms.internal.ads.cb_2 implements TextRecognizerCreator {
    public NativeTextRecognizerProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final RemoteBinderSession recognizeText(ObjectWrapper objectWrapper, LabelParcelable labelParcelable) throws RemoteException {
        RemoteBinderSession session;
        Parcel data = p1();
        // Touches ClassLoaderHolder so that it is initialized.
        int loaderMarker = ClassLoaderHolder.marker;
        data.writeStrongBinder(objectWrapper);
        // The 1 marks the parcelable as present ahead of its fields, and writeToParcel is called
        // on labelParcelable, so it must not be null.
        data.writeInt(1);
        labelParcelable.writeToParcel(data, 0);
        Parcel reply = l2(data, 1);
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            session = null;
        } else {
            // A binder in this process that already is a RemoteBinderSession is used directly;
            // otherwise a new proxy wraps the remote binder under the same descriptor.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.vision.text.internal.client.INativeTextRecognizer");
            if (queryLocalInterface instanceof RemoteBinderSession) {
                session = (RemoteBinderSession) queryLocalInterface;
            } else {
                session = new RemoteBinderSession(readStrongBinder, "com.google.android.gms.vision.text.internal.client.INativeTextRecognizer", 7);
            }
        }
        reply.recycle();
        return session;
    }
}
