/*
 * Rebuilds a ConnectInfoParcel from a Parcel by reading field headers until dataPosition reaches
 * the end value returned by r6.b_2.r. Field ids 1 to 4 match those ConnectInfoParcel.writeToParcel
 * uses: extras bundle, features array, version int and connectionInfo. Any other id goes to
 * r6.b_2.q, and fields that never appear stay null or 0.
 */
package app.connection;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.connection.d_2;

public final class ConnectInfoCreator implements Parcelable.Creator<ConnectInfoParcel> {
    @Override
    public final ConnectInfoParcel createFromParcel(Parcel parcel) {
        int end = r6.b_2.r(parcel);
        d_2 connectInfo = null;
        n6.c_2[] features = null;
        Bundle bundle = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            int fieldId = (char) readInt;
            if (fieldId == 1) {
                bundle = r6.b_2.a(parcel, readInt);
            } else if (fieldId == 2) {
                features = r6.b_2.h(parcel, readInt, n6.c_2.CREATOR);
            } else if (fieldId == 3) {
                i = r6.b_2.n(parcel, readInt);
            } else if (fieldId != 4) {
                r6.b_2.q(parcel, readInt);
            } else {
                connectInfo = r6.b_2.d(parcel, readInt, d_2.CREATOR);
            }
        }
        r6.b_2.j(parcel, end);
        return new ConnectInfoParcel(bundle, features, i, connectInfo);
    }

    @Override
    public final ConnectInfoParcel[] newArray(int i) {
        return new ConnectInfoParcel[i];
    }
}
