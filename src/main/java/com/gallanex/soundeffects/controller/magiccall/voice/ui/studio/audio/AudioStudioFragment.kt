/*
 * Shows the studio's saved audio files in a list and acts on them: preview, rename, delete, share,
 * setting as ringtone, alarm or notification sound, and opening the voice-effect screen. Data is
 * loaded by AudioStudioViewModel but reaches the list only through observers that the sort
 * LiveData on StudioActivity attach to viewModel.liveAudio. Files, flags and the current file are
 * shared through fields reached on StudioActivity. Above Android Q these flags hand the file work
 * off, and the "delete_file" and "rename_file" local broadcasts then update the list here.
 * audioModel holds the item the last rename or delete started with, and both follow-up paths
 * depend on it being set first.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.studio.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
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
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.FragmentStudioAudioBinding
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.DialogDelete
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.DialogDetail
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.DialogRateApp
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.DialogRename
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.DialogSetRingtones
import com.gallanex.soundeffects.controller.magiccall.voice.share_pref.VCSharePref
import com.gallanex.soundeffects.controller.magiccall.voice.share_pref.VCSharePrefImpl
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseFragmentV2
import com.gallanex.soundeffects.controller.magiccall.voice.ui.preview.PreviewActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.studio.StudioActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.studio.audio.adapter.ItemAudioStudioAdapter
import com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect.VoiceEffectActivity
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants
import com.gallanex.soundeffects.controller.magiccall.voice.utils.PhoneState
import com.gallanex.soundeffects.controller.magiccall.voice.utils.PreferencesUtils
import com.gallanex.soundeffects.controller.magiccall.voice.utils.RingtoneUtil
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.FileOptionDialog
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.ICallBackCheck
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.checkSystemWritePermission
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.hideKeyboard
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.openAndroidPermissionsMenu
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.shareFileProject
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.setOnRating
import com.gallanex.soundeffects.controller.magiccall.voice.ui.studio.audio.adapter.setOnClick
import com.gallanex.soundeffects.controller.magiccall.voice.ui.studio.audio.adapter.setOnMore

/**
 * This fragment lists the studio's audio files. isSwipe is told whether the list can scroll. A
 * page the fragment manager recreates (after a rotation or a process restore) gets no isSwipe, and
 * the pager then keeps swiping on, which is what isEnableScroll reports.
 */
