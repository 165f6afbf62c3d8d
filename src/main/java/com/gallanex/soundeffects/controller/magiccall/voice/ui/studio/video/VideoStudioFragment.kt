/*
 * Shows the studio's list of videos and handles what each item offers: preview, rename, delete,
 * share and opening the voice-effect screen. The list reaches the adapter only through the
 * videoLiveData observers that reloadData installs for the chosen sort order. reloadData runs when
 * StudioActivity.isGrantPermission emits true, and only while canReloadData is set. Rename and
 * delete keep the chosen item in audioModel and the file paths in StudioActivity's shared fields,
 * so a later broadcast can finish updating the list. Each return from the preview screen advances
 * a counter that decides when the rating dialog appears.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.studio.video

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.commons.io.FilenameUtils
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.AudioModel
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.FragmentStudioVideoBinding
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.DialogDelete
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.DialogDetail
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.DialogRateApp
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.DialogRename
import com.gallanex.soundeffects.controller.magiccall.voice.share_pref.VCSharePref
import com.gallanex.soundeffects.controller.magiccall.voice.share_pref.VCSharePrefImpl
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseFragmentV2
import com.gallanex.soundeffects.controller.magiccall.voice.ui.preview.PreviewActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.studio.StudioActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.studio.audio.adapter.ItemAudioStudioAdapter
import com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect.VoiceEffectActivity
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants
import com.gallanex.soundeffects.controller.magiccall.voice.utils.PreferencesUtils
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.FileOptionDialog
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.ICallBackCheck
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.shareFileProject
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.toast
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.setOnRating
import com.gallanex.soundeffects.controller.magiccall.voice.ui.studio.audio.adapter.setOnClick
import com.gallanex.soundeffects.controller.magiccall.voice.ui.studio.audio.adapter.setOnMore

/**
 * Lists the studio videos. On API 29 and below, rename and delete act on the file directly. On
 * newer versions they set a flag on StudioActivity, and the result arrives as a "delete_video" or
 * "rename_video" local broadcast. Recreated by the fragment manager without isSwipe, as
 * AudioStudioFragment is.
 */
