/*
 * Parcelable.Creator for ApkModel: it rebuilds a model through ApkModel's Parcel constructor and
 * allocates typed arrays when a list of models is unparcelled.
 */
package app.bridedex;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaren.freeup.comm.ApkModel;

public final class ApkModelCreator implements Parcelable.Creator<ApkModel>
{

    @Override
    public ApkModel createFromParcel(Parcel source)
    {
        return new ApkModel(source);
    }

    @Override
    public ApkModel[] newArray(int size)
    {
        return new ApkModel[size];
    }
}
