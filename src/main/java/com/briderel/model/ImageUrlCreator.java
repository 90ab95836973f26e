package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageUrlCreator implements Parcelable.Creator {

	/**
	 * Create a new instance of the Parcelable class, instantiating it
	 * from the given Parcel whose data had previously been written by
	 * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
	 *
	 * @param source The Parcel to read the object's data from.
	 * @return Returns a new instance of the Parcelable class.
	 */
	@Override
	public Object createFromParcel(Parcel source) {
		return readImageUrl(source);
	}

	/**
	 * Create a new array of the Parcelable class.
	 *
	 * @param size Size of the array.
	 * @return Returns an array of the Parcelable class, with every entry
	 * initialized to null.
	 */
	@Override
	public Object[] newArray(int size) {
		return newImageUrlArray(size);
	}


	/**
	 * Reads fields in the exact order the matching writeToParcel writes them; Parcel data carries
	 * no field names, so reordering, adding or removing a read here without the same change on the
	 * write side shifts every later value into the wrong field.
	 */
	public ImageUrl readImageUrl(Parcel source) {
		ImageUrl imageUrl = new ImageUrl();
		imageUrl.url = source.readString();
		imageUrl.gotoValue = source.readString();
		imageUrl.gotoPage = source.readString();
		imageUrl.pageValue = source.readString();
		imageUrl.pagination = source.readString();
		imageUrl.preDownload = source.readString();
		imageUrl.replaceTime = source.readString();
		imageUrl.expireTime = source.readString();
		imageUrl.priority = source.readString();
		imageUrl.imageType = source.readString();

		return imageUrl;
	}

	/**
	 * Returns an array of the given size with every entry null.
	 */
	public ImageUrl[] newImageUrlArray(int size) {
		return new ImageUrl[size];
	}

}
