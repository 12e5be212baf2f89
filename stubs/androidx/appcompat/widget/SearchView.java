// Stand-in for appcompat's SearchView (not served here): only the views and flag that the
// dropdown layout listener reads, under the real class's names (package-private there).
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

/** A search box: the search plate holding the query text view, beside the dropdown anchor. */
public class SearchView extends LinearLayout {
    /** The query text view, whose suggestions drop down below the anchor. */
    public final AutoCompleteTextView mSearchSrcTextView;
    /** The view the dropdown lines up with. */
    public final View mDropDownAnchor;
    /** The search plate around the query text. */
    public final LinearLayout mSearchPlate;
    /** Whether the search icon stays in the plate, which needs room at the dropdown's start. */
    public final boolean mIconifiedByDefault;

    public SearchView(Context context, boolean iconifiedByDefault) {
        super(context);
        mSearchSrcTextView = new AutoCompleteTextView(context);
        mDropDownAnchor = new View(context);
        mSearchPlate = new LinearLayout(context);
        // Fixed here; appcompat's SearchView changes it with setIconifiedByDefault.
        mIconifiedByDefault = iconifiedByDefault;
        mSearchPlate.addView(mSearchSrcTextView);
        addView(mDropDownAnchor);
        addView(mSearchPlate);
    }
}
