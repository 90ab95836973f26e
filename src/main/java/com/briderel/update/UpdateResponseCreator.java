/*
 * Rebuilds an UpdateResponse from a Parcel by reading six strings and then one int straight into
 * its fields; createFromParcel and newArray only delegate to the two helpers.
 */
package com.briderel.update;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateResponseCreator implements Parcelable.Creator<UpdateResponse> {
    public UpdateResponse readResponse(Parcel parcel) {
        UpdateResponse response = new UpdateResponse();
        // Parcel reads are positional, so this order must match the order in which the fields were
        // written.
        response.currentVersion = parcel.readString();
        response.downLoadUrl = parcel.readString();
        response.md5Str = parcel.readString();
        response.updateContext = parcel.readString();
        response.tag = parcel.readString();
        response.downloadType = parcel.readString();
        response.updateType = parcel.readInt();
        return response;
    }

    public UpdateResponse[] newResponseArray(int size) {
        return new UpdateResponse[size];
    }

    public UpdateResponse createFromParcel(Parcel parcel) {
        return this.readResponse(parcel);
    }

    public UpdateResponse[] newArray(int size) {
        return this.newResponseArray(size);
    }
}
