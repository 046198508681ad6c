/*
 * Empty class with no fields or methods, usable only as a type marker.
 */
package com.tellarix.look.ui.view.message.im.bean;

public class SensitiveEvent{
}
