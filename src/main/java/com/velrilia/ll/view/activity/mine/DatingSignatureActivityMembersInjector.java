/*
 * Injects the autograph presenter into a DatingSignatureActivity. injectMembers takes it from the
 * provider stored by the constructor, while the static method stores a value supplied by the
 * caller.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.IAutographPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatingSignatureActivityMembersInjector implements MembersInjector<DatingSignatureActivity> {
  private final Provider<IAutographPresenter> autographPresenterProvider;

  public DatingSignatureActivityMembersInjector(
      Provider<IAutographPresenter> autographPresenterProvider) {
    this.autographPresenterProvider = autographPresenterProvider;
  }

  @Override
  public void injectMembers(DatingSignatureActivity instance) {
    // Nothing is checked, so a null from the provider ends up in the field.
    instance.autographPresenter = autographPresenterProvider.get();
  }

  public static void injectAutographPresenter(DatingSignatureActivity instance,
      IAutographPresenter autographPresenter) {
    instance.autographPresenter = autographPresenter;
  }
}
