/*
 * Collects feedback text and an optional contact, and sends them through the injected presenter.
 * The reply decides the outcome: success shows a thank-you toast and closes the screen, a refused
 * request shows the server's msg, and a network failure shows the fixed erro string. Both edit
 * fields are found once in initViewAndData and read again on every submit.
 */
package com.jalvivan.word.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.jalvivan.word.R;
import com.jalvivan.word.base.BaseMvpActivity;
import com.jalvivan.word.base.BaseResponse;
import com.jalvivan.word.bean.FeedBackBean;
import com.jalvivan.word.ui.activity.contract.HelpFeedbackContract;
import com.jalvivan.word.ui.activity.presenter.HelpFeedbackPresenter;
import com.jalvivan.word.utils.TitleBarUtils;
import com.jalvivan.word.utils.ToastUtils;

/**
 * 帮助反馈: sends the typed feedback and an optional contact.
 */
public class HelpFeedbackActivity extends BaseMvpActivity<HelpFeedbackPresenter> implements HelpFeedbackContract.View {
    private Context mContext;
    private EditText et_content;
    private EditText et_contact;

    @Override
    protected int getLayout() {
        return R.layout.activity_help_feedback;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        mContext = this;
        TitleBarUtils titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setMiddleTitleText(getString(R.string.help_feedback_title));
        titleBarUtils.setLeftImageRes(R.mipmap.btn_return);
        titleBarUtils.setLeftImageListener(v -> finish());
        et_content = findViewById(R.id.et_content);
        et_contact = findViewById(R.id.et_contact);
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    /**
     * The content is trimmed first, so input made only of spaces counts as empty and never reaches
     * the presenter. The contact is trimmed too but is allowed to be empty.
     */
    private void submit() {
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.shortShowStr(mContext, "请输入反馈内容");
            return;
        }
        FeedBackBean feedBackBean = new FeedBackBean();
        // Both strings go into a FeedBackInfo, which is set as the bean's param and becomes the
        // body of the feedBack POST.
        feedBackBean.setParam(new FeedBackBean.FeedBackInfo(content, et_contact.getText().toString().trim()));
        mPresenter.feedBack(feedBackBean);
    }

    @Override
    public void httpCallback(BaseResponse response) {
        // On a refused request the screen stays open with the typed text intact, so the user can
        // resubmit.
        if (response.isSuccess()) {
            ToastUtils.shortShowStr(mContext, "提交成功，感谢您的反馈");
            finish();
        } else {
            ToastUtils.shortShowStr(mContext, response.getMsg());
        }
    }

    /**
     * errorMsg is not used; the user always sees the generic resource string.
     */
    @Override
    public void httpError(String errorMsg) {
        ToastUtils.shortShowStr(mContext, getResources().getString(R.string.erro));
    }
}
