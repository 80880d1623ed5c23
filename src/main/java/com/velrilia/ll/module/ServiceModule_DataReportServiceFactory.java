/*
 * Wraps ServiceModule.dataReportService in a Provider of IReportSupport so a caller holding only
 * the factory can obtain the service on demand.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.support.IReportSupport;

import javax.inject.Provider;

public final class ServiceModule_DataReportServiceFactory implements Provider<IReportSupport> {
  private final ServiceModule module;

  public ServiceModule_DataReportServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IReportSupport get() {
    return dataReportService(module);
  }

  public static ServiceModule_DataReportServiceFactory create(ServiceModule module) {
    return new ServiceModule_DataReportServiceFactory(module);
  }

  public static IReportSupport dataReportService(ServiceModule instance) {
    // A null from dataReportService raises NullPointerException with this text; the factory keeps
    // no copy of the result.
    return Preconditions.checkNotNull(instance.dataReportService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
