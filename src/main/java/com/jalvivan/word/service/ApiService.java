/*
 * Declares the backend as a Retrofit interface. Every method returns an RxJava Observable that
 * emits one parsed response. Presenters build it with
 * RetrofitUtils.getInstance().create(ApiService.class) and subscribe to it, and Retrofit's Rx
 * adapter only runs the request on subscription. Calls with no parameter send no body. Several
 * answer types are shared: scList, shareList and gklsList all parse into ShareListResponse, and
 * share parses into NoteListResponse just like noteList.
 */
package com.jalvivan.word.service;

import com.jalvivan.word.base.BaseResponse;
import com.jalvivan.word.bean.AddPayOrderBean;
import com.jalvivan.word.bean.CourseTreeBean;
import com.jalvivan.word.bean.DeleteScBean;
import com.jalvivan.word.bean.EnshrineBean;
import com.jalvivan.word.bean.FeedBackBean;
import com.jalvivan.word.bean.KcmlBean;
import com.jalvivan.word.bean.LearningTimeBean;
import com.jalvivan.word.bean.NodeListBean;
import com.jalvivan.word.bean.NoteListBean;
import com.jalvivan.word.bean.PrivacyBean;
import com.jalvivan.word.bean.ProfessionalEditionBean;
import com.jalvivan.word.bean.ResListBean;
import com.jalvivan.word.bean.SaveNoteBean;
import com.jalvivan.word.bean.ShareBean;
import com.jalvivan.word.bean.TreeListBean;
import com.jalvivan.word.bean.UpNoteBean;
import com.jalvivan.word.bean.User;
import com.jalvivan.word.bean.VersionUpdataBean;
import com.jalvivan.word.response.AccountInformationResponse;
import com.jalvivan.word.response.AddPayOrderResponse;
import com.jalvivan.word.response.BannerListResponse;
import com.jalvivan.word.response.EnshrineResponse;
import com.jalvivan.word.response.LearningTimeResponse;
import com.jalvivan.word.response.LoginResponse;
import com.jalvivan.word.response.MemberLevelResponse;
import com.jalvivan.word.response.NodeListResponse;
import com.jalvivan.word.response.NoteListResponse;
import com.jalvivan.word.response.NoteToEditResponse;
import com.jalvivan.word.response.ProfessionalEditionResponse;
import com.jalvivan.word.response.QueryOrderResponse;
import com.jalvivan.word.response.ResInformationResponse;
import com.jalvivan.word.response.ResListBySubResponse;
import com.jalvivan.word.response.ResListResponse;
import com.jalvivan.word.response.ResVideoListResponse;
import com.jalvivan.word.response.ShareListResponse;
import com.jalvivan.word.response.TreeListResponse;
import com.jalvivan.word.response.VersionUpdataResponse;
import com.jalvivan.word.response.VideoCourseResponse;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The backend calls. Every call is a POST to api/&lt;method name&gt; with a JSON body (a bean, or a
 * bare JSON string for a single id) and answers {"code","msg",...}.
 */
public interface ApiService {
    /**
     * The User's param wraps the platform type and that platform's user id. LoginActivity treats a
     * non-empty result in the answer as the token to store.
     */
    @POST("api/login")
    Observable<LoginResponse> login(@Body User user);

    /**
     * Takes no parameters. LoginActivity calls it only after a login answer has given it a token
     * to store.
     */
    @POST("api/getAccountInformation")
    Observable<AccountInformationResponse> getAccountInformation();

    @POST("api/getBannerList")
    Observable<BannerListResponse> getBannerList();

    @POST("api/professionalEdition")
    Observable<ProfessionalEditionResponse> professionalEdition(@Body ProfessionalEditionBean bean);

    @POST("api/getResListBySub")
    Observable<ResListBySubResponse> getResListBySub(@Body ResListBean bean);

    @POST("api/getVideoList")
    Observable<ResVideoListResponse> getVideoList(@Body ResListBean bean);

    @POST("api/getResList")
    Observable<ResListResponse> getResList(@Body ResListBean bean);

    @POST("api/settingVersion")
    Observable<VersionUpdataResponse> settingVersion(@Body VersionUpdataBean bean);

    /**
     * Two overloads post to the same path. Java picks one by the argument's static type, KcmlBean
     * or CourseTreeBean. Both answers parse into VideoCourseResponse, whose "data" array becomes
     * its course list.
     */
    @POST("api/getCourseTree")
    Observable<VideoCourseResponse> getCourseTree(@Body KcmlBean bean);

    @POST("api/getCourseTree")
    Observable<VideoCourseResponse> getCourseTree(@Body CourseTreeBean bean);

    @POST("api/getNodeList")
    Observable<NodeListResponse> getNodeList(@Body NodeListBean bean);

    @POST("api/treeList")
    Observable<TreeListResponse> treeList(@Body TreeListBean bean);

    @POST("api/getResInformation")
    Observable<ResInformationResponse> getResInformation(@Body String resId);

    @POST("api/enshrine")
    Observable<EnshrineResponse> enshrine(@Body EnshrineBean bean);

    @POST("api/learningTime")
    Observable<LearningTimeResponse> learningTime(@Body LearningTimeBean bean);

    @POST("api/share")
    Observable<NoteListResponse> share(@Body ShareBean bean);

    @POST("api/scList")
    Observable<ShareListResponse> scList(@Body NoteListBean bean);

    /**
     * deleteSc, deleteNote, saveNote, upNote, logOut and feedBack all answer a plain BaseResponse.
     * Callers of these can therefore check only the code and msg.
     */
    @POST("api/deleteSc")
    Observable<BaseResponse> deleteSc(@Body DeleteScBean bean);

    @POST("api/shareList")
    Observable<ShareListResponse> shareList(@Body NoteListBean bean);

    @POST("api/gklsList")
    Observable<ShareListResponse> gklsList(@Body NoteListBean bean);

    @POST("api/noteList")
    Observable<NoteListResponse> noteList(@Body NoteListBean bean);

    @POST("api/deleteNote")
    Observable<BaseResponse> deleteNote(@Body String bid);

    @POST("api/isUserNote")
    Observable<NoteToEditResponse> isUserNote(@Body String id);

    @POST("api/saveNote")
    Observable<BaseResponse> saveNote(@Body SaveNoteBean bean);

    /**
     * This is the only call that mixes a URL query parameter with a body. bid is appended as
     * ?bid=..., and the edited note travels in the JSON body.
     */
    @POST("api/upNote")
    Observable<BaseResponse> upNote(@Query("bid") String bid, @Body UpNoteBean bean);

    @POST("api/getMemberLevel")
    Observable<MemberLevelResponse> getMemberLevel();

    @POST("api/addPayOrder")
    Observable<AddPayOrderResponse> addPayOrder(@Body AddPayOrderBean bean);

    @POST("api/queryOrder")
    Observable<QueryOrderResponse> queryOrder(@Body String orderId);

    /**
     * Sends nothing. SettingActivity clears its stored login only after this call reports success.
     */
    @POST("api/logOut")
    Observable<BaseResponse> logOut();

    @POST("api/feedBack")
    Observable<BaseResponse> feedBack(@Body FeedBackBean bean);

    /**
     * Parses straight into PrivacyBean instead of a BaseResponse subclass, so the usual isSuccess
     * and getMsg checks are not available on it.
     */
    @POST("api/getPrivacyHt")
    Observable<PrivacyBean> getPrivacyHt(@Body String appId);
}
