/*
 * Pairs the requests this fragment's presenter can make, a course tree and a node list, with the
 * callbacks its view receives. There is one httpCallback overload per response type and a shared
 * httpError for failures.
 */
package com.jalvivan.word.ui.fragment.contract;

import com.jalvivan.word.base.BaseMvpCallback;
import com.jalvivan.word.bean.KcmlBean;
import com.jalvivan.word.bean.NodeListBean;
import com.jalvivan.word.response.NodeListResponse;
import com.jalvivan.word.response.VideoCourseResponse;

public interface CutTheHitFragmentContract {
    interface Presenter {
        void getCourseTree(KcmlBean kcmlBean);
        void getNodeList(NodeListBean nodeListBean);
    }

    interface View extends BaseMvpCallback {
        void httpCallback(VideoCourseResponse response);
        void httpCallback(NodeListResponse response);
        void httpError(String errorMsg);
    }
}
