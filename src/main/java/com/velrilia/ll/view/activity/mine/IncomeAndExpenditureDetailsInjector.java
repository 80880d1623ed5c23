/*
 * Sets only the router field of an IncomeAndExpenditureDetails activity, through a single static
 * method that stores the given reference unchanged, null included.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.router.IRouterManager;

import dagger.MembersInjector;

public final class IncomeAndExpenditureDetailsInjector implements MembersInjector<IncomeAndExpenditureDetails> {
  @Override
  public void injectMembers(IncomeAndExpenditureDetails instance) {
    // Members are set through the static inject method below.
  }

  public static void injectRouterService(IncomeAndExpenditureDetails instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }
}
