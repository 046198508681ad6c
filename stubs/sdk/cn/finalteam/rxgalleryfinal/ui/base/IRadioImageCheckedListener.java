// Stand-in for RxGalleryFinal 1.x (cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener), not served
// on Maven Central: told the image file of a radio gallery opened with crop().
package cn.finalteam.rxgalleryfinal.ui.base;

public interface IRadioImageCheckedListener {

    /** t is the image's java.io.File. */
    void cropAfter(Object t);

    /** Whether the gallery closes after cropAfter. */
    boolean isActivityFinish();
}
