/*
 * Builds the fixed catalogue of prank-sound categories that the app lists. Each entry is a
 * serializable record with an asset avatar URI, a lowercase key, two "#RRGGBB" colour strings, a
 * localized display name and a drawable id. The companion object has two factory functions that
 * return the same twenty categories, with ids 0 to 19 in the same order. listSound also mixes in
 * four TYPE_ADS entries with ids 100 to 103. Both functions look up display names through the
 * passed Context when they are called. Each call creates new objects, so flags changed on one
 * returned list never show up in another.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.data.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.gallanex.soundeffects.controller.magiccall.voice.R
import java.io.Serializable

/**
 * One category row. The six properties marked with SerializedName have their JSON keys set to
 * their own property names. type, isLoadingData, pathBg, isSelected and pathAudio carry no
 * annotation. id and name are nullable, so readers must handle null as well as the -1 and ""
 * defaults. isLoadingData, pathBg and isSelected are var and change on the instance in place.
 * Data-class equals and hashCode cover every constructor property, so setting isSelected also
 * changes equality and hash, which matters for hashed collections or list diffing. Every entry the
 * factories build leaves pathAudio at 0.
 */
data class CategorySoundPrankModel(
    @SerializedName("id") val id: Int? = -1,
    @SerializedName("pathPreviewAvatar") val pathPreviewAvatar: String? = "",
    @SerializedName("name") val name: String? = "",
    @SerializedName("backgroundRes") val backgroundRes: String = "",
    @SerializedName("titleBackgroundRes") val titleBackgroundRes: String = "",
    @SerializedName("nameFormat") val nameFormat: String = "",
    val type: Int = TYPE_NORMAL,
    var isLoadingData: Boolean = true,
    var pathBg: Int = 0,
    var isSelected : Boolean = false,
    val pathAudio: Int = 0,
) : Serializable {

    /**
     * Holds only constants and factory functions, with no stored state. Each factory call
     * allocates new instances, so callers can mutate the returned items without affecting later
     * calls. The two lists are written out separately and nothing links them. Changing a
     * category's avatar, colours, drawable or string means editing the matching entry in both
     * functions, or the two views will disagree.
     */
    companion object {

        /**
         * Type of a real sound category. Every entry that does not pass type gets this value.
         */
        const val TYPE_NORMAL = 0
        /**
         * Marks an ad placeholder slot. These entries carry empty strings for every text field,
         * pathBg 0 and isLoadingData false. Real categories keep the default true. Code that
         * renders or handles a row should check type before it reads the avatar URI, colours or
         * nameFormat, because all of these are blank here.
         */
        const val TYPE_ADS = 1


        /**
         * Returns 24 items: the twenty real categories in id order 0 to 19, plus ad placeholders
         * at list indexes 1, 7, 13 and 19. That puts one after the first category and one after
         * each further five, with none after the last four. Because the placeholders shift
         * positions, a category's index is not its id: id 6 sits at index 8, after 0, 100, 1, 2,
         * 3, 4, 5 and 101. Look items up by id, not by position. name is a key, not the avatar
         * file name: id 3 is "funny" with the air-horn avatar.
         */
        fun listSound(context: Context): List<CategorySoundPrankModel> = arrayListOf(
            CategorySoundPrankModel(
                id = 0,
                pathPreviewAvatar = "file:///android_asset/avatar/img_fart.webp",
                name = "fart",
                backgroundRes = "#DAFEFE",
                titleBackgroundRes = "#09FCDF",
                nameFormat = context.getString(R.string.str_fart),
                pathBg = R.drawable.bgs_blue,
            ),
            CategorySoundPrankModel(
                id = 100,
                pathPreviewAvatar = "",
                name = "",
                backgroundRes = "",
                titleBackgroundRes = "",
                nameFormat = "",
                type = TYPE_ADS,
                isLoadingData = false
            ),
            CategorySoundPrankModel(
                id = 1,
                pathPreviewAvatar = "file:///android_asset/avatar/img_burp.webp",
                name = "burp",
                backgroundRes = "#FEFADA",
                titleBackgroundRes = "#FFB068",
                nameFormat = context.getString(R.string.str_Burp),
                pathBg = R.drawable.bgs_orange,
            ),
            CategorySoundPrankModel(
                id = 2,
                pathPreviewAvatar = "file:///android_asset/avatar/img_hair.webp",
                name = "hair_clipper",
                backgroundRes = "#DAFEE2",
                titleBackgroundRes = "#52FF4F",
                nameFormat = context.getString(R.string.str_Hair_Clipper),
                pathBg = R.drawable.bgs_green,
            ),
            CategorySoundPrankModel(
                id = 3,
                pathPreviewAvatar = "file:///android_asset/avatar/img_air_horn.webp",
                name = "funny",
                backgroundRes = "#E8DAFE",
                titleBackgroundRes = "#C77FFF",
                nameFormat = context.getString(R.string.str_Airhorn),
                pathBg = R.drawable.bgs_purple,
            ),
            CategorySoundPrankModel(
                id = 4,
                pathPreviewAvatar = "file:///android_asset/avatar/img_halloween.webp",
                name = "halloween",
                backgroundRes = "#DAFEF5",
                titleBackgroundRes = "#72C7FE",
                nameFormat = context.getString(R.string.str_Halloween),
                pathBg = R.drawable.bgs_blue_2,
            ),
            CategorySoundPrankModel(
                id = 5,
                pathPreviewAvatar = "file:///android_asset/avatar/img_scary.webp",
                name = "scary",
                backgroundRes = "#FF967F",
                titleBackgroundRes = "#72C7FE",
                nameFormat = context.getString(R.string.str_Scary),
                pathBg = R.drawable.bgs_red,
            ),
            CategorySoundPrankModel(
                id = 101,
                pathPreviewAvatar = "",
                name = "",
                backgroundRes = "",
                titleBackgroundRes = "",
                nameFormat = "",
                type = TYPE_ADS,
                isLoadingData = false
            ),
            CategorySoundPrankModel(
                id = 6,
                pathPreviewAvatar = "file:///android_asset/avatar/img_breaking.webp",
                name = "breaking",
                backgroundRes = "#DAFEF5",
                titleBackgroundRes = "#FF6868",
                nameFormat = context.getString(R.string.str_Breaking),
                pathBg = R.drawable.bgs_blue_2,
            ),
            CategorySoundPrankModel(
                id = 7,
                pathPreviewAvatar = "file:///android_asset/avatar/img_car_horn.webp",
                name = "car_horn",
                backgroundRes = "#FBFEDA",
                titleBackgroundRes = "#FFED4F",
                nameFormat = context.getString(R.string.str_Car_horn),
                pathBg = R.drawable.bgs_yellow,
            ),
            CategorySoundPrankModel(
                id = 8,
                pathPreviewAvatar = "file:///android_asset/avatar/img_engine.webp",
                name = "car_engine",
                backgroundRes = "#DAFEFE",
                titleBackgroundRes = "#09FCDF",
                nameFormat = context.getString(R.string.str_Car_Engine),
                pathBg = R.drawable.bgs_blue,
            ),
            CategorySoundPrankModel(
                id = 9,
                pathPreviewAvatar = "file:///android_asset/avatar/img_stun_gun.webp",
                name = "stun_gun",
                backgroundRes = "#FEFADA",
                titleBackgroundRes = "#FFB068",
                nameFormat = context.getString(R.string.str_Stun_Gun),
                pathBg = R.drawable.bgs_orange,
            ),
            CategorySoundPrankModel(
                id = 10,
                pathPreviewAvatar = "file:///android_asset/avatar/img_hand_gun.webp",
                name = "police",
                backgroundRes = "#DAFEE2",
                titleBackgroundRes = "#52FF4F",
                nameFormat = context.getString(R.string.str_Police),
                pathBg = R.drawable.bgs_green,
            ),
            CategorySoundPrankModel(
                id = 102,
                pathPreviewAvatar = "",
                name = "",
                backgroundRes = "",
                titleBackgroundRes = "",
                nameFormat = "",
                type = TYPE_ADS,
                isLoadingData = false
            ),
            CategorySoundPrankModel(
                id = 11,
                pathPreviewAvatar = "file:///android_asset/avatar/img_man_sneeze.webp",
                name = "man_sneeze",
                backgroundRes = "#E8DAFE",
                titleBackgroundRes = "#C77FFF",
                nameFormat = context.getString(R.string.str_Man_Sneeze),
                pathBg = R.drawable.bgs_purple,
            ),
            CategorySoundPrankModel(
                id = 12,
                pathPreviewAvatar = "file:///android_asset/avatar/img_toilet.webp",
                name = "toilet_flush",
                backgroundRes = "#DAFEFE",
                titleBackgroundRes = "#72C7FE",
                nameFormat = context.getString(R.string.str_Toilet_Flushing),
                pathBg = R.drawable.bgs_blue,
            ),
            CategorySoundPrankModel(
                id = 13,
                pathPreviewAvatar = "file:///android_asset/avatar/img_gun.webp",
                name = "gun",
                backgroundRes = "#FEE7DA",
                titleBackgroundRes = "#FF967F",
                nameFormat = context.getString(R.string.str_Gun),
                pathBg = R.drawable.bgs_red,
            ),
            CategorySoundPrankModel(
                id = 14,
                pathPreviewAvatar = "file:///android_asset/avatar/img_door_bell.webp",
                name = "doorbell",
                backgroundRes = "#FBFEDA",
                titleBackgroundRes = "#FF6868",
                nameFormat = context.getString(R.string.str_door_bell),
                pathBg = R.drawable.bgs_yellow,
            ),
            CategorySoundPrankModel(
                id = 15,
                pathPreviewAvatar = "file:///android_asset/avatar/img_scissors.webp",
                name = "scissors",
                backgroundRes = "#DAFEF5",
                titleBackgroundRes = "#FFED4F",
                nameFormat = context.getString(R.string.str_Scissors),
                pathBg = R.drawable.bgs_blue_2,
            ),
            CategorySoundPrankModel(
                id = 103,
                pathPreviewAvatar = "",
                name = "",
                backgroundRes = "",
                titleBackgroundRes = "",
                nameFormat = "",
                type = TYPE_ADS,
                isLoadingData = false
            ),
            CategorySoundPrankModel(
                id = 16,
                pathPreviewAvatar = "file:///android_asset/avatar/img_man_cough.webp",
                name = "man_cough",
                backgroundRes = "#DAFEFE",
                titleBackgroundRes = "#09FCDF",
                nameFormat = context.getString(R.string.str_Man_Cough),
                pathBg = R.drawable.bgs_blue,
            ),
            CategorySoundPrankModel(
                id = 17,
                pathPreviewAvatar = "file:///android_asset/avatar/img_woman_cough.webp",
                name = "women_cough",
                backgroundRes = "#FEFADA",
                titleBackgroundRes = "#FFB068",
                nameFormat = context.getString(R.string.str_Woman_Cough),
                pathBg = R.drawable.bgs_orange,
            ),
            CategorySoundPrankModel(
                id = 18,
                pathPreviewAvatar = "file:///android_asset/avatar/img_woman_sneeze.webp",
                name = "women_sneeze",
                backgroundRes = "#FEE7DA",
                titleBackgroundRes = "#52FF4F",
                nameFormat = context.getString(R.string.str_Woman_Sneeze),
                pathBg = R.drawable.bgs_red,
            ),
            CategorySoundPrankModel(
                id = 19,
                pathPreviewAvatar = "file:///android_asset/avatar/img_laugh.webp",
                name = "laugh",
                backgroundRes = "#E8DAFE",
                titleBackgroundRes = "#C77FFF",
                nameFormat = context.getString(R.string.str_Laughing),
                pathBg = R.drawable.bgs_purple,
            )
        )

        /**
         * Returns the same twenty real categories as listSound, with ids 0 to 19 in the same order
         * and identical field values, but with no TYPE_ADS entries. Here each item's list index
         * equals its id; for example, index 13 holds id 13, "gun". Colours and drawables repeat
         * across entries (ids 0, 8, 12 and 16 all use bgs_blue), so only id identifies a category
         * uniquely. Code that moves a selection between the two lists should match by id, since
         * position 8 is id 6 in listSound but id 8 here.
         */
        fun listSoundNotADS(context: Context): List<CategorySoundPrankModel> = arrayListOf(
            CategorySoundPrankModel(
                id = 0,
                pathPreviewAvatar = "file:///android_asset/avatar/img_fart.webp",
                name = "fart",
                backgroundRes = "#DAFEFE",
                titleBackgroundRes = "#09FCDF",
                nameFormat = context.getString(R.string.str_fart),
                pathBg = R.drawable.bgs_blue,
            ),
            CategorySoundPrankModel(
                id = 1,
                pathPreviewAvatar = "file:///android_asset/avatar/img_burp.webp",
                name = "burp",
                backgroundRes = "#FEFADA",
                titleBackgroundRes = "#FFB068",
                nameFormat = context.getString(R.string.str_Burp),
                pathBg = R.drawable.bgs_orange,
            ),
            CategorySoundPrankModel(
                id = 2,
                pathPreviewAvatar = "file:///android_asset/avatar/img_hair.webp",
                name = "hair_clipper",
                backgroundRes = "#DAFEE2",
                titleBackgroundRes = "#52FF4F",
                nameFormat = context.getString(R.string.str_Hair_Clipper),
                pathBg = R.drawable.bgs_green,
            ),
            CategorySoundPrankModel(
                id = 3,
                pathPreviewAvatar = "file:///android_asset/avatar/img_air_horn.webp",
                name = "funny",
                backgroundRes = "#E8DAFE",
                titleBackgroundRes = "#C77FFF",
                nameFormat = context.getString(R.string.str_Airhorn),
                pathBg = R.drawable.bgs_purple,
            ),
            CategorySoundPrankModel(
                id = 4,
                pathPreviewAvatar = "file:///android_asset/avatar/img_halloween.webp",
                name = "halloween",
                backgroundRes = "#DAFEF5",
                titleBackgroundRes = "#72C7FE",
                nameFormat = context.getString(R.string.str_Halloween),
                pathBg = R.drawable.bgs_blue_2,
            ),
            CategorySoundPrankModel(
                id = 5,
                pathPreviewAvatar = "file:///android_asset/avatar/img_scary.webp",
                name = "scary",
                backgroundRes = "#FF967F",
                titleBackgroundRes = "#72C7FE",
                nameFormat = context.getString(R.string.str_Scary),
                pathBg = R.drawable.bgs_red,
            ),
            CategorySoundPrankModel(
                id = 6,
                pathPreviewAvatar = "file:///android_asset/avatar/img_breaking.webp",
                name = "breaking",
                backgroundRes = "#DAFEF5",
                titleBackgroundRes = "#FF6868",
                nameFormat = context.getString(R.string.str_Breaking),
                pathBg = R.drawable.bgs_blue_2,
            ),
            CategorySoundPrankModel(
                id = 7,
                pathPreviewAvatar = "file:///android_asset/avatar/img_car_horn.webp",
                name = "car_horn",
                backgroundRes = "#FBFEDA",
                titleBackgroundRes = "#FFED4F",
                nameFormat = context.getString(R.string.str_Car_horn),
                pathBg = R.drawable.bgs_yellow,
            ),
            CategorySoundPrankModel(
                id = 8,
                pathPreviewAvatar = "file:///android_asset/avatar/img_engine.webp",
                name = "car_engine",
                backgroundRes = "#DAFEFE",
                titleBackgroundRes = "#09FCDF",
                nameFormat = context.getString(R.string.str_Car_Engine),
                pathBg = R.drawable.bgs_blue,
            ),
            CategorySoundPrankModel(
                id = 9,
                pathPreviewAvatar = "file:///android_asset/avatar/img_stun_gun.webp",
                name = "stun_gun",
                backgroundRes = "#FEFADA",
                titleBackgroundRes = "#FFB068",
                nameFormat = context.getString(R.string.str_Stun_Gun),
                pathBg = R.drawable.bgs_orange,
            ),
            CategorySoundPrankModel(
                id = 10,
                pathPreviewAvatar = "file:///android_asset/avatar/img_hand_gun.webp",
                name = "police",
                backgroundRes = "#DAFEE2",
                titleBackgroundRes = "#52FF4F",
                nameFormat = context.getString(R.string.str_Police),
                pathBg = R.drawable.bgs_green,
            ),
            CategorySoundPrankModel(
                id = 11,
                pathPreviewAvatar = "file:///android_asset/avatar/img_man_sneeze.webp",
                name = "man_sneeze",
                backgroundRes = "#E8DAFE",
                titleBackgroundRes = "#C77FFF",
                nameFormat = context.getString(R.string.str_Man_Sneeze),
                pathBg = R.drawable.bgs_purple,
            ),
            CategorySoundPrankModel(
                id = 12,
                pathPreviewAvatar = "file:///android_asset/avatar/img_toilet.webp",
                name = "toilet_flush",
                backgroundRes = "#DAFEFE",
                titleBackgroundRes = "#72C7FE",
                nameFormat = context.getString(R.string.str_Toilet_Flushing),
                pathBg = R.drawable.bgs_blue,
            ),
            CategorySoundPrankModel(
                id = 13,
                pathPreviewAvatar = "file:///android_asset/avatar/img_gun.webp",
                name = "gun",
                backgroundRes = "#FEE7DA",
                titleBackgroundRes = "#FF967F",
                nameFormat = context.getString(R.string.str_Gun),
                pathBg = R.drawable.bgs_red,
            ),
            CategorySoundPrankModel(
                id = 14,
                pathPreviewAvatar = "file:///android_asset/avatar/img_door_bell.webp",
                name = "doorbell",
                backgroundRes = "#FBFEDA",
                titleBackgroundRes = "#FF6868",
                nameFormat = context.getString(R.string.str_door_bell),
                pathBg = R.drawable.bgs_yellow,
            ),
            CategorySoundPrankModel(
                id = 15,
                pathPreviewAvatar = "file:///android_asset/avatar/img_scissors.webp",
                name = "scissors",
                backgroundRes = "#DAFEF5",
                titleBackgroundRes = "#FFED4F",
                nameFormat = context.getString(R.string.str_Scissors),
                pathBg = R.drawable.bgs_blue_2,
            ),
            CategorySoundPrankModel(
                id = 16,
                pathPreviewAvatar = "file:///android_asset/avatar/img_man_cough.webp",
                name = "man_cough",
                backgroundRes = "#DAFEFE",
                titleBackgroundRes = "#09FCDF",
                nameFormat = context.getString(R.string.str_Man_Cough),
                pathBg = R.drawable.bgs_blue,
            ),
            CategorySoundPrankModel(
                id = 17,
                pathPreviewAvatar = "file:///android_asset/avatar/img_woman_cough.webp",
                name = "women_cough",
                backgroundRes = "#FEFADA",
                titleBackgroundRes = "#FFB068",
                nameFormat = context.getString(R.string.str_Woman_Cough),
                pathBg = R.drawable.bgs_orange,
            ),
            CategorySoundPrankModel(
                id = 18,
                pathPreviewAvatar = "file:///android_asset/avatar/img_woman_sneeze.webp",
                name = "women_sneeze",
                backgroundRes = "#FEE7DA",
                titleBackgroundRes = "#52FF4F",
                nameFormat = context.getString(R.string.str_Woman_Sneeze),
                pathBg = R.drawable.bgs_red,
            ),
            CategorySoundPrankModel(
                id = 19,
                pathPreviewAvatar = "file:///android_asset/avatar/img_laugh.webp",
                name = "laugh",
                backgroundRes = "#E8DAFE",
                titleBackgroundRes = "#C77FFF",
                nameFormat = context.getString(R.string.str_Laughing),
                pathBg = R.drawable.bgs_purple,
            ),
        )
    }
}
