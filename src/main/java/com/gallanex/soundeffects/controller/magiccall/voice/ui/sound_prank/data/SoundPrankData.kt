/*
 * Builds the sound prank category list from six parallel lists that share one order: keys, avatar
 * asset URIs, background and title color strings, display names and raw audio resource ids.
 * getListCategorySoundPrank walks the key list and reads the same index from each of the other
 * lists, so entry i of every list describes the same category. Adding, removing or reordering a
 * category needs the same edit at the same position in all six lists.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.sound_prank.data

import android.content.Context
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.CategorySoundPrankModel

/**
 * The plain lists are built once, when the object is first accessed; the display names need a
 * Context and the audio ids take one, so those two are functions that build a new list on each
 * call.
 */
object SoundPrankData {

    /**
     * Holds 20 keys, and this list's size alone drives the loop in getListCategorySoundPrank. Any
     * other list shorter than this throws IndexOutOfBoundsException when the category list is
     * built.
     */
    private val listNameCategory = ArrayList(mutableListOf<String>().apply {
        add("fart")
        add("burp")
        add("hair_clipper")
        add("funny")
        add("halloween")
        add("scary")
        add("breaking")
        add("car_horn")
        add("car_engine")
        add("stun_gun")
        add("police")
        add("man_sneeze")
        add("toilet_flush")
        add("gun")
        add("doorbell")
        add("scissors")
        add("man_cough")
        add("women_cough")
        add("women_sneeze")
        add("laugh")
    })

    /**
     * Holds raw resource ids, one per category in key order. The getter calls this once per index
     * and keeps only the element at that index, so a new 20-entry list is built for each category.
     */
    private fun listPathAudio(context: Context): ArrayList<Int> {
        return ArrayList(mutableListOf<Int>().apply {
            add(R.raw.fart_fart_1)
            add(R.raw.funny_burp_1)
            add(R.raw.hair_clipper_1)
            add(R.raw.funny_airhorn_1)
            add(R.raw.halloween1)
            add(R.raw.scary_1)
            add(R.raw.breaking_1)
            add(R.raw.funny_carhorn_1)
            add(R.raw.funny_carengine_1)
            add(R.raw.stun_gun_1)
            add(R.raw.funny_police_1)
            add(R.raw.man_sneeze_1)
            add(R.raw.toilet_flush_1)
            add(R.raw.gun_1)
            add(R.raw.funny_doorbell_1)
            add(R.raw.scissors_1)
            add(R.raw.man_cough_1)
            add(R.raw.woman_cough_1)
            add(R.raw.woman_sneeze_1)
            add(R.raw.laugh_1)
        })
    }

    /**
     * Holds asset-folder URIs as plain strings, so a misspelled file name is not caught at compile
     * time and shows up only when the image is loaded.
     */
    private val listAvatarCategoriesSoundPrank = ArrayList(mutableListOf<String>().apply {
        add("file:///android_asset/avatar/img_fart.webp")
        add("file:///android_asset/avatar/img_burp.webp")
        add("file:///android_asset/avatar/img_hair.webp")
        add("file:///android_asset/avatar/img_air_horn.webp")
        add("file:///android_asset/avatar/img_halloween.webp")
        add("file:///android_asset/avatar/img_scary.webp")
        add("file:///android_asset/avatar/img_breaking.webp")
        add("file:///android_asset/avatar/img_car_horn.webp")
        add("file:///android_asset/avatar/img_engine.webp")
        add("file:///android_asset/avatar/img_stun_gun.webp")
        add("file:///android_asset/avatar/img_hand_gun.webp")
        add("file:///android_asset/avatar/img_man_sneeze.webp")
        add("file:///android_asset/avatar/img_toilet.webp")
        add("file:///android_asset/avatar/img_gun.webp")
        add("file:///android_asset/avatar/img_door_bell.webp")
        add("file:///android_asset/avatar/img_scissors.webp")
        add("file:///android_asset/avatar/img_man_cough.webp")
        add("file:///android_asset/avatar/img_woman_cough.webp")
        add("file:///android_asset/avatar/img_woman_sneeze.webp")
        add("file:///android_asset/avatar/img_laugh.webp")
    })

