/*
 * Holds one voice effect's settings: an id, display name, optional original name and icon string,
 * an integer thumbnail, an active flag, and optional pitch, rate and amplify values. Gson
 * annotations fix the JSON keys, and Parcelable lets the model be passed between Android
 * components. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EffectModel(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("nameOrigin")
    var nameOrigin: String? = null,
    @SerializedName("icon")
    var icon: String? = "",
    @SerializedName("thumb")
    var thumb: Int,
    @SerializedName("isActive")
    var isActive: Boolean = false,
    @SerializedName("pitch")
    var pitch: Int? = 0,
    @SerializedName("rate")
    var rate: Int? = 0,
    @SerializedName("amplify")
    var amplify: Int? = 0

) : Parcelable {


    /**
     * Fills the other fields with defaults: pitch, rate and amplify become 0, not null.
     */
    constructor(name: String):this(0,name,null,"",0,false,0,0,0)
    /**
     * A null name in the parcel makes `!!` throw. For each nullable Int, a flag of 0 yields null
     * without reading further, while flag 1 followed by 5 yields 5.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.run { if (readInt() == 0) null else readInt() },
        parcel.run { if (readInt() == 0) null else readInt() },
        parcel.run { if (readInt() == 0) null else readInt() }
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(nameOrigin)
        parcel.writeString(icon)
        parcel.writeInt(thumb)
        // Written as an int; the reader treats any nonzero value as true.
        parcel.writeInt(if (isActive) 1 else 0)
        // A null pitch writes a single 0. Otherwise it writes 1 and then the value, so pitch -3
        // writes 1, -3.
        parcel.run { pitch?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0) }
        parcel.run {
            rate?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0) }

        parcel.run {
            amplify?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0) }
    }


    /**
     * Named CREATOR because the Android framework looks for that field when it rebuilds objects
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<EffectModel> {
        override fun createFromParcel(parcel: Parcel): EffectModel {
            return EffectModel(parcel)
        }

        override fun newArray(size: Int): Array<EffectModel?> {
            return arrayOfNulls(size)
        }
    }
}
