/*
 * Contract for the graphic tutorials screen: one course-tree request whose VideoCourseResponse
 * comes back through httpCallback, with failures sent to httpError as text.
 */
package com.jalvivan.word.ui.fragment.contract;

import com.jalvivan.word.base.BaseMvpCallback;
import com.jalvivan.word.bean.CourseTreeBean;
import com.jalvivan.word.response.VideoCourseResponse;

public interface GraphicTutorialsFragmentContract {
    interface Presenter {
        void getCourseTree(CourseTreeBean courseTreeBean);
    }

    interface View extends BaseMvpCallback {
        void httpCallback(VideoCourseResponse response);
        void httpError(String errorMsg);
    }
}
