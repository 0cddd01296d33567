package app.cleanup.ui;

import app.bridedex.Navigator;

public class HomeSecondRunnable implements Runnable {

    public final HomeSecondListener wrapper;

    public HomeSecondRunnable(HomeSecondListener wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        Navigator.openCleanActivity(wrapper.activity);
    }
}
