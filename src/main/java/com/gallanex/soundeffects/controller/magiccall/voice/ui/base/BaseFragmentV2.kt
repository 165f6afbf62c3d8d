/*
 * Base for view-binding fragments. A subclass passes its binding's inflate function, and the three
 * hooks run in order once the view exists, so each of them can use binding.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.DialogLoading

/**
 * View-binding fragment: the binding is inflated in onCreateView, then initView, initData and
 * initListener run once the view exists.
 */
abstract class BaseFragmentV2<B : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> B,
) : Fragment() {

    lateinit var binding: B
        private set

    /**
     * Built on first use, which must happen while the fragment is attached because requireContext
     * throws otherwise; the same dialog is reused after that.
     */
    val loadingDialog by lazy { DialogLoading(requireContext()) }

    protected abstract fun initView()
    protected abstract fun initData()
    protected abstract fun initListener()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }
}
