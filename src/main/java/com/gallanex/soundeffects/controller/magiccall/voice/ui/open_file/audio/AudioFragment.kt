/*
 * Shows the device's audio files in a list and opens the voice effect screen for the one tapped.
 * Loading waits for FileOpenActivity.isGrantPermission to report true, then asks the view model
 * for the files once. It subscribes to the activity's two sort LiveData, and each subscription
 * re-sorts the adapter from viewModel.liveAudio. A loading dialog follows the view model's
 * isLoading.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.open_file.audio

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.viewModels
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.FragmentAudioBinding
import com.gallanex.soundeffects.controller.magiccall.voice.share_pref.VCSharePref
import com.gallanex.soundeffects.controller.magiccall.voice.share_pref.VCSharePrefImpl
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseFragmentV2
import com.gallanex.soundeffects.controller.magiccall.voice.ui.open_file.FileOpenActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.open_file.audio.adapter.ItemAudioAdapter
import com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect.VoiceEffectActivity
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.ICallBackCheck
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.toast
import com.gallanex.soundeffects.controller.magiccall.voice.ui.open_file.audio.adapter.setOnClick

/**
 * isSwipe arrives through the constructor; newInstance only attaches an empty arguments bundle. A
 * page the fragment manager recreates (after a rotation or a process restore) gets none, and the
 * pager then keeps swiping on, which is what isEnableScroll reports.
 */
class AudioFragment(private val isSwipe: ICallBackCheck? = null) : BaseFragmentV2<FragmentAudioBinding>(FragmentAudioBinding::inflate) {

    companion object {
        fun newInstance(isSwipe: ICallBackCheck?): AudioFragment {
            val args = Bundle()
            val fragment = AudioFragment(isSwipe)
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel by viewModels<AudioViewModel>()

    /**
     * Lazy because requireContext only works once the fragment is attached; the first use is in
     * initView.
     */
    private val audioAdapter: ItemAudioAdapter by lazy { ItemAudioAdapter(requireContext()) }

    /**
     * Starts true and turns false after a load that did not throw, or once an item opens the
     * effect screen, so later permission signals do not load again.
     */
    private var canReloadData = true

    private val sharePref: VCSharePref by lazy { VCSharePrefImpl(requireContext()) }
    override fun initView() {
        binding.rcvAudio.apply {
            adapter = audioAdapter
            // Reports whether rcvAudio itself can scroll; with no callback nothing is reported.
            isSwipe?.check(binding.rcvAudio.isEnableScroll)
        }
    }

    override fun initData() {
        // Bound to the view's lifecycle, so a recreated view subscribes afresh; a false value does
        // nothing.
        FileOpenActivity.isGrantPermission.observe(viewLifecycleOwner) { reload ->
            if (reload) {
                reloadData()
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
    }

    override fun initListener() {
        audioAdapter.setOnClick { item ->
            if (item.isExample) {
                toast(getString(com.gallanex.soundeffects.controller.magiccall.voice.R.string.str_message_file_example))
            } else {
                // The first lambda passes the item's path under Constants.KEY_PATH_VOICE to
                // VoiceEffectActivity; the second stores the current time in AdsInter.timeLast.
                FileOpenActivity.showAdsInter(AdsInter.inter_change_screen, requireContext(), {
                    Intent(activity, VoiceEffectActivity::class.java).apply {
                        putExtras(Bundle().apply {
                            putString(Constants.KEY_PATH_VOICE, item.path)
                        })
                    }.also {
                        startActivity(it)
                    }
                    // The host activity closes only when its canFinish flag is set, otherwise this
                    // list stays on the back stack.
                    if (FileOpenActivity.canFinish) {
                        activity?.finish()
                    }
                    // Going back to this list then does not reload or re-sort it when permission
                    // is reported again.
                    canReloadData = false
                }, {
                    AdsInter.timeLast = System.currentTimeMillis()
                })
            }
        }
    }

    private fun reloadData() {
        try {
            if (!canReloadData) return
            viewModel.getDataAudio(requireContext())

            // A value of 1 sorts newest first and 2 sorts oldest first; any other value changes
            // nothing. Each 1 or 2 adds another observer on liveAudio, so later list updates are
            // sorted again.
            FileOpenActivity.liveSortCreateAudio.observe(viewLifecycleOwner) { sort ->
                when (sort) {
                    1 -> {
                        viewModel.liveAudio.observe(viewLifecycleOwner) { listSort ->
                            if (listSort != null) {
                                audioAdapter.sortLatest(listSort)
                            }
                        }
                    }

                    2 -> {
                        viewModel.liveAudio.observe(viewLifecycleOwner) { listSort ->
                            if (listSort != null) {
                                audioAdapter.sortOldest(listSort)
                            }
                        }
                    }

                    else -> {}
                }
            }

            // Same scheme for file names: 1 calls sortLatestByFileName, 2 calls
            // sortOldestByFileName, other values are ignored.
            FileOpenActivity.liveSortNameAudio.observe(viewLifecycleOwner) { sort ->
                when (sort) {
                    1 -> {
                        viewModel.liveAudio.observe(viewLifecycleOwner) { listSort ->
                            if (listSort != null) {
                                audioAdapter.sortLatestByFileName(listSort)
                            }
                        }
                    }

                    2 -> {
                        viewModel.liveAudio.observe(viewLifecycleOwner) { listSort ->
                            if (listSort != null) {
                                audioAdapter.sortOldestByFileName(listSort)
                            }
                        }
                    }

                    else -> {}
                }
            }
            // Reached only if nothing above threw; after a throw the flag stays true and the next
            // permission signal tries again.
            canReloadData = false
        } catch (ex: java.lang.Exception) {
            // Errors, such as requireContext throwing IllegalStateException on a detached
            // fragment, are logged and swallowed, leaving the list as it was.
            Log.d("vmh", "reload audio file error")
        }
    }
}
