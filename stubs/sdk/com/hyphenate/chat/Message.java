/* Stand-in for the Hyphenate helpdesk SDK (com.hyphenate.chat.Message): a customer-service message and its direction. */
package com.hyphenate.chat;

public class Message {
    public enum Direct { SEND, RECEIVE }

    private final Direct direct;
    private final String from;

    public Message(Direct direct, String from) {
        this.direct = direct;
        this.from = from;
    }

    public Direct direct() {
        return direct;
    }

    public String from() {
        return from;
    }
}
