// Stand-in for RxGalleryFinal 1.x (cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType), not served on
// Maven Central: the image loader a gallery asks for. The stand-in's picker always loads with Glide.
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    PICASSO
}
