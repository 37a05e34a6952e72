/*
 * Server-side Binder base that registers itself under an interface descriptor and routes incoming
 * transactions to dispatchTransaction.
 */
package app.compat;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ServiceStub extends Binder implements IInterface {
  protected ServiceStub(final String interfaceDescriptor) {
    attachInterface(this, interfaceDescriptor);
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  protected abstract boolean dispatchTransaction(
      int transactionCode, Parcel data, Parcel reply, int flags);

  @Override
  public final boolean onTransact(
      final int transactionCode,
      final Parcel data,
      final Parcel reply,
      final int flags) throws RemoteException {

    if (transactionCode <= IBinder.LAST_CALL_TRANSACTION) {
      // Application codes must carry the matching interface token; enforceInterface throws
      // SecurityException otherwise, before any dispatch.
      data.enforceInterface(getInterfaceDescriptor());
    } else if (super.onTransact(transactionCode, data, reply, flags)) {
      return true;
    }

    return dispatchTransaction(transactionCode, data, reply, flags);
  }
}
