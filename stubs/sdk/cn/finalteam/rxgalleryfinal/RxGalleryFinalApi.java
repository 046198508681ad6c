// Stand-in for RxGalleryFinal 1.x (cn.finalteam.rxgalleryfinal.RxGalleryFinalApi), not served on Maven
// Central: the folders (under external storage) for camera photos and crops. The stand-in's picker only
// picks existing images (no camera, no crop editor), so it writes nothing there.
package cn.finalteam.rxgalleryfinal;

public class RxGalleryFinalApi {

    private static String imgSaveDir;
    private static String imgCropSaveDir;

    public static void setImgSaveRxSDCard(String dir) {
        imgSaveDir = dir;
    }

    public static void setImgSaveRxCropSDCard(String dir) {
        imgCropSaveDir = dir;
    }
}
