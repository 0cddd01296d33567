/*
 * Abstract binding type holding the five RelativeLayout rows of one layout. The subclass
 * constructor passes each one in, so callers reach them as fields instead of looking them up by
 * id.
 */
package app.resources.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class ScanBinding extends ViewDataBinding {

	@NonNull
	public final RelativeLayout scanAllLayout;
	@NonNull
	public final RelativeLayout scanAudioLayout;
	@NonNull
	public final RelativeLayout scanDocLayout;
	@NonNull
	public final RelativeLayout scanImageLayout;
	@NonNull
	public final RelativeLayout scanVideoLayout;

	/**
	 * There is no nested binding in this layout, so nothing is registered with
	 * setContainedBinding.
	 */
	public ScanBinding(Object obj, View root, int localFieldCount, RelativeLayout scanAllLayout, RelativeLayout scanAudioLayout, RelativeLayout scanDocLayout, RelativeLayout scanImageLayout, RelativeLayout scanVideoLayout) {

		super(obj, root, localFieldCount);

		this.scanAllLayout = scanAllLayout;
		this.scanAudioLayout = scanAudioLayout;
		this.scanDocLayout = scanDocLayout;
		this.scanImageLayout = scanImageLayout;
		this.scanVideoLayout = scanVideoLayout;
	}
}