class VideoStudioFragment(private val isSwipe: ICallBackCheck? = null) :
    BaseFragmentV2<FragmentStudioVideoBinding>(FragmentStudioVideoBinding::inflate) {
    private var uris: ArrayList<Uri> = ArrayList()
    private val viewModel: VideoStudioViewModel by viewModels()

    /**
     * Holds the item last picked for rename or delete. The receiver and initItemRename read it
     * with !!, so one of those two actions must set it before either of them runs.
     */
    private var audioModel: AudioModel? = null
    private var dialogRename: DialogRename? = null
    private var dialogDelete: DialogDelete? = null
    private var from: File? = null
    private var to: File? = null
    private var newFileName: String = ""

    private var newName: String = ""

    /**
     * Created lazily because requireContext needs the fragment to be attached, and this property
     * is first read in initView.
     */
    private val itemAdapter: ItemAudioStudioAdapter by lazy {
        ItemAudioStudioAdapter(
            requireContext(), false
        )
    }

    private val sharePref: VCSharePref by lazy {
        VCSharePrefImpl(requireContext())
    }

    override fun initView() {
        binding.rcvVideo.apply {
            adapter = itemAdapter
            isSwipe?.check(isEnableScroll)
        }

        // Registered through LocalBroadcastManager, so it only receives in-process broadcasts with
        // these two actions. onDestroy removes the same receiver instance.
        val intentFilter = IntentFilter()
        intentFilter.addAction("delete_video")
        intentFilter.addAction("rename_video")
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(broadcastReceiver, intentFilter)

    }

    override fun initData() {
        // LiveData passes its current value to a new active observer, so if permission was granted
        // earlier, the list loads as soon as this view starts observing.
        StudioActivity.isGrantPermission.observe(viewLifecycleOwner) {
            if (it)
                reloadData()
        }
        // The shared loading dialog follows the view model's fetch state. initItemRename also
        // shows and dismisses this dialog for its own lookup.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) loadingDialog.show()
            else loadingDialog.dismiss()
        }
    }


    /**
     * A 5-star rating starts the Play in-app review flow, and any other rating is recorded and
     * thanked at once. In both paths forceRate marks the app as rated, so startForResult stops
     * offering the dialog.
     */
    private fun showDialogRate() {
        val dialogRateSuccess = DialogRateApp(requireActivity())
        dialogRateSuccess.setOnRating { star ->
            try {
                if (star == 5) {
                    val manager: ReviewManager =
                        ReviewManagerFactory.create(requireActivity())
                    val request: Task<ReviewInfo> = manager.requestReviewFlow()
                    // If the review request fails, the dialog is still closed and the app is
                    // marked rated. When it succeeds, closing waits for launchReviewFlow to
                    // succeed, so a failed launch leaves the dialog open.
                    request.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val reviewInfo: ReviewInfo = task.result
                            val flow: Task<Void> =
                                manager.launchReviewFlow(requireActivity(), reviewInfo)
                            flow.addOnSuccessListener {
                                PreferencesUtils.forceRate(requireActivity())
                                dialogRateSuccess.dismiss()
                            }
                        } else {
                            PreferencesUtils.forceRate(requireActivity())
                            dialogRateSuccess.dismiss()

                        }
                    }
                } else {
                    PreferencesUtils.forceRate(requireActivity())
                    dialogRateSuccess.dismiss()
                    toast(getString(R.string.string_thank_for_rate))
                }
            } catch (e: Exception) {
                // Any exception here is only logged, and the dialog stays on screen.
                Log.d("vmh", "error rating")
            }
        }
        // Every close, whatever the rating, advances the back counter. This stands in for the
        // increment that startForResult skips when it shows this dialog.
        dialogRateSuccess.setOnDismissListener {
            PreferencesUtils.increaseCountBack(requireContext())
        }
        dialogRateSuccess.show()
    }


    override fun initListener() {
        itemAdapter.setOnClick {
            // Example items can't be previewed, so the user only gets a message.
            if (!it.isExample) {
                // The first lambda opens the preview and the second stores the current time in
                // AdsInter.timeLast. Which one runs, and when, is up to
                // StudioActivity.showAdsInter.
                StudioActivity.showAdsInter(AdsInter.inter_change_screen, requireContext(), {
                    val bundle = Bundle()
                    val intent = Intent(activity, PreviewActivity::class.java)
                    bundle.putParcelable(Constants.KEY_PREVIEW_FILE, it)
                    bundle.putBoolean(Constants.KEY_PREVIEW_VIDEO, true)
                    intent.putExtras(bundle)
                    // Launched through startForResult, so returning from the preview runs the
                    // rate-dialog check.
                    startForResult.launch(intent)
                }, {
                    AdsInter.timeLast = System.currentTimeMillis()
                })
            } else toast(getString(R.string.str_message_file_example))
        }
        itemAdapter.setOnMore {
            FileOptionDialog(requireContext(), it, object : FileOptionDialog.OnOptionListener {
                override fun onRename(item: AudioModel) {
                    rename(item)
                }

                override fun onDelete(item: AudioModel) {
                    delete(item)
                }

                override fun onShare(item: AudioModel) {
                    share(item)
                }

                override fun onVoiceEffect(item: AudioModel) {
                    StudioActivity.showAdsInter(AdsInter.inter_change_screen, requireContext(), {
                        val intent = Intent(activity, VoiceEffectActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString(Constants.KEY_PATH_VIDEO, item.path)
                        bundle.putBoolean(Constants.KEY_OPEN_BY_COLLECTION, true)
                        intent.putExtras(bundle)
                        startActivity(intent)
                        // Re-arms reloadData, so the next true value from isGrantPermission
                        // fetches the video list again.
                        canReloadData = true
                    }, {
                        AdsInter.timeLast = System.currentTimeMillis()
                    })

                }

                override fun onDetail(item: AudioModel) {
                    DialogDetail(requireContext(), item).show()
                }

                override fun onRingtone(item: AudioModel) {
                }
            }, 1).show()
        }

    }
    /**
     * Gates reloadData: it starts true, reloadData clears it, and the rename path and the
     * voice-effect action set it again.
     */
    var canReloadData = true
    private fun reloadData() {
        // Returns early until canReloadData is set true again. This limits the fetch and observer
        // setup below to one pass per reset; each pass replaces this view's sort observers.
        if (!canReloadData) return
        viewModel.getDataVideo(requireContext())

        // Only values 1 and 2 are handled. Any other value leaves the current order unchanged.
        // Each chosen sort replaces the videoLiveData observer of the one before.
        StudioActivity.liveSortCreateVideo.removeObservers(viewLifecycleOwner)
        StudioActivity.liveSortCreateVideo.observe(viewLifecycleOwner) {
            when (it) {
                1 -> {
                    viewModel.videoLiveData.removeObservers(viewLifecycleOwner)
                    viewModel.videoLiveData.observe(viewLifecycleOwner) {
                        if (it != null) itemAdapter.sortLatest(it)
                    }
                }

                2 -> {
                    viewModel.videoLiveData.removeObservers(viewLifecycleOwner)
                    viewModel.videoLiveData.observe(viewLifecycleOwner) {
                        if (it != null) itemAdapter.sortOldest(it)
                    }
                }
            }

        }

        StudioActivity.liveSortNameVideo.removeObservers(viewLifecycleOwner)
        StudioActivity.liveSortNameVideo.observe(viewLifecycleOwner) {
            when (it) {
                1 -> {
                    viewModel.videoLiveData.removeObservers(viewLifecycleOwner)
                    viewModel.videoLiveData.observe(viewLifecycleOwner) {
                        if (it != null) itemAdapter.sortLatestByFileName(it)
                    }
                }

                2 -> {
                    viewModel.videoLiveData.removeObservers(viewLifecycleOwner)
                    viewModel.videoLiveData.observe(viewLifecycleOwner) {
                        if (it != null) itemAdapter.sortOldestByFileName(it)
                    }
                }
            }
        }
        canReloadData = false
    }

    private fun rename(item: AudioModel) {
        try {
            this.audioModel = item
            val path = item.path
            val file = File(path)
            // Removes every "VoiceChanger_" and ".mp4" from the file name to prefill the dialog.
            // For example, "VoiceChanger_party.mp4" gives "party". If nothing is left, the item's
            // fileName is used instead.
            val name: String = file.name.replace("VoiceChanger_", "")
                .replace(".mp4", "")
            dialogRename = DialogRename(requireActivity(), true, if (name == "") {
                item.fileName
            } else {
                name
            }) { input, displayName ->
                if (input.trim { it <= ' ' } == "") {
                    toast(getString(R.string.please_enter_text))
                    return@DialogRename
                }
                // Compares the base names of existing entries against the name the file takes.
                for (audioModel in itemAdapter.listData) {
                    // The check uses displayName while the file is named from input. For example,
                    // displayName "party" matches an existing "VoiceChanger_party.mp4", because
                    // its base name is "VoiceChanger_party".
                    if (FilenameUtils.getBaseName(audioModel.fileName) == "VoiceChanger_$displayName") {
                        toast(getString(R.string.this_audio_already_exists))
                        return@DialogRename
                    }
                }
                audioModel?.path.let {
                    it?.let { filePath ->
                        from = File(filePath)
                        // Takes the text after the last underscore of the full path, so
                        // ".../VoiceChanger_123.mp4" gives "123.mp4". If the path has no
                        // underscore, lastIndexOf returns -1 and the whole path is kept.
                        val stringFile =
                            from.toString().substring(
                                from.toString().lastIndexOf("_") + 1
                            )
                        // Takes the parent folder, so the renamed file stays in the same
                        // directory.
                        val newPath =
                            from.toString().substring(
                                0, from.toString().lastIndexOf("/")
                            )
                        // The file on disk is renamed to "VoiceChanger_<input>.mp4" in the same
                        // folder. newName instead keeps the old suffix: with input "party" and
                        // stringFile "123.mp4" it becomes "party_123.mp4".
                        to = File(newPath, "VoiceChanger_" + input + ".mp4")
                        newFileName = "${input}_$stringFile"
                        newName = newFileName
                        // StudioActivity reads these shared fields when it carries out the rename
                        // on newer Android versions.
                        StudioActivity.from = from
                        StudioActivity.to = to
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                            // renameTo returns false on failure. The list is refreshed anyway, and
                            // the toast reports which outcome happened.
                            val renamed = from?.renameTo(to) == true
                            toast(getString(if (renamed) R.string.Successfully else R.string.error_file))
                            // initItemRename looks up the new entry by to's base name, so to must
                            // be set before this call.
                            initItemRename()
                            canReloadData = true
                            // Sets canReloadData and reloads, so the fetch and the sort observers
                            // run again after the rename.
                            reloadData()
                        } else {
                            StudioActivity.isActionRename.value = true
                        }
                        // Closes the dialog on both API paths, but only after input passed both
                        // checks above.
                        dialogRename?.dismiss()
                    }
                }
            }
            dialogRename!!.show()

        } catch (e: Exception) {
        }
    }

    private fun share(item: AudioModel) {
        // Sets the shared flag before the share sheet opens, then passes the item's path to
        // shareFileProject.
        Constants.checkResumeShareMyVoice = true
        shareFileProject(
            requireContext(),
            item.path
        )
    }

    private fun delete(item: AudioModel?) {
        audioModel = item

        item?.path.let {
            it?.let { filePath ->
                val file = File(filePath)
                // Shared with StudioActivity, which deletes the file on newer Android versions
                // when isActionDeleteFile is set.
                StudioActivity.currentFile = file
                dialogDelete =
                    DialogDelete(requireActivity(), false, true) {
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                            // If delete fails, the user gets an error message and the list stays
                            // unchanged.
                            if (!file.delete()) {
                                toast(getString(R.string.error_file))
                                return@DialogDelete
                            }
                            toast(getString(R.string.Successfully))
                            // Removes the item from the adapter and also from the cached LiveData
                            // list. The LiveData list is changed in place without a new value, so
                            // its observers aren't notified. A sort observer added later still
                            // sees the list without the item.
                            itemAdapter.removeItem(audioModel!!)
                            viewModel.videoLiveData.value?.remove(audioModel!!)
                            // When the last video is removed, one entry built from the
                            // sample-video strings is added, so the list isn't left empty.
                            if (itemAdapter.listData.size == 0){
                                itemAdapter.addItem(
                                    AudioModel(
                                        Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + getString(R.string.str_video_simple_mp4),
                                        getString(R.string.str_name_video_simple),
                                        "00:30",
                                        100000L,
                                        "100000",
                                        "mp4",
                                        true
                                    ))
                            }
                        } else {
                            StudioActivity.isActionDeleteFile.value = true
                        }

                    }
                dialogDelete!!.show()

            }

        }
    }


    private var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Repeats the post-delete steps of the API 29-and-below path. It relies on audioModel
            // still being the item chosen in delete.
            if (intent?.action == "delete_video") {
                toast(getString(R.string.Successfully))
                itemAdapter.removeItem(audioModel!!)
                viewModel.videoLiveData.value?.remove(audioModel!!)
                if (itemAdapter.listData.size == 0){
                    itemAdapter.addItem(
                        AudioModel(
                            Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + getString(R.string.str_video_simple_mp4),
                            getString(R.string.str_name_video_simple),
                            "00:30",
                            100000L,
                            "100000",
                            "mp4",
                            true
                        ))
                }
            }
            // Handles a rename completed elsewhere by looking up the renamed file through to and
            // swapping it into the list.
            if (intent?.action == "rename_video") {
                toast(getString(R.string.Successfully))
                initItemRename()
            }
        }
    }

    // Offers the rate dialog on the 2nd, 4th, 6th and 8th return until the app is rated
    val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val countBack = PreferencesUtils.getCountBack(requireActivity())
            // The counter goes up here only when the dialog isn't shown; otherwise the dismiss
            // listener raises it. For example, a count of 1 becomes 2, the next return shows the
            // dialog, and closing it makes the count 3.
            if (!PreferencesUtils.isRate(requireActivity()) && (countBack == 2 || countBack == 4 || countBack == 6 || countBack == 8)
            ) {
                showDialogRate()
            } else {
                PreferencesUtils.increaseCountBack(requireActivity())
            }

        }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver that initView registered, so broadcasts after destruction don't
        // reach this fragment.
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(broadcastReceiver)
    }

    /**
     * Shows the loading dialog, then looks up the renamed file's model on the IO dispatcher. For
     * example, the base name "VoiceChanger_party" is used for "VoiceChanger_party.mp4". Back on
     * the main thread, the adapter swaps the old audioModel for the result. If the lookup returns
     * null, the list is left as it was, but the loading dialog is still dismissed.
     */
    private fun initItemRename() {
        loadingDialog.show()
        // Runs in the fragment's lifecycleScope, not the view's, so the lookup is tied to the
        // fragment itself.
        lifecycleScope.launch(Dispatchers.IO) {
            val newItem = viewModel.getCurrentAudioModel(
                requireContext(),
                to?.nameWithoutExtension.orEmpty()
            )
            withContext(Dispatchers.Main) {
                newItem?.let {
                    itemAdapter.rename(audioModel!!, it)
                }
                loadingDialog.dismiss()
            }
        }
    }
}
