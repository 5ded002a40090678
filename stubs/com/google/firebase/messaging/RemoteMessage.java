// Stand-in for Firebase Cloud Messaging's RemoteMessage: a data message with its own id.
package com.google.firebase.messaging;

import java.util.Map;
import java.util.UUID;

public class RemoteMessage {

    private final String mMessageId = "0:" + UUID.randomUUID();
    private final Map<String, String> mData;

    public RemoteMessage(Map<String, String> data) {
        mData = data;
    }

    public Map<String, String> getData() {
        return mData;
    }

    public String getMessageId() {
        return mMessageId;
    }
}
