/*
 * Builds each screen's view model for ViewModelProvider. create picks a concrete class matching
 * the requested type from a fixed list and constructs it with no arguments. It then hands the
 * singleton's shared context, data manager and scheduler provider to the new instance through
 * BaseViewModel.initData. Dependencies therefore arrive after construction rather than through
 * constructors. Requests for unlisted classes are rejected with an exception.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.base

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gallanex.soundeffects.controller.magiccall.voice.data.DataManager
import com.gallanex.soundeffects.controller.magiccall.voice.data.scheduler.ISchedulerProvider
import com.gallanex.soundeffects.controller.magiccall.voice.ui.main.MainViewModel
import com.gallanex.soundeffects.controller.magiccall.voice.ui.open_file.FileOpenViewModel
import com.gallanex.soundeffects.controller.magiccall.voice.ui.open_file.audio.AudioViewModel
import com.gallanex.soundeffects.controller.magiccall.voice.ui.open_file.video.VideoViewModel
import com.gallanex.soundeffects.controller.magiccall.voice.ui.play_prank.PlaySoundViewModel
import com.gallanex.soundeffects.controller.magiccall.voice.ui.preview.PreviewViewModel
import com.gallanex.soundeffects.controller.magiccall.voice.ui.record_change.RecordViewModel
import com.gallanex.soundeffects.controller.magiccall.voice.ui.result_prank.ResultSoundPrankViewModel
import com.gallanex.soundeffects.controller.magiccall.voice.ui.save.SavingViewModel
import com.gallanex.soundeffects.controller.magiccall.voice.ui.sound_prank.SoundPrankViewModel
import com.gallanex.soundeffects.controller.magiccall.voice.ui.splash.SplashViewModel
import com.gallanex.soundeffects.controller.magiccall.voice.ui.studio.StudioViewModel
import com.gallanex.soundeffects.controller.magiccall.voice.ui.studio.audio.AudioStudioViewModel
import com.gallanex.soundeffects.controller.magiccall.voice.ui.studio.video.VideoStudioViewModel
import com.gallanex.soundeffects.controller.magiccall.voice.ui.text_audio.TextAudioViewModel
import com.gallanex.soundeffects.controller.magiccall.voice.ui.tutorial.TutorialViewModel
import com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect.VoiceEffectViewModel

import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single shared instance, so every view model it builds receives the same context, data manager
 * and scheduler provider objects.
 */
@Singleton
class ViewModelFactory @Inject constructor(
    private val context: Context,
    private val mDataManager: DataManager,
    private val mScheduler: ISchedulerProvider
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * ViewModelProvider calls this only when its store has no instance for the key. A view model
     * is built here once and is then reused for that owner.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // The first matching branch wins. modelClass.isAssignableFrom(X) is true when X is
        // modelClass or a subtype of it. For example, a request for ViewModel::class.java matches
        // the first listed class that extends ViewModel. If one listed class extends another,
        // requesting the parent may therefore return a subclass, so the branch order matters.
        val newInstance = when {
            modelClass.isAssignableFrom(SplashViewModel::class.java) -> {
                SplashViewModel()
            }
            modelClass.isAssignableFrom(TutorialViewModel::class.java) -> {
                TutorialViewModel()
            }
            modelClass.isAssignableFrom(MainViewModel::class.java) -> {
                MainViewModel()
            }
            modelClass.isAssignableFrom(TextAudioViewModel::class.java) -> {
                TextAudioViewModel()
            }
            modelClass.isAssignableFrom(RecordViewModel::class.java) -> {
                RecordViewModel()
            }
            modelClass.isAssignableFrom(PreviewViewModel::class.java) -> {
                PreviewViewModel()
            }
            modelClass.isAssignableFrom(SavingViewModel::class.java) -> {
                SavingViewModel()
            }
            modelClass.isAssignableFrom(FileOpenViewModel::class.java) -> {
                FileOpenViewModel()
            }
            modelClass.isAssignableFrom(AudioViewModel::class.java) -> {
                AudioViewModel()
            }
            modelClass.isAssignableFrom(VideoViewModel::class.java) -> {
                VideoViewModel()
            }
            modelClass.isAssignableFrom(AudioStudioViewModel::class.java) -> {
                AudioStudioViewModel()
            }
            modelClass.isAssignableFrom(VideoStudioViewModel::class.java) -> {
                VideoStudioViewModel()
            }
            modelClass.isAssignableFrom(StudioViewModel::class.java) -> {
                StudioViewModel()
            }
            modelClass.isAssignableFrom(VoiceEffectViewModel::class.java) -> {
                VoiceEffectViewModel()
            }
            modelClass.isAssignableFrom(SoundPrankViewModel::class.java) -> {
                SoundPrankViewModel()
            }
            modelClass.isAssignableFrom(ResultSoundPrankViewModel::class.java) -> {
                ResultSoundPrankViewModel()
            }
            modelClass.isAssignableFrom(PlaySoundViewModel::class.java) -> {
                PlaySoundViewModel()
            }
            else -> {
                // Any class not listed ends here, and the exception propagates out of
                // ViewModelProvider.get. A new screen's view model needs its own branch above.
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
        }
        (newInstance as? BaseViewModel)?.initData(context, mDataManager, mScheduler)
        // Before this line, instances that extend BaseViewModel receive initData; any other
        // instance is returned without it. The cast is unchecked because of type erasure. It holds
        // because the chosen branch built a class that the isAssignableFrom test showed to be a
        // subtype of modelClass.
        return newInstance as T
    }
}
