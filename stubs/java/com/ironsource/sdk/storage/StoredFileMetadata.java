// Stand-in for the metadata entry the IronSource SDK records for each stored file:
// a JSON object holding the time (epoch milliseconds) the file was stored.
package com.ironsource.sdk.storage;

import org.json.JSONException;
import org.json.JSONObject;

public class StoredFileMetadata extends JSONObject {
    private static final String KEY_STORED_AT = "storedAt";

    public StoredFileMetadata() {
        try {
            put(KEY_STORED_AT, System.currentTimeMillis());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
