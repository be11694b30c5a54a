package model;

/**
 * Stand-in for UpdateAppUtils' UiConfig: which dialog look to use ("CUSTOM" with customLayoutId, the
 * app's layout holding tv_update_title, tv_update_content, btn_update_sure and btn_update_cancel).
 */
public class UiConfig {
    /**
     * Nothing in these stubs reads uiType, so the custom layout is always used; the library picks
     * its built-in dialog unless the type is custom.
     */
    private String uiType;
    private int customLayoutId;

    public String getUiType() {
        return uiType;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public int getCustomLayoutId() {
        return customLayoutId;
    }

    public void setCustomLayoutId(int customLayoutId) {
        this.customLayoutId = customLayoutId;
    }
}
