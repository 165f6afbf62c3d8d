package com.gallanex.soundeffects.controller.magiccall.voice.data.model.response

/**
 * A response carrying data on success, or an optional error when isSuccess is false.
 */
open class BaseResponse<T>(
    val data: T? = null,
    val isSuccess: Boolean = false,
    val error: ErrorResponse? = null,
)
