/*
 * Sits between XApp and CommonApp: after the instance is set it starts ARouter, and it offers
 * static journal writers usable from anywhere. Both writers go through one synchronized method
 * that appends a timestamped line to a file in the app's files directory.
 */
package com.evterel.component;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evterel.component.app.XApp;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The component layer of the Application: starts ARouter and keeps the app's journal, one
 * timestamped line per event in files/journal.txt (recordJournal2: files/journal2.txt).
 */
public class ComponentApp extends XApp {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate(), so XApp's instance is already set when routing starts.
        ARouter.init(this);
    }

    public static void recordJournal(String msg) {
        write("journal.txt", msg);
    }

    public static void recordJournal2(String msg) {
        write("journal2.txt", msg);
    }

    /**
     * synchronized on the class, so lines written from two threads never interleave, even when
     * they go to different files.
     */
    private static synchronized void write(String name, String msg) {
        // A new formatter on each call, since SimpleDateFormat keeps mutable state; the pattern
        // gives second-level timestamps in 24-hour form.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // The second FileWriter argument, true, appends, so the journal only grows.
        // Try-with-resources closes the file even when write throws.
        try (FileWriter writer = new FileWriter(new File(getInstance().getFilesDir(), name), true)) {
            writer.write(time + " " + msg + "\n");
        } catch (IOException ignored) {
        }
    }
}
