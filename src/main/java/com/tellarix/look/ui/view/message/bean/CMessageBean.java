/*
 * Holds two parallel sets of name, count and creation-time values, numbered 1 and 2, all kept as
 * plain strings. Nothing is parsed, checked or computed, so any getter returns null until its
 * setter has been called.
 */
package com.tellarix.look.ui.view.message.bean;

public class CMessageBean {

    private String name1;
    private String count1;
    private String createtime1;
    private String name2;
    private String count2;
    private String createtime2;

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getCount1() {
        return count1;
    }

    public void setCount1(String count1) {
        this.count1 = count1;
    }

    public String getCreatetime1() {
        return createtime1;
    }

    public void setCreatetime1(String createtime1) {
        this.createtime1 = createtime1;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public String getCount2() {
        return count2;
    }

    public void setCount2(String count2) {
        this.count2 = count2;
    }

    public String getCreatetime2() {
        return createtime2;
    }

    public void setCreatetime2(String createtime2) {
        this.createtime2 = createtime2;
    }
}
