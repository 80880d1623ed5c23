package com.destinytech.base_library.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.destinytech.base_library.base.model.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet built from a data-binding class B and a view model VM, both taken from the type
 * arguments. setupCancelable decides whether back dismisses it, setupCloseable whether a tap
 * outside does. Once the view exists, setupViewModel, initView, initViewListener, initObserver and
 * initData run in this order.
 */
abstract class BaseBottomDialogFragment<B : ViewDataBinding, VM : BaseViewModel> : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    private lateinit var mBinding: B

    lateinit var mViewModel: VM

    fun getMBinding(): B = mBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Index 0 is B; the subclass must name concrete classes as type arguments or the lookup
        // fails.
        val bindingClass = typeArgument<B>(javaClass, BaseBottomDialogFragment::class.java, 0)
        // Calls the generated static inflate(LayoutInflater, ViewGroup, boolean) with attach
        // false, since the dialog attaches the view itself.
        @Suppress("UNCHECKED_CAST")
        mBinding = bindingClass
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as B
        // The view lifecycle, not the fragment's, so bound LiveData stops updating once the view
        // is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applied here, once the dialog exists, and again on every new view.
        isCancelable = setupCancelable()
        dialog?.setCanceledOnTouchOutside(setupCloseable())
        // Scoped to this fragment rather than the host activity; unlike the activity base, start()
        // is not called here.
        mViewModel = ViewModelProvider(this)[typeArgument<VM>(javaClass, BaseBottomDialogFragment::class.java, 1)]
        // Runs after mViewModel is set and before any init step.
        setupViewModel()
        initView(view)
        initViewListener()
        initObserver()
        initData()
    }

    abstract fun setupCancelable(): Boolean

    abstract fun setupCloseable(): Boolean

    abstract fun setupViewModel()

    abstract fun initView(root: View)

    abstract fun initViewListener()

    abstract fun initObserver()

    abstract fun initData()
}
