/*
 * Holds typed references to the views of the device-info layout (model, storage, RAM, temperature,
 * battery and an ad area) and to the included title bar binding. A subclass collects the inflated
 * views into an array and passes each slot to the constructor in parameter order. The constructor
 * assigns the fields and registers the title bar binding as a child.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.promo.binding.TitleBarBinding;

/**
 * Abstract; the views come from a subclass, and every field is final and set once.
 */
public abstract class DeviceInfoBaseBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardAdContainer;
    @NonNull
    public final FrameLayout frameAdContainer;
    /**
     * A LinearLayout rather than a text view, filled from the lv_ram id by the subclass.
     */
    @NonNull
    public final LinearLayout ramList;
    @NonNull
    public final TitleBarBinding viewTitle;
    @NonNull
    public final TextView textBattery;
    @NonNull
    public final TextView textModel;
    @NonNull
    public final TextView textRamPercent;
    @NonNull
    public final TextView textRamStorage;
    @NonNull
    public final TextView textStorage;
    @NonNull
    public final TextView textStoragePercent;
    @NonNull
    public final TextView textTemperature;

    /**
     * Seven of the arguments are TextViews, so a swap in the subclass compiles but binds the wrong
     * view; the subclass must pass slots in exactly this order.
     */
    public DeviceInfoBaseBinding(Object bindingComponent, View root, int localFieldCount
        , CardView cardAdContainer
        , FrameLayout frameAdContainer
        , LinearLayout ramList
        , TitleBarBinding viewTitle
        , TextView textBattery
        , TextView textModel
        , TextView textRamPercent
        , TextView textRamStorage
        , TextView textStorage
        , TextView textStoragePercent
        , TextView textTemperature
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardAdContainer = cardAdContainer;
        this.frameAdContainer = frameAdContainer;
        this.ramList = ramList;
        this.viewTitle = viewTitle;
        // Registers the title bar binding as a contained child directly after it is stored.
        setContainedBinding(this.viewTitle);
        this.textBattery = textBattery;
        this.textModel = textModel;
        this.textRamPercent = textRamPercent;
        this.textRamStorage = textRamStorage;
        this.textStorage = textStorage;
        this.textStoragePercent = textStoragePercent;
        this.textTemperature = textTemperature;
    }
}
