/*
 * Supplies the text a view shows for an item, via getViewText.
 */
package com.tellarix.look.utils.filesel;

/**
 * description：用于获取显示数据
 */
public interface IGetViewData {
    String getViewText();
}
