// Stand-in for RxGalleryFinal 1.x (cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent), not served
// on Maven Central: the image chosen in a single-choice (radio) gallery.
package cn.finalteam.rxgalleryfinal.rxbus.event;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

public class ImageRadioResultEvent {

    private final MediaBean result;

    public ImageRadioResultEvent(MediaBean result) {
        this.result = result;
    }

    public MediaBean getResult() {
        return result;
    }
}
