package unnamed;

/** What a list's view hands its item adapter beside the rows. */
public interface AdapterCallback {
}
