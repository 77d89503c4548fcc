/*
 * Client-side binder proxy for TextRecognizerService. Each method writes its arguments into the
 * parcel from p1, hands it to l2 with method code 1 or 2, and turns the binder it reads back into
 * a TextRecognizer. A same-process object found through queryLocalInterface is returned as is, a
 * remote binder is wrapped in a new TextRecognizer, and a null binder yields null.
 */
package app.ui8;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import me.ObjectWrapper;

public final class TextRecognizerProxy extends com.google.android.gms.internal.ads.cb_2 implements TextRecognizerService {
   public TextRecognizerProxy(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }

   public final TextRecognizer newTextRecognizer(ObjectWrapper wrapper) throws RemoteException {
      Parcel data = this.p1();
      // Reading VALUE forces ClassLoaderHolder to initialize before the parcel is written.
      int unused = ClassLoaderHolder.VALUE;
      data.writeStrongBinder(wrapper);
      Parcel reply = this.l2(data, 1);
      IBinder binder = reply.readStrongBinder();
      TextRecognizer recognizer;
      if(binder == null) {
         recognizer = null;
      } else {
         IInterface local = binder.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizer");
         if(local instanceof TextRecognizer) {
            recognizer = (TextRecognizer)local;
         } else {
            recognizer = new TextRecognizer(binder);
         }
      }

      // Recycled only after readStrongBinder, because the binder has to be read out first.
      reply.recycle();
      return recognizer;
   }

   public final TextRecognizer newTextRecognizerWithOptions(ObjectWrapper wrapper, ItemDetails options) throws RemoteException {
      Parcel data = this.p1();
      int unused = ClassLoaderHolder.VALUE;
      data.writeStrongBinder(wrapper);
      // The 1 marks a present parcelable ahead of its fields, as in the AIDL parcel layout; a null
      // options throws NullPointerException at writeToParcel.
      data.writeInt(1);
      options.writeToParcel(data, 0);
      Parcel reply = this.l2(data, 2);
      IBinder binder = reply.readStrongBinder();
      TextRecognizer recognizer;
      if(binder == null) {
         recognizer = null;
      } else {
         IInterface local = binder.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizer");
         if(local instanceof TextRecognizer) {
            recognizer = (TextRecognizer)local;
         } else {
            recognizer = new TextRecognizer(binder);
         }
      }

      reply.recycle();
      return recognizer;
   }
}
