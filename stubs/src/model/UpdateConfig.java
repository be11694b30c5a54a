package model;

/**
 * Stand-in for UpdateAppUtils' UpdateConfig: whether the update is forced (no cancel, back does not
 * close the dialog).
 */
public class UpdateConfig {
    private boolean force;

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
