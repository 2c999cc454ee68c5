/*
 * Callback contract for reporting an item's progress value and its cancellation.
 */
package app.callback;

public interface ItemCallback {
    //进度
    void onProgress(int progress);

    //取消
    void onCancel();
}
