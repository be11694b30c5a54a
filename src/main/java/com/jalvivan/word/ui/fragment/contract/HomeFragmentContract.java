/*
 * Lists the home screen's eight requests and the view callbacks that receive their results. Each
 * request has its own response type, and all failures share httpError.
 */
package com.jalvivan.word.ui.fragment.contract;

import com.jalvivan.word.base.BaseMvpCallback;
import com.jalvivan.word.bean.ProfessionalEditionBean;
import com.jalvivan.word.bean.ResListBean;
import com.jalvivan.word.bean.User;
import com.jalvivan.word.bean.VersionUpdataBean;
import com.jalvivan.word.response.AccountInformationResponse;
import com.jalvivan.word.response.BannerListResponse;
import com.jalvivan.word.response.LoginResponse;
import com.jalvivan.word.response.ProfessionalEditionResponse;
import com.jalvivan.word.response.ResListBySubResponse;
import com.jalvivan.word.response.ResListResponse;
import com.jalvivan.word.response.ResVideoListResponse;
import com.jalvivan.word.response.VersionUpdataResponse;

public interface HomeFragmentContract {
    interface Presenter {
        void login(User user);
        void getAccountInformation();
        void getBannerList();
        void professionalEdition(ProfessionalEditionBean professionalEditionBean);
        void getResListBySub(ResListBean resListBean);
        void getVideoList(ResListBean resListBean);
        void getResList(ResListBean resListBean);
        /**
         * The same version check is declared in MineFragmentContract, so either screen can run it.
         */
        void settingVersion(VersionUpdataBean versionUpdataBean);
    }

    interface View extends BaseMvpCallback {
        /**
         * httpCallback is overloaded once per response type. Java picks the overload from the
         * static type at the call site, so each typed onSuccess in the presenter reaches the right
         * method, and a new request needs its own overload here.
         */
        void httpCallback(LoginResponse response);
        void httpCallback(AccountInformationResponse response);
        void httpCallback(BannerListResponse response);
        void httpCallback(ProfessionalEditionResponse response);
        void httpCallback(ResListBySubResponse response);
        void httpCallback(ResVideoListResponse response);
        void httpCallback(ResListResponse response);
        void httpCallback(VersionUpdataResponse response);
        /**
         * Receives a text form of the failure from every request, with no hint of which one
         * failed.
         */
        void httpError(String errorMsg);
    }
}
