/*
 * Abstract binding type that keeps references to a layout's option card, results list, delete-size
 * text and nested title-bar binding, all passed in by the subclass constructor.
 */
package app.resources.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.promo.binding.TitleBarBinding;

public abstract class ResultBinding extends ViewDataBinding {

	@NonNull
	public final CardView cardOption;
	@NonNull
	public final TitleBarBinding viewTitle;
	@NonNull
	public final RecyclerView rvResult;
	@NonNull
	public final TextView tvDeleteSize;

	public ResultBinding(Object obj, View root, int localFieldCount, CardView cardOption, TitleBarBinding viewTitle, RecyclerView rvResult, TextView tvDeleteSize) {

		super(obj, root, localFieldCount);

		this.cardOption = cardOption;
		this.viewTitle = viewTitle;
		// Registers the nested title binding with the base class; it reads viewTitle, so it must
		// follow that assignment.
		setContainedBinding(this.viewTitle);
		this.rvResult = rvResult;
		this.tvDeleteSize = tvDeleteSize;
	}
}
