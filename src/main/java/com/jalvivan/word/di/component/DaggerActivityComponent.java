/*
 * Implements ActivityComponent with no fields: create hands out a fresh instance, and each inject
 * overload builds a members injector from one presenter factory and applies it to the activity
 * right away. Nothing is cached between calls, and each injector lives only for the one call.
 */
package com.jalvivan.word.di.component;

import com.jalvivan.word.ui.activity.ExcelProfessionalActivity;
import com.jalvivan.word.ui.activity.ExcelProfessionalActivity_MembersInjector;
import com.jalvivan.word.ui.activity.HelpFeedbackActivity;
import com.jalvivan.word.ui.activity.HelpFeedbackActivity_MembersInjector;
import com.jalvivan.word.ui.activity.LoginActivity;
import com.jalvivan.word.ui.activity.LoginActivity_MembersInjector;
import com.jalvivan.word.ui.activity.MyCollectionActivity;
import com.jalvivan.word.ui.activity.MyCollectionActivity_MembersInjector;
import com.jalvivan.word.ui.activity.MyShareActivity;
import com.jalvivan.word.ui.activity.MyShareActivity_MembersInjector;
import com.jalvivan.word.ui.activity.SettingActivity;
import com.jalvivan.word.ui.activity.SettingActivity_MembersInjector;
import com.jalvivan.word.ui.activity.VideoDetailsActivity;
import com.jalvivan.word.ui.activity.VideoDetailsActivity_MembersInjector;
import com.jalvivan.word.ui.activity.VipActivity;
import com.jalvivan.word.ui.activity.VipActivity_MembersInjector;
import com.jalvivan.word.ui.activity.WebPrivacyPolicysActivity;
import com.jalvivan.word.ui.activity.WebPrivacyPolicysActivity_MembersInjector;
import com.jalvivan.word.ui.activity.WebPrivacyPolicysTxActivity;
import com.jalvivan.word.ui.activity.WebPrivacyPolicysTxActivity_MembersInjector;
import com.jalvivan.word.ui.activity.WebUrlActivity;
import com.jalvivan.word.ui.activity.WebUrlActivity_MembersInjector;
import com.jalvivan.word.ui.activity.presenter.ExcelProfessionalPresenter_Factory;
import com.jalvivan.word.ui.activity.presenter.HelpFeedbackPresenter_Factory;
import com.jalvivan.word.ui.activity.presenter.LoginPresenter_Factory;
import com.jalvivan.word.ui.activity.presenter.MyCollectionPresenter_Factory;
import com.jalvivan.word.ui.activity.presenter.MySharePresenter_Factory;
import com.jalvivan.word.ui.activity.presenter.SettingPresenter_Factory;
import com.jalvivan.word.ui.activity.presenter.VideoDetailsPresenter_Factory;
import com.jalvivan.word.ui.activity.presenter.VipPresenter_Factory;

/**
 * Component for the activities: each inject builds the screen's members injector over its
 * presenter's factory, so every injection gets a new presenter.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Private, so instances come only from create.
   */
  private DaggerActivityComponent() {
  }

  /**
   * Each call returns a new, stateless component; BaseMvpActivity.getActivityComponent calls this
   * every time it is asked.
   */
  public static ActivityComponent create() {
    return new DaggerActivityComponent();
  }

  @Override
  public void inject(MyCollectionActivity activity) {
    // Builds the injector over MyCollectionPresenter_Factory and runs it on the given activity in
    // the same statement.
    MyCollectionActivity_MembersInjector.create(MyCollectionPresenter_Factory.create()).injectMembers(activity);
  }

  @Override
  public void inject(MyShareActivity activity) {
    // Same pattern, pairing MyShareActivity with MySharePresenter_Factory.
    MyShareActivity_MembersInjector.create(MySharePresenter_Factory.create()).injectMembers(activity);
  }

  @Override
  public void inject(VideoDetailsActivity activity) {
    // Same pattern with VideoDetailsPresenter_Factory.
    VideoDetailsActivity_MembersInjector.create(VideoDetailsPresenter_Factory.create()).injectMembers(activity);
  }

  @Override
  public void inject(VipActivity activity) {
    // Same pattern with VipPresenter_Factory.
    VipActivity_MembersInjector.create(VipPresenter_Factory.create()).injectMembers(activity);
  }

  @Override
  public void inject(WebUrlActivity activity) {
    // Reuses VideoDetailsPresenter_Factory, so WebUrlActivity gets whatever that factory builds,
    // and changes to that presenter reach this screen too.
    WebUrlActivity_MembersInjector.create(VideoDetailsPresenter_Factory.create()).injectMembers(activity);
  }

  @Override
  public void inject(WebPrivacyPolicysActivity activity) {
    // Reuses LoginPresenter_Factory, as the next overload and LoginActivity do, so all three
    // screens share one presenter class.
    WebPrivacyPolicysActivity_MembersInjector.create(LoginPresenter_Factory.create()).injectMembers(activity);
  }

  @Override
  public void inject(WebPrivacyPolicysTxActivity activity) {
    // Same factory as the plain privacy screen above.
    WebPrivacyPolicysTxActivity_MembersInjector.create(LoginPresenter_Factory.create()).injectMembers(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    // LoginActivity's own pairing with LoginPresenter_Factory.
    LoginActivity_MembersInjector.create(LoginPresenter_Factory.create()).injectMembers(activity);
  }

  @Override
  public void inject(SettingActivity activity) {
    // Pairs SettingActivity with SettingPresenter_Factory.
    SettingActivity_MembersInjector.create(SettingPresenter_Factory.create()).injectMembers(activity);
  }

  @Override
  public void inject(HelpFeedbackActivity activity) {
    // Pairs HelpFeedbackActivity with HelpFeedbackPresenter_Factory.
    HelpFeedbackActivity_MembersInjector.create(HelpFeedbackPresenter_Factory.create()).injectMembers(activity);
  }

  @Override
  public void inject(ExcelProfessionalActivity activity) {
    // Pairs ExcelProfessionalActivity with ExcelProfessionalPresenter_Factory; a new screen added
    // to ActivityComponent needs a matching overload here.
    ExcelProfessionalActivity_MembersInjector.create(ExcelProfessionalPresenter_Factory.create()).injectMembers(activity);
  }
}
