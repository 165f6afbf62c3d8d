/*
 * Supplies a two-page pager for the studio screen: page 0 builds an audio studio fragment and page
 * 1 a video one, each handed the same optional swipe callback.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.studio

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gallanex.soundeffects.controller.magiccall.voice.ui.studio.audio.AudioStudioFragment
import com.gallanex.soundeffects.controller.magiccall.voice.ui.studio.video.VideoStudioFragment
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.ICallBackCheck

class StudioPagerAdapter(fragmentActivity: FragmentActivity, private val isSwipe:ICallBackCheck?) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        // This fixed count must match the positions handled in createFragment.
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when(position){
            0->{
                AudioStudioFragment(isSwipe)
            }
            1->{
                VideoStudioFragment(isSwipe)
            }
            else->{
                AudioStudioFragment(isSwipe)
            }
        }
    }
}
