/*
 * Empty marker class that DcHelper posts on EventBus for incoming messages.
 */
package com.tellarix.look.ui.view.message.im.bean;

public class RefreshGroupEvent {
}
