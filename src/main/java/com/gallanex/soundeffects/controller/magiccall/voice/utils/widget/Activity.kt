/*
 * Activity-level helpers that wrap platform calls for language, text, keyboard, document picking,
 * settings screens, vibration, window setup and permissions; none keeps state of its own.
 * changeLanguage also changes the process default locale, which numbFormat reads, so number
 * grouping follows the chosen language once it has run. The permission helpers build on the plain
 * checkGrantPermission and requestPermission forms in CallForms.kt, and requestPermission(type)
 * and isGrantAllPermission combine the storage, camera and microphone checks.
 * setStatusBarTransparent either lays content under a light status bar or prepares the window to
 * show over the lock screen.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils.widget

import android.Manifest.permission
import android.app.Activity
import android.app.KeyguardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat

import com.bumptech.glide.util.Util
import com.google.gson.Gson
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.language.LanguageResponse
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.DialogPermission
import com.gallanex.soundeffects.controller.magiccall.voice.ui.permission.PermissionActivity
import com.gallanex.soundeffects.controller.magiccall.voice.utils.IntentKey
import com.gallanex.soundeffects.controller.magiccall.voice.utils.RequestKey

import java.text.NumberFormat
import java.util.Locale

/**
 * Serializes any value, null included, with a new Gson instance on each call.
 */
fun Any?.toJson(): String = Gson().toJson(this)

/** Returns a context using the locale of the given language, or English when there is none */
fun AppCompatActivity.changeLanguage(context: Context, language: LanguageResponse?): Context {
    // A null language skips the try and falls through to the English context at the end, leaving
    // the default locale as it was.
    if (language != null) {
        try {
            // This changes the process-wide default locale as well as the returned context, so
            // Locale.getDefault() users such as numbFormat follow the chosen language.
            Locale.setDefault(language.locale)
            // The configuration is copied, so the given context's resources stay as they were and
            // only the returned context carries the new locale.
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(language.locale)
            return context.createConfigurationContext(configuration)
        } catch (e: Exception) {
            // Any failure falls back to English, as a null language does, though the default
            // locale may already have been changed by then.
            e.printStackTrace()
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(Locale.ENGLISH)
            return context.createConfigurationContext(configuration)
        }
    }
    val configuration = Configuration(context.resources.configuration)
    configuration.setLocale(Locale.ENGLISH)
    return context.createConfigurationContext(configuration)
}

/**
 * Joins the first two texts with a space and colors each part, so both arrays need at least two
 * entries. For example, texts "Hi" and "you" give "Hi you", with colors[0] on 0..2 and colors[1]
 * on 2..6, which includes the space.
 */
