/*
 * Shows one static layout whose resource id is passed in through fragment arguments. newInstance
 * stores the id in a Bundle, onCreate reads it back, and onCreateView inflates it. Arguments
 * survive recreation by the system, so the id is restored too.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

class PagerFragment : Fragment() {
    companion object {
        private const val KEY_LAYOUT_RESOURCE = "KEY_LAYOUT_RESOURCE"
        fun newInstance(layoutRes: Int): PagerFragment {
            val fragment = PagerFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_LAYOUT_RESOURCE, layoutRes)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * -1 means no layout was given. In that case onCreateView returns null and the fragment has no
     * view.
     */
    private var layoutRes = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            layoutRes = requireArguments().getInt(KEY_LAYOUT_RESOURCE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return if (layoutRes != -1) {
            inflater.inflate(layoutRes, container, false)
        } else null
    }
}
