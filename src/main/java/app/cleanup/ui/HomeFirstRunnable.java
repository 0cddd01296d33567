package app.cleanup.ui;

import app.bridedex.Navigator;

public class HomeFirstRunnable implements Runnable {

    public final HomeFirstListener wrapper;

    public HomeFirstRunnable(HomeFirstListener wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        Navigator.openLargeFiles(wrapper.activity);
    }
}
