/*
 * Posted after a page load throws, it shows an error dialog with the exception message. Retry
 * starts the view's load task again, and close is handled by WeiboDetailErrorCloseListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2672211.view.WeiboDetailPageView;

final class WeiboDetailErrorDialog implements Runnable {
    final HtmlLoadRunnable loader;
    private Exception error;

    WeiboDetailErrorDialog(HtmlLoadRunnable loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(WeiboDetailPageView.getActivity(loader.view))
                    .setIcon(R.drawable.global_error)
                    .setTitle(R.string.global_error).setMessage(error.getMessage())
                    .setPositiveButton(R.string.global_retry,
                            new WeiboDetailErrorRetryListener(this))
                    .setNegativeButton(R.string.close,
                            new WeiboDetailErrorCloseListener(this))
                    .show();
        }

        catch (Exception e) {
            // Any failure to build or show the dialog is only logged, so no error is shown to the
            // user.
            e.printStackTrace();
        }
    }
}
