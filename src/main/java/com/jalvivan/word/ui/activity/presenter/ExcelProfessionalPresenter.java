/*
 * A presenter with no requests of its own; it only binds the ExcelProfessionalContract view type
 * through BaseMvpPresenter and can be built by injection.
 */
package com.jalvivan.word.ui.activity.presenter;

import com.jalvivan.word.base.BaseMvpPresenter;
import com.jalvivan.word.ui.activity.contract.ExcelProfessionalContract;

import javax.inject.Inject;

public class ExcelProfessionalPresenter extends BaseMvpPresenter<ExcelProfessionalContract.View> implements ExcelProfessionalContract.Presenter {

    @Inject
    public ExcelProfessionalPresenter(){
    }
}
