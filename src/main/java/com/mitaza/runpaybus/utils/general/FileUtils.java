package com.mitaza.runpaybus.utils.general;

import java.io.File;

public class FileUtils {
    /**
     * True when something exists at the path; a null or empty path gives false.
     */
    public static boolean exists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }
}
