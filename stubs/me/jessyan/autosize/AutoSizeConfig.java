// Stand-in for me.jessyan.autosize.AutoSizeConfig (AndroidAutoSize, not served by any registry
// here). Screen-size adaptation is never started in this build, so stopping it for a screen
// changes nothing: the screen keeps the system's density.
package me.jessyan.autosize;

import android.app.Activity;

public class AutoSizeConfig {
    private static AutoSizeConfig instance;

    public static synchronized AutoSizeConfig getInstance() {
        if (instance == null) {
            instance = new AutoSizeConfig();
        }
        return instance;
    }

    /**
     * Empty here; AndroidAutoSize's stop unregisters its callbacks and cancels adaptation.
     */
    public void stop(Activity activity) {
    }
}
