/*
 * Callback receiving the request code and the resolved file info after selection or capture.
 */
package com.tellarix.look.utils.filesel;

import com.tellarix.requestlib.PostFileInfo;

public interface OnFileSelectedListener {
    void onFileSelected(int requestCode, PostFileInfo info);
}
