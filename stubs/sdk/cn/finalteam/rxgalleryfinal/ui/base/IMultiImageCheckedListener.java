// Stand-in for RxGalleryFinal 1.x (cn.finalteam.rxgalleryfinal.ui.base.IMultiImageCheckedListener), not served
// on Maven Central: told each check and uncheck in a multiple-choice gallery, and a check refused at the limit.
package cn.finalteam.rxgalleryfinal.ui.base;

public interface IMultiImageCheckedListener {

    /** t is the MediaBean. */
    void selectedImg(Object t, boolean isChecked);

    /** t is the MediaBean that could not be checked because maxSize images are checked. */
    void selectedImgMax(Object t, boolean isChecked, int maxSize);
}
