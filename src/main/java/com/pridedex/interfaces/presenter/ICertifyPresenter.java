/*
 * Only getClient returns a value, a User. The other five calls return nothing and take at most one
 * id or code string each.
 */
package com.pridedex.interfaces.presenter;

import com.pridedex.interfaces.base.IBasePresenter;
import com.pridedex.interfaces.entities.User;

// Java: MyCertificationActivity reads getClient() as the property "client".
public interface ICertifyPresenter extends IBasePresenter {
    User getClient();

    void checkAlipayCertify(String certifyId);

    void getCertifyStatus();

    void wxCertify(String wechatCode);

    void refreshClient();

    void wxBind();
}
