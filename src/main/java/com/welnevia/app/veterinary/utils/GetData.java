/*
 * Loads the bundled question bank from the assets as one UTF-8 string, copying it in 8 KB chunks.
 * The whole file stays in memory, and a missing asset throws IOException to the caller.
 */
package com.welnevia.app.veterinary.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the question bank bundled in the assets.
 */
public class GetData {
    private static final String BANK_FILE = "veterinary.json";

    public static String getOriginalFundData(Context context) throws IOException {
        try (InputStream in = context.getAssets().open(BANK_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Decoding once at the end keeps multi-byte characters whole, which a chunk boundary
            // could split.
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
