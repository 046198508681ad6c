/*
 * Holds the data of one news row: a picture reference, a title and a description, each a plain
 * string with its own getter and setter.
 */
package com.tellarix.look.ui.view.message.im.bean;

/**
 * One news row: picture, title and description.
 */
public class NewsBean {

    private String image;
    private String name;
    private String describe;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
