/*
 * A Parcelable holding an extras Bundle, a features array, a version int and a connection info
 * object. writeToParcel writes them under field ids 1 to 4, and ConnectInfoCreator in CREATOR
 * reads them back. Both sides must keep the same id for each field, or values read back land in
 * the wrong field.
 */
package app.connection;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.j0_2;

import app.connection.d_2;

public final class ConnectInfoParcel extends r6.a_2 {
    public static final Parcelable.Creator<ConnectInfoParcel> CREATOR = new ConnectInfoCreator();
    public Bundle extras;
    public n6.c_2[] features;
    public int version;
    public d_2 connectionInfo;

    public ConnectInfoParcel() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // 20293 is the header marker that opens the written object
        int k = j0_2.C(parcel, 20293);
        j0_2.p(parcel, 1, this.extras);
        j0_2.A(parcel, 2, this.features, flags);
        j0_2.t(parcel, 3, this.version);
        j0_2.w(parcel, 4, this.connectionInfo, flags);
        // k, returned by the opening C call, is passed back to E only after all four fields are
        // written.
        j0_2.E(parcel, k);
    }

    public ConnectInfoParcel(Bundle extras, n6.c_2[] features, int version, d_2 connectionInfo) {
        this.extras = extras;
        this.features = features;
        this.version = version;
        this.connectionInfo = connectionInfo;
    }
}
