// Stand-in for RxGalleryFinal 1.x (cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable), not served on
// Maven Central: receives the gallery's result event (onEvent), then onComplete; a gallery closed without a
// choice gives only onComplete. An exception thrown by onEvent goes to onError, which logs it.
package cn.finalteam.rxgalleryfinal.rxbus;

import android.util.Log;

import io.reactivex.observers.DisposableObserver;

public abstract class RxBusResultDisposable<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("RxGalleryFinal", "result handling failed", e);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onEvent(T t) throws Exception;
}
