package unnamed;

/**
 * A URL met in a page, parsed into what the app does with it. Forms: "http(s)://..." (isOrgUrl:
 * the WebView loads it); "content:URL" with an optional "navId=ID" parameter (isContentUrl: reload
 * the content page with url and navId, "" when absent); "action:INDEX" (ACTION, param = index into
 * the page's actionItems); "actiongroup:ID" (ACTIONGROUP, param = group id).
 */
public final class UrlAction {
	public boolean isOrgUrl;
	public boolean isContentUrl;
	public String url = "";
	public String navId = "";
	public String param = "";
	public ActionType type;

	public UrlAction(String url) {
		String s = url == null ? "" : url.trim();
		String lower = s.toLowerCase();
		if (lower.startsWith("http://") || lower.startsWith("https://")) {
			isOrgUrl = true;
			this.url = s;
		} else if (lower.startsWith("content:")) {
			isContentUrl = true;
			String rest = s.substring(8);
			int at = rest.lastIndexOf("navId=");
			char sep = at > 0 ? rest.charAt(at - 1) : 0;
			if (at == 0 || sep == '?' || sep == '&') {
				int end = rest.indexOf('&', at);
				navId = end < 0 ? rest.substring(at + 6) : rest.substring(at + 6, end);
				String after = end < 0 ? "" : rest.substring(end + 1);
				if (at == 0) {
					rest = after;
				} else {
					rest = rest.substring(0, at - 1) + (after.length() == 0 ? "" : sep + after);
				}
			}
			this.url = rest;
		} else if (lower.startsWith("actiongroup:")) {
			type = ActionType.ACTIONGROUP;
			param = s.substring(12);
		} else if (lower.startsWith("action:")) {
			type = ActionType.ACTION;
			param = s.substring(7);
		} else {
			this.url = s;
		}
	}
}
