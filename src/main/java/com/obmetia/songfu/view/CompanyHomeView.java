/*
 * Declares callbacks for a CompanyHomeBean and a ClassifyBean; only the home request has a failure
 * form, which carries a code and message.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.ClassifyBean;
import com.obmetia.songfu.bean.CompanyHomeBean;
import com.obmetia.songfu.common.IBaseView;

public interface CompanyHomeView  extends IBaseView{
    void getCompanyHomeSuccess(CompanyHomeBean companyHomeBean);
    void getCompanyHomeFail(String code,String msg);
    void getCompanyClassifySuccess(ClassifyBean classifyBean);
}
