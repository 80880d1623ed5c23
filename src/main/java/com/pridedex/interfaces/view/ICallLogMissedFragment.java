/*
 * Java callbacks for the missed call log, with the same four member names as ICallLogFragment but
 * in a different order.
 */
package com.pridedex.interfaces.view;

import com.pridedex.interfaces.base.IBaseView;
import com.pridedex.interfaces.entities.CallRecordResponse;
import com.pridedex.interfaces.entities.FemaleCostEntity;

import java.util.List;

// Java: the view takes MutableList while CallRecordMissedPresenter passes a List.
public interface ICallLogMissedFragment extends IBaseView {
    void onFemaleCost(FemaleCostEntity cost);

    /**
     * Without nullability annotations, Kotlin implementers see list as a platform type and may
     * receive null.
     */
    void responseCallLog(boolean success, String message, List<CallRecordResponse.CallLog> list);

    void responseMoreCallLog(boolean success, String message, List<CallRecordResponse.CallLog> list);

    void onRefreshCallLog();
}
