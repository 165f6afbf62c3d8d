/*
 * Lists video files and opens a chosen one in the voice-effect screen. Loading waits until
 * FileOpenActivity's shared permission LiveData reports true. The view model then fetches the
 * videos, and the adapter reorders them by the sort choices FileOpenActivity publishes. Clicking a
 * real file shows an interstitial ad, then starts VoiceEffectActivity with the file's path, while
 * example entries only show a message. The canReloadData flag stops the load-and-subscribe step
 * from running again once it has completed or a video has been opened.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.open_file.video

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.viewModels
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.FragmentVideoBinding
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

/** Recreated by the fragment manager without isSwipe, as AudioFragment is. */
class VideoFragment(private val isSwipe: ICallBackCheck? = null) :
    BaseFragmentV2<FragmentVideoBinding>(FragmentVideoBinding::inflate) {

    private val viewModel: VideoViewModel by viewModels()
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    internal val videoAdapter by lazy { ItemAudioAdapter(requireContext(), false) }

    /**
     * Set to false after reloadData finishes its setup or after a video is opened, so later
     * permission emissions do nothing.
     */
    private var canReloadData = true

    private val sharePref: VCSharePref by lazy {
        VCSharePrefImpl(requireContext())
    }

    override fun initView() {
        binding.rcvAudio.adapter = videoAdapter
        // Skipped when isSwipe is null, as it is after the fragment manager recreates the
        // fragment.
        isSwipe?.check(binding.rcvAudio.isEnableScroll)
    }

    override fun initData() {

        // Fires on every true emission, but canReloadData lets only the first successful call do
        // any work.
        FileOpenActivity.isGrantPermission.observe(viewLifecycleOwner) {
            if (it) {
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

        // Example entries are never opened, only announced with a toast.
        videoAdapter.setOnClick { video ->
            if (video.isExample) {
                toast(getString(R.string.str_message_file_example))
            } else {

                // Navigation runs in func, so the new screen starts only after the ad step hands
                // back control; onClose records the time for the ad timing kept in AdsInter.
                FileOpenActivity.showAdsInter(
                    AdsInter.inter_change_screen,
                    context = requireContext(), func = {
                        val intent = Intent(activity, VoiceEffectActivity::class.java)
                        intent.putExtras(Bundle().apply {
                            putString(Constants.KEY_PATH_VIDEO, video.path)
                            // Passing true tells VoiceEffectActivity that the video was picked
                            // from this list.
                            putBoolean(Constants.KEY_OPEN_BY_COLLECTION, true)
                        })
                        startActivity(intent)
                        if (FileOpenActivity.canFinish) activity?.finish()
                        canReloadData = false
                    },
                    onClose = {
                        AdsInter.timeLast = System.currentTimeMillis()
                    }
                )
            }
        }
    }

    private fun reloadData() {
        try {

            if (!canReloadData) return

            viewModel.getDataVideo(requireContext())

            // A value of 1 applies sortLatest and 2 applies sortOldest by creation, and any other
            // value leaves the order as it is.
            FileOpenActivity.liveSortCreateVideo.observe(viewLifecycleOwner) {

                if (it == 1) {
                    viewModel.liveVideo.observe(viewLifecycleOwner) { videoList ->
                        if (videoList != null) {

                            videoAdapter.sortLatest(videoList)
                        }
                    }
                } else if (it == 2) {
                    viewModel.liveVideo.observe(viewLifecycleOwner) { videoList ->
                        if (videoList != null) {

                            videoAdapter.sortOldest(videoList)
                        }
                    }
                }

            }

            // Here 1 maps to sortLatestByFileName and 2 to sortOldestByFileName, and other values
            // are ignored.
            FileOpenActivity.liveSortNameVideo.observe(viewLifecycleOwner) {


                if (it == 1) {
                    viewModel.liveVideo.observe(viewLifecycleOwner) { videoList ->
                        if (videoList != null) {

                            videoAdapter.sortLatestByFileName(videoList)
                        }
                    }
                } else if (it == 2) {

                    viewModel.liveVideo.observe(viewLifecycleOwner) { videoList ->
                        if (videoList != null) {

                            videoAdapter.sortOldestByFileName(videoList)
                        }
                    }
                }


            }

            // Only reached when nothing above threw, so a failed attempt can be retried on the
            // next permission emission.
            canReloadData = false

        } catch (e: Exception) {
            // Any failure, such as requireContext on a detached fragment, is only logged.
            Log.d("vmh", "reload video file error")
        }
    }

    companion object {

        fun newInstance(isSwipe: ICallBackCheck?): VideoFragment {
            val args = Bundle()

            // The callback goes through the constructor, not the empty arguments Bundle, so it
            // does not survive recreation.
            val fragment = VideoFragment(isSwipe)
            fragment.arguments = args
            return fragment
        }
    }
}
