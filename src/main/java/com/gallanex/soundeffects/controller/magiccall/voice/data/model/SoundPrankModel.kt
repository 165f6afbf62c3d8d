package com.gallanex.soundeffects.controller.magiccall.voice.data.model

import com.google.gson.annotations.SerializedName

/**
 * One prank sound: the file `name` inside the asset folder sound_prank/<folderName>.
 * Stored with Gson; nameModel and pathAudio are derived and not stored.
 */
data class SoundPrankModel(
    @SerializedName("number") val number: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("pathAvatar") val pathAvatar: String?,
    @SerializedName("folderName") val folderName: String?,
) {
    /** The asset folder the sound lives in. */
    val nameModel: String?
        get() = folderName

    /** Asset path of the sound, or null when the folder or file name is missing. */
    val pathAudio: String?
        get() = if (folderName == null || name == null) null else "sound_prank/$folderName/$name"
}
