/*
 * Lists every sound effect and plays the one the user taps. The adapter is attached to the list
 * view, filled from the view model, and its click handler records the choice in
 * VoiceEffectActivity's shared effectModelSelected field before asking that activity to play it.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect.fragment

import android.util.Log
import androidx.fragment.app.viewModels
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.FragmentAmbientSoundBinding
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseFragmentV2
import com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect.VoiceEffectActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect.VoiceEffectViewModel
import com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect.adapter.EffectAdapter
import com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect.adapter.setOnClick

class AllEffectsFragment :
    BaseFragmentV2<FragmentAmbientSoundBinding>(FragmentAmbientSoundBinding::inflate) {

    /**
     * Scoped to this fragment, not shared with the activity.
     */
    private val viewModel: VoiceEffectViewModel by viewModels()

    /**
     * Built on first use, which must happen while attached because requireContext throws
     * otherwise.
     */
    private val effectAdapter by lazy {
        EffectAdapter(requireContext())
    }

    override fun initView() {
        binding.rcvAmbient.adapter = effectAdapter
    }

    override fun initData() {
        val allSoundEffects = viewModel.getAllSoundEffects(requireContext())
        effectAdapter.setData(allSoundEffects)
    }

    override fun initListener() {
        effectAdapter.setOnClick {
            try {
                val currentSoundEffect = VoiceEffectActivity.effectModelSelected
                // Only switch and play when a different effect is chosen
                if (currentSoundEffect == null || it.id != currentSoundEffect.id) {
                    // Stored before playback, so the selection stays updated even if playEffect
                    // throws.
                    VoiceEffectActivity.effectModelSelected = it
                    (requireActivity() as VoiceEffectActivity).playEffect(it.id)
                }
            } catch (e: Exception) {
                // A failed cast or detached fragment lands here and is only logged.
                Log.d("vmh", "select effect error")
            }
        }
    }
}
