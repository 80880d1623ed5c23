/*
 * Sets the single presenter field of a CallRecordVideoFragment: the static method writes the given
 * ICallRecordNewPresenter into callLogNewPresenter, overwrites any earlier value and stores null
 * unchecked.
 */
package com.velrilia.ll.view.fragment.message;

import com.pridedex.interfaces.presenter.ICallRecordNewPresenter;

import dagger.MembersInjector;

public final class CallRecordVideoFragmentMembersInjector implements MembersInjector<CallRecordVideoFragment> {
  @Override
  public void injectMembers(CallRecordVideoFragment instance) {
    // Fields are assigned through the static inject methods.
  }

  public static void injectCallLogNewPresenter(CallRecordVideoFragment instance,
      ICallRecordNewPresenter callLogNewPresenter) {
    instance.callLogNewPresenter = callLogNewPresenter;
  }
}
