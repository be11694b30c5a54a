package update;

import android.app.Activity;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for UpdateAppUtils' update dialog (an activity to be declared in the manifest with a
 * dialog theme): the custom layout with tv_update_title, tv_update_content, btn_update_sure and
 * btn_update_cancel. "Sure" enqueues the APK URL with DownloadManager; a forced update has no
 * cancel and ignores back.
 */
public class UpdateAppActivity extends Activity {
    static final String EXTRA_URL = "apkUrl";
    static final String EXTRA_TITLE = "updateTitle";
    static final String EXTRA_CONTENT = "updateContent";
    static final String EXTRA_LAYOUT = "customLayoutId";
    static final String EXTRA_FORCE = "force";

    private boolean force;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        force = getIntent().getBooleanExtra(EXTRA_FORCE, false);
        setFinishOnTouchOutside(!force);
        setContentView(getIntent().getIntExtra(EXTRA_LAYOUT, 0));
        ((TextView) view("tv_update_title")).setText(getIntent().getStringExtra(EXTRA_TITLE));
        ((TextView) view("tv_update_content")).setText(getIntent().getStringExtra(EXTRA_CONTENT));
        View cancel = view("btn_update_cancel");
        cancel.setVisibility(force ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        view("btn_update_sure").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
                v.setEnabled(false);
                if (!force) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (!force) {
            super.onBackPressed();
        }
    }

    private View view(String idName) {
        return findViewById(getResources().getIdentifier(idName, "id", getPackageName()));
    }

    /**
     * This only enqueues the file with DownloadManager and never installs it; the library
     * downloads the APK itself and then opens the installer.
     */
    private void download() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(getIntent().getStringExtra(EXTRA_URL)));
        request.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(this, "开始下载", Toast.LENGTH_SHORT).show();
    }
}
