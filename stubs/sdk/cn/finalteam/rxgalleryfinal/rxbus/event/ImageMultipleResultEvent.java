// Stand-in for RxGalleryFinal 1.x (cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent), not
// served on Maven Central: the images chosen in a multiple-choice gallery, in the order they were checked.
package cn.finalteam.rxgalleryfinal.rxbus.event;

import java.util.List;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

public class ImageMultipleResultEvent {

    private final List<MediaBean> result;

    public ImageMultipleResultEvent(List<MediaBean> result) {
        this.result = result;
    }

    public List<MediaBean> getResult() {
        return result;
    }
}
