/*
 * Builds the list of prank sounds for one category and publishes it through LiveData. getDataAudio
 * clears the private list, then fills it with one SoundPrankModel per file name that
 * Util.listAssetFiles returns for "sound_prank/" plus the category name. In the post-execute
 * callback it assigns that same list object to liveListSoundPrank, so observers hold the private
 * list, which the next call clears and refills.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.result_prank

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.CategorySoundPrankModel
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.SoundPrankModel
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseViewModel
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Util
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.executeAsync

class ResultSoundPrankViewModel : BaseViewModel() {

    private val listSoundPrank: MutableList<SoundPrankModel> = mutableListOf()
    var liveListSoundPrank = MutableLiveData<MutableList<SoundPrankModel>>(mutableListOf())

    fun getDataAudio(context: Context, model: CategorySoundPrankModel?) {
        // A null category returns at once, leaving the list and the LiveData as they were.
        if (model == null) return
        // The cast throws ClassCastException unless the context is a LifecycleOwner; after it,
        // context is smart-cast, so its lifecycleScope can run the work.
        context as LifecycleOwner
        context.lifecycleScope.executeAsync(
            onPreExecute = {
                listSoundPrank.clear()
            },
            doOnBackground = {
                val listFile = Util.listAssetFiles("sound_prank/${model.name}")
                if (listFile.isNotEmpty()) {
                    // Numbers start at 1, so the third file (index 2) gets number "3". An empty
                    // listing adds nothing, and observers get an empty list.
                    listFile.forEachIndexed { index, fileName ->
                        listSoundPrank.add(
                            SoundPrankModel(
                                number = (index + 1).toString(),
                                name = fileName,
                                pathAvatar = model.pathPreviewAvatar,
                                folderName = model.name
                            )
                        )
                    }
                }
            },
            onPostExecute = {
                liveListSoundPrank.value = listSoundPrank
            }
        )
    }
}
