/*
 * Rebuilds a MessageParcel by walking the parcel's fields until the data position reaches the end
 * value from g5.b_2.B.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

public final class MessageCreator implements Parcelable.Creator<MessageParcel> {

    @Override
    public final MessageParcel createFromParcel(Parcel parcel) {
        int end = g5.b_2.B(parcel);
        String str = null;
        // Only field 2 is kept, as the string; every other header goes to g5.b_2.A. If field 2
        // appears twice the last value wins, and if it never appears the MessageParcel gets null.
        while (parcel.dataPosition() < end) {
            int header = g5.b_2.t(parcel);
            if (g5.b_2.m(header) != 2) {
                g5.b_2.A(parcel, header);
            } else {
                str = g5.b_2.g(parcel, header);
            }
        }
        g5.b_2.l(parcel, end);
        return new MessageParcel(str);
    }

    @Override
    public final MessageParcel[] newArray(int i) {
        return new MessageParcel[i];
    }
}
