/*
 * Carries one guide entry, made of an image int and an optional title and content, and makes it
 * Parcelable. The nullable strings are written directly, with no presence flags.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.data.model

import android.os.Parcel
import android.os.Parcelable

data class GuideModel(
    val img: Int = 0,
    val title: String? = null,
    val content: String? = null
) : Parcelable {

    /**
     * Reads img, title and content in the order writeToParcel writes them; changing the order on
     * either side breaks unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(img)
        parcel.writeString(title)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GuideModel> {
        override fun createFromParcel(parcel: Parcel): GuideModel {
            return GuideModel(parcel)
        }

        override fun newArray(size: Int): Array<GuideModel?> {
            return arrayOfNulls(size)
        }
    }
}