class AudioStudioFragment(private val isSwipe: ICallBackCheck? = null) :
    BaseFragmentV2<FragmentStudioAudioBinding>(FragmentStudioAudioBinding::inflate) {

    /**
     * Source file of the last rename, set inside the rename dialog's callback together with to.
     */
    private var from: File? = null
    /**
     * Target file of the last rename; initItemRename looks up the renamed entry by its base name,
     * so it must be set before that lookup runs.
     */
    private var to: File? = null
    private val viewModel: AudioStudioViewModel by viewModels()
    private var uris = arrayListOf<Uri>()
    /**
     * The delete dialog last built by delete, kept so it can be shown after construction.
     */
    private var dialogDelete: DialogDelete? = null
    /**
     * Set by rename to the typed name, an underscore, and the text after the last underscore of
     * the old path, e.g. "new_song.wav".
     */
    private var newFileName = ""
    private var dialogRename: DialogRename? = null
    /**
     * Built on first use, which needs the fragment to be attached because it takes
     * requireContext().
     */
    private val itemAdapter: ItemAudioStudioAdapter by lazy {
        ItemAudioStudioAdapter(requireContext())
    }
    /**
     * Holds the same value as newFileName after a rename.
     */
    private var newName: String = ""
    /**
     * Item the current rename or delete acts on; the "delete_file" receiver branch and
     * initItemRename force-unwrap it, so they must only run after delete or rename has stored it.
     */
    var audioModel: AudioModel? = null
    /**
     * Starts true so the first permission grant loads the list; reloadData clears it and only a
     * voice-effect launch or a rename on Q and below sets it again.
     */
    var canReloadData = true
    private val sharePref: VCSharePref by lazy {
        VCSharePrefImpl(requireContext())
    }

    /**
     * Attaches the adapter and registers broadcastReceiver for the two actions that finish an
     * activity-side delete or rename; onDestroy removes the registration.
     */
    override fun initView() {
        binding.rcvAudio.adapter = itemAdapter
        isSwipe?.check(binding.rcvAudio.isEnableScroll)
        val intentFilter = IntentFilter().apply {
            addAction("delete_file")
            addAction("rename_file")
        }
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver, intentFilter)
    }

    /**
     * A true permission value triggers reloadData, which itself decides whether to reload;
     * isLoading mirrors the view model's busy state on the base class's loadingDialog.
     */
    override fun initData() {
        StudioActivity.isGrantPermission.observe(viewLifecycleOwner) {
            if (it) {
                reloadData()
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * Builds the rating dialog: a rating of 5 asks Play Core for a review flow and launches it,
     * while any other rating records the rating via forceRate, closes the dialog and thanks the
     * user. Exceptions thrown while handling a rating are only logged.
     */
    private fun showDialogRate() {
        val dialogRate = DialogRateApp(requireActivity())
        dialogRate.setOnRating {
            try {
                if (it == 5) {
                    val reviewManager: ReviewManager = ReviewManagerFactory.create(requireActivity())
                    val request = reviewManager.requestReviewFlow()
                    // If the review request fails, the rating is still recorded and the dialog
                    // closed; if it succeeds, that happens only once the launched flow reports
                    // success.
                    request.addOnCompleteListener { task: Task<ReviewInfo> ->
                        if (task.isSuccessful) {
                            val reviewInfo = task.result
                            val flow = reviewManager.launchReviewFlow(requireActivity(), reviewInfo)
                            flow.addOnSuccessListener {
                                PreferencesUtils.forceRate(requireActivity())
                                dialogRate.dismiss()
                            }
                        } else {
                            PreferencesUtils.forceRate(requireActivity())
                            dialogRate.dismiss()
                        }
                    }
                } else {
                    PreferencesUtils.forceRate(requireActivity())
                    dialogRate.dismiss()
                    Toast.makeText(requireActivity(), getString(R.string.string_thank_for_rate), Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Log.d("vmh", "error rating")
            }
        }
        // Every dismissal, whatever the rating, advances the back counter that startForResult
        // reads.
        dialogRate.setOnDismissListener {
            PreferencesUtils.increaseCountBack(requireContext())
        }
        dialogRate.show()
    }

    /**
     * Wires list taps and the per-item options menu; both screen changes go through
     * StudioActivity.showAdsInter, whose first lambda opens the screen and whose second stores the
     * current time in AdsInter.timeLast.
     */
    override fun initListener() {
        itemAdapter.setOnClick {
            // Entries flagged isExample only show a message and never open the preview.
            if (it.isExample) {
                toast(getString(R.string.str_message_file_example))
            } else {
                StudioActivity.showAdsInter(
                    AdsInter.inter_change_screen,
                    requireContext(),
                    {
                        // The preview is opened through startForResult so that returning from it
                        // drives the rating counter.
                        val intent = Intent(activity, PreviewActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable(Constants.KEY_PREVIEW_FILE, it)
                        intent.putExtras(bundle)
                        startForResult.launch(intent)

                    }, {
                        AdsInter.timeLast = System.currentTimeMillis()
                    })
            }
        }
        itemAdapter.setOnMore {
            // Each menu option is routed to the matching public method of this fragment with the
            // chosen item.
            FileOptionDialog(requireContext(), it, object : FileOptionDialog.OnOptionListener {
                override fun onRename(item: AudioModel) {
                    rename(item)
                }

                override fun onRingtone(item: AudioModel) {
                    ringtone(item)

                }

                override fun onDelete(item: AudioModel) {
                    delete(item)
                }

                override fun onShare(item: AudioModel) {
                    share(item)
                }

                override fun onVoiceEffect(item: AudioModel) {
                    StudioActivity.showAdsInter(
                        AdsInter.inter_change_screen,
                        requireContext(),
                        {
                            val intent = Intent(activity, VoiceEffectActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString(Constants.KEY_PATH_VOICE, item.path)
                            intent.putExtras(bundle)
                            startActivity(intent)
                            // Re-arms reloadData so the next true permission emission reloads the
                            // list.
                            canReloadData = true
                        }, {
                            AdsInter.timeLast = System.currentTimeMillis()
                        })
                }

                override fun onDetail(item: AudioModel) {
                    DialogDetail(requireContext(), item).show()
                }
            }).show()
        }
    }

    private fun reloadData() {
        // reloadData runs only while canReloadData is true and clears it at the end. Later
        // permission emissions therefore do nothing until a voice-effect launch or a rename on Q
        // and below sets the flag again. Each run replaces this view's observers on both sort
        // LiveData.
        if (!canReloadData) return
        // The loaded list is published on viewModel.liveAudio, which nothing below observes until
        // a sort LiveData delivers 1 or 2, so the list stays empty until one of them does.
        viewModel.getDataAudio(requireContext())
        // Name sort: 1 is latest and 2 is oldest, and any other value is ignored. Each chosen sort
        // replaces the liveAudio observer of the one before, so one sort runs on each list update.
        StudioActivity.liveSortNameAudio.removeObservers(viewLifecycleOwner)
        StudioActivity.liveSortNameAudio.observe(viewLifecycleOwner) {
            when (it) {
                1 -> {
                    viewModel.liveAudio.removeObservers(viewLifecycleOwner)
                    viewModel.liveAudio.observe(viewLifecycleOwner) { list ->
                        if (list != null) {
                            itemAdapter.sortLatestByFileName(list)
                        }
                    }
                }

                2 -> {
                    viewModel.liveAudio.removeObservers(viewLifecycleOwner)
                    viewModel.liveAudio.observe(viewLifecycleOwner) { list ->
                        if (list != null) {
                            itemAdapter.sortOldestByFileName(list)
                        }
                    }
                }
            }
        }

        // Creation-time sort uses the same codes: 1 is latest and 2 is oldest.
        StudioActivity.liveSortCreateAudio.removeObservers(viewLifecycleOwner)
        StudioActivity.liveSortCreateAudio.observe(viewLifecycleOwner) {
            when (it) {
                1 -> {
                    viewModel.liveAudio.removeObservers(viewLifecycleOwner)
                    viewModel.liveAudio.observe(viewLifecycleOwner) { list ->
                        if (list != null) {
                            itemAdapter.sortLatest(list)
                        }
                    }
                }

                2 -> {
                    viewModel.liveAudio.removeObservers(viewLifecycleOwner)
                    viewModel.liveAudio.observe(viewLifecycleOwner) { list ->
                        if (list != null) {
                            itemAdapter.sortOldest(list)
                        }
                    }
                }
            }
        }



        canReloadData = false
    }

    /**
     * Prefills the rename dialog with the file name minus every "VoiceChanger_" and ".wav", e.g.
     * "VoiceChanger_hello.wav" becomes "hello". Any exception while building or showing the dialog
     * is swallowed.
     */
    fun rename(item: AudioModel) {
        try {
            audioModel = item
            val name = File(item.path).name.replace("VoiceChanger_", "").replace(".wav", "")
            dialogRename = DialogRename(
                requireActivity(),
                true,
                name
            ) { input, displayName ->
                if (input.trim() == "") {
                    toast(getString(R.string.please_enter_text))
                } else {
                    // Check if the output file exists and has the same name
                    val hasFile = itemAdapter.listData.find {
                        // The duplicate check compares each listed file's base name with the
                        // name the file takes: the prefix and the dialog's second callback value.
                        FilenameUtils.getBaseName(it.fileName) == "VoiceChanger_$displayName"
                    }
                    if (hasFile != null) {
                        toast(getString(R.string.this_audio_already_exists))
                    } else {
                        // Example: "/dir/VoiceChanger_my_song.wav" gives name "song.wav" from the
                        // text after the last underscore, and the target
                        // "/dir/VoiceChanger_new.wav" for input "new". A path with no underscore
                        // makes startIndex 0, so name is the whole path.
                        audioModel?.path?.let {
                            val from = File(it)
                            this.from = from
                            var fileTo = from.toString()

                            // Get the text after the last '_'
                            val startIndex = fileTo.lastIndexOf("_") + 1
                            val name = fileTo.substring(startIndex, fileTo.length)

                            // Build the new path in the same directory
                            fileTo = fileTo.substring(0, fileTo.lastIndexOf("/"))
                            fileTo += "/VoiceChanger_${input}.wav"
                            val to = File(fileTo)
                            this.to = to
                            newFileName = "${input}_${name}"
                            newName = newFileName
                            // The source and target are also stored on StudioActivity, where the
                            // rename above Q is left to the activity.
                            StudioActivity.from = from
                            StudioActivity.to = to
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                                val renamed = from.renameTo(to)
                                toast(getString(if (renamed) R.string.Successfully else R.string.error_file))
                                initItemRename()
                                canReloadData = true
                                reloadData()
                            } else {
                                StudioActivity.isActionRename.value = true
                            }
                            dialogRename?.dismiss()
                            hideKeyboard(View(requireContext()))
                        }
                    }
                }

            }
            dialogRename?.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Without the permission to write system settings the dialog is not shown; the flag is set and
     * the system permission screen opened instead. Each dialog state maps to the type string
     * passed to RingtoneUtil, and any other state does nothing.
     */
    fun ringtone(item: AudioModel) {
        if (checkSystemWritePermission(requireContext())) {
            DialogSetRingtones(requireActivity(), true) {
                when (it) {
                    PhoneState.STATE_RINGTONE -> {
                        RingtoneUtil.setAsRingtoneOrNotification(
                            requireContext(),
                            File(item.path),
                            "TYPE_RINGTONE"
                        )
                    }

                    PhoneState.STATE_ALARM -> {
                        RingtoneUtil.setAsRingtoneOrNotification(
                            requireContext(),
                            File(item.path),
                            "TYPE_ALARM"
                        )
                    }

                    PhoneState.STATE_NOTIFICATION -> {
                        RingtoneUtil.setAsRingtoneOrNotification(
                            requireContext(),
                            File(item.path),
                            "TYPE_NOTIFICATION"
                        )
                    }

                    else -> {}
                }
            }.show()
        } else {
            Constants.checkResumePermissionRingtone = true
            openAndroidPermissionsMenu(requireActivity())
        }
    }

    /**
     * Sets checkResumeShareMyVoice before the share screen opens, then shares the file at the
     * item's path.
     */
    fun share(item: AudioModel) {
        Constants.checkResumeShareMyVoice = true
        shareFileProject(requireContext(), item.path)
    }

    /**
     * The file is stored in StudioActivity.currentFile before the dialog opens, so it is in place
     * if deletion is handed to the activity above Q.
     */
    fun delete(item: AudioModel) {
        audioModel = item
        val file = File(item.path)
        StudioActivity.currentFile = file
        dialogDelete =
            DialogDelete(requireActivity(), true, true) {
                // On Q and below the file is deleted and, once it is gone, the list updated here.
                // Above Q, StudioActivity deletes currentFile, and the "delete_file" branch of
                // broadcastReceiver updates the list.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    // A failed delete leaves the list and view model untouched and returns from
                    // the dialog callback after an error toast.
                    if (!file.delete()) {
                        toast(getString(R.string.error_file))
                        return@DialogDelete
                    }
                    toast(getString(R.string.Successfully))
                    // The item is removed from both the adapter and the view model's list so a
                    // later sort over that list does not bring it back.
                    itemAdapter.removeItem(audioModel!!)
                    viewModel.listAudio.remove(audioModel!!)
                    // Path of the sample wav in the public Downloads folder, named by a string
                    // resource.
                    val simpleWav = Environment.getExternalStorageDirectory()
                        .toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" +
                            getString(R.string.str_name_simple_wav)
                    // When the last real file is removed, one entry pointing at the sample wav is
                    // added so the list is never left empty.
                    if (itemAdapter.listData.size == 0) {
                        itemAdapter.addItem(
                            AudioModel(
                                simpleWav,
                                getString(R.string.str_name_audio_simple),
                                "00:29",
                                100000,
                                "100000",
                                "wav",
                                true
                            )
                        )
                    }

                } else {
                    StudioActivity.isActionDeleteFile.value = true
                }

            }
        dialogDelete?.show()
    }

    /**
     * Looks up MediaStore Files rows whose DATA column equals the given path and returns the _ID
     * of the last row read; it returns 0 when the cursor is null or no row matches.
     */
    private fun getFilePathToMediaID(songPath: String, context: Context): Long {
        val contentResolver = context.contentResolver
        val volumes = MediaStore.Files.getContentUri("external")
        val selection = MediaStore.Files.FileColumns.DATA + "=?"
        val selectionArgs = arrayOf(songPath)
        var id: Long = 0
        val cursor =
            contentResolver.query(volumes, arrayOf(MediaStore.Files.FileColumns._ID), selection, selectionArgs, null)
        if (cursor != null)
            while (cursor.moveToNext()) {
                id = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)).toLong()
            }

        return id
    }


    /**
     * Registered as a property initializer so the launcher exists before the fragment starts,
     * which the Activity Result API requires. On every return from the preview, the rating dialog
     * opens when the app has not been rated and the counter is 2, 4, 6 or 8; otherwise the counter
     * is advanced.
     */
    val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        val countBack = PreferencesUtils.getCountBack(requireActivity())
        // Example: from count 1 a return advances it to 2, the next return shows the dialog and
        // its dismissal makes it 3, so the dialog comes every second return until the count passes
        // 8.
        if (!PreferencesUtils.isRate(requireActivity()) &&
            (countBack == 2 || countBack == 4 || countBack == 6 || countBack == 8)
        ) {
            showDialogRate()
        } else {
            PreferencesUtils.increaseCountBack(requireActivity())
        }
    }

    /**
     * Completes work that StudioActivity was asked to do above Q; it uses audioModel as stored by
     * delete or rename.
     */
    private var broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "delete_file" -> {
                    val simpleWav = Environment.getExternalStorageDirectory()
                        .toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" +
                            getString(R.string.str_name_simple_wav)
                    toast(getString(R.string.Successfully))
                    itemAdapter.removeItem(audioModel!!)
                    viewModel.listAudio.remove(audioModel!!)
                    if (itemAdapter.listData.size == 0) {
                        itemAdapter.addItem(
                            AudioModel(
                                simpleWav,
                                getString(R.string.str_name_audio_simple),
                                "00:29",
                                100000,
                                "100000",
                                "wav",
                                true
                            )
                        )
                    }
                }

                "rename_file" -> {
                    toast(getString(R.string.Successfully))
                    initItemRename()
                }
            }
        }
    }

    /**
     * Removes the receiver registered in initView so it stops referencing this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
    }

    /**
     * Shows the loading dialog, then looks up the renamed entry on the IO dispatcher by the
     * target's base name, e.g. "VoiceChanger_new" for "/dir/VoiceChanger_new.wav", or an empty
     * string when to is null. On the main thread the found model replaces audioModel in the
     * adapter; if none is found the list is unchanged, and the dialog is dismissed in both cases.
     */
    private fun initItemRename() {
        loadingDialog.show()
        // call coroutine
        lifecycleScope.launch(Dispatchers.IO) {
            val item = viewModel.getCurrentAudioModel(requireContext(), to?.nameWithoutExtension.orEmpty())
            withContext(Dispatchers.Main) {
                if (item != null) {
                    itemAdapter.rename(audioModel!!, item)
                }
                loadingDialog.dismiss()
            }
        }
    }
}
