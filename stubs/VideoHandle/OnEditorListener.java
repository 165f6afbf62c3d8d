// Stand-in for VideoHandle.OnEditorListener (the EpMedia video editor, not served by any registry
// here): how EpEditor reports back. The EpEditor stand-in calls it on the main thread.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** From 0 to 1. */
    void onProgress(float progress);
}
