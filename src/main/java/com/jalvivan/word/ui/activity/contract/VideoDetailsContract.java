/*
 * Groups six requests for a video details screen: resource information, node list, tree list,
 * enshrine, learning time and share. The view has one callback overload per reply type, plus an
 * error string. Each overload differs only in its parameter type, so an implementation picks one
 * by the static type of the reply it holds.
 */
package com.jalvivan.word.ui.activity.contract;

import com.jalvivan.word.base.BaseMvpCallback;
import com.jalvivan.word.base.BaseResponse;
import com.jalvivan.word.bean.EnshrineBean;
import com.jalvivan.word.bean.LearningTimeBean;
import com.jalvivan.word.bean.NodeListBean;
import com.jalvivan.word.bean.ShareBean;
import com.jalvivan.word.bean.TreeListBean;
import com.jalvivan.word.response.EnshrineResponse;
import com.jalvivan.word.response.LearningTimeResponse;
import com.jalvivan.word.response.NodeListResponse;
import com.jalvivan.word.response.ResInformationResponse;
import com.jalvivan.word.response.TreeListResponse;

public interface VideoDetailsContract {
    interface Presenter {
        void getResInformation(String id);

        void getNodeList(NodeListBean nodeListBean);

        void treeList(TreeListBean treeListBean);

        void enshrine(EnshrineBean enshrineBean);

        void learningTime(LearningTimeBean learningTimeBean);

        /**
         * Unlike the other five requests, share has no dedicated response class in this contract.
         */
        void share(ShareBean shareBean);
    }

    interface View extends BaseMvpCallback {
        void httpCallback(ResInformationResponse response);

        void httpCallback(NodeListResponse response);

        void httpCallback(TreeListResponse response);

        void httpCallback(EnshrineResponse response);

        void httpCallback(LearningTimeResponse response);

        /**
         * This is the only overload that takes the generic BaseResponse.
         */
        void httpCallback(BaseResponse response);

        void httpError(String errorMsg);
    }
}
