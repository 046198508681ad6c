package com.tellarix.look.ui.view.message.im.bean;

/**
 * 消息未读
 */
public class UnReadBean {
}
