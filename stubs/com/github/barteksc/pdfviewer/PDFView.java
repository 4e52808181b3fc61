// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer): keeps the loaded file and counts its pages; renders nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private File file;
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public File getFile() {
        return file;
    }

    public int getPageCount() {
        return pageCount;
    }

    private void load(File f) {
        file = f;
        pageCount = 0;
        try {
            // Pages are counted by matching page objects in the raw bytes, not by opening the
            // document as the library does; a read failure just leaves zero.
            Matcher m = PAGE.matcher(new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1));
            while (m.find()) pageCount++;
        } catch (IOException e) {
            pageCount = 0;
        }
    }

    public class Configurator {
        private final File file;

        private Configurator(File file) {
            this.file = file;
        }

        public void load() {
            PDFView.this.load(file);
        }

        public void f() {
            load();
        }
    }
}
