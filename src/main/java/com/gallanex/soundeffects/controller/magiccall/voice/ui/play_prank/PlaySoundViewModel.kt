/*
 * Builds the sound list for one prank category from the asset folder named after that category,
 * and publishes it through liveListSoundPrank. getDataAudio passes executeAsync three blocks: one
 * clears the buffer, one turns the asset file names into models, and one posts the result.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.play_prank

import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.SoundPrankModel
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseViewModel
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Util
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.executeAsync

class PlaySoundViewModel : BaseViewModel() {
    var  liveListSoundPrank = MutableLiveData<List<SoundPrankModel>>(ArrayList())
    private  var listSoundPrank = mutableListOf<SoundPrankModel>()

    fun getDataAudio(context: Context, soundPrankModel: SoundPrankModel) {
        // The context must also be a LifecycleOwner, or this cast throws ClassCastException. Its
        // lifecycleScope is what executeAsync receives.
        executeAsync((context as LifecycleOwner).lifecycleScope, {
            listSoundPrank.clear()
        }, {

            val assetFiles = Util.listAssetFiles("sound_prank/${soundPrankModel.nameModel}")
            if (assetFiles.isNotEmpty()) {
                assetFiles.forEachIndexed { index, fileName ->
                    Log.d("2tdp", "getDataAudio: " + fileName)
                    // Each file becomes a model whose id is its position in the listing, so the
                    // third file gets "2". It reuses the category's avatar and name.
                    listSoundPrank.add(SoundPrankModel(index.toString(),fileName,soundPrankModel.pathAvatar,soundPrankModel.nameModel))
                }
            }
        }, {
            liveListSoundPrank.value = listSoundPrank
        })
        }
}
