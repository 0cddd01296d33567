/*
 * Holds typed references to the views of the file-detail layout (name, size, time, location, three
 * action cards and an ad area) and to the included title bar binding. A subclass collects the
 * inflated views into an array and hands each slot to the constructor in parameter order. The
 * constructor stores them and registers the title bar binding as a child.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.promo.binding.TitleBarBinding;

/**
 * Abstract; the fields are final and come only from a subclass's constructor call.
 */
public abstract class FileDetailBaseBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardAdContainer;
    @NonNull
    public final CardView cardDeleteApk;
    @NonNull
    public final CardView cardExtractApk;
    @NonNull
    public final CardView cardOpenApp;
    @NonNull
    public final FrameLayout frameAdContainer;
    @NonNull
    public final ImageView imageHeader;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TitleBarBinding viewTitle;
    @NonNull
    public final TextView textFileName;
    @NonNull
    public final TextView textLocation;
    @NonNull
    public final TextView textSize;
    @NonNull
    public final TextView textTime;

    /**
     * The four CardView and four TextView arguments are interchangeable to the compiler, so the
     * subclass's slot order must follow this parameter list exactly.
     */
    public FileDetailBaseBinding(Object bindingComponent, View root, int localFieldCount
        , CardView cardAdContainer
        , CardView cardDeleteApk
        , CardView cardExtractApk
        , CardView cardOpenApp
        , FrameLayout frameAdContainer
        , ImageView imageHeader
        , LinearLayout contentLayout
        , TitleBarBinding viewTitle
        , TextView textFileName
        , TextView textLocation
        , TextView textSize
        , TextView textTime
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardAdContainer = cardAdContainer;
        this.cardDeleteApk = cardDeleteApk;
        this.cardExtractApk = cardExtractApk;
        this.cardOpenApp = cardOpenApp;
        this.frameAdContainer = frameAdContainer;
        this.imageHeader = imageHeader;
        this.contentLayout = contentLayout;
        this.viewTitle = viewTitle;
        // Makes the title bar binding a contained child of this binding right after storing it.
        setContainedBinding(this.viewTitle);
        this.textFileName = textFileName;
        this.textLocation = textLocation;
        this.textSize = textSize;
        this.textTime = textTime;
    }
}
