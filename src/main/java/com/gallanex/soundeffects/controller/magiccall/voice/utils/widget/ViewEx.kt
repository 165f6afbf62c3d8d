/*
 * Extension helpers the screens use for clicks, visibility, Glide image loading, toasts, the soft
 * keyboard, drawn backgrounds, date text and runtime permissions. Permissions follow one path. A
 * check (checkGrantPermission, isGrantedStorage, isGrantedRecordVideo) comes first. Then a request
 * goes through ActivityCompat with a request code that the activity's result handler must match.
 * On denial, initPermissionDenied either shows OpenSettingDialog or goes straight to
 * openSettingApplication. Each background builder makes a new GradientDrawable on every call.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils.widget

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.CustomToast
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.OpenSettingDialog
import com.gallanex.soundeffects.controller.magiccall.voice.listener.TapListener
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The lambda is handed to UnDoubleClick as its callback, and that class decides when it runs.
 */
fun View.setOnUnDoubleClickListener(onUnDoubleClick: (View) -> Unit) {
    this.setOnClickListener (UnDoubleClick { onUnDoubleClick.invoke(it) })
}

fun View.tap(action: (View) -> Unit) {
    this.setOnClickListener(object : TapListener() {
        override fun onTap(v: View?) {
           // v!! throws if TapListener ever reports a null view, so the action always receives a
           // non-null View.
           action.invoke(v!!)
        }
    })
}

fun View.visible(){
    this.visibility=View.VISIBLE
}

/**
 * INVISIBLE hides the view but keeps its space in the layout, unlike gone, which removes it from
 * layout.
 */
fun View.inVisible(){
    this.visibility=View.INVISIBLE
}

fun View.gone(){
    this.visibility=View.GONE
}

/**
 * Glide ties the load to this view's context. With disk and memory caching both off, every call
 * decodes the GIF again from url, so a file rewritten at the same path shows its new content.
 */
fun ImageView.loadGif (url: Any){
    Glide.with(this.getContext())
        .asGif()
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .into(this)
}

/**
 * Glide's default caching applies, so a second load of the same url may be served from cache.
 */
fun ImageView.loadImage(url: Any){
    Glide.with(context)
        .asBitmap()
        .load(url)
        .into(this)
}
fun Activity.startActivitySmooth(intent: Intent){
    this.startActivity(intent)
    // The transition override applies to the activity start issued just before it.
    overridePendingTransition(R.anim.fade_in,R.anim.fade_out)
}

/**
 * Same as loadIconAmbient, but both caches are bypassed, so an icon rewritten under the same url
 * is read again each time.
 */
fun ImageView.loadIcon(url: Any){
    Glide.with(context)
        .asBitmap()
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .into(this)
}

fun ImageView.loadIconAmbient(url: Any){
    Glide.with(context)
        .asBitmap()
        .load(url)
        .into(this)
}

/**
 * Only PERMISSION_GRANTED gives true; a denied permission and one never asked for both give false.
 */
