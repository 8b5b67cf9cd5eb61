/*
 * Counts down the send-code button on the login view. onPreExecute disables the button, and the
 * background step publishes the remaining seconds once a second. onProgressUpdate writes each
 * value into the countdown string in place of "#", and onPostExecute re-enables the button with
 * its normal text.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2672211.view.WeShopLoginView;

public final class SendCodeCountdownTask extends AsyncTask {
	private WeShopLoginView loginView;

	
	
	SendCodeCountdownTask(WeShopLoginView loginView) {
        super();
        this.loginView = loginView;
    }

    /**
     * params must be an Integer array holding the start value, as the send-code click handler
     * passes.
     */
    protected final Object doInBackground(Object[] params) {
        return this.countdown(((Integer[]) params));
    }

	@Override
	protected final void onPostExecute(Object result) {
        WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(true);
        WeShopLoginView.getSendCodeButton(this.loginView).setText(R.string.send_code);
    }

	@Override
	protected final void onProgressUpdate(Object[] values) {
        StringBuilder seconds =new StringBuilder(String.valueOf(((Integer[]) values)[0]));
        WeShopLoginView.getSendCodeButton(this.loginView).setText(WeShopLoginView.getActivity(this.loginView).getString(R.string.send_code_countdown).replace("#", seconds.toString()));
    }

	@Override
	protected final void onPreExecute() {
        WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(false);
    }

	// publishes the remaining seconds once per second down to zero
	private Void countdown(Integer ... counts) {
        int seconds;
        // Runs from the start value down to 0 inclusive, so a start of 60 publishes 61 values and
        // takes about 61 seconds.
        for(seconds = counts[0].intValue(); seconds >= 0; --seconds) {
            this.publishProgress(new Integer[]{Integer.valueOf(seconds)});
            try {
                Thread.sleep(1000);
            }
            catch(InterruptedException e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
