/*
 * Holds either a value or a Failure wrapping a Throwable, built only through the success and
 * failure factories. map and materialize branch on which of the two is held.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils

class ResultResponse<T : Any> private constructor(value: Any?) {

    companion object {
        fun <T : Any> success(value: T): ResultResponse<T> =
            ResultResponse(value)
        fun <T : Any> failure(error: Throwable): ResultResponse<T> =
            ResultResponse(Failure(error))
    }

    val value: Any? = value
    /**
     * Both flags are fixed at construction, and a success whose value is itself a Failure reads as
     * a failure.
     */
    val isSuccess: Boolean = value !is Failure
    val isFailure: Boolean = value is Failure

    fun materialize(onFailure: (Throwable) -> T): T {
        return when (value) {
            is Failure -> onFailure(value.error)
            else -> value as T
        }
    }

    fun <U : Any> map(f: (T) -> U): ResultResponse<U> {
        return when(value) {
            is Failure -> ResultResponse.failure<U>(value.error)
            else -> ResultResponse.success(f(value as T))
        }
    }

    class Failure(val error: Throwable)
}
