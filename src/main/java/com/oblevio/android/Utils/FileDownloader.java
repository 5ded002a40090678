/*
 * Copies an HTTP response body into a given file through a one-megabyte buffer. downloadFile opens
 * the connection, the input stream and the output file in turn. Nested finally blocks close them
 * in reverse order, so each opened resource is released even if a later step throws.
 */
package com.oblevio.android.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FileDownloader {
    /**
     * 1024 * 1024 = 1,048,576 bytes, the most read per call.
     */
    private static final int MEGABYTE = 1024 * 1024;

    /**
     * The method always returns null, and failures are printed rather than thrown. A body that
     * fails midway leaves no file behind.
     */
    public static Object downloadFile(String fileUrl, File outputFile) {
        try {
            URL url = new URL(fileUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            try {
                urlConnection.connect();

                // An HTTP error status makes this throw an IOException before the output file is
                // opened, so no file is created or changed.
                InputStream inputStream = urlConnection.getInputStream();
                try {
                    // Opening the stream truncates any existing file at this path.
                    FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
                    boolean done = false;
                    try {
                        urlConnection.getContentLength();
                        byte[] buffer = new byte[MEGABYTE];
                        int bufferLength = 0;
                        // read returns -1 at the end of the stream, which ends the loop.
                        while ((bufferLength = inputStream.read(buffer)) > 0) {
                            fileOutputStream.write(buffer, 0, bufferLength);
                        }
                        // Set only after the last write, so any exception during the copy leaves
                        // it false.
                        done = true;
                    } finally {
                        fileOutputStream.close();
                        // A partial file is removed, so a later open downloads it again.
                        if (!done) {
                            outputFile.delete();
                        }
                    }
                } finally {
                    inputStream.close();
                }
            } finally {
                urlConnection.disconnect();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
