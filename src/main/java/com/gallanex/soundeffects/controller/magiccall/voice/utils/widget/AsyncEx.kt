/*
 * Moves blocking work off the main thread by chaining pre, work and post inside one coroutine
 * launched in the given scope. The returned Job can be cancelled on its own. An exception thrown
 * by pre or work ends the coroutine without running post and is handled like any other failed
 * launch in that scope.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils.widget

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * Runs a pre step on the main thread, the work on the IO dispatcher, then a post step on the main
 * thread with the work's result; the job ends with the scope. The callers name the three steps in
 * four ways; Kotlin tells overloads apart by type only, so two take a LifecycleCoroutineScope
 * (what every caller passes) and two a CoroutineScope, and all run runAsync.
 */

private fun <T> CoroutineScope.runAsync(pre: () -> Unit, work: () -> T, post: (T) -> Unit): Job =
    launch(Dispatchers.Main.immediate) {
        // Main.immediate runs pre at once when the caller is already on the main thread, before
        // executeAsync returns.
        pre()
        // work is a plain function, so cancellation cannot stop it midway; withContext then throws
        // CancellationException when it returns, and post is skipped.
        val result = withContext(Dispatchers.IO) { work() }
        post(result)
    }

/** executeAsync(scope, onPre = ..., onBg = ..., onPost = ...). */
fun <T> executeAsync(
    scope: CoroutineScope,
    onPre: () -> Unit,
    onBg: () -> T,
    onPost: (T) -> Unit,
): Job = scope.runAsync(onPre, onBg, onPost)

/** executeAsync(scope, onPreExecute = ..., onBackground = ..., onPostExecute = ...), or positional. */
@JvmName("executeAsyncLifecycle")
fun <T> executeAsync(
    scope: LifecycleCoroutineScope,
    onPreExecute: () -> Unit,
    onBackground: () -> T,
    onPostExecute: (T) -> Unit,
): Job = scope.runAsync(onPreExecute, onBackground, onPostExecute)

/** scope.executeAsync(onPreExecute = ..., doOnBackground = ..., onPostExecute = ...). */
@JvmName("executeAsyncOn")
fun <T> CoroutineScope.executeAsync(
    onPreExecute: () -> Unit,
    doOnBackground: () -> T,
    onPostExecute: (T) -> Unit,
): Job = runAsync(onPreExecute, doOnBackground, onPostExecute)

/** scope.executeAsync(start = ..., notMain = ..., main = ...). */
@JvmName("executeAsyncOnLifecycle")
fun <T> LifecycleCoroutineScope.executeAsync(
    start: () -> Unit,
    notMain: () -> T,
    main: (T) -> Unit,
): Job = runAsync(start, notMain, main)
