/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMGroupManager): the groups of the signed-in
 * chat account. Groups are made in the chat cloud, which is not rebuilt here, so an account has none.
 */
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMGroupManager {
    private final Map<String, EMGroup> groups = new HashMap<>();

    /**
     * This empties the map here, while the SDK loads the account's groups from the device.
     */
    public void loadAllGroups() {
        groups.clear();
    }

    /** The loaded group of this id, or null. */
    public EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }
}
