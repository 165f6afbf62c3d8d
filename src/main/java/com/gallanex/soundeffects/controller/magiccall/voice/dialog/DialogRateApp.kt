/*
 * Shows a rating dialog with five stars, a face icon and a title and quote that change with the
 * chosen score. initView applies the stored score when the dialog is set up, and each star's click
 * listener calls rating() to redraw the views and store the new score. The rate button passes the
 * current score to onRating and does not dismiss the dialog itself. Only the close button
 * dismisses it, because the dialog is set as not cancelable.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.dialog

import android.content.Context
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.DialogRatingAppBinding
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.BaseDialogV2

class DialogRateApp(context: Context) :
    BaseDialogV2<DialogRatingAppBinding>(DialogRatingAppBinding::inflate, context) {
    /**
     * Starts at five, so pressing rate before tapping any star reports 5.
     */
    private var rating = RATING_FIVE

    /**
     * The default is an empty lambda, so pressing rate before a caller assigns one does nothing.
     */
    var onRating:((rate: Int) -> Unit) = {}

    override fun initView() {
        // Back presses and outside touches no longer close the dialog, which leaves imvClose as
        // the only way out.
        setCancelable(false)
        // Draws the views for the stored score so the stars on screen match what btnRate would
        // report.
        rating(rating)
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.imvClose.setOnClickListener {
            dismiss()
        }

        binding.imv1.setOnClickListener {
            rating(RATING_ONE)
        }

        binding.imv2.setOnClickListener {
            rating(RATING_TWO)
        }
        binding.imv3.setOnClickListener {
            rating(RATING_THREE)
        }
        binding.imv4.setOnClickListener {
            rating(RATING_FOUR)
        }
        binding.imv5.setOnClickListener {
            rating(RATING_FIVE)
        }
        binding.btnRate.setOnClickListener {
            // Reports the score last applied by rating(); for example, tapping imv3 and then rate
            // sends 3.
            onRating.invoke(rating)
        }
    }

    /**
     * Colours stars one through position yellow and the rest gray, then shows img_feel_N for the
     * same N. Scores 1 to 3 share the _123 title and quote, and scores 4 and 5 share the _45 ones.
     * It is only called with the companion constants.
     */
    private fun rating(position: Int) {
        when (position) {
            RATING_ONE -> {
                binding.imv1.setImageResource(R.drawable.img_star_yellow)
                binding.imv2.setImageResource(R.drawable.img_star_gray)
                binding.imv3.setImageResource(R.drawable.img_star_gray)
                binding.imv4.setImageResource(R.drawable.img_star_gray)
                binding.imv5.setImageResource(R.drawable.img_star_gray)
                binding.imvIcon.setImageResource(R.drawable.img_feel_1)
                binding.tvTitle.text = context.getString(R.string.str_title_rating_123)
                binding.tvContent.text = context.getString(R.string.str_quote_rating_123)

            }
            RATING_TWO -> {
                binding.imv1.setImageResource(R.drawable.img_star_yellow)
                binding.imv2.setImageResource(R.drawable.img_star_yellow)
                binding.imv3.setImageResource(R.drawable.img_star_gray)
                binding.imv4.setImageResource(R.drawable.img_star_gray)
                binding.imv5.setImageResource(R.drawable.img_star_gray)
                binding.imvIcon.setImageResource(R.drawable.img_feel_2)
                binding.tvTitle.text = context.getString(R.string.str_title_rating_123)
                binding.tvContent.text = context.getString(R.string.str_quote_rating_123)
            }

            RATING_THREE -> {
                binding.imv1.setImageResource(R.drawable.img_star_yellow)
                binding.imv2.setImageResource(R.drawable.img_star_yellow)
                binding.imv3.setImageResource(R.drawable.img_star_yellow)
                binding.imv4.setImageResource(R.drawable.img_star_gray)
                binding.imv5.setImageResource(R.drawable.img_star_gray)
                binding.imvIcon.setImageResource(R.drawable.img_feel_3)
                binding.tvTitle.text = context.getString(R.string.str_title_rating_123)
                binding.tvContent.text = context.getString(R.string.str_quote_rating_123)
            }

            RATING_FOUR -> {
                binding.imv1.setImageResource(R.drawable.img_star_yellow)
                binding.imv2.setImageResource(R.drawable.img_star_yellow)
                binding.imv3.setImageResource(R.drawable.img_star_yellow)
                binding.imv4.setImageResource(R.drawable.img_star_yellow)
                binding.imv5.setImageResource(R.drawable.img_star_gray)
                binding.imvIcon.setImageResource(R.drawable.img_feel_4)
                // From four stars up, the title and quote switch from the _123 strings to the _45
                // strings.
                binding.tvTitle.text = context.getString(R.string.str_title_rating_45)
                binding.tvContent.text = context.getString(R.string.str_quote_rating_45)
            }

            RATING_FIVE -> {
                binding.imv1.setImageResource(R.drawable.img_star_yellow)
                binding.imv2.setImageResource(R.drawable.img_star_yellow)
                binding.imv3.setImageResource(R.drawable.img_star_yellow)
                binding.imv4.setImageResource(R.drawable.img_star_yellow)
                binding.imv5.setImageResource(R.drawable.img_star_yellow)
                binding.imvIcon.setImageResource(R.drawable.img_feel_5)
                binding.tvTitle.text = context.getString(R.string.str_title_rating_45)
                binding.tvContent.text = context.getString(R.string.str_quote_rating_45)
            }




        }
        // The score is stored after the views are updated, so the rate button always sends the
        // last score the user saw.
        this.rating = position
    }

    /**
     * These constants are both the when branches in rating() and the numbers handed to onRating.
     */
    companion object {
        const val RATING_ONE = 1
        const val RATING_TWO = 2
        const val RATING_THREE = 3
        const val RATING_FOUR = 4
        const val RATING_FIVE = 5
    }
}

/**
 * Does the same as assigning onRating directly; each call replaces the previous callback.
 */
fun DialogRateApp.setOnRating(onRating: (rate: Int) -> Unit) {
    this.onRating = onRating
}
