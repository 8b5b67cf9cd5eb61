package unnamed;

/** Display options handed to a BaseItemAdapter by its view. */
public interface AdapterCallback {
}
