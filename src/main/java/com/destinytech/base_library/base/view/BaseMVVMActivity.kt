/*
 * Activity base that inflates B through its static inflate(LayoutInflater), found by reflection,
 * and makes the binding lifecycle-aware. It takes VM from a ViewModelProvider scoped to this
 * activity before the subclass hooks run. It also owns one lazily built loading dialog, which
 * onDestroy dismisses.
 */
package com.destinytech.base_library.base.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.destinytech.base_library.base.model.BaseViewModel

/**
 * Screen built from a data-binding class B and a view model VM, both taken from the type
 * arguments. After the content is set, initView, initViewListener, initObserver and initData run
 * in this order, then the view model's start.
 */
abstract class BaseMVVMActivity<B : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mBinding: B

    lateinit var mViewModel: VM

    private var loading: Dialog? = null

    @JvmName("binding")
    fun getMBinding(): B = mBinding

    @JvmName("viewModel")
    fun getMViewModel(): VM = mViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // typeArgument walks up to the class that extends BaseMVVMActivity directly and reads its
        // first type argument, so B must be written there as a concrete class.
        val bindingClass = typeArgument<B>(javaClass, BaseMVVMActivity::class.java, 0)
        @Suppress("UNCHECKED_CAST")
        mBinding = bindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as B
        mBinding.lifecycleOwner = this
        setContentView(mBinding.root)
        // After a configuration change the provider hands back the existing VM instead of creating
        // a new one.
        mViewModel = ViewModelProvider(this)[typeArgument<VM>(javaClass, BaseMVVMActivity::class.java, 1)]
        initView(mBinding.root)
        initViewListener()
        initObserver()
        initData()
        // start comes last, after initObserver has registered the observers.
        mViewModel.start()
    }

    override fun onDestroy() {
        // Dismissing a dialog that is still showing keeps its window from outliving the activity.
        hideLoading()
        super.onDestroy()
    }

    abstract fun initView(root: View)

    abstract fun initViewListener()

    abstract fun initObserver()

    abstract fun initData()

    /**
     * Shows a modal progress indicator until hideLoading.
     */
    fun showLoading() {
        // Built once and kept in loading; later calls reuse the same dialog.
        val dialog = loading ?: Dialog(this).apply {
            setContentView(ProgressBar(this@BaseMVVMActivity))
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            loading = this
        }
        if (!dialog.isShowing && !isFinishing) dialog.show()
    }

    fun hideLoading() {
        loading?.takeIf { it.isShowing }?.dismiss()
    }

    fun showToast(msg: String?) {
        Toast.makeText(this, msg ?: "", Toast.LENGTH_SHORT).show()
    }
}
