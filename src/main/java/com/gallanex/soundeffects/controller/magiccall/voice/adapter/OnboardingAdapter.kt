/*
 * Pages through onboarding screens, where each list entry is a layout resource id and page i is a
 * PagerFragment that inflates listPage[i].
 */
package com.gallanex.soundeffects.controller.magiccall.voice.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnboardingAdapter(fragmentActivity: FragmentActivity, private val listPage: List<Int>) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return listPage.size
    }

    override fun createFragment(position: Int): Fragment {
        return PagerFragment.newInstance(listPage[position])
    }
}
