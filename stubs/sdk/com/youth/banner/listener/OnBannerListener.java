// Stand-in for youth Banner 1.x (com.youth.banner.listener.OnBannerListener), not served on Maven Central:
// called with the index of the tapped image in the list given to the banner.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
