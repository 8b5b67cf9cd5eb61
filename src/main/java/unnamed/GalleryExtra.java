package unnamed;

/** The trailing "more" row of an image list. */
public final class GalleryExtra extends GalleryImage {
}
