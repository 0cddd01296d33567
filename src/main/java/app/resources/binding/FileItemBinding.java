/*
 * Abstract binding type that keeps ready-made references to one layout's parts: two cards, a
 * header image, a content column, three text views and a nested title-bar binding. The subclass
 * constructor passes all of them in after the base class has the root view.
 */
package app.resources.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.promo.binding.TitleBarBinding;

public abstract class FileItemBinding extends ViewDataBinding {
	@NonNull
	public final CardView cardExtractApk;
	@NonNull
	public final CardView cardOpenApp;
	@NonNull
	public final ImageView imageHeader;
	@NonNull
	public final LinearLayout layoutContent;
	@NonNull
	public final TitleBarBinding viewTitle;
	@NonNull
	public final TextView tvFileName;
	@NonNull
	public final TextView tvLocation;
	@NonNull
	public final TextView tvSize;

	public FileItemBinding(Object obj, View root, int localFieldCount, CardView cardExtractApk, CardView cardOpenApp, ImageView imageHeader, LinearLayout layoutContent, TitleBarBinding viewTitle, TextView tvFileName, TextView tvLocation, TextView tvSize) {

		super(obj, root, localFieldCount);

		this.cardExtractApk = cardExtractApk;
		this.cardOpenApp = cardOpenApp;
		this.imageHeader = imageHeader;
		this.layoutContent = layoutContent;
		this.viewTitle = viewTitle;
		// Registers the nested title binding with the ViewDataBinding base. It reads
		// this.viewTitle, so it must come after that assignment.
		setContainedBinding(this.viewTitle);
		this.tvFileName = tvFileName;
		this.tvLocation = tvLocation;
		this.tvSize = tvSize;
	}
}
