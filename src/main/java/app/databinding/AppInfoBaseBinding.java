/*
 * Holds typed references to every view of the app-info layout, plus the binding of its included
 * title bar, so callers reach each view through a final field instead of a lookup. A concrete
 * subclass has the framework collect the inflated views into an array and passes each slot to this
 * constructor in parameter order. The constructor stores the views and registers the title bar
 * binding as a child of this one.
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
 * Abstract, so instances come only through a subclass that supplies the views; the fields are set
 * once in the constructor and never reassigned.
 */
public abstract class AppInfoBaseBinding extends ViewDataBinding {
    /**
     * The ad card and the frame below wrap the same ad area at two levels, filled from separate
     * slots by the subclass.
     */
    @NonNull
    public final CardView cardAdContainer;
    @NonNull
    public final CardView cardAppInfo;
    @NonNull
    public final CardView cardDeleteApk;
    @NonNull
    public final CardView cardInstallApp;
    @NonNull
    public final CardView cardOpenApp;
    @NonNull
    public final CardView cardUninstallApp;
    @NonNull
    public final FrameLayout frameAdContainer;
    @NonNull
    public final ImageView imageHeader;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TitleBarBinding viewTitle;
    @NonNull
    public final TextView textAppName;
    @NonNull
    public final TextView textPkgName;
    @NonNull
    public final TextView textSize;
    @NonNull
    public final TextView textVersionName;

    /**
     * Arguments are positional and several share a type (six CardViews, four TextViews), so a
     * swapped argument in the subclass still compiles but puts the wrong view into a field; keep
     * the subclass's slot list in the order of these parameters.
     */
    public AppInfoBaseBinding(Object bindingComponent, View root, int localFieldCount
        , CardView cardAdContainer
        , CardView cardAppInfo
        , CardView cardDeleteApk
        , CardView cardInstallApp
        , CardView cardOpenApp
        , CardView cardUninstallApp
        , FrameLayout frameAdContainer
        , ImageView imageHeader
        , LinearLayout contentLayout
        , TitleBarBinding viewTitle
        , TextView textAppName
        , TextView textPkgName
        , TextView textSize
        , TextView textVersionName
    ) {
        // The framework's constructor takes the component, the root view and how many observable
        // fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.cardAdContainer = cardAdContainer;
        this.cardAppInfo = cardAppInfo;
        this.cardDeleteApk = cardDeleteApk;
        this.cardInstallApp = cardInstallApp;
        this.cardOpenApp = cardOpenApp;
        this.cardUninstallApp = cardUninstallApp;
        this.frameAdContainer = frameAdContainer;
        this.imageHeader = imageHeader;
        this.contentLayout = contentLayout;
        this.viewTitle = viewTitle;
        // Registers the title bar binding as a contained child, so it is tied to this binding
        // rather than left on its own.
        setContainedBinding(this.viewTitle);
        this.textAppName = textAppName;
        this.textPkgName = textPkgName;
        this.textSize = textSize;
        this.textVersionName = textVersionName;
    }
}
