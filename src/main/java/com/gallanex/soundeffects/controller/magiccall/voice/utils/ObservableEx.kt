/*
 * RxJava extensions that turn errors, whether from a response's flag or from the stream itself,
 * into items instead of ending the stream.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils

import android.util.Log
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.response.BaseResponse
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.response.ErrorResponse
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A failed response carries its own error, or the default one if that is null. An upstream error
 * becomes a single failure item, and the stream then completes.
 */
inline fun <T : BaseResponse<*>> Observable<T>.mapToResult(): Observable<Result<T>> {

    return this.map {
        when (it.isSuccess) {
            true -> Result.success(it)
            else -> Result.failure(it.error ?: ErrorResponse.defaultError())
        }
    }.onErrorReturn { Result.failure<T>(it) }

}

inline fun <D, T : Result<out D?>> Observable<T>.filterNull(): Observable<D> {
    // A success holding null makes !! throw, which ends the stream with an error.
    return this.filter { it.isSuccess }.map { it.getOrNull()!! }
}


// Reports failures to trackingError and emits only the successful values.
fun <T> Observable<T>.mapToResult(trackingError: PublishSubject<ErrorResponse>): Observable<T> {
    return this.map {
        if (it is BaseResponse<*> && !it.isSuccess) {
            Log.d("ABC", "vao1")
            (ResultResponse.failure<Any>(ErrorResponse.defaultError()))
        } else {
            Log.d("ABC", "vao2")
            (ResultResponse.success<Any>(it!!))
        }
    }.onErrorReturn {
        Log.d("ABC", it.toString())
        ResultResponse.failure<Any>(it)
    }.filter {
        // A failure whose throwable is not an ErrorResponse is reported as the default error, then
        // dropped by returning false.
        if (it.value is ResultResponse.Failure) {
            val err = ((it.value.error as? ErrorResponse) ?: ErrorResponse.defaultError())
            trackingError.onNext(err)
        }

        it.isSuccess
    }.map {
        it.value as T
    }
}
