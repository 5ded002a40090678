// Stand-in for the Play billing AIDL interface IInAppBillingService (version 3), as aidl generates it; only the calls IabHelper makes.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Only four calls are declared, where the real version 3 interface also has getSkuDetails.
 */
public interface IInAppBillingService extends IInterface {

    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {
        private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
        static final int TRANSACTION_isBillingSupported = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getBuyIntent = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getPurchases = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_consumePurchase = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IInAppBillingService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IInAppBillingService) {
                return (IInAppBillingService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < TRANSACTION_isBillingSupported || code > TRANSACTION_consumePurchase || code == TRANSACTION_isBillingSupported + 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            int apiVersion = data.readInt();
            String packageName = data.readString();
            Bundle bundle = null;
            int result = 0;
            if (code == TRANSACTION_isBillingSupported) {
                result = isBillingSupported(apiVersion, packageName, data.readString());
            } else if (code == TRANSACTION_getBuyIntent) {
                bundle = getBuyIntent(apiVersion, packageName, data.readString(), data.readString(), data.readString());
            } else if (code == TRANSACTION_getPurchases) {
                bundle = getPurchases(apiVersion, packageName, data.readString(), data.readString());
            } else {
                result = consumePurchase(apiVersion, packageName, data.readString());
            }
            reply.writeNoException();
            if (code == TRANSACTION_getBuyIntent || code == TRANSACTION_getPurchases) {
                writeBundle(reply, bundle);
            } else {
                reply.writeInt(result);
            }
            return true;
        }

        static void writeBundle(Parcel parcel, Bundle bundle) {
            if (bundle == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                bundle.writeToParcel(parcel, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            }
        }

        private static class Proxy implements IInAppBillingService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            // Writes the call's arguments, transacts, and leaves the reply positioned after the exception header.
            private Parcel call(int code, int apiVersion, String packageName, String... args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(apiVersion);
                    data.writeString(packageName);
                    for (String arg : args) {
                        data.writeString(arg);
                    }
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            private int readInt(Parcel reply) {
                int result = reply.readInt();
                reply.recycle();
                return result;
            }

            private Bundle readBundle(Parcel reply) {
                Bundle result = reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                reply.recycle();
                return result;
            }

            @Override
            public int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException {
                return readInt(call(TRANSACTION_isBillingSupported, apiVersion, packageName, type));
            }

            @Override
            public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException {
                return readBundle(call(TRANSACTION_getBuyIntent, apiVersion, packageName, sku, type, developerPayload));
            }

            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException {
                return readBundle(call(TRANSACTION_getPurchases, apiVersion, packageName, type, continuationToken));
            }

            @Override
            public int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException {
                return readInt(call(TRANSACTION_consumePurchase, apiVersion, packageName, purchaseToken));
            }
        }
    }
}