fun AppCompatActivity.getColorText(colors: IntArray, texts: Array<String>): SpannableString? {
    // Entries past the first two in either array are ignored.
    val spannableString = SpannableString(texts[0] + " " + texts[1])
    val foreColoredSpanOne = ForegroundColorSpan(colors[0])
    spannableString.setSpan(
        foreColoredSpanOne, 0, texts[0].length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    val foreColoredSpanTwo = ForegroundColorSpan(colors[1])
    spannableString.setSpan(
        foreColoredSpanTwo, texts[0].length, spannableString.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
}


fun AppCompatActivity.numbFormat(number: Any): String {
    // Grouping follows the default locale, so 1234567 becomes "1,234,567" in English; a value that
    // is not a Number makes format throw IllegalArgumentException.
    val formatter = NumberFormat.getNumberInstance(Locale.getDefault())
    return formatter.format(number)
}


fun AppCompatActivity.showToast(msg: String, gravity: Int) {
    val toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
    // Offsets of 0, 0 place the toast flush against the position the gravity names, with no
    // margin.
    toast.setGravity(gravity, 0, 0)
    toast.show()
}


fun AppCompatActivity.hideKeyboardMain() {
    // Input method and window changes must run on the main thread, so calls from other threads are
    // posted to the main looper.
    if (Util.isOnMainThread()) {
        hideKeyboardSync()
    } else {
        Handler(Looper.getMainLooper()).post(Runnable {
            // The posted call runs later, so when called off the main thread hideKeyboardMain
            // returns before the keyboard is hidden.
            hideKeyboardSync()
        })
    }
}

fun AppCompatActivity.hideKeyboardSync() {
    val imm: InputMethodManager =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    //Find the currently focused view, so we can grab the correct window token from it.

    var view: View? = currentFocus
    //If no view currently has focus, create a new one, just so we can grab a window token from it
    if (view == null) {
        // The placeholder is never attached to a window, so its token is null; the soft input mode
        // set below still applies to this activity's window.
        view = View(this)
    }

    imm.hideSoftInputFromWindow(view.windowToken, 0)
    // keep the keyboard hidden and drop the current focus

    window.setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
    )

    // currentFocus is read again, so only a real focused view is cleared and never the detached
    // placeholder. The always-hidden input mode stays on the window until something sets another.
    currentFocus?.clearFocus()
}


internal fun AppCompatActivity.takePersistableUriPermission(uri: Uri, flag: Int) {
    // Only the read bit of the caller's flags is kept, so the persisted grant never covers
    // writing.
    val takeFlags = (flag
            and Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // For example, a flag of read plus write (1 | 2 = 3) keeps only read, so takeFlags is 1, and a
    // flag without the read bit gives 0. takePersistableUriPermission throws SecurityException
    // when the Uri came without a persistable grant.
    grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
    contentResolver.takePersistableUriPermission(uri, takeFlags)
}

fun createDocumentIntent(types: Array<String>, allowedMultiple: Boolean): Intent {
    val intent: Intent = Intent()
    intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    // With no types any file may be picked; otherwise the first type becomes the intent type and
    // the whole list goes in EXTRA_MIME_TYPES.
    var type = "*/*"
    types.takeIf { it.isNotEmpty() }?.let {
        intent.putExtra(Intent.EXTRA_MIME_TYPES, it)
        // For ["audio/mpeg", "audio/wav"] the type becomes audio/mpeg, and both stay acceptable
        // through EXTRA_MIME_TYPES.
        type = it[0]
    }
    intent.setType(type)
    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowedMultiple)
    // Asks for read access and a persistable grant on the picked Uris, which
    // takePersistableUriPermission needs to keep access to them.
    intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    return intent
}


fun AppCompatActivity.openSettingPermission(action: String) =
    run {
        val intent = Intent(action)
        // The "package" URI points the settings screen at this app's own entry.
        intent.setData(Uri.fromParts("package", packageName, null))
        // Throws ActivityNotFoundException when no screen on the device handles the given action.
        startActivity(intent)
    }

fun AppCompatActivity.isNotificationListenerEnabled(
    context: Context,
): Boolean = run {
    // True only when this app is among the enabled notification listeners.
    val packageNames = NotificationManagerCompat.getEnabledListenerPackages(context)
    (packageNames.contains(context.packageName))
}

fun AppCompatActivity.openNotificationSetting(
    context: Context,
    nameService: String,
    activityResultLauncher: ActivityResultLauncher<Intent>
) = run {
    val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
    // flattenToString gives the "package/class" form that the settings screen matches against its
    // entries.
    val cn = ComponentName(context.packageName, nameService)
    // These extras ask the settings screen to highlight this component's entry; the key is sent
    // both directly and inside a bundle.
    intent.putExtra(":settings:fragment_args_key", cn.flattenToString());
    val bundle = Bundle()
    bundle.putString(":settings:fragment_args_key", cn.flattenToString());
    intent.putExtra(":settings:show_fragment_args", bundle);
    try {
        // The result arrives in the callback the launcher was registered with, once the user
        // leaves the settings screen.
        activityResultLauncher.launch(intent)
    } catch (e: Exception) {
        // A failed launch, such as no activity handling the action, only shows a toast.
        Toast.makeText(context, "Please open Setting", Toast.LENGTH_SHORT).show()
    }
}


/**
 * The context only supplies the vibrator services; each branch asks for a single pulse at the
 * device's default strength.
 */
fun makeVibrate(context: Context) {
    // Vibrates for 200 ms: API 31+ goes through VibratorManager, 26+ uses VibrationEffect, and
    // older versions use the duration call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager =
            context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        val vibrator = vibratorManager.defaultVibrator
        vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))

    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        v.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))

    } else {
        //deprecated in API 26
        (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(200)
    }

}


