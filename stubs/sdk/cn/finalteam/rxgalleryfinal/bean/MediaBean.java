// Stand-in for RxGalleryFinal 1.x (cn.finalteam.rxgalleryfinal.bean.MediaBean), not served on Maven Central:
// one image of the device's media store.
package cn.finalteam.rxgalleryfinal.bean;

public class MediaBean {

    private final long id;
    private final String originalPath;

    public MediaBean(long id, String originalPath) {
        this.id = id;
        this.originalPath = originalPath;
    }

    public long getId() {
        return id;
    }

    /** The image file's path. */
    public String getOriginalPath() {
        return originalPath;
    }
}
