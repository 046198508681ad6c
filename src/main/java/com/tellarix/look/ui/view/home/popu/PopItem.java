/*
 * Value holder for popup entries. id, pid, sid and content are fixed at construction, while the
 * public aBoolean flag starts false, can change, and is read by PopAdapter and PopuGradAdapter to
 * style rows.
 */
package com.tellarix.look.ui.view.home.popu;

public class PopItem {

    private int id, pid;
    public boolean aBoolean = false;
    private String content,sid;

    public PopItem(int id, int pid,String sid, String content) {
        super();
        this.id = id;
        this.pid = pid;
        this.content = content;
        this.sid = sid;
    }

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public String getContent() {
        return content;
    }

    public String getSid() {
        return sid;
    }
}
