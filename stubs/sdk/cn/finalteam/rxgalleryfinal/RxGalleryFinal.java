// Stand-in for RxGalleryFinal 1.x (cn.finalteam.rxgalleryfinal.RxGalleryFinal), not served on Maven Central:
// collects the gallery's options and opens the picker (ui.activity.MediaActivity), which lists the images of
// the device's media store and hands the choice to the subscribed RxBusResultDisposable:
// radio(): a tap on an image gives an ImageRadioResultEvent; with crop() (or cropWithAspectRatio) the image's
// File then goes to RxGalleryListener's IRadioImageCheckedListener.cropAfter (no crop editor: the chosen file
// as it is). multiple(): taps check up to maxSize images, 确定 gives an ImageMultipleResultEvent.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;

public class RxGalleryFinal {

    /** The gallery that MediaActivity serves (the last one opened). */
    private static RxGalleryFinal current;

    private final Activity activity;
    private boolean multiple;
    private boolean crop;
    private int aspectX;
    private int aspectY;
    private int maxSize = Integer.MAX_VALUE;
    private ImageLoaderType imageLoaderType;
    private final List<MediaBean> selected = new ArrayList<>();
    private RxBusResultDisposable<?> subscriber;

    private RxGalleryFinal(Activity activity) {
        this.activity = activity;
    }

    public static RxGalleryFinal with(Activity activity) {
        return new RxGalleryFinal(activity);
    }

    /** Images (the only media the stand-in offers). */
    public RxGalleryFinal image() {
        return this;
    }

    public RxGalleryFinal radio() {
        multiple = false;
        return this;
    }

    public RxGalleryFinal multiple() {
        multiple = true;
        return this;
    }

    public RxGalleryFinal crop() {
        crop = true;
        return this;
    }

    public RxGalleryFinal cropWithAspectRatio(int x, int y) {
        crop = true;
        aspectX = x;
        aspectY = y;
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        this.imageLoaderType = type;
        return this;
    }

    /** Images shown already checked in a multiple-choice gallery. */
    public RxGalleryFinal selected(List<MediaBean> list) {
        selected.clear();
        selected.addAll(list);
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<?> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    public void openGallery() {
        current = this;
        activity.startActivity(new Intent(activity, MediaActivity.class));
    }

    public static RxGalleryFinal getCurrent() {
        return current;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public boolean isCrop() {
        return crop;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public List<MediaBean> getSelected() {
        return selected;
    }

    public RxBusResultDisposable<?> getSubscriber() {
        return subscriber;
    }
}
