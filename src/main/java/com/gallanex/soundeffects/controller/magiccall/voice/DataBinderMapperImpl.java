/*
 * Turns Android layout resource ids into concrete binding objects for 64 layouts, and maps
 * root-view tag strings back to resource ids. A static SparseIntArray maps each R.layout id to an
 * internal number from 1 to 64. getDataBinder checks the root view's tag, splits the internal
 * numbers into blocks of 50, and hands each number to one of two switch methods, which confirm the
 * tag string and build the matching binding class. getLayoutId runs the reverse path through a
 * HashMap keyed by tag string, and convertBrIdToString names the bindable-variable ids. All tables
 * are filled in static initializers and only read afterwards, so the public methods need no
 * particular call order.
 */
package com.gallanex.soundeffects.controller.magiccall.voice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivityFavouriteBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivityLanguageBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivityMainBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivityOpenFileBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivityPermissionBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivityPlayPrankBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivityPreviewBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivityRecordBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivityResultPrankBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivitySavingBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivitySettingBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivitySinglePermissionBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivitySoundPrankBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivitySplashBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivityStudioBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivityTextAudioBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivityTutorialBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivityVoiceEffectBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.CustomSeekbarEditBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.CustomViewControlVolumeBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogAudioNotSavedBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogAudioNotSavedEffectBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogChooseTimeBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogDeleteBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogDownloadBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogFeedbackBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogPermissionBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogPermissionRingtonesBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogRatingAppBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogRenameBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogSaveFileRecordBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogSetRingtonesBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogSubSuccessBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogUpdateAppBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.FragmentAmbientSoundBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.FragmentAudioBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.FragmentStudioAudioBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.FragmentStudioVideoBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.FragmentVideoBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ItemAdsListSoundBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ItemAudioBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ItemAudioStudioBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ItemEffectBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ItemFavoriteBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ItemTutorialBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ItemVideoBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ItemVideoStudioBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ItemsCategorySoundPrankBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ItemsSoundPrankBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ItemsSoundPrankCircleBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.LayoutConfirmBackDialogBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.LayoutDetailDialogBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.LayoutDialogLoadingBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.LayoutFileOptionDialogBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.LayoutItemAmbientSoundBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.LayoutItemLanguageBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.LayoutItemOptionBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.LayoutLanguageDialogBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.LayoutMainButtonViewBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.LayoutOpenSettingDialogBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.LayoutPermissionViewBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.LayoutSettingViewBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.LayoutTimeSelectTimeBindingImpl;
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ToastCustomBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends androidx's DataBinderMapper so the data binding runtime can ask it for bindings. Every
 * answer comes from the fixed tables in this class. An unknown layout id or tag gives null or 0,
 * while a known layout id whose view carries a wrong or missing tag throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder treats 0 as "not one of these layouts", so giving any constant the value 0 would
   * make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYFAVOURITE = 1;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYOPENFILE = 4;

  private static final int LAYOUT_ACTIVITYPERMISSION = 5;

  private static final int LAYOUT_ACTIVITYPLAYPRANK = 6;

  private static final int LAYOUT_ACTIVITYPREVIEW = 7;

  private static final int LAYOUT_ACTIVITYRECORD = 8;

  private static final int LAYOUT_ACTIVITYRESULTPRANK = 9;

  private static final int LAYOUT_ACTIVITYSAVING = 10;

  private static final int LAYOUT_ACTIVITYSETTING = 11;

  private static final int LAYOUT_ACTIVITYSINGLEPERMISSION = 12;

  private static final int LAYOUT_ACTIVITYSOUNDPRANK = 13;

  private static final int LAYOUT_ACTIVITYSPLASH = 14;

  private static final int LAYOUT_ACTIVITYSTUDIO = 15;

  private static final int LAYOUT_ACTIVITYTEXTAUDIO = 16;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 17;

  private static final int LAYOUT_ACTIVITYVOICEEFFECT = 18;

  private static final int LAYOUT_CUSTOMSEEKBAREDIT = 19;

  private static final int LAYOUT_CUSTOMVIEWCONTROLVOLUME = 20;

  private static final int LAYOUT_DIALOGAUDIONOTSAVED = 21;

  private static final int LAYOUT_DIALOGAUDIONOTSAVEDEFFECT = 22;

  private static final int LAYOUT_DIALOGCHOOSETIME = 23;

  private static final int LAYOUT_DIALOGDELETE = 24;

  private static final int LAYOUT_DIALOGDOWNLOAD = 25;

  private static final int LAYOUT_DIALOGFEEDBACK = 26;

  private static final int LAYOUT_DIALOGPERMISSION = 27;

  private static final int LAYOUT_DIALOGPERMISSIONRINGTONES = 28;

  private static final int LAYOUT_DIALOGRATINGAPP = 29;

  private static final int LAYOUT_DIALOGRENAME = 30;

  private static final int LAYOUT_DIALOGSAVEFILERECORD = 31;

  private static final int LAYOUT_DIALOGSETRINGTONES = 32;

  private static final int LAYOUT_DIALOGSUBSUCCESS = 33;

  private static final int LAYOUT_DIALOGUPDATEAPP = 34;

  private static final int LAYOUT_FRAGMENTAMBIENTSOUND = 35;

  private static final int LAYOUT_FRAGMENTAUDIO = 36;

  private static final int LAYOUT_FRAGMENTSTUDIOAUDIO = 37;

  private static final int LAYOUT_FRAGMENTSTUDIOVIDEO = 38;

  private static final int LAYOUT_FRAGMENTVIDEO = 39;

  private static final int LAYOUT_ITEMADSLISTSOUND = 40;

  private static final int LAYOUT_ITEMAUDIO = 41;

  private static final int LAYOUT_ITEMAUDIOSTUDIO = 42;

  private static final int LAYOUT_ITEMEFFECT = 43;

  private static final int LAYOUT_ITEMFAVORITE = 44;

  private static final int LAYOUT_ITEMTUTORIAL = 45;

  private static final int LAYOUT_ITEMVIDEO = 46;

  private static final int LAYOUT_ITEMVIDEOSTUDIO = 47;

  private static final int LAYOUT_ITEMSCATEGORYSOUNDPRANK = 48;

  private static final int LAYOUT_ITEMSSOUNDPRANK = 49;

  /**
   * Number 50 is the last one in the first block: (50 - 1) / 50 = 0, so it is handled by
   * internalGetViewDataBinding0 together with numbers 1 to 49.
   */
  private static final int LAYOUT_ITEMSSOUNDPRANKCIRCLE = 50;

  /**
   * Number 51 opens the second block: (51 - 1) / 50 = 1 routes it to internalGetViewDataBinding1.
   * A constant numbered 51 or higher must get its case in that method, not in the first one, or it
   * falls through to null.
   */
  private static final int LAYOUT_LAYOUTCONFIRMBACKDIALOG = 51;

  private static final int LAYOUT_LAYOUTDETAILDIALOG = 52;

  private static final int LAYOUT_LAYOUTDIALOGLOADING = 53;

  private static final int LAYOUT_LAYOUTFILEOPTIONDIALOG = 54;

  private static final int LAYOUT_LAYOUTITEMAMBIENTSOUND = 55;

  private static final int LAYOUT_LAYOUTITEMLANGUAGE = 56;

  private static final int LAYOUT_LAYOUTITEMOPTION = 57;

  private static final int LAYOUT_LAYOUTLANGUAGEDIALOG = 58;

  private static final int LAYOUT_LAYOUTMAINBUTTONVIEW = 59;

  private static final int LAYOUT_LAYOUTOPENSETTINGDIALOG = 60;

  private static final int LAYOUT_LAYOUTPERMISSIONVIEW = 61;

  private static final int LAYOUT_LAYOUTSETTINGVIEW = 62;

  private static final int LAYOUT_LAYOUTTIMESELECTTIME = 63;

  /**
   * The highest number, 64, is still in the second block because (64 - 1) / 50 = 1. A number of
   * 101 or more would give block 2, which getDataBinder has no case for, so such a layout would
   * silently bind to null.
   */
  private static final int LAYOUT_TOASTCUSTOM = 64;

  /**
   * Keys are the app's R.layout resource ids and values are the internal numbers above. It is
   * sized for the 64 entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(64);

  static {
    // Each R.layout id must appear only once. A repeated key would overwrite the earlier entry,
    // leaving one internal number unreachable from getDataBinder even though its switch case
    // exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favourite, LAYOUT_ACTIVITYFAVOURITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_file, LAYOUT_ACTIVITYOPENFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_prank, LAYOUT_ACTIVITYPLAYPRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result_prank, LAYOUT_ACTIVITYRESULTPRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_saving, LAYOUT_ACTIVITYSAVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_permission, LAYOUT_ACTIVITYSINGLEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sound_prank, LAYOUT_ACTIVITYSOUNDPRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_studio, LAYOUT_ACTIVITYSTUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_audio, LAYOUT_ACTIVITYTEXTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_effect, LAYOUT_ACTIVITYVOICEEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_seekbar_edit, LAYOUT_CUSTOMSEEKBAREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_control_volume, LAYOUT_CUSTOMVIEWCONTROLVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_not_saved, LAYOUT_DIALOGAUDIONOTSAVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_not_saved_effect, LAYOUT_DIALOGAUDIONOTSAVEDEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_time, LAYOUT_DIALOGCHOOSETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete, LAYOUT_DIALOGDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download, LAYOUT_DIALOGDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feedback, LAYOUT_DIALOGFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_ringtones, LAYOUT_DIALOGPERMISSIONRINGTONES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rating_app, LAYOUT_DIALOGRATINGAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rename, LAYOUT_DIALOGRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_file_record, LAYOUT_DIALOGSAVEFILERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_ringtones, LAYOUT_DIALOGSETRINGTONES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sub_success, LAYOUT_DIALOGSUBSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_app, LAYOUT_DIALOGUPDATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ambient_sound, LAYOUT_FRAGMENTAMBIENTSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio, LAYOUT_FRAGMENTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_studio_audio, LAYOUT_FRAGMENTSTUDIOAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_studio_video, LAYOUT_FRAGMENTSTUDIOVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ads_list_sound, LAYOUT_ITEMADSLISTSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio, LAYOUT_ITEMAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_studio, LAYOUT_ITEMAUDIOSTUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_effect, LAYOUT_ITEMEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite, LAYOUT_ITEMFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tutorial, LAYOUT_ITEMTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_studio, LAYOUT_ITEMVIDEOSTUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_category_sound_prank, LAYOUT_ITEMSCATEGORYSOUNDPRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_sound_prank, LAYOUT_ITEMSSOUNDPRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_sound_prank_circle, LAYOUT_ITEMSSOUNDPRANKCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_confirm_back_dialog, LAYOUT_LAYOUTCONFIRMBACKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_detail_dialog, LAYOUT_LAYOUTDETAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_loading, LAYOUT_LAYOUTDIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_file_option_dialog, LAYOUT_LAYOUTFILEOPTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_ambient_sound, LAYOUT_LAYOUTITEMAMBIENTSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_language, LAYOUT_LAYOUTITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_option, LAYOUT_LAYOUTITEMOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_language_dialog, LAYOUT_LAYOUTLANGUAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_button_view, LAYOUT_LAYOUTMAINBUTTONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_open_setting_dialog, LAYOUT_LAYOUTOPENSETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_permission_view, LAYOUT_LAYOUTPERMISSIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting_view, LAYOUT_LAYOUTSETTINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_time_select_time, LAYOUT_LAYOUTTIMESELECTTIME);
    // The order of these puts does not affect lookups, since each key is independent. The table
    // stays consistent only while every constant from 1 to 64 is paired with exactly one layout id
    // here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_custom, LAYOUT_TOASTCUSTOM);
  }

  /**
   * Turns a single root view into its binding. The layout id is mapped to an internal number, the
   * view's tag is required, and the number's block of 50 picks the switch method that builds the
   * object. Returns null when the layout id is not in the table, so callers must handle a null
   * result rather than assume every layout is covered.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table comes back as 0 from SparseIntArray.get, which is why
    // no internal number uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only mapped layouts go further. For anything else the tag is never read, so an unmapped view
    // without a tag does not throw and simply yields null.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the tag check and the exception message in the
      // switch methods both see the same object.
      final Object tag = view.getTag();
      // A null tag is rejected here with a plain RuntimeException. Without this check the switch
      // methods would still refuse it, because the literal's equals returns false for null, but
      // they would report an IllegalArgumentException ending in "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are handled in blocks of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 covers internal numbers 1 to 50. For example activity_main has number 3, and (3
        // - 1) / 50 = 0 sends it here.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers internal numbers 51 to 64. For example layout_open_setting_dialog has
        // number 60, and (60 - 1) / 50 = 1 sends it here.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id is unmapped, or when the block index matches neither case. With
    // the current numbering from 1 to 64, that second case cannot occur.
    return null;
  }

  /**
   * Builds bindings for internal numbers 1 to 50. Every case follows the same rule. If the tag
   * equals the exact string recorded for that layout, a new binding is constructed over the given
   * component and view. Otherwise an IllegalArgumentException names the layout and the tag
   * received. A view inflated from a different layout, or one whose tag was changed, therefore
   * fails loudly instead of being bound with the wrong class.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Only numbers 1 to 50 have cases here. A number from the second block passed in would skip
    // every case and reach the null return at the end.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYFAVOURITE: {
        // Calling equals on the literal keeps the comparison null-safe. It also requires the tag
        // to be a String with exactly this text, so a tag of any other type never matches.
        if ("layout/activity_favourite_0".equals(tag)) {
          // A new binding object is created on each call and nothing here caches it. Two calls for
          // the same view therefore give two distinct objects.
          return new ActivityFavouriteBindingImpl(component, view);
        }
        // The tag is joined into the message by string concatenation, so a non-String tag appears
        // as its toString output, and a null tag would appear as "null".
        throw new IllegalArgumentException("The tag for activity_favourite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANGUAGE: {
        if ("layout/activity_language_0".equals(tag)) {
          return new ActivityLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPENFILE: {
        if ("layout/activity_open_file_0".equals(tag)) {
          return new ActivityOpenFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERMISSION: {
        if ("layout/activity_permission_0".equals(tag)) {
          return new ActivityPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYPRANK: {
        if ("layout/activity_play_prank_0".equals(tag)) {
          return new ActivityPlayPrankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_prank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREVIEW: {
        if ("layout/activity_preview_0".equals(tag)) {
          return new ActivityPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORD: {
        if ("layout/activity_record_0".equals(tag)) {
          return new ActivityRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESULTPRANK: {
        if ("layout/activity_result_prank_0".equals(tag)) {
          return new ActivityResultPrankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_result_prank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAVING: {
        if ("layout/activity_saving_0".equals(tag)) {
          return new ActivitySavingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_saving is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSINGLEPERMISSION: {
        if ("layout/activity_single_permission_0".equals(tag)) {
          return new ActivitySinglePermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOUNDPRANK: {
        if ("layout/activity_sound_prank_0".equals(tag)) {
          return new ActivitySoundPrankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sound_prank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDIO: {
        if ("layout/activity_studio_0".equals(tag)) {
          return new ActivityStudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_studio is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEXTAUDIO: {
        if ("layout/activity_text_audio_0".equals(tag)) {
          return new ActivityTextAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_text_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTUTORIAL: {
        if ("layout/activity_tutorial_0".equals(tag)) {
          return new ActivityTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOICEEFFECT: {
        if ("layout/activity_voice_effect_0".equals(tag)) {
          return new ActivityVoiceEffectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voice_effect is invalid. Received: " + tag);
      }
      // Custom views share the same numbered range as screens and dialogs. The switch
      // distinguishes layouts only by internal number, not by kind.
      case  LAYOUT_CUSTOMSEEKBAREDIT: {
        if ("layout/custom_seekbar_edit_0".equals(tag)) {
          return new CustomSeekbarEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_seekbar_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMVIEWCONTROLVOLUME: {
        if ("layout/custom_view_control_volume_0".equals(tag)) {
          return new CustomViewControlVolumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_view_control_volume is invalid. Received: " + tag);
      }
      // dialog_audio_not_saved and dialog_audio_not_saved_effect share a prefix, but equals still
      // tells their tags apart because the whole string must match, not just its start.
      case  LAYOUT_DIALOGAUDIONOTSAVED: {
        if ("layout/dialog_audio_not_saved_0".equals(tag)) {
          return new DialogAudioNotSavedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_audio_not_saved is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAUDIONOTSAVEDEFFECT: {
        if ("layout/dialog_audio_not_saved_effect_0".equals(tag)) {
          return new DialogAudioNotSavedEffectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_audio_not_saved_effect is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSETIME: {
        if ("layout/dialog_choose_time_0".equals(tag)) {
          return new DialogChooseTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_time is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETE: {
        if ("layout/dialog_delete_0".equals(tag)) {
          return new DialogDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDOWNLOAD: {
        if ("layout/dialog_download_0".equals(tag)) {
          return new DialogDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFEEDBACK: {
        if ("layout/dialog_feedback_0".equals(tag)) {
          return new DialogFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSION: {
        if ("layout/dialog_permission_0".equals(tag)) {
          return new DialogPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSIONRINGTONES: {
        if ("layout/dialog_permission_ringtones_0".equals(tag)) {
          return new DialogPermissionRingtonesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_ringtones is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATINGAPP: {
        if ("layout/dialog_rating_app_0".equals(tag)) {
          return new DialogRatingAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rating_app is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRENAME: {
        if ("layout/dialog_rename_0".equals(tag)) {
          return new DialogRenameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rename is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSAVEFILERECORD: {
        if ("layout/dialog_save_file_record_0".equals(tag)) {
          return new DialogSaveFileRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_save_file_record is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETRINGTONES: {
        if ("layout/dialog_set_ringtones_0".equals(tag)) {
          return new DialogSetRingtonesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_ringtones is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUBSUCCESS: {
        if ("layout/dialog_sub_success_0".equals(tag)) {
          return new DialogSubSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sub_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATEAPP: {
        if ("layout/dialog_update_app_0".equals(tag)) {
          return new DialogUpdateAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_app is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAMBIENTSOUND: {
        if ("layout/fragment_ambient_sound_0".equals(tag)) {
          return new FragmentAmbientSoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ambient_sound is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUDIO: {
        if ("layout/fragment_audio_0".equals(tag)) {
          return new FragmentAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTUDIOAUDIO: {
        if ("layout/fragment_studio_audio_0".equals(tag)) {
          return new FragmentStudioAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_studio_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTUDIOVIDEO: {
        if ("layout/fragment_studio_video_0".equals(tag)) {
          return new FragmentStudioVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_studio_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEO: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADSLISTSOUND: {
        if ("layout/item_ads_list_sound_0".equals(tag)) {
          return new ItemAdsListSoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ads_list_sound is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUDIO: {
        if ("layout/item_audio_0".equals(tag)) {
          return new ItemAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUDIOSTUDIO: {
        if ("layout/item_audio_studio_0".equals(tag)) {
          return new ItemAudioStudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audio_studio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEFFECT: {
        if ("layout/item_effect_0".equals(tag)) {
          return new ItemEffectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_effect is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVORITE: {
        if ("layout/item_favorite_0".equals(tag)) {
          return new ItemFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTUTORIAL: {
        if ("layout/item_tutorial_0".equals(tag)) {
          return new ItemTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEO: {
        if ("layout/item_video_0".equals(tag)) {
          return new ItemVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOSTUDIO: {
        if ("layout/item_video_studio_0".equals(tag)) {
          return new ItemVideoStudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_studio is invalid. Received: " + tag);
      }
      // Numbers 48 to 50 belong to the items_ layouts. They stay in this block because each is at
      // most 50.
      case  LAYOUT_ITEMSCATEGORYSOUNDPRANK: {
        if ("layout/items_category_sound_prank_0".equals(tag)) {
          return new ItemsCategorySoundPrankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for items_category_sound_prank is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSSOUNDPRANK: {
        if ("layout/items_sound_prank_0".equals(tag)) {
          return new ItemsSoundPrankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for items_sound_prank is invalid. Received: " + tag);
      }
      // This is the last case of the block. Its number, 50, is the highest that (n - 1) / 50 maps
      // to block 0.
      case  LAYOUT_ITEMSSOUNDPRANKCIRCLE: {
        if ("layout/items_sound_prank_circle_0".equals(tag)) {
          return new ItemsSoundPrankCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for items_sound_prank_circle is invalid. Received: " + tag);
      }
    }
    // Reached only if a number outside 1 to 50 is passed in. getDataBinder's division prevents
    // that for the current table.
    return null;
  }

  /**
   * Performs the same tag check and construction as internalGetViewDataBinding0, for internal
   * numbers 51 to 64. A layout added to the table with a number above 50 needs its case here, or
   * getDataBinder returns null for it even when the tag is correct.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of the second block, internal number 51, whose block index is (51 - 1) / 50 =
      // 1.
      case  LAYOUT_LAYOUTCONFIRMBACKDIALOG: {
        if ("layout/layout_confirm_back_dialog_0".equals(tag)) {
          return new LayoutConfirmBackDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_confirm_back_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDETAILDIALOG: {
        if ("layout/layout_detail_dialog_0".equals(tag)) {
          return new LayoutDetailDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGLOADING: {
        if ("layout/layout_dialog_loading_0".equals(tag)) {
          return new LayoutDialogLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFILEOPTIONDIALOG: {
        if ("layout/layout_file_option_dialog_0".equals(tag)) {
          return new LayoutFileOptionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_file_option_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMAMBIENTSOUND: {
        if ("layout/layout_item_ambient_sound_0".equals(tag)) {
          return new LayoutItemAmbientSoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_ambient_sound is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLANGUAGE: {
        if ("layout/layout_item_language_0".equals(tag)) {
          return new LayoutItemLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_language is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMOPTION: {
        if ("layout/layout_item_option_0".equals(tag)) {
          return new LayoutItemOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_option is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLANGUAGEDIALOG: {
        if ("layout/layout_language_dialog_0".equals(tag)) {
          return new LayoutLanguageDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_language_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAINBUTTONVIEW: {
        if ("layout/layout_main_button_view_0".equals(tag)) {
          return new LayoutMainButtonViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_main_button_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOPENSETTINGDIALOG: {
        if ("layout/layout_open_setting_dialog_0".equals(tag)) {
          return new LayoutOpenSettingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_open_setting_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPERMISSIONVIEW: {
        if ("layout/layout_permission_view_0".equals(tag)) {
          return new LayoutPermissionViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_permission_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGVIEW: {
        if ("layout/layout_setting_view_0".equals(tag)) {
          return new LayoutSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTIMESELECTTIME: {
        if ("layout/layout_time_select_time_0".equals(tag)) {
          return new LayoutTimeSelectTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_time_select_time is invalid. Received: " + tag);
      }
      // Number 64, the last entry. Its tag string must match the key for toast_custom in
      // InnerLayoutIdLookup, so that getLayoutId and this check agree on what a valid tag is.
      case  LAYOUT_TOASTCUSTOM: {
        if ("layout/toast_custom_0".equals(tag)) {
          return new ToastCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toast_custom is invalid. Received: " + tag);
      }
    }
    // Reached only for internal numbers outside 51 to 64, which getDataBinder does not send here
    // with the current table.
    return null;
  }

  /**
   * Variant for a binding built over several root views. It returns null for a null or empty array
   * and for any layout id not in the table. For a mapped layout it requires the first view to
   * carry a tag and then still returns null, because none of the 64 layouts is built from multiple
   * roots here. Only views[0] is inspected; the other views are never read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that reading views[0] below cannot throw ArrayIndexOutOfBoundsException on
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method, with 0 meaning the layout is not one of the 64 mapped
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The length of the array was checked above, but its first element is used directly, so
      // callers must not pass null at index 0 for a mapped layout.
      final Object tag = views[0].getTag();
      // A missing tag on the first root raises the same RuntimeException and message as the
      // single-view method, so both entry points fail the same way.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here.
    return null;
  }

  /**
   * Looks up a root view's tag string in InnerLayoutIdLookup to get the app's R.layout id. For
   * example, the tag "layout/dialog_rename_0" yields R.layout.dialog_rename, and getDataBinder
   * given that id routes to internal number 30 in block 0. A null tag and a tag not in the map
   * both give 0, so 0 is the single "not found" value.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap allows a null key, so a null tag would also come back as 0 without this check;
    // returning early only skips the lookup.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, and a missing key gives null, which must not be unboxed
    // directly.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so an unknown tag gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric bindable-variable id into its name using InnerBrLookup. Ids 0, 1 and 2 are the
   * only keys. Any other id, including a negative one, yields null because SparseArray.get returns
   * null for a missing key, so callers must handle a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The value is returned as stored, with no fallback, so an id not in the table comes back as
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Declares the mappers this one depends on: a single instance of the library's baseAdapters
   * DataBinderMapperImpl. It has the same simple name as this class but lives in another package,
   * which is why it is written with its fully qualified name.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the one dependency added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is created on each call. Nothing in this class keeps or reuses it, so
    // callers that want one shared instance must hold on to it themselves.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of bindable-variable ids. Because it is a nested static class, Java builds its
   * table only when convertBrIdToString first reads it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 3 matches the three entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Keys run from 0 to 2 with no gaps. A new variable needs the next free id and its name
      // added here, because convertBrIdToString returns null for any id that was never put.
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Maps tag strings to R.layout ids for getLayoutId, and like InnerBrLookup it is built only on
   * first use. Its keys are the same 64 strings the two switch methods compare tags against, so
   * each layout can be found in both directions.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 64 matches the number of entries put below. Lookup results do not
     * depend on the capacity, only on the keys present.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(64);

    static {
      // Each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP uses as its key, so
      // getLayoutId's result can be passed straight to getDataBinder. Here the tag for
      // activity_favourite leads to R.layout.activity_favourite and then to internal number 1 in
      // block 0.
      sKeys.put("layout/activity_favourite_0", R.layout.activity_favourite);
      sKeys.put("layout/activity_language_0", R.layout.activity_language);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_open_file_0", R.layout.activity_open_file);
      sKeys.put("layout/activity_permission_0", R.layout.activity_permission);
      sKeys.put("layout/activity_play_prank_0", R.layout.activity_play_prank);
      sKeys.put("layout/activity_preview_0", R.layout.activity_preview);
      sKeys.put("layout/activity_record_0", R.layout.activity_record);
      sKeys.put("layout/activity_result_prank_0", R.layout.activity_result_prank);
      sKeys.put("layout/activity_saving_0", R.layout.activity_saving);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_single_permission_0", R.layout.activity_single_permission);
      sKeys.put("layout/activity_sound_prank_0", R.layout.activity_sound_prank);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_studio_0", R.layout.activity_studio);
      sKeys.put("layout/activity_text_audio_0", R.layout.activity_text_audio);
      sKeys.put("layout/activity_tutorial_0", R.layout.activity_tutorial);
      sKeys.put("layout/activity_voice_effect_0", R.layout.activity_voice_effect);
      sKeys.put("layout/custom_seekbar_edit_0", R.layout.custom_seekbar_edit);
      sKeys.put("layout/custom_view_control_volume_0", R.layout.custom_view_control_volume);
      sKeys.put("layout/dialog_audio_not_saved_0", R.layout.dialog_audio_not_saved);
      sKeys.put("layout/dialog_audio_not_saved_effect_0", R.layout.dialog_audio_not_saved_effect);
      sKeys.put("layout/dialog_choose_time_0", R.layout.dialog_choose_time);
      sKeys.put("layout/dialog_delete_0", R.layout.dialog_delete);
      sKeys.put("layout/dialog_download_0", R.layout.dialog_download);
      sKeys.put("layout/dialog_feedback_0", R.layout.dialog_feedback);
      sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
      sKeys.put("layout/dialog_permission_ringtones_0", R.layout.dialog_permission_ringtones);
      sKeys.put("layout/dialog_rating_app_0", R.layout.dialog_rating_app);
      sKeys.put("layout/dialog_rename_0", R.layout.dialog_rename);
      sKeys.put("layout/dialog_save_file_record_0", R.layout.dialog_save_file_record);
      sKeys.put("layout/dialog_set_ringtones_0", R.layout.dialog_set_ringtones);
      sKeys.put("layout/dialog_sub_success_0", R.layout.dialog_sub_success);
      sKeys.put("layout/dialog_update_app_0", R.layout.dialog_update_app);
      sKeys.put("layout/fragment_ambient_sound_0", R.layout.fragment_ambient_sound);
      sKeys.put("layout/fragment_audio_0", R.layout.fragment_audio);
      sKeys.put("layout/fragment_studio_audio_0", R.layout.fragment_studio_audio);
      sKeys.put("layout/fragment_studio_video_0", R.layout.fragment_studio_video);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/item_ads_list_sound_0", R.layout.item_ads_list_sound);
      sKeys.put("layout/item_audio_0", R.layout.item_audio);
      sKeys.put("layout/item_audio_studio_0", R.layout.item_audio_studio);
      sKeys.put("layout/item_effect_0", R.layout.item_effect);
      sKeys.put("layout/item_favorite_0", R.layout.item_favorite);
      sKeys.put("layout/item_tutorial_0", R.layout.item_tutorial);
      sKeys.put("layout/item_video_0", R.layout.item_video);
      sKeys.put("layout/item_video_studio_0", R.layout.item_video_studio);
      sKeys.put("layout/items_category_sound_prank_0", R.layout.items_category_sound_prank);
      sKeys.put("layout/items_sound_prank_0", R.layout.items_sound_prank);
      sKeys.put("layout/items_sound_prank_circle_0", R.layout.items_sound_prank_circle);
      sKeys.put("layout/layout_confirm_back_dialog_0", R.layout.layout_confirm_back_dialog);
      sKeys.put("layout/layout_detail_dialog_0", R.layout.layout_detail_dialog);
      sKeys.put("layout/layout_dialog_loading_0", R.layout.layout_dialog_loading);
      sKeys.put("layout/layout_file_option_dialog_0", R.layout.layout_file_option_dialog);
      sKeys.put("layout/layout_item_ambient_sound_0", R.layout.layout_item_ambient_sound);
      sKeys.put("layout/layout_item_language_0", R.layout.layout_item_language);
      sKeys.put("layout/layout_item_option_0", R.layout.layout_item_option);
      sKeys.put("layout/layout_language_dialog_0", R.layout.layout_language_dialog);
      sKeys.put("layout/layout_main_button_view_0", R.layout.layout_main_button_view);
      sKeys.put("layout/layout_open_setting_dialog_0", R.layout.layout_open_setting_dialog);
      sKeys.put("layout/layout_permission_view_0", R.layout.layout_permission_view);
      sKeys.put("layout/layout_setting_view_0", R.layout.layout_setting_view);
      sKeys.put("layout/layout_time_select_time_0", R.layout.layout_time_select_time);
      // This is the last of the 64 entries. A new layout needs an entry here, a key in
      // INTERNAL_LAYOUT_ID_LOOKUP, a numbered constant and a switch case in the block its number
      // selects; without all of them, one of the two lookup directions will not find it.
      sKeys.put("layout/toast_custom_0", R.layout.toast_custom);
    }
  }
}
