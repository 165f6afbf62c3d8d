/*
 * Except for hideKeyboard, every function here only calls the same-named helper and returns its
 * result unchanged, so changing behaviour means changing that target. hideKeyboard has its own
 * body, and its Activity and Fragment forms differ only in where the context comes from.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.language.LanguageResponse

// The helpers of ViewEx.kt and Activity.kt in the forms that most callers use: the receiver passed
// as the first argument, or a plain function called on a receiver.

fun gone(view: View) = view.gone()

fun visible(view: View) = view.visible()

fun toast(activity: Activity, message: String) = activity.toast(message)

fun toastTop(activity: Activity, message: String) = activity.toastTop(message)

fun showToast(activity: AppCompatActivity, msg: String, inGravity: Int) = activity.showToast(msg, inGravity)

fun checkGrantPermission(activity: Activity, permission: String) = activity.checkGrantPermission(permission)

/**
 * A different overload from requestPermission(type) in Activity.kt: this one asks for a single
 * permission under the given request code.
 */
fun requestPermission(activity: Activity, permission: String, requestCode: Int) =
    activity.requestPermission(permission, requestCode)

fun isGrantedStorage(activity: Activity) = activity.isGrantedStorage()

fun isGrantAllPermission(activity: Activity) = activity.isGrantAllPermission()

fun openSettingApplication(activity: Activity) = activity.openSettingApplication()

fun initPermissionDenied(activity: Activity, isShouldShow: Boolean, action: (Boolean) -> Unit) =
    activity.initPermissionDenied(isShouldShow, action)

fun startActivitySmooth(activity: Activity, intent: Intent) = activity.startActivitySmooth(intent)

/**
 * The result is a new context that the caller has to use; the activity's own resources are left
 * unchanged.
 */
fun changeLanguage(activity: AppCompatActivity, context: Context, language: LanguageResponse?) =
    activity.changeLanguage(context, language)

fun Int.getBackground(radius: Float, strokeWidth: Int) = getBackground(this, radius, strokeWidth)

fun hideKeyboard(context: Context, view: View) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses the token of the window holding view, so view must be attached to a window for the
    // request to reach it. Unlike hideKeyboardSync, it does not clear focus.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Activity.hideKeyboard(view: View) = hideKeyboard(this, view)

/**
 * requireContext throws IllegalStateException when the fragment is not attached to a context.
 */
fun Fragment.hideKeyboard(view: View) = hideKeyboard(requireContext(), view)
