package app.valbetia;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Carries an object through a parcel as a binder, within this process. */
public final class ParcelBinders extends Binder implements IInterface {

    private final Object object;

    private ParcelBinders(Object object) {
        this.object = object;
    }

    public static ParcelBinders wrap(Object object) {
        return new ParcelBinders(object);
    }

    /** The object that a binder made by wrap carries; null for no binder. */
    public static Object unwrap(IBinder binder) {
        return binder == null ? null : ((ParcelBinders) binder).object;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
