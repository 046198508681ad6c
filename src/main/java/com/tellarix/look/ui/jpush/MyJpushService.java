/*
 * Subclass of JPush's JCommonService that adds no behaviour of its own; all its work comes from
 * the library base class.
 */
package com.tellarix.look.ui.jpush;

import cn.jpush.android.service.JCommonService;

public class MyJpushService extends JCommonService {

    public MyJpushService() {
    }

}
