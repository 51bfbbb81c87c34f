// Stand-in for the IronSource SDK's metadata store: one JSON object kept in a file.
package com.ironsource.sdk.storage;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class MetadataStore {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final File file;

    public MetadataStore(File file) {
        this.file = file;
    }

    /** Returns the stored object; a missing or empty file gives an empty object. */
    public JSONObject read() throws IOException, JSONException {
        if (!file.exists()) {
            return new JSONObject();
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        String text = new String(bytes.toByteArray(), UTF_8).trim();
        if (text.length() == 0) {
            return new JSONObject();
        }
        return new JSONObject(text);
    }

    /** Replaces the stored object with the given one. */
    public void write(JSONObject object) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot create folder " + parent);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(object.toString().getBytes(UTF_8));
        } finally {
            out.close();
        }
    }
}
