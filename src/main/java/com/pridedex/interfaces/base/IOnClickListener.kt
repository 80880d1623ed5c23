package com.pridedex.interfaces.base

// Only passed to IBaseView.showMessage; nothing calls a member of it.
interface IOnClickListener
