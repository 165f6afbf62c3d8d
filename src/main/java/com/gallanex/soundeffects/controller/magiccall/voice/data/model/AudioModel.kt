/*
 * Describes one audio file. Gson reads and writes it under the SerializedName keys, so renaming a
 * property keeps its JSON key. Parcelize generates the Parcelable code. isExample is false when a
 * caller omits it.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioModel(
    @SerializedName("path") var path: String,
    @SerializedName("fileName") var fileName: String,
    @SerializedName("duration") var duration: String,
    @SerializedName("dateCreate") var dateCreate: Long,
    @SerializedName("size") var size: String,
    @SerializedName("type") var type: String,
    @SerializedName("isExample") var isExample: Boolean = false,
) : Parcelable