fun AppCompatActivity.setStatusBarTransparent(
    context: Context,
    isVisible: Boolean,
    colorStatus: Int,
    colorNavi: Int
) {
    val decorView = window.decorView

    // These colors hold only for the visible case; the lock-screen branch below overwrites both.
    this.window.statusBarColor = colorStatus
    this.window.navigationBarColor = colorNavi

    // When true, content draws behind the status bar and its icons are dark; otherwise the window
    // is set up to appear over the lock screen.
    if (isVisible) {
        // Assigning replaces every system UI flag set earlier rather than adding these.
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        // show over the lock screen and wake the device
        val km: KeyguardManager =
            this.applicationContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val flags: Int
        // From API 27 lock-screen display is set through activity methods; older versions rely on
        // window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            // With a null callback the caller is not told whether dismissal worked, and a secure
            // lock still asks the user to authenticate.
            km.requestDismissKeyguard(this, null);
            flags =
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        } else {
            flags = WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        }

        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // addFlags keeps flags already set, and these stay on the window until cleared.
        window.addFlags(
            flags
        )
        // An alpha of 0x01 makes the navigation bar almost, but not fully, transparent.
        window.navigationBarColor = Color.parseColor("#01ffffff")
        window.statusBarColor = Color.TRANSPARENT

        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // FULL_WAKE_LOCK keeps the screen on at full brightness while held, and the tag only names
        // the lock.
        val wl = pm.newWakeLock(
            PowerManager.FULL_WAKE_LOCK, "tag"
        )
        // The lock times out after 5000 ms, so no explicit release is needed.
        wl.acquire(5000)
    }

}


/**
 * Below API 33 both legacy storage permissions are required; from 33 only audio media read is
 * checked.
 */
fun AppCompatActivity.isGrantedStorage() = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
    (checkGrantPermission(this, permission.WRITE_EXTERNAL_STORAGE)
            && checkGrantPermission(this, permission.READ_EXTERNAL_STORAGE))
} else {
    (checkGrantPermission(this, permission.READ_MEDIA_AUDIO))
}

fun AppCompatActivity.requestPermissionStorage() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        // Both branches use request code 1001, so results arrive under the same code on any API
        // level.
        requestPermission(
            listOf(permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE),
            RequestKey.REQUEST_PERMISSION_STORAGE
        )
    } else {
        requestPermission(
            this, permission.READ_MEDIA_AUDIO,
            RequestKey.REQUEST_PERMISSION_STORAGE
        )
    }
}


/**
 * Shows the denied-permission message, then opens PermissionActivity through startActivitySmooth
 * with KEY_OPEN_IN_APP set to true.
 */
fun AppCompatActivity.openPermissionScreen() = run {
    toast(this, getString(R.string.str_permission_message_denied))
    val intent = Intent(this, PermissionActivity::class.java)
    val bundle = Bundle()
    bundle.putBoolean(IntentKey.KEY_OPEN_IN_APP, true)
    intent.putExtras(bundle)
    startActivitySmooth(this, intent)
}


/** type: 0 = storage, 1 = camera, 2 = microphone */
fun Activity.requestPermission(type: Int) {
    // A permission is requested only when it is missing, with code 1005 for camera and 1000 for
    // microphone; other type values do nothing.
    when (type) {
        DialogPermission.TYPE_CAMERA -> {
            if (!checkGrantPermission(this, permission.CAMERA)) {
                requestPermission(this, permission.CAMERA, RequestKey.REQUEST_PERMISSION_CAMERA)
            }
        }

        DialogPermission.TYPE_STORAGE -> {
            if (!isGrantedStorage()) {
                requestPermissionStorage()
            }
        }

        DialogPermission.TYPE_RECORDER -> {
            if (!checkGrantPermission(this, permission.RECORD_AUDIO)) {
                requestPermission(this, permission.RECORD_AUDIO, RequestKey.REQUEST_PERMISSION_RECORD)
            }
        }

    }

}

/**
 * True only when storage, microphone and camera are all granted.
 */
fun Activity.isGrantAllPermission() = run {
    (isGrantedStorage() && checkGrantPermission(this, permission.RECORD_AUDIO) && checkGrantPermission(
        this,
        permission.CAMERA
    ))
}
