// Stand-in for Huawei AppGallery Connect's AGConnectOptionsBuilder (com.huawei.agconnect, not
// served here): build(ctx) reads the app's assets/agconnect-services.json, where keys are paths
// such as "client/app_id". Without the file every key is null.
package com.huawei.agconnect;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AGConnectOptionsBuilder {

    public AGConnectOptions build(Context context) {
        JSONObject root = null;
        try (InputStream in = context.getAssets().open("agconnect-services.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            root = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException ignored) {
        }
        final JSONObject json = root;
        return path -> {
            if (json == null || path == null) {
                return null;
            }
            Object node = json;
            for (String part : path.split("/")) {
                if (!(node instanceof JSONObject)) {
                    return null;
                }
                node = ((JSONObject) node).opt(part);
            }
            return node == null || node instanceof JSONObject ? null : String.valueOf(node);
        };
    }
}
