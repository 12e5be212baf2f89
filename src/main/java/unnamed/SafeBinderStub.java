package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** A Binder for one remote interface: checks the caller's interface token, then dispatches. */
public abstract class SafeBinderStub extends Binder implements IInterface {
    // The kind tells nothing here: the descriptor alone names the interface.
    public SafeBinderStub(String descriptor, int kind) {
        // Registers this as the local interface, so queryLocalInterface in the same process
        // returns it directly.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the call range (ping, dump, interface query) are the Binder's own.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the caller's token does not match this descriptor, before
        // any argument is read.
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(data, code);
    }

    public abstract boolean dispatchTransaction(Parcel parcel, int code);
}
