/*
 * Dagger members injector for ReportActivity whose injectMembers is empty. reportPresenter is
 * filled only when setReportPresenter is called with the instance.
 */
package com.velrilia.ll.view.activity.common;

import com.pridedex.interfaces.presenter.IReportPresenter;

import dagger.MembersInjector;

public final class ReportInjector
    implements MembersInjector<ReportActivity>
{


    @Override
    public void injectMembers(final ReportActivity instance) {
        // Fields are set through the static injectors below.
    }

    public static void setReportPresenter(final ReportActivity instance, final IReportPresenter reportPresenter) {
        instance.reportPresenter = reportPresenter;
    }
}
