/*
 * Dagger component listing the activities that get members injection; each inject method fills the
 * @Inject fields of that activity type.
 */
package com.jalvivan.word.di.component;

import com.jalvivan.word.ui.activity.ExcelProfessionalActivity;
import com.jalvivan.word.ui.activity.HelpFeedbackActivity;
import com.jalvivan.word.ui.activity.LoginActivity;
import com.jalvivan.word.ui.activity.MyCollectionActivity;
import com.jalvivan.word.ui.activity.MyShareActivity;
import com.jalvivan.word.ui.activity.SettingActivity;
import com.jalvivan.word.ui.activity.VideoDetailsActivity;
import com.jalvivan.word.ui.activity.VipActivity;
import com.jalvivan.word.ui.activity.WebPrivacyPolicysActivity;
import com.jalvivan.word.ui.activity.WebPrivacyPolicysTxActivity;
import com.jalvivan.word.ui.activity.WebUrlActivity;

import dagger.Component;

@Component
public interface ActivityComponent {
    /**
     * There is one overload per concrete class because Dagger injects by the declared parameter
     * type, so a new screen needs its own method here before it can be injected.
     */
    void inject(MyCollectionActivity activity);

    void inject(MyShareActivity activity);

    void inject(VideoDetailsActivity activity);

    void inject(VipActivity activity);

    void inject(WebUrlActivity activity);

    void inject(WebPrivacyPolicysActivity activity);

    void inject(WebPrivacyPolicysTxActivity activity);

    void inject(LoginActivity activity);

    void inject(SettingActivity activity);

    void inject(HelpFeedbackActivity activity);

    void inject(ExcelProfessionalActivity activity);
}
