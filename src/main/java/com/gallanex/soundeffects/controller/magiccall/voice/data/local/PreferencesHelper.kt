package com.gallanex.soundeffects.controller.magiccall.voice.data.local

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import javax.inject.Inject

class PreferencesHelper @Inject constructor(
    context: Context,
    @PreferenceInfo prefFileName: String
) : IPreferenceHelper {

    /**
     * getOrCreate runs when the helper is built. It creates the keystore key the first time and
     * reuses it afterwards.
     */
    private var masterKeyAlias: String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

    /**
     * The file is opened on the first read or write, not when the helper is constructed. Keys and
     * values are encrypted with the master key.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        EncryptedSharedPreferences.create(
            prefFileName, masterKeyAlias, context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Returns "" until a token is stored. After setToken(null) this returns "" again.
     */
    override fun getToken(): String? =
        sharedPreferences.getString(TOKEN_KEY, "")


    /**
     * edit applies asynchronously, so this returns before the value reaches disk.
     */
    override fun setToken(token: String?) {
        sharedPreferences.edit { putString(TOKEN_KEY, token) }
    }

    /**
     * Stays false until setGuide(true) has been stored.
     */
    override fun getGuide(): Boolean =
        sharedPreferences.getBoolean(GUIDE_KEY, false)

    override fun setGuide(guide: Boolean) {
        sharedPreferences.edit { putBoolean(GUIDE_KEY, guide) }
    }


    companion object {

        const val TOKEN_KEY = "token"
        const val GUIDE_KEY = "guide"


        private const val MASTER_KEY_ALIAS = "Base_ALIAS"
        private const val KEY_SIZE = 256
    }
}
