package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** The answer to a posted comment: its status and the comment as stored. */
public final class CommentResult implements Serializable {
	public ActionResult status;
	public CommentItem comment;

	public CommentResult(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		JSONObject c = o.optJSONObject("comment");
		comment = c == null ? null : new CommentItem(c);
	}
}
