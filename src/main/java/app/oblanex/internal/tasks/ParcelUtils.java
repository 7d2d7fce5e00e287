package app.oblanex.internal.tasks;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Utility methods for working with
 * {@link android.os.Parcel}s that abstracts some uglier boilerplate code.
 */
public final class ParcelUtils {
  static {
    ParcelUtils.class.getClassLoader();
  }

  /**
   * Reads an optional {@link Parcelable} object from the parcel.
   *
   * @param parcel the parcel to read from.
   * @param creator the creator to convert the parcel into a parcelable.
   */
  public static <T extends Parcelable> T readParcelable(
      Parcel parcel, Parcelable.Creator<T> creator) {
    // A leading 0 means absent and yields null. Any other value means an object follows.
    return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
  }

  /**
   * Writes a {@link Parcelable} object to the parcel.
   *
   * @param parcel the parcel to write to.
   * @param parcelable the object to write.
   */
  public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
    // Always writes marker 1, so parcelable must be non-null. Readers pair this with
    // readParcelable.
    parcel.writeInt(1); // presence marker
    parcelable.writeToParcel(parcel, 0);
  }

  /**
   * Writes an optional {@link IInterface} object to the parcel.
   *
   * @param out the parcel to write to.
   * @param binder the object to write.
   */
  public static void writeBinder(Parcel out, IInterface binder) {
    // The binder argument must itself be an IBinder, or the cast throws. A null writes a null
    // binder.
    out.writeStrongBinder((IBinder) binder);
  }
}