    /**
     * Holds #RRGGBB color strings that repeat every 8 entries, so indexes 0, 8 and 16 all get
     * "#B5FFF6". The cycle is written out in full because the getter indexes this list directly
     * for every category.
     */
    private val listBackgroundColor = ArrayList(mutableListOf<String>().apply {
        add("#B5FFF6")
        add("#FEE6B6")
        add("#BCFFBB")
        add("#D1BBFF")
        add("#C6E9FF")
        add("#FFCCBB")
        add("#FEADAD")
        add("#FFF4BB")
        add("#B5FFF6")
        add("#FEE6B6")
        add("#BCFFBB")
        add("#D1BBFF")
        add("#C6E9FF")
        add("#FFCCBB")
        add("#FEADAD")
        add("#FFF4BB")
        add("#B5FFF6")
        add("#FEE6B6")
        add("#BCFFBB")
        add("#D1BBFF")
    })

    /**
     * Repeats on the same 8-entry cycle as listBackgroundColor and is paired with it by index. For
     * example, index 9 gets background "#FEE6B6" and title "#FFB068".
     */
    private val listTitleColor = ArrayList(mutableListOf<String>().apply {
        add("#09FCDF")
        add("#FFB068")
        add("#52FF4F")
        add("#C77FFF")
        add("#72C7FE")
        add("#FF967F")
        add("#FF6868")
        add("#FFED4F")
        add("#09FCDF")
        add("#FFB068")
        add("#52FF4F")
        add("#C77FFF")
        add("#72C7FE")
        add("#FF967F")
        add("#FF6868")
        add("#FFED4F")
        add("#09FCDF")
        add("#FFB068")
        add("#52FF4F")
        add("#C77FFF")
    })

    /**
     * Resolves names through context.getString, so they follow the resources of the passed
     * Context. Like the audio list, it is rebuilt for each index of the loop, which makes 20
     * builds of 20 lookups per call of the getter.
     */
    private fun listNameFormat(context: Context): ArrayList<String> {
        return ArrayList(mutableListOf<String>().apply {
            add(context.getString(R.string.str_fart))
            add(context.getString(R.string.str_Burp))
            add(context.getString(R.string.str_Hair_Clipper))
            add(context.getString(R.string.str_Airhorn))
            add(context.getString(R.string.str_Halloween))
            add(context.getString(R.string.str_Scary))
            add(context.getString(R.string.str_Breaking))
            add(context.getString(R.string.str_Car_horn))
            add(context.getString(R.string.str_Car_Engine))
            add(context.getString(R.string.str_Stun_Gun))
            add(context.getString(R.string.str_Police))
            add(context.getString(R.string.str_Man_Sneeze))
            add(context.getString(R.string.str_Toilet_Flushing))
            add(context.getString(R.string.str_Gun))
            add(context.getString(R.string.str_door_bell))
            add(context.getString(R.string.str_Scissors))
            add(context.getString(R.string.str_Man_Cough))
            add(context.getString(R.string.str_Woman_Cough))
            add(context.getString(R.string.str_Woman_Sneeze))
            add(context.getString(R.string.str_Laughing))
        })
    }

    /**
     * Returns a new list on every call, so callers can modify it without affecting other callers.
     * Ids equal positions 0 to 19. For example, index 2 yields name "hair_clipper", the
     * img_hair.webp avatar, background "#BCFFBB", title "#52FF4F", the str_Hair_Clipper text and
     * R.raw.hair_clipper_1.
     */
    fun getListCategorySoundPrank(context: Context): ArrayList<CategorySoundPrankModel> {
        val list = ArrayList<CategorySoundPrankModel>()
        listNameCategory.forEachIndexed { index, value ->
            list.add(
                CategorySoundPrankModel(
                    id = index,
                    pathPreviewAvatar = listAvatarCategoriesSoundPrank[index],
                    name = value,
                    backgroundRes = listBackgroundColor[index],
                    titleBackgroundRes = listTitleColor[index],
                    nameFormat = listNameFormat(context)[index],
                    pathAudio = listPathAudio(context)[index]
                )
            )
        }
        return list
    }
}
