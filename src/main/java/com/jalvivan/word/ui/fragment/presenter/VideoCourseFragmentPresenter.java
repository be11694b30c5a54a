/*
 * Presenter for the video course fragment that has only an injectable constructor and the view
 * reference kept by BaseMvpPresenter. It sends no requests.
 */
package com.jalvivan.word.ui.fragment.presenter;

import com.jalvivan.word.base.BaseMvpPresenter;
import com.jalvivan.word.ui.fragment.contract.VideoCourseFragmentContract;

import javax.inject.Inject;

public class VideoCourseFragmentPresenter extends BaseMvpPresenter<VideoCourseFragmentContract.View> implements VideoCourseFragmentContract.Presenter {

    @Inject
    public VideoCourseFragmentPresenter() {
    }
}
