/*
 * Holds a date string and a title, filled by Gson from the JSON keys date and title, and passed
 * between Android components as a Parcelable through the CREATOR companion.
 */
package com.zalnetra.bulletinplusandroid.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReadingDate() : Parcelable {

    @SerializedName("date")
    @Expose
    var date: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    /**
     * Reads date first and then title, the order writeToParcel uses; changing only one of the two
     * orders swaps the values.
     */
    constructor(parcel: Parcel) : this() {
        date = parcel.readString()
        title = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReadingDate> {
        override fun createFromParcel(parcel: Parcel): ReadingDate = ReadingDate(parcel)

        override fun newArray(size: Int): Array<ReadingDate?> = arrayOfNulls(size)
    }
}
