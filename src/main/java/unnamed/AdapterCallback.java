package unnamed;

/** Display options a list screen hands to its item adapter (BaseItemAdapter). */
public interface AdapterCallback {
}
