/*
 * Base for data-binding fragments whose view model is built by an injected factory. Dependencies
 * arrive through inject, which the host activity calls from onAttach. The layout is inflated in
 * onCreateView, and the view model is created and bound in onViewCreated before initView runs, so
 * initView can use both mDataBinding and mViewModel.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gallanex.soundeffects.controller.magiccall.voice.BR
import com.gallanex.soundeffects.controller.magiccall.voice.data.DataManager
import com.gallanex.soundeffects.controller.magiccall.voice.data.scheduler.ISchedulerProvider

/**
 * Data-binding fragment. Its host (a Navigators activity) injects it on attach; the view model
 * comes from the injected factory and is bound to the layout's viewModel variable, as in
 * BaseActivity.
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var factory: ViewModelFactory
    lateinit var schedulerProvider: ISchedulerProvider
    lateinit var dataManager: DataManager

    lateinit var mDataBinding: DB
    lateinit var mViewModel: VM

    abstract val contentView: Int
    abstract fun createViewModel(): Class<VM>
    abstract fun initView()

    fun inject(
        factory: ViewModelFactory,
        schedulerProvider: ISchedulerProvider,
        dataManager: DataManager,
    ) {
        this.factory = factory
        this.schedulerProvider = schedulerProvider
        this.dataManager = dataManager
    }

    /**
     * If the host is not a Navigators, nothing is injected, and reading factory in onViewCreated
     * throws UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? Navigators)?.fragmentRequestInject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mDataBinding = DataBindingUtil.inflate(inflater, contentView, container, false)
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same instance comes back after a configuration change
        // until the fragment is finally destroyed.
        mViewModel = ViewModelProvider(this, factory)[createViewModel()]
        // A layout without that variable ignores it.
        mDataBinding.setVariable(BR.viewModel, mViewModel)
        initView()
    }

    /**
     * Tells the host every time this fragment returns to the foreground, not only the first time.
     */
    override fun onResume() {
        super.onResume()
        (activity as? Navigators)?.onFragmentResumed(this)
    }
}
