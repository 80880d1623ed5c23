/*
 * Dagger members injector that assigns a RouthInterceptor's login-support field, taking the value
 * from a provider or passing it directly to the static helper.
 */
package com.velrilia.ll.interceptor;

import com.pridedex.interfaces.support.ILoginSupport;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RouthInterceptorMembersInjector implements MembersInjector<RouthInterceptor> {

	private final Provider<ILoginSupport> loginServiceImpl;

	public RouthInterceptorMembersInjector(Provider<ILoginSupport> loginServiceImpl) {
		this.loginServiceImpl = loginServiceImpl;
	}

	@Override
	public void injectMembers(RouthInterceptor instance) {
		// Each call asks the provider again, so the provider's scoping decides whether instances
		// share one value.
		injectLoginServiceImpl(instance, loginServiceImpl.get());
	}

	public static void injectLoginServiceImpl(RouthInterceptor instance,
			ILoginSupport loginServiceImpl) {
		instance.loginServiceImpl = loginServiceImpl;
	}
}
