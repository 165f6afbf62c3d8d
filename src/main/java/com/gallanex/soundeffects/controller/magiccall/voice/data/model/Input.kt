/*
 * Describes one media input as a Uri plus Long timing values for duration, start offset, start and
 * end, all defaulting to 0, with Gson-fixed JSON keys.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.data.model

import android.net.Uri
import com.google.gson.annotations.SerializedName

data class Input (
    @SerializedName("uri")
    var uri: Uri? = null,
    @SerializedName("durationUs")
    var durationUs: Long = 0,
    @SerializedName("startOffsetUs")
    var startOffsetUs: Long = 0,
    @SerializedName("startTimeUs")
    var startTimeUs: Long = 0,
    @SerializedName("endTimeUs")
    var endTimeUs: Long = 0
)
