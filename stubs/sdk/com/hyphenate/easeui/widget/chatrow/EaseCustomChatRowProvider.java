/* Stand-in for Hyphenate EaseUI (com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider): an app's own kinds of chat rows (the stand-in shows text rows only). */
package com.hyphenate.easeui.widget.chatrow;

/**
 * Empty here, unlike EaseUI's provider, which declares the custom row types and builds their rows.
 */
public interface EaseCustomChatRowProvider {
}
