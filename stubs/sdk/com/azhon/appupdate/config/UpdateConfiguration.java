// Stand-in for AppUpdate's (com.azhon.appupdate) UpdateConfiguration: the update options (forced upgrade).
package com.azhon.appupdate.config;

public class UpdateConfiguration {
    private boolean forcedUpgrade;

    /** Forced: a dialog that cannot be dismissed stays up while the new version downloads. */
    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }

    public boolean isForcedUpgrade() {
        return forcedUpgrade;
    }
}
