package unnamed;

/** A file part of an upload: file name, bytes, the picture's id and the MIME type. */
public final class UploadFile {
	public final String name;
	public final byte[] data;
	public final String id;
	public final String mime;

	public UploadFile(String name, byte[] data, String id, String mime) {
		this.name = name;
		this.data = data;
		this.id = id;
		this.mime = mime;
	}
}
