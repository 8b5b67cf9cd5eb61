package unnamed;

/** Posted by the submit button: sends the order on its own thread. */
final class SubmitOrderTask implements Runnable {
	final SubmitOrderClickListener listener;

	SubmitOrderTask(SubmitOrderClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		new Thread(new OrderSubmitRunnable(this)).start();
	}
}
