/*
 * Declares typed access to the scan-log layout's progress bar, scrolling log text, status texts
 * and included title bar binding. A subclass passes each view to the constructor in parameter
 * order. The constructor stores them and registers the title bar binding as a child.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import app.promo.binding.TitleBarBinding;

public abstract class ScanLogBaseBinding extends ViewDataBinding {
    @NonNull
    public final TitleBarBinding viewTitle;
    @NonNull
    public final ProgressBar progressLoading;
    @NonNull
    public final ScrollView scrollLog;
    @NonNull
    public final TextView textLog;
    @NonNull
    public final TextView textNowView;
    @NonNull
    public final TextView textTotalDeleted;

    /**
     * textLog, textNowView and textTotalDeleted share a type, so the subclass must keep their
     * order; a swap would still compile.
     */
    public ScanLogBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TitleBarBinding viewTitle
        , ProgressBar progressLoading
        , ScrollView scrollLog
        , TextView textLog
        , TextView textNowView
        , TextView textTotalDeleted
    ) {
        super(bindingComponent, root, localFieldCount);
        this.viewTitle = viewTitle;
        // Registers the title bar binding as a contained child right after storing it.
        setContainedBinding(this.viewTitle);
        this.progressLoading = progressLoading;
        this.scrollLog = scrollLog;
        this.textLog = textLog;
        this.textNowView = textNowView;
        this.textTotalDeleted = textTotalDeleted;
    }
}