fun Activity.checkGrantPermission(permission: String): Boolean {
    return ActivityCompat.checkSelfPermission(
        this,
        permission
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * This returns at once. The answer arrives later through the activity's
 * onRequestPermissionsResult, carrying this requestCode.
 */
fun Activity.requestPermission(permission: String, requestCode: Int){
    ActivityCompat.requestPermissions(this, arrayOf(permission),requestCode)
}

/**
 * All permissions go out in one request under a single requestCode, and the result arrays keep the
 * list's order.
 */
fun Activity.requestPermission(permissions: List<String>, requestCode: Int){
    ActivityCompat.requestPermissions(this, permissions.toTypedArray(),requestCode)
}

fun Activity.toast(message: String){
    Toast.makeText(this,message,Toast.LENGTH_SHORT).show()
}

fun Activity.toastTop(message: String) {
    CustomToast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * The fragment's host activity serves as the toast's context.
 */
fun Fragment.toast(message: String){
    Toast.makeText(this.activity,message,Toast.LENGTH_SHORT).show()
}

fun Activity.initPermissionDenied(isShouldShow: Boolean = false){
    // A true isShouldShow does nothing. The default false shows OpenSettingDialog, and its confirm
    // callback opens this app's details page.
    if (!isShouldShow){
        val dialog = OpenSettingDialog(this){
            openSettingApplication()
        }
        dialog.show()
    }
}

/**
 * Only acts when isShouldShow is false. action(false) fires as soon as the dialog is shown.
 * action(true) fires once the settings screen is opened or the dialog is closed, so callers can
 * treat false as "dialog up" and true as "dialog done".
 */
fun Activity.initPermissionDenied(isShouldShow: Boolean = false, action: (Boolean) -> Unit){
    if (!isShouldShow){
        action.invoke(false)
        val dialog = OpenSettingDialog(this){
            openSettingApplication()
            action.invoke(true)
        }
        // Closing the dialog also reports true, so the caller learns the dialog has ended whether
        // or not the user went to settings.
        dialog.setOnClose {  action.invoke(true)}
        dialog.show()
    }
}

fun AppCompatEditText.showKeyboard(context: Context){
    // Focus comes first because the input method attaches to the focused view. SHOW_IMPLICIT is
    // only a request, which the system may decline.
    requestFocus()
    val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun AppCompatEditText.hideKeyboard(context: Context){
    val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Hiding uses this field's window token, and flag 0 hides the keyboard however it was opened.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Unlike the Activity overload, this always toasts first and then opens app settings directly,
 * with no dialog.
 */
fun Fragment.initPermissionDenied(isShouldShow: Boolean = false){
    toast(getString(R.string.str_permission_message_denied))
    if (!isShouldShow) {openSettingApplication()}
}

fun Activity.openSettingApplication(){
    // The app details page is where the user can grant a permission that can no longer be asked
    // for in a dialog.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    // The package URI points the settings screen at this app's own details page.
    val uri: Uri = Uri.fromParts("package", packageName, null)
    intent.data = uri
    this.startActivity(intent)
}

fun Fragment.openSettingApplication(){
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    // This throws if the fragment is not attached to a context.
    val uri: Uri = Uri.fromParts("package", context!!.packageName, null)
    intent.data = uri
    this.startActivity(intent)
}

/**
 * radius and strokeWidth are taken as pixels. Example: getBackground(Color.RED, 24f, 2) gives a
 * red rectangle with 24 px corners and a 2 px white outline.
 */
fun getBackground(color: Int, radius: Float,strokeWidth: Int): GradientDrawable {
    // Passing the same color twice makes the top-to-bottom gradient render as a solid fill.
    val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(color, color))
    gradientDrawable.setStroke(strokeWidth,Color.WHITE)
    gradientDrawable.shape = GradientDrawable.RECTANGLE
    gradientDrawable.cornerRadius=radius
    return gradientDrawable
}

fun View.backgroundCircle(color: String){
    try {
        val gradientDrawable = GradientDrawable()
        // An OVAL looks like a circle only when the view is square; otherwise it is an ellipse.
        gradientDrawable.shape = GradientDrawable.OVAL
        // parseColor throws on strings it cannot read, such as a missing '#'. The catch then
        // leaves the existing background untouched.
        gradientDrawable.setColor(Color.parseColor(color))
        background=gradientDrawable
    }catch (e:Exception){

    }
}

/**
 * The fill is solid, because the same color is passed twice, and no stroke is set.
 */
fun getBackgroundRadiusBottom(color: Int, radius: Float): GradientDrawable {
    val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(color, color))
    gradientDrawable.shape = GradientDrawable.RECTANGLE
    // Radii go in pairs in the order top-left, top-right, bottom-right, bottom-left, so only the
    // two bottom corners are rounded.
    gradientDrawable.cornerRadii= floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
    return gradientDrawable
}

fun Long.formatDate() : String{
    return try {
        // This is a 24-hour time followed by day-month-year in the device's default time zone. Any
        // failure yields an empty string.
        val simpleDateFormat = SimpleDateFormat("HH:mm, dd-MM-yyyy")
        // The receiver is milliseconds since the epoch, which is what Date takes. Example: 0 in a
        // UTC zone formats as 00:00, 01-01-1970.
        simpleDateFormat.format(Date(this))
    }catch (e: Exception){ "" }
}

/**
 * Disabling clickability for throttleDelay (600 ms by default) drops repeat taps in that window.
 * It is re-enabled by a posted runnable on this view.
 */
fun View.onAvoidDoubleClick(throttleDelay: Long = 600L, onClick: (View) -> Unit) {
    setOnClickListener { v ->
        onClick(this)
        // The action runs before clicks are switched off, so the first tap always goes through and
        // only the ones after it are dropped.
        isClickable = false
        postDelayed({ isClickable = true }, throttleDelay)
    }
}

fun View.setMargin(left:Int = 0,top:Int = 0,right:Int = 0,bottom:Int = 0) {
    // This cast throws if the parent's layout params do not support margins. Reassigning them
    // requests a new layout.
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    // All four margins are written at once, so any margin not passed becomes 0 instead of keeping
    // its old value.
    params.leftMargin = left
    params.rightMargin = right
    params.topMargin = top
    params.bottomMargin = bottom
    this.layoutParams = params
}

fun Activity.isGrantedStorage():Boolean{
    // From API 33, READ_MEDIA_AUDIO replaces the external storage permissions.
    return if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
        checkGrantPermission(Manifest.permission.READ_MEDIA_AUDIO)}
    else {checkGrantPermission(Manifest.permission.READ_EXTERNAL_STORAGE) && checkGrantPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE)}
}

fun Activity.requestPermissionStorage(){
    // The list matches what isGrantedStorage checks, so once this request is granted that check
    // passes.
    val permission = if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
        arrayListOf(
            Manifest.permission.READ_MEDIA_AUDIO
        )
    }
    else{
        arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    // Result handlers must match request code 122 for storage and 126 for recording.
    ActivityCompat.requestPermissions(this, permission.toTypedArray(),122)

}
fun Activity.isGrantedRecordVideo():Boolean{
    return if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
        // Recording needs microphone and camera as well as media read. Every permission must be
        // granted for true.
        checkGrantPermission(Manifest.permission.READ_MEDIA_VIDEO) && checkGrantPermission(
            Manifest.permission.RECORD_AUDIO) && checkGrantPermission(
            Manifest.permission.CAMERA
        )

    }else {
         checkGrantPermission(Manifest.permission.READ_EXTERNAL_STORAGE) && checkGrantPermission(
            Manifest.permission.RECORD_AUDIO) && checkGrantPermission(
            Manifest.permission.CAMERA
        )
    }
}

