/*
 * Writes a login support object and a charge-list presenter straight into the matching fields of a
 * ChargeListFragment, with one static method per field and no null checks.
 */
package com.velrilia.ll.view.fragment.common;

import com.pridedex.interfaces.presenter.IChargeListPresenter;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class ChargeListFragmentInjector {
    public static void injectLoginService(ChargeListFragment instance, ILoginSupport loginService) {
        instance.loginService = loginService;
    }

    public static void injectChargePresenter(ChargeListFragment instance, IChargeListPresenter chargePresenter) {
        instance.chargePresenter = chargePresenter;
    }
}
