/*
 * Builds the two RxJava streams of ApkModel the app uses, one from a file-system scan and one from
 * installed packages, and holds the folder-exclusion test used during the scan. Both streams
 * buffer every item, run their source on the io scheduler and deliver on the Android main thread.
 */
package app.bridedex;

import com.gardaren.freeup.comm.ApkModel;

import io.reactivex.BackpressureStrategy;

public class ApkObservables {



    /**
     * Exact, case-sensitive folder names that ApkFileFilter skips, so ".Cache" would still be
     * scanned.
     */
    public static final String[] excludedDirs = new String[]{".image", ".thumb", ".cache", ".video"};


    /**
     * Each call makes a fresh PackageHelper. subscribeOn applies to the create source wherever it
     * sits in the chain, so the scan runs on an io thread here too.
     */
    public static io.reactivex.Flowable<ApkModel> scanApks() {
        final PackageHelper helper = PackageHelper.create();
        return io.reactivex.Flowable
                .create(new ApkFileScanner(helper), BackpressureStrategy.BUFFER)
                .onBackpressureBuffer()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Each subscription gets a new InstalledApkSource, which builds its own PackageHelper.
     */
    public static io.reactivex.Flowable<ApkModel> listInstalledApks() {
        return io.reactivex.Flowable
                .create(new InstalledApkSource(), BackpressureStrategy.BUFFER)
                .onBackpressureBuffer()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .unsubscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    // true if the name is listed, or if the list holds a null entry
    public static boolean isExcluded(String name, String[] toExclude) {
        // A null name skips the matching loop and can only match through a null entry in the list.
        if (name != null) {
            for (String exclude : toExclude) {
                if (name.equals(exclude)) {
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
