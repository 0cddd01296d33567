/*
 * Emits an ApkModel for each installed package that has a launch intent and whose APK file still
 * exists, then completes. PackageHelper supplies the package list, the launch check and the
 * models.
 */
package app.bridedex;

import android.content.pm.PackageInfo;

import com.gardaren.freeup.comm.ApkModel;

import io.reactivex.annotations.NonNull;

import java.util.List;

public final class InstalledApkSource implements io.reactivex.FlowableOnSubscribe<ApkModel> {


    @Override
    public void subscribe(@NonNull io.reactivex.FlowableEmitter<ApkModel> emitter) throws Exception {

        PackageHelper helper = PackageHelper.create();

        List<PackageInfo> infos = helper.getInstalledPackages();



        if (infos != null) {
            // Walks the list from the last package to the first, so models come out in reverse
            // list order.
            for (int i = infos.size() - 1; i >= 0; i--) {
                // A failure on one package is swallowed so the remaining packages are still
                // emitted.
                try {
                    if (helper.isLaunchable(infos.get(i))) {
                        ApkModel model = helper.createApkModel(infos.get(i));
                        if (model != null) {
                            emitter.onNext(model);
                        }
                    }
                } catch (Exception e) {

                }
            }
        }

        emitter.onComplete();
    }
}
