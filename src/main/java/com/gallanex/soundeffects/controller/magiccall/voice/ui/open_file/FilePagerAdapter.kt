/*
 * Supplies a ViewPager2 with two pages, an audio fragment at position 0 and a video fragment at
 * position 1, each built through its newInstance factory with the same nullable ICallBackCheck
 * given to this adapter.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.open_file

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gallanex.soundeffects.controller.magiccall.voice.ui.open_file.audio.AudioFragment
import com.gallanex.soundeffects.controller.magiccall.voice.ui.open_file.video.VideoFragment
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.ICallBackCheck

class FilePagerAdapter(fragmentActivity: FragmentActivity, private val isSwipe: ICallBackCheck?) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = 2

    /**
     * With the count fixed at 2 only positions 0 and 1 are requested; any other position falls
     * back to an audio page.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> AudioFragment.newInstance(isSwipe)
            1 -> VideoFragment.newInstance(isSwipe)
            else -> AudioFragment.newInstance(isSwipe)
        }
    }
}
