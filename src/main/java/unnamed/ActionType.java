package unnamed;

/** Kind of an in-app link parsed by UrlAction. */
public enum ActionType {
	ACTION,
	ACTIONGROUP
}
