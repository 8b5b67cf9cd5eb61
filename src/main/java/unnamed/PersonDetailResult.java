package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A person page (the content of an innerType 301 page): the profile and the story list; each is null when absent. */
public final class PersonDetailResult implements Serializable {
	public Profile profile;
	public PersonSectionList section;

	public PersonDetailResult(JSONObject o) {
		JSONObject p = o.optJSONObject("profile");
		profile = p == null ? null : new Profile(p);
		p = o.optJSONObject("section");
		section = p == null ? null : new PersonSectionList(p);
	}

	/** The header: the person and the two buttons (null hides a button). */
	public static final class Profile implements Serializable {
		public PersonDetailInfo info;
		public PersonActionButton primaryAction;
		public PersonActionButton secondaryAction;

		public Profile(JSONObject o) {
			JSONObject p = o.optJSONObject("info");
			info = p == null ? null : new PersonDetailInfo(p);
			p = o.optJSONObject("primaryAction");
			primaryAction = p == null ? null : new PersonActionButton(p);
			p = o.optJSONObject("secondaryAction");
			secondaryAction = p == null ? null : new PersonActionButton(p);
		}
	}
}
