/*
 * Client-side base for a Binder interface: subclasses build a request with newRequestParcel, which
 * writes the interface token first, then send it with one of the three transact helpers. Each
 * helper recycles the request parcel, so callers must not touch it after sending. transactAndCheck
 * also recycles its reply, while transactAndRead hands its reply to the caller.
 */
package app.compat;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ServiceProxy implements IInterface {
  private final IBinder binder;

  private final String descriptor;

  protected ServiceProxy(final IBinder remote, final String interfaceDescriptor) {
    binder = remote;
    descriptor = interfaceDescriptor;
  }

  protected final Parcel newRequestParcel() {
    final var data = Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    return data;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }

  // Sends the given transaction code and returns the reply.
  protected final Parcel transactAndRead(
      final int transactionCode, final Parcel data) throws RemoteException {

    final var reply = Parcel.obtain();
    try {
      binder.transact(transactionCode, data, reply, 0);
      // Rethrows any exception the remote side wrote into the reply; on success the caller owns
      // the returned reply and must recycle it.
      reply.readException();
      return reply;
    } catch (final RuntimeException error) {
      reply.recycle();
      throw error;
    } finally {
      data.recycle();
    }
  }

  protected final void transactAndCheck(
      final int transactionCode, final Parcel data) throws RemoteException {

    final var reply = Parcel.obtain();
    try {
      binder.transact(transactionCode, data, reply, 0);
      reply.readException();
    } finally {
      data.recycle();
      reply.recycle();
    }
  }

  // Sends the given transaction code one-way; a RemoteException is rethrown undeclared.
  protected final void transactOneway(
      final int transactionCode, final Parcel data) {

    try {
      try {
        // One-way calls pass no reply parcel and return without waiting for the remote side.
        binder.transact(transactionCode, data, null, IBinder.FLAG_ONEWAY);
      } finally {
        data.recycle();
      }
    } catch (final Throwable error) {
      // sneakyThrow never returns; the throw only satisfies the compiler while the original
      // exception propagates unchanged.
      throw sneakyThrow(error);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(
      final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
