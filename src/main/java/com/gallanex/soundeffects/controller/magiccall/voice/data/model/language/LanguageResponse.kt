package com.gallanex.soundeffects.controller.magiccall.voice.data.model.language

import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * One app language. The flag is the asset <uri>/<name lowercased>.png. Stored with Gson.
 */
data class LanguageResponse(
    @SerializedName("name") val name: String,
    @SerializedName("nameCountry") val nameCountry: String,
    @SerializedName("uri") val uri: String,
    @SerializedName("isCheck") var isCheck: Boolean = false,
    @SerializedName("locale") val locale: Locale,
)
