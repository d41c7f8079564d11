// Stand-in for PictureSelector's SelectModeConfig (com.luck.picture.lib.config, not served here):
// the selection mode. The app picks one image at a time.
package com.luck.picture.lib.config;

public final class SelectModeConfig {
    public static final int SINGLE = 1;

    private SelectModeConfig() {
    }
}
