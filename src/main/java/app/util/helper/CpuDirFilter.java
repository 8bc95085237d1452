package app.util.helper;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

/**
 * Accepts the per-core entries of /sys/devices/system/cpu: "cpu" followed by digits.
 */
public class CpuDirFilter implements FilenameFilter {
    private static final Pattern CPU = Pattern.compile("cpu[0-9]+");

    @Override
    public boolean accept(File dir, String name) {
        return CPU.matcher(name).matches();
    }
}
