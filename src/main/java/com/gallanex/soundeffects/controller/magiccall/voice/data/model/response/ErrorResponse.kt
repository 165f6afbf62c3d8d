/*
 * A Throwable carrying a message; defaultError gives one with a fixed generic text.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.data.model.response

/**
 * An error reported by a response, usable wherever a Throwable is.
 */
class ErrorResponse(message: String? = null) : Throwable(message) {
    companion object {
        fun defaultError(): ErrorResponse = ErrorResponse("Something went wrong")
    }
}
