/*
 * Callback contract, extending BaseViewer, that hands back seven kinds of success result: a
 * UserBean for two of them, plain strings for three, and a CompanyBean or an IndexBean for the
 * remaining two.
 */
package com.tellarix.look.ui.login.viewer;

import com.tellarix.look.base.BaseViewer;
import com.tellarix.look.ui.login.bean.CompanyBean;
import com.tellarix.look.ui.login.bean.IndexBean;
import com.tellarix.look.ui.login.bean.UserBean;

public interface IGetCodeViewer extends BaseViewer {
    void onGetSuccess(UserBean userBean);

    void onGetLoginSuccess(UserBean userBean);

    void onGetCodeSuccess(String s);

    void onGetStringSuccess(String s);

    void onGetCompanySuccess(CompanyBean companyBean);

    void onGetIdentitySuccess(String s);

    void onGetIdentityIndexSuccess(IndexBean indexBean);
}
