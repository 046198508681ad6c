/* Stand-in for the Hyphenate chat SDK (com.hyphenate.EMConnectionListener): told when the chat account connects. */
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
