package unnamed;

import android.content.DialogInterface;

/** The confirm button of a cart delete: sends the delete on its own thread. */
final class CartDeleteRequest implements DialogInterface.OnClickListener {
	final CartDeleteClickListener owner;

	CartDeleteRequest(CartDeleteClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(new CartDeleteTask(this)).start();
	}
}
