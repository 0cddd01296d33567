package app.cleanup.ui;

import app.bridedex.Navigator;

public class HomeThirdRunnable implements Runnable {

    public final HomeThirdListener wrapper;

    public HomeThirdRunnable(HomeThirdListener wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        Navigator.openApkManager(wrapper.activity);
    }
}
