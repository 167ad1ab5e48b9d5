/*
 * Binder interface to a Custom Tabs service, with two calls that each return a boolean.
 * Stub.asInterface returns a same-process implementation directly, or otherwise wraps the binder
 * in a Proxy. The Proxy writes each call into a Parcel headed by the service's interface token and
 * sends it with transact under a fixed code. It then rethrows any exception the remote side
 * recorded and reads an int reply, where nonzero means true.
 */
package customtabs.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the Custom Tabs service.
 */
public interface CustomTabsService extends IInterface {
    boolean newSession(CustomTabsCallback callback) throws RemoteException;

    boolean warmup(long flags) throws RemoteException;

    abstract class Stub extends Binder implements CustomTabsService {


        /**
         * Cast a Binder object into a CustomTabsService interface, generating a proxy if needed.
         */
        public static CustomTabsService asInterface(IBinder service) {
            if (service == null) {
                return null;
            }

            // queryLocalInterface returns non-null only when the binder lives in this process and
            // was attached under this same descriptor.
            IInterface iInterface =
                    service.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            if (iInterface != null && iInterface instanceof CustomTabsService) {
                return (CustomTabsService) iInterface;
            } else {
                return new Proxy(service);
            }
        }

        public static class Proxy implements CustomTabsService {

            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public boolean newSession(CustomTabsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;

                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A null callback is sent as a null binder rather than throwing.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Codes 3 and 2 must match the service's numbering; flags 0 makes the call
                    // synchronous, so it blocks until the reply arrives.
                    mRemote.transact(3, data, reply, 0);
                    reply.readException();
                    result = 0 != reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            public boolean warmup(long flags) throws RemoteException {
                boolean res = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);
                    mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    res = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return res;
            }
        }
    }
}
