package update;

import android.content.Context;
import android.content.Intent;

import model.UiConfig;
import model.UpdateConfig;

/**
 * Stand-in for UpdateAppUtils: update() opens UpdateAppActivity, a dialog in the UiConfig's custom
 * layout showing the title and content; its "sure" button hands the APK URL to DownloadManager.
 */
public class UpdateAppUtils {
    private String apkUrl = "";
    private String updateTitle = "";
    private String updateContent = "";
    private UiConfig uiConfig = new UiConfig();
    private UpdateConfig updateConfig = new UpdateConfig();

    public static UpdateAppUtils getInstance() {
        // Each call here gives a fresh builder, so nothing set before carries over; the library's
        // getInstance returns one shared instance.
        return new UpdateAppUtils();
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
        return this;
    }

    public UpdateAppUtils updateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    public void update() {
        Context context;
        try {
            // The callers pass no context, so the running application is looked up.
            context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
        Intent intent = new Intent(context, UpdateAppActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(UpdateAppActivity.EXTRA_URL, apkUrl);
        intent.putExtra(UpdateAppActivity.EXTRA_TITLE, updateTitle);
        intent.putExtra(UpdateAppActivity.EXTRA_CONTENT, updateContent);
        intent.putExtra(UpdateAppActivity.EXTRA_LAYOUT, uiConfig.getCustomLayoutId());
        intent.putExtra(UpdateAppActivity.EXTRA_FORCE, updateConfig.isForce());
        context.startActivity(intent);
    }
}
