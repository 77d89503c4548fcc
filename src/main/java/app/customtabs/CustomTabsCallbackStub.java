/*
 * Receives Custom Tabs callback transactions from a remote service over Binder, reads each call's
 * arguments from the incoming Parcel and hands them to a CustomTabsCallback. Except for code 7,
 * every call is posted as a Runnable to a Handler on the main looper, so the callback methods run
 * on the main thread and not on the binder thread. The posted tasks, such as ServiceMessageTask,
 * UriDeliveryTask and ServiceCallbackTask, hold this stub and read its callback field when they
 * run. A transaction that arrives while the callback is null is still read and still returns true,
 * but nothing is dispatched.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.BundleRunnable;

import aidl.CallbackBinderInterface;

import app.concurrent.DispatchRunnable;

import app.ui7.ConfidentialInfoRepository;

import tasks.IntPairBundleTask;

public final class CustomTabsCallbackStub extends Binder implements CallbackBinderInterface {
    public final CustomTabsCallback callback;
    /**
     * Main-looper handler that every posted task goes through; it is created once, in the
     * constructor.
     */
    public final Handler handler;

    public CustomTabsCallbackStub(CustomTabsCallback customTabsCallback) {
        super();
        this.callback = customTabsCallback;
        // Registers this object as its own local interface under DESCRIPTOR, so a same-process
        // queryLocalInterface gets it directly and asBinder can simply return this.
        attachInterface(this, CallbackBinderInterface.DESCRIPTOR);
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String str = CallbackBinderInterface.DESCRIPTOR;
        // Only codes in the user call range, 1 to 16777215 (FIRST_CALL_TRANSACTION to
        // LAST_CALL_TRANSACTION), carry the interface token. enforceInterface throws
        // SecurityException if the caller wrote a different descriptor, and it has to run before
        // any argument is read because the token comes first in the parcel.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(str);
        }
        // INTERFACE_TRANSACTION: reply with the interface descriptor
        if (code == 1598968902) {
            reply.writeString(str);
            return true;
        }
        Handler handler = this.handler;
        CustomTabsCallback customTabsCallback = this.callback;
        // Each case reads its arguments in the same order the proxy wrote them, and reads all of
        // them before it checks the callback.
        switch (code) {
            case 2:
                int intValue = data.readInt();
                Bundle bundle = (Bundle) ConfidentialInfoRepository.readTypedObject(data, Bundle.CREATOR);
                if (customTabsCallback == null) {
                    break;
                } else {
                    handler.post(new BundleRunnable(this, intValue, bundle, 7));
                    return true;
                }
            case 3:
                String string = data.readString();
                Bundle bundle2 = (Bundle) ConfidentialInfoRepository.readTypedObject(data, Bundle.CREATOR);
                if (customTabsCallback == null) {
                    break;
                } else {
                    handler.post(new ServiceMessageTask(this, string, bundle2, 0));
                    return true;
                }
            // Codes 4 and 5 write an empty no-exception reply, while the other posted codes write
            // nothing to reply.
            case 4:
                Bundle bundle3 = (Bundle) ConfidentialInfoRepository.readTypedObject(data, Bundle.CREATOR);
                if (customTabsCallback != null) {
                    handler.post(new DispatchRunnable(10, this, bundle3));
                }
                reply.writeNoException();
                return true;
            case 5:
                String string2 = data.readString();
                Bundle bundle4 = (Bundle) ConfidentialInfoRepository.readTypedObject(data, Bundle.CREATOR);
                if (customTabsCallback != null) {
                    handler.post(new ServiceMessageTask(this, string2, bundle4, 1));
                }
                reply.writeNoException();
                return true;
            case 6:
                int requestCode = data.readInt();
                Uri uri = (Uri) ConfidentialInfoRepository.readTypedObject(data, Uri.CREATOR);
                // The flag is sent as an int, and any non-zero value becomes true.
                boolean flag = data.readInt() != 0;
                Bundle bundle5 = (Bundle) ConfidentialInfoRepository.readTypedObject(data, Bundle.CREATOR);
                if (customTabsCallback == null) {
                    break;
                } else {
                    handler.post(new UriDeliveryTask(this, requestCode, uri, flag, bundle5));
                    return true;
                }
            case 7:
                String string3 = data.readString();
                Bundle bundleArg = (Bundle) ConfidentialInfoRepository.readTypedObject(data, Bundle.CREATOR);
                // Code 7 has to return a value, so it calls extraCallbackWithResult synchronously
                // on the binder thread instead of posting to the handler.
                Bundle resultBundle = customTabsCallback == null ? null : customTabsCallback.extraCallbackWithResult(string3, bundleArg);
                reply.writeNoException();
                // The reply is a presence marker followed by the bundle: 1 and then the bundle, or
                // only 0 when there is no callback or it returned null. The flag 1 passed to
                // writeToParcel is PARCELABLE_WRITE_RETURN_VALUE.
                if (resultBundle != null) {
                    reply.writeInt(1);
                    resultBundle.writeToParcel(reply, 1);
                    return true;
                }
                reply.writeInt(0);
                return true;
            case 8:
                int firstValue = data.readInt();
                int secondValue = data.readInt();
                Bundle bundle6 = (Bundle) ConfidentialInfoRepository.readTypedObject(data, Bundle.CREATOR);
                if (customTabsCallback == null) {
                    break;
                } else {
                    handler.post(new IntPairBundleTask(this, firstValue, secondValue, bundle6));
                    return true;
                }
            case 9:
                Bundle bundle7 = (Bundle) ConfidentialInfoRepository.readTypedObject(data, Bundle.CREATOR);
                if (customTabsCallback == null) {
                    break;
                } else {
                    handler.post(new ServiceCallbackTask(this, bundle7, 1));
                    return true;
                }
            case 10:
                int first = data.readInt();
                int second = data.readInt();
                int third = data.readInt();
                int fourth = data.readInt();
                int fifth = data.readInt();
                Bundle bundle8 = (Bundle) ConfidentialInfoRepository.readTypedObject(data, Bundle.CREATOR);
                if (customTabsCallback == null) {
                    break;
                } else {
                    handler.post(new ServiceCallbackTask(this, first, second, third, fourth, fifth, bundle8));
                    return true;
                }
            case 11:
                Bundle bundle9 = (Bundle) ConfidentialInfoRepository.readTypedObject(data, Bundle.CREATOR);
                if (customTabsCallback == null) {
                    break;
                } else {
                    handler.post(new ServiceCallbackTask(this, bundle9, 3));
                    return true;
                }
            case 12:
                Bundle bundle10 = (Bundle) ConfidentialInfoRepository.readTypedObject(data, Bundle.CREATOR);
                if (customTabsCallback == null) {
                    break;
                } else {
                    handler.post(new ServiceCallbackTask(this, bundle10, 0));
                    return true;
                }
            // Unknown codes go to Binder.onTransact, which answers the framework's own codes and
            // returns false for everything else.
            default:
                return super.onTransact(code, data, reply, flags);
        }
        // Reached only through break when the callback is null, so the call is reported as handled
        // even though nothing was dispatched.
        return true;
    }
}
