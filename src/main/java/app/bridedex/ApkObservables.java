package app.bridedex;

import com.gardaren.freeup.comm.ApkModel;

import io.reactivex.BackpressureStrategy;

public class ApkObservables {



    public static final String[] excludedDirs = new String[]{".image", ".thumb", ".cache", ".video"};


    /**
     * Scans storage off the main thread; results are delivered on the main thread.
     */
    public static d.a.c_2<ApkModel> scanApks() {
        final PackageHelper helper = PackageHelper.create();
        return d.a.c_2
                .a(new ApkFileScanner(helper), BackpressureStrategy.BUFFER)
                .b()
                .a(d.a.a.b.b_2.a())
                .b(d.a.j.a_2.a())
                .c(d.a.a.b.b_2.a());
    }

    /**
     * Lists installed launchable apps with the same threading as the storage scan.
     */
    public static d.a.c_2<ApkModel> listInstalledApks() {
        return d.a.c_2
                .a(new InstalledApkSource(), BackpressureStrategy.BUFFER)
                .b()
                .b(d.a.j.a_2.a())
                .a(d.a.a.b.b_2.a())
                .c(d.a.a.b.b_2.a());
    }

    // true if the name is listed, or if the list holds a null entry
    public static boolean isExcluded(String name, String[] toExclude) {
        // A null name can only match through a null entry in the list.
        if (name != null) {
            for (String exclude : toExclude) {
                if (exclude.equals(name)) {
                    return true;
                }
            }
        }

        for (String exclude : toExclude) {
            if (exclude == null) {
                return true;
            }
        }
        return false;
    }

}
