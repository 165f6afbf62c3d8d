/*
 * Lists ambient sounds from the view model and shows the loading dialog while its loading flag is
 * true. A tap stores the sound's path in a static field on VoiceEffectActivity, and plays it only
 * if that activity already has an effect model selected.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect.fragment

import android.util.Log
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.FragmentAmbientSoundBinding
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseFragmentV2
import com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect.VoiceEffectActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect.VoiceEffectViewModel
import com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect.adapter.AmbientSoundAdapter
import com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect.adapter.setOnClick

class AmbientSoundFragment :
    BaseFragmentV2<FragmentAmbientSoundBinding>(FragmentAmbientSoundBinding::inflate) {

    private val viewModel: VoiceEffectViewModel by viewModels()
    /**
     * Lazy, so requireContext runs only once the fragment is attached.
     */
    private val ambientSoundAdapter by lazy {
        AmbientSoundAdapter(requireContext())
    }

    override fun initView() {
        binding.rcvAmbient.adapter = ambientSoundAdapter
    }

    override fun initData() {
        // LiveData hands its latest value to a new observer, so results already loaded when
        // observing starts still reach the adapter.
        viewModel.getListAmbientSound(requireContext())
        viewModel.listAmbientSound.observe(viewLifecycleOwner, Observer {
            ambientSoundAdapter.setData(it)
        })

        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
    }

    override fun initListener() {
        ambientSoundAdapter.setOnClick {
            // The cast below throws if the host is not VoiceEffectActivity; that is caught and
            // only logged.
            try {
                // Re-tapping the current sound does nothing; a null path is stored as "".
                if (it.effectPath != VoiceEffectActivity.pathFileSoundEffect) {
                    VoiceEffectActivity.pathFileSoundEffect = it.effectPath ?: ""
                    // With no effect model selected, the path is only remembered, not played.
                    if (VoiceEffectActivity.effectModelSelected != null) {
                        (requireActivity() as VoiceEffectActivity)
                            .playSoundEffect(it.effectPath ?: "")
                    }
                }
            } catch (e: java.lang.Exception) {
                Log.d("vmh", "select ambient error")
            }

        }
    }
}
