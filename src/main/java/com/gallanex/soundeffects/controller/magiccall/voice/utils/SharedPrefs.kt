/*
 * Wraps one private SharedPreferences file, named VCSharePrefImpl.SHARE_PREF and opened through
 * App.self(), in a process-wide singleton. The value's type picks which set or get overload runs.
 * Every set commits synchronously on the calling thread. getInstance must run before any get or
 * set, because the preferences field is assigned only there.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils

import android.content.Context
import android.content.SharedPreferences
import com.gallanex.soundeffects.controller.magiccall.voice.App
import com.gallanex.soundeffects.controller.magiccall.voice.share_pref.VCSharePrefImpl

class SharedPrefs {

    fun set(key: String?, value: String?) {
        val prefsEditor = mSharedPreferences.edit()
        prefsEditor.putString(key, value)
        // commit blocks until the write is on disk; its success flag is ignored.
        prefsEditor.commit()
    }

    /**
     * A stored value of another type under the same key makes the Android getter throw
     * ClassCastException; this applies to every get overload.
     */
    operator fun get(key: String, defValue: String): String {
        return mSharedPreferences.getString(key, defValue)!!
    }

    fun set(key: String?, value: Int) {
        val prefsEditor = mSharedPreferences.edit()
        prefsEditor.putInt(key, value)
        prefsEditor.commit()
    }

    operator fun get(key: String?, defValue: Int): Int {
        return mSharedPreferences.getInt(key, defValue)
    }

    fun set(key: String?, value: Boolean) {
        val prefsEditor = mSharedPreferences.edit()
        prefsEditor.putBoolean(key, value)
        prefsEditor.commit()
    }

    operator fun get(key: String?, defValue: Boolean): Boolean {
        return mSharedPreferences.getBoolean(key, defValue)
    }

    fun set(key: String?, value: Long) {
        val prefsEditor = mSharedPreferences.edit()
        prefsEditor.putLong(key, value)
        prefsEditor.commit()
    }

    operator fun get(key: String?, defValue: Long): Long {
        return mSharedPreferences.getLong(key, defValue)
    }

    companion object {
        /**
         * Shared by all instance methods; it is assigned once, when the first instance is created.
         */
        private lateinit var mSharedPreferences: SharedPreferences
        @Volatile
        private var instance: SharedPrefs? = null

        /**
         * Being synchronized means the instance and the preferences field are created together,
         * only once, even when threads race.
         */
        @Synchronized
        fun getInstance(): SharedPrefs {
            if (instance == null) {
                instance = SharedPrefs()
                mSharedPreferences = App.self().getSharedPreferences(VCSharePrefImpl.SHARE_PREF, Context.MODE_PRIVATE)
            }
            return instance!!
        }


    }
}
