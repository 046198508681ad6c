package com.tellarix.look.ui.view.message.im.bean;

/**
 * 转账
 */
public class TransferEvent {
}
