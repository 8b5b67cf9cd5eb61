package unnamed;

/** The buyer's note to one shop's seller, typed under the shop's group. */
public final class CommentEntry {
	public long sellerId;
	public String content = "";

	public CommentEntry(long sellerId) {
		this.sellerId = sellerId;
	}
}
