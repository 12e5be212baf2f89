/*
 * Realigns a SearchView's suggestion drop-down with its anchor view after each layout change. It
 * reads the SearchView's text view, anchor and search plate directly. It then sets the drop-down's
 * horizontal offset and width from the anchor width, the background padding and an optional icon
 * allowance.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import com.barefootprotocol.app.R;

public final class SearchViewLayoutListener implements View.OnLayoutChangeListener {
    public final SearchView searchView;

    public SearchViewLayoutListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        AutoCompleteTextView queryText = this.searchView.mSearchSrcTextView;
        View view = this.searchView.mDropDownAnchor;
        // Nothing changes until the anchor is wider than one pixel, so zero-width or one-pixel
        // passes are ignored.
        if (view.getWidth() > 1) {
            Resources resources = this.searchView.getContext().getResources();
            int searchPadding = this.searchView.mSearchPlate.getPaddingLeft();
            Rect dropDownPadding = new Rect();
            boolean isLayoutRtl = this.searchView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int iconPadding = 0;
            // The icon allowance applies only when the view is iconified by default; otherwise it
            // stays zero.
            if (this.searchView.mIconifiedByDefault) {
                iconPadding = resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width) + resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left);
            }
            // Example: anchor width 300, background padding left 8 and right 8, icon allowance 0,
            // plate padding 16. The width becomes 300, the left-to-right offset 8 and the
            // right-to-left offset -8.
            queryText.getDropDownBackground().getPadding(dropDownPadding);
            queryText.setDropDownHorizontalOffset(isLayoutRtl ? -dropDownPadding.left : searchPadding - (dropDownPadding.left + iconPadding));
            queryText.setDropDownWidth(view.getWidth() + dropDownPadding.left + dropDownPadding.right + iconPadding - searchPadding);
        }
    }
}