fun Activity.requestPermissionRecordVideo(){
    val permission = if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
        arrayListOf(
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
        )
    }
    else{
        arrayListOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
        )
    }
    // This request code lets the result handler tell this request apart from the storage request.
    ActivityCompat.requestPermissions(this, permission.toTypedArray(), Constants.REQUEST_PERMISSION_RECORD_VIDEO)
}
/**
 * border is the corner radius in pixels, while stroke is the outline width drawn in colorStroke.
 * Example: createBackground(intArrayOf(red, blue), 16, -1, 0) gives a rectangle with 16 px
 * corners, shading from red at the top to blue at the bottom with no outline, since
 * GradientDrawable defaults to TOP_BOTTOM.
 */
fun View.createBackground(colorArr : IntArray, border: Int, stroke :Int, colorStroke: Int){
    val gradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = border.toFloat()
        // A stroke of -1 means no border is drawn.
        if (stroke != -1) {
            setStroke(stroke,colorStroke)
        }
        // Two or more colors form a linear gradient. A single color is a solid fill, and an empty
        // array throws on colorArr[0].
        if (colorArr.size >= 2) {
            colors = colorArr
            gradientType = GradientDrawable.LINEAR_GRADIENT
        } else {
            setColor(colorArr[0])
        }
    }
    background=gradientDrawable
}
