/*
 * Supplies two ViewPager2 pages for the voice effect screen and creates a fresh fragment each time
 * the pager asks for a position.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect.fragment.AllEffectsFragment
import com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect.fragment.AmbientSoundFragment

class VoiceEffectsPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Positions are matched against the activity's TAB_EFFECT and TAB_AMBIENT constants. A
        // position equal to neither falls back to AllEffectsFragment, so getItemCount and those
        // constants must agree.
        return when (position) {
            VoiceEffectActivity.TAB_EFFECT -> AllEffectsFragment()
            VoiceEffectActivity.TAB_AMBIENT -> AmbientSoundFragment()
            else -> AllEffectsFragment()
        }
    }
}
