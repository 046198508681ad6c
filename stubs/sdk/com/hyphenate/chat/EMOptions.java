/* Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMOptions): the chat settings given at start. */
package com.hyphenate.chat;

/**
 * The values are kept but nothing here reads them, unlike the SDK, which applies them.
 */
public class EMOptions {
    private boolean acceptInvitationAlways = true;
    private boolean autoTransferMessageAttachments = true;
    private boolean autoDownloadThumbnail = true;

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    public void setAutoTransferMessageAttachments(boolean value) {
        autoTransferMessageAttachments = value;
    }

    public void setAutoDownloadThumbnail(boolean value) {
        autoDownloadThumbnail = value;
    }
}
